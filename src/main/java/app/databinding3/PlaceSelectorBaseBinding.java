/*
 * Holds typed handles to the views of R.layout.item_booking_detail_button, including two
 * ComposeView hosts and a dynamic grid inside a horizontal scroll view. It also offers static
 * inflate methods. The data binding library creates the concrete subclass, which fills these
 * fields in its constructor. Callers set textColor through setTextColor, and the subclass applies
 * it to the title and two further views on its next binding pass.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.component.GridViewDynamic;

public abstract class PlaceSelectorBaseBinding extends ViewDataBinding {
    public final Button actionButton;
    public final GridViewDynamic gridView;
    public final HorizontalScrollView gridScrollView;
    public final ComposeView mapContentView;
    public final ComposeView mapHeadView;
    public final TextView placeLabel;
    public final LinearLayout placeSelectorLayout;
    public final TextView streamingText;
    /**
     * ARGB color stored by setTextColor and read during the subclass's binding pass.
     */
    public int textColor;
    public final TextView titleText;
    public static final int NO_INDEX = 0;

    public PlaceSelectorBaseBinding(Object bindingComponent, View view, Button actionButton, TextView titleText, ComposeView mapContentView, ComposeView mapHeadView, GridViewDynamic gridView, LinearLayout placeSelectorLayout, HorizontalScrollView gridScrollView, TextView streamingText, TextView placeLabel) {
        // Zero observed local fields, so values arrive only through the setters.
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.mapContentView = mapContentView;
        this.mapHeadView = mapHeadView;
        this.gridView = gridView;
        this.placeSelectorLayout = placeSelectorLayout;
        this.gridScrollView = gridScrollView;
        this.streamingText = streamingText;
        this.placeLabel = placeLabel;
    }

    public abstract void setSelectedPlace(int selectedPlace);

    public abstract void setTextColor(int textColor);

    public static PlaceSelectorBaseBinding inflate(LayoutInflater inflater) {
        // Creates the view without a parent and without attaching it; the caller must place the
        // root view.
        return inflate(inflater, null, false);
    }

    public static PlaceSelectorBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component, which is null unless one was set.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_booking_detail_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
