/*
 * Binds three different layouts to one class with common fields: an image, a title text, a detail
 * text and an auxiliary view whose kind depends on the layout. Each static factory looks up its
 * required child views by id in a fixed order. It stops at the first one that is absent and throws
 * naming that id. Otherwise it builds a binding with a variant that getRoot uses to cast the root:
 * 0 for the diary card, 1 for booking detail and 2 for the exercise header.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.ui.ToolbarComponent;

import androidx.viewbinding.ViewBinding;

public final class ExerciseListBinding implements ViewBinding {

    public final ViewGroup rootView;
    // Selects which layout this binding wraps and so the type returned by getRoot()
    public final int variant;
    public final View auxiliaryView;
    public final AppCompatImageView imageView;
    public final TextView detailText;
    public final TextView titleText;

    /**
     * Diary card form: the Guideline becomes auxiliaryView and the variant is fixed at 0.
     */
    public ExerciseListBinding(MaterialCardView rootView, Guideline guideline, AppCompatImageView appCompatImageView, TextView textView, TextView textView2) {
        this.variant = 0;
        this.rootView = rootView;
        this.auxiliaryView = guideline;
        this.imageView = appCompatImageView;
        this.detailText = textView;
        this.titleText = textView2;
    }

    /**
     * Binds an already inflated diary item, so view must be the MaterialCardView root, as the
     * final cast requires; the checks run guideline, image, subtitle, then title.
     */
    public static ExerciseListBinding bindDiaryItem(View view) {
        // missingId tracks the id under test so the exception reports the first view that is missing.
        int missingId = R.id.guideline4;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, missingId);
        if (guideline != null) {
            missingId = R.id.iv_diary_item_basic_diary_image;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
            if (appCompatImageView != null) {
                missingId = R.id.tv_diary_item_basic_diary_subtitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (textView != null) {
                    missingId = R.id.tv_diary_item_basic_diary_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (textView2 != null) {
                        // The subtitle text is kept as detailText and the title as titleText.
                        return new ExerciseListBinding((MaterialCardView) view, guideline, appCompatImageView, textView, textView2);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId still holds that id; a layout
        // lacking only the title therefore reports the title id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ExerciseListBinding inflateBookingDetail(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so no parent layout params are generated and
        // the caller must add the root to a hierarchy itself.
        View inflate = inflater.inflate(R.layout.item_booking_detail_data, null, false);
        int missingId = R.id.iv_booking_detail_data_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, missingId);
        if (appCompatImageView != null) {
            missingId = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, missingId);
            if (linearLayout != null) {
                missingId = R.id.tv_booking_detail_data_info;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId);
                if (appCompatTextView != null) {
                    missingId = R.id.tv_booking_detail_data_title;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId);
                    if (appCompatTextView2 != null) {
                        // The info text becomes the detail and the LinearLayout the auxiliary
                        // view; variant 1 makes getRoot return the ConstraintLayout.
                        return new ExerciseListBinding((ConstraintLayout) inflate, appCompatImageView, linearLayout, appCompatTextView, appCompatTextView2, 1);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ExerciseListBinding inflateExerciseHeader(LayoutInflater inflater, RecyclerView parent) {
        // The parent only supplies layout params; the view is not attached, so attaching it is
        // left to the caller.
        View inflate = inflater.inflate(R.layout.content_exercise_list_header, parent, false);
        int missingId = R.id.image_workout;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, missingId);
        if (appCompatImageView != null) {
            missingId = R.id.toolbar_component;
            ToolbarComponent toolbarComponent = (ToolbarComponent) ViewBindings.findChildViewById(inflate, missingId);
            if (toolbarComponent != null) {
                missingId = R.id.tv_workout_objective;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                if (textView != null) {
                    missingId = R.id.tv_workout_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                    if (textView2 != null) {
                        // The toolbar becomes the auxiliary view and the objective text the
                        // detail; variant 2 makes getRoot cast to LinearLayout.
                        return new ExerciseListBinding((LinearLayout) inflate, appCompatImageView, toolbarComponent, textView, textView2, 2);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        int variant = this.variant;
        ViewGroup viewGroup = this.rootView;
        // The cast must match the factory that set variant; 2 or any unlisted number falls through
        // to LinearLayout.
        switch (variant) {
            case 0:
                return (MaterialCardView) viewGroup;
            case 1:
                return (ConstraintLayout) viewGroup;
            default:
                return (LinearLayout) viewGroup;
        }
    }

    /**
     * Shared constructor for the inflating factories; the image comes before the auxiliary view
     * here, the reverse of the diary constructor's argument order.
     */
    public ExerciseListBinding(ViewGroup rootView, AppCompatImageView appCompatImageView, ViewGroup viewGroup, TextView textView, TextView textView2, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imageView = appCompatImageView;
        this.auxiliaryView = viewGroup;
        this.detailText = textView;
        this.titleText = textView2;
    }
}
