/*
 * Declares the view handles and two bound integers for the add-or-replace sport activity screen,
 * and leaves the binding logic to a subclass. The subclass locates each view, passes it through
 * the constructor, and this class keeps it in a public final field for callers to read. tintColor
 * and level are plain fields. The abstract setters are the path that also marks them dirty and
 * schedules a rebind, so that the subclass's executeBindings pushes them to the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class BraroViaBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final CustomButton button;
    /**
     * Binding of the included item layout, built by the subclass around one of its mapped views;
     * the subclass registers it as contained and executes it on each of its own rebinds.
     */
    public final SeriesItemBaseBinding braroViaItem;
    public final TextInputEditText etBraroViaObserver;
    public final FrameLayout frameLoading;
    public final Group groupTabObservationDisable;
    public final ConstraintLayout itemMachineInfo;
    public final ImageView ivExerciseDetail;
    public final ShapeableImageView ivMachineIcon;
    public final ImageView ivResultObservations;
    public final FrameLayout layoutButtonAddOrReplace;
    public final LinearLayout lyTabDescription;
    public final LinearLayout lyTabObservation;
    public final ProgressBar progressBar;
    public final ProgressBar progressBarSave;
    public final TabLayout tableLayout;
    /**
     * Read by the subclass's executeBindings. Assigning it directly schedules nothing, so go
     * through setTintColor.
     */
    public int tintColor;
    /**
     * Same rule as tintColor: set it through setLevel so the change is flagged and a rebind is
     * requested.
     */
    public int level;
    public final ToolbarComponent toolbarComponent;
    public final TextView tvDescription;
    public final TextView tvMachineName;
    public final TextView tvSportActivityTitle;

    /**
     * Parameters map to fields by position, and several share a type (two ImageViews,
     * FrameLayouts, LinearLayouts and ProgressBars, three TextViews). A reorder here or in the
     * subclass's super call still compiles but wires the wrong view to a field.
     */
    public BraroViaBaseBinding(Object bindingComponent, View view, CustomButton customButton, SeriesItemBaseBinding seriesItemBaseBinding, TextInputEditText textInputEditText, FrameLayout frameLayout, Group group, ConstraintLayout constraintLayout, ImageView imageView, ShapeableImageView shapeableImageView, ImageView ivResultObservations, FrameLayout layoutButtonAddOrReplace, LinearLayout linearLayout, LinearLayout lyTabObservation, ProgressBar progressBar, ProgressBar progressBarSave, TabLayout tabLayout, ToolbarComponent toolbarComponent, TextView textView, TextView tvMachineName, TextView tvSportActivityTitle) {
        // The final argument 1 reserves one local field id. The included braroViaItem binding
        // relies on it.
        super(bindingComponent, view, 1);
        this.button = customButton;
        this.braroViaItem = seriesItemBaseBinding;
        this.etBraroViaObserver = textInputEditText;
        this.frameLoading = frameLayout;
        this.groupTabObservationDisable = group;
        this.itemMachineInfo = constraintLayout;
        this.ivExerciseDetail = imageView;
        this.ivMachineIcon = shapeableImageView;
        this.ivResultObservations = ivResultObservations;
        this.layoutButtonAddOrReplace = layoutButtonAddOrReplace;
        this.lyTabDescription = linearLayout;
        this.lyTabObservation = lyTabObservation;
        this.progressBar = progressBar;
        this.progressBarSave = progressBarSave;
        this.tableLayout = tabLayout;
        this.toolbarComponent = toolbarComponent;
        this.tvDescription = textView;
        this.tvMachineName = tvMachineName;
        this.tvSportActivityTitle = tvSportActivityTitle;
    }

    public abstract void setTintColor(int tintColor);

    public abstract void setLevel(int level);
}
