/*
 * Binds an exercise list item that contains an included card layout and an actions view bound by
 * hand. mapBindings fills 13 slots from the include table and the id map. Slot 2 is then turned
 * into a GenericLayoutBinding, and slot 3 holds the included card's own binding. The item has no
 * variables of its own, so executeBindings, hasPendingBindings and invalidateAll mostly pass their
 * work on to the included card binding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.sportclub.custom.R;

import app.databinding2.GenericLayoutBinding;

public final class ExerciseItemBinding extends ExerciseItemBindingBase {
    /**
     * Tells mapBindings which included layouts to inflate-bind and where to store their bindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        // 13 equals the slot count passed to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includes = includedLayouts;
        // The layout at slot 1 includes item_option_button_only_text_custom, and the binding
        // created for it is stored in slot 3, which the constructor casts to CardItemBinding.
        includedLayouts.setIncludes(1, new String[]{"item_option_button_only_text_custom"}, new int[]{3}, new int[]{R.layout.item_option_button_only_text_custom});
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.btn_exercise_actions, 2);
        idMap.put(R.id.materialCardView2, 4);
        idMap.put(R.id.ly_execution_detail_color, 5);
        idMap.put(R.id.image_preview_exercise, 6);
        idMap.put(R.id.frame_status_exercise, 7);
        idMap.put(R.id.iv_status_exercise, 8);
        idMap.put(R.id.tv_title_execution_type, 9);
        idMap.put(R.id.tv_title_training_exercise, 10);
        idMap.put(R.id.tv_info_training_exercise, 11);
        idMap.put(R.id.guideline2, 12);
    }

    public ExerciseItemBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root FrameLayout, 1 the ConstraintLayout, 3 the included card binding, and
        // 2 and 4 to 12 come from idMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includes, idMap));
    }

    private ExerciseItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is a plain View, not a binding, so bindExerciseActions builds its binding before
        // the value reaches the base class.
        super(bindingComponent, view, bindExerciseActions(bindings[2]), (CardItemBinding) bindings[3],
                (ShapeableImageView) bindings[6], (AppCompatImageView) bindings[8], (LinearLayout) bindings[5],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
        this.dirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[7];
        Guideline guideline = (Guideline) bindings[12];
        MaterialCardView materialCardView = (MaterialCardView) bindings[4];
        // Links the included card binding to this parent binding, so it is rebound together with
        // this item.
        setContainedBinding(this.cardItem);
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Binds the exercise actions button layout, or returns null when it is absent.
    private static GenericLayoutBinding bindExerciseActions(Object actionsSlot) {
        // A null slot means the layout has no actions view, and the method returns null instead of
        // failing.
        if (actionsSlot != null) {
            View actionsView = (View) actionsSlot;
            // missingId always holds the id that is being looked up, so the exception names the
            // exact child that is missing.
            int missingId = R.id.cardview_item_option;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(actionsView, missingId);
            if (materialCardView != null) {
                missingId = R.id.iv_icon_option;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(actionsView, missingId);
                if (appCompatImageView != null) {
                    return new GenericLayoutBinding((FrameLayout) actionsView, materialCardView, appCompatImageView, 1);
                } else {
                    // Both required children must exist. Missing either one throws a
                    // NullPointerException with its resource name, for example when the card is
                    // present but the icon is not.
                    throw new NullPointerException("Missing required view with ID: ".concat(actionsView.getResources().getResourceName(missingId)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(actionsView.getResources().getResourceName(missingId)));
            }
        }
        return null;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables of its own, so the bits are only cleared.
            this.dirtyFlags = 0;
        }
        // Passes the actual view work to the included card binding.
        executeBindingsOn(this.cardItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The item counts as pending while its included card still has pending work, even when
        // this item's own bits are zero.
        if (this.cardItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Invalidates the child as well, so a full refresh reaches the included card.
        this.cardItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
