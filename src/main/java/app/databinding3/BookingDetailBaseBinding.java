/*
 * Declares typed handles to the views of R.layout.item_booking_detail and static inflate methods
 * that build them through the data binding library. Inflating this layout makes the library create
 * the concrete subclass mapped to it. That subclass fills these final fields from its constructor
 * and implements setProgress. The value set there is applied as a tint on the progress bar during
 * the next binding pass.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BookingDetailBaseBinding extends ViewDataBinding {
    public final AppCompatTextView actionText;
    public final AppCompatImageView arrowIcon;
    public final LinearLayout colorLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout generalLayout;
    public final AppCompatImageView favoriteIcon;
    public final TextView hourText;
    public final AppCompatTextView nameText;
    public final AppCompatImageView premiumIcon;
    /**
     * Last value passed to setProgress. The subclass reads it in its binding pass and uses it as
     * an ARGB color, not as an amount of progress.
     */
    public int progress;
    public final ProgressBar progressBar;
    public final AppCompatImageView statusIcon;
    public final AppCompatImageView streamingIcon;
    public static final int NO_INDEX = 0;

    public BookingDetailBaseBinding(Object bindingComponent, View view, AppCompatImageView arrowIcon, AppCompatImageView favoriteIcon, AppCompatImageView premiumIcon, AppCompatImageView statusIcon, AppCompatImageView streamingIcon, LinearLayout colorLayout, LinearLayout contentLayout, LinearLayout generalLayout, ProgressBar progressBar, AppCompatTextView actionText, TextView hourText, AppCompatTextView nameText) {
        // Passes 0 as the count of observed local fields, so no observable objects are tracked and
        // values arrive only through the setter.
        super(bindingComponent, view, 0);
        this.arrowIcon = arrowIcon;
        this.favoriteIcon = favoriteIcon;
        this.premiumIcon = premiumIcon;
        this.statusIcon = statusIcon;
        this.streamingIcon = streamingIcon;
        this.colorLayout = colorLayout;
        this.contentLayout = contentLayout;
        this.generalLayout = generalLayout;
        this.progressBar = progressBar;
        this.actionText = actionText;
        this.hourText = hourText;
        this.nameText = nameText;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setProgress(int progress);

    public static BookingDetailBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view somewhere itself.
        return inflate(inflater, null, false);
    }

    public static BookingDetailBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, which is null unless one has
        // been set.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_booking_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
