/*
 * Binds the exercise filter header: it resolves thirteen view slots, wraps the filter card in a
 * CardIconItemBinding and paints the four selector buttons with the selected colour.
 * setSelectedColor and invalidateAll set separate dirty bits. executeBindings reads and clears
 * them under the lock before applying the colour, then runs the card's pending bindings so the
 * nested binding is refreshed in the same pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.SelectorButtonCustom;

public final class ExerciseFilterBinding extends ExerciseFilterBaseBinding  {

    // The included filter card (slot 5) gets its binding from its root.
    public static final ViewDataBinding.IncludedLayouts viewIds = null;
    public static final SparseIntArray viewIds2;
    static {
        viewIds2 = new SparseIntArray();
        // Slots 0 to 4 are not listed here; slot 0 is the root and slots 1 to 4 come from the
        // layout's binding tags.
        viewIds2.put(R.id.card_filter_exercise, 5);
        viewIds2.put(R.id.toolbar_component, 6);
        viewIds2.put(R.id.et_search_exercise_layout, 7);
        viewIds2.put(R.id.et_search_exercise, 8);
        viewIds2.put(R.id.group_filter_exercise, 9);
        viewIds2.put(R.id.tv_showing_exercises_title, 10);
        viewIds2.put(R.id.tv_showing_exercises, 11);
        viewIds2.put(R.id.tv_is_empty_exercise_list, 12);
    }

    public long dirtyFlags = -1L;

    public ExerciseFilterBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, viewIds, viewIds2));
    }
    private ExerciseFilterBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Button slots map in reverse: customButton takes 4, secondButton 3, thirdButton 2 and
        // fourthButton 1. showingTitleText takes slot 12 (tv_is_empty_exercise_list) and
        // showingCountText takes slot 11.
        super(bindingComponent, root, (SelectorButtonCustom) bindings[4], (SelectorButtonCustom) bindings[3], new CardIconItemBinding(bindingComponent, (View) bindings[5]), (SelectorButtonCustom) bindings[2], (SelectorButtonCustom) bindings[1], (TextInputEditText) bindings[8], (LinearLayout) bindings[9], (ToolbarComponent) bindings[6], (TextView) bindings[12], (TextView) bindings[11]);
        // views without a field of their own are still type-checked
        final TextInputLayout searchInputLayout = (TextInputLayout) bindings[7];
        final TextView showingExercisesTitle = (TextView) bindings[10];
        this.customButton.setTag(null);
        this.secondButton.setTag(null);
        // Registers the card binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(filterBinding);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 0x4 and also invalidates the card.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the card counts as pending here as well.
        if (filterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        filterBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setSelectedColor(final int selectedColor) {
        this.mSelectedColor = selectedColor;
        synchronized(this) {
            // Bit 0x2 marks a colour change; notifyChange also informs any registered property
            // callbacks.
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final int selectedColor = this.mSelectedColor;
        // Mask 0x6 covers both the colour bit and the invalidate bit. For example, after
        // construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so all four buttons get
        // mSelectedColor, which is 0 until set.
        if ((dirtyFlags & 0x6L) != 0) {
            {
                SelectorButtonCustom customButton = this.customButton;
                customButton.setCustomColor(selectedColor);
            }
            {
                SelectorButtonCustom secondButton = this.secondButton;
                secondButton.setCustomColor(selectedColor);
            }
            {
                SelectorButtonCustom thirdButton = this.thirdButton;
                thirdButton.setCustomColor(selectedColor);
            }
            {
                SelectorButtonCustom fourthButton = this.fourthButton;
                fourthButton.setCustomColor(selectedColor);
            }
        }
        // Runs the card's own pending bindings after the buttons on every pass, even when no bit
        // was set here.
        executeBindingsOn(filterBinding);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
