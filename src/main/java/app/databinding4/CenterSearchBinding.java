/*
 * Binds a search screen made of a toolbar, a text input, a RecyclerView and a CustomButton, and
 * keeps the button's colours in step with the textColor and backgroundColor fields inherited from
 * RecyclerSearchBindingBase. Each setter stores its value, sets one dirty bit and asks for a
 * rebind. executeBindings later takes and clears all bits under the object's lock and pushes only
 * the affected colours into the button. The constructor calls invalidateAll, so the first bind
 * applies both colours.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;

public final class CenterSearchBinding extends RecyclerSearchBindingBase {
    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 and 1, the root and the button,
     * are not listed here: they are the tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_component, 2);
        sViewsWithIds.put(R.id.separator1, 3);
        sViewsWithIds.put(R.id.ly_search_center, 4);
        sViewsWithIds.put(R.id.et_login_search_center_layout, 5);
        sViewsWithIds.put(R.id.et_login_search_center, 6);
        sViewsWithIds.put(R.id.tv_loging_description_search_center, 7);
        sViewsWithIds.put(R.id.separator2, 8);
        sViewsWithIds.put(R.id.recycler_sign_up_center, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
    }

    /**
     * Bit 0x1 marks a backgroundColor change, 0x2 a textColor change and 0x4 a full invalidation.
     * The starting -1 is replaced by 0x4 as soon as the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CenterSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count, covering indices 0 to 10, the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CenterSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomButton) bindings[1]
            , (TextInputEditText) bindings[6]
            , (RecyclerView) bindings[9]
            );
        // Once the views are mapped, their binding tags are cleared. setRootTag then tags the root
        // so the binding can later be found from the root view.
        this.button.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any single-colour bits, but 0x4 lies in both
                // masks of executeBindings, so every colour is reapplied anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTextColor(int Color) {
        this.textColor = Color;
        synchronized(this) {
            // Bit 0x2 on its own matches only the 0x6 mask, so only the first block of
            // executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setBackgroundColor(int Color) {
        this.backgroundColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so a setter called during the bind
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int buttonTextColor = this.textColor;
        int buttonBackgroundColor = this.backgroundColor;

        // 0x6 is textColor-changed plus full invalidation. Example: flags 0x2 pass this test (0x2
        // & 0x6 = 0x2) but fail the next one (0x2 & 0x5 = 0).
        if ((dirtyFlags & 0x6L) != 0) {

            this.button.setCustomColor(buttonTextColor);
            this.button.updateColors();
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.button.setCustomTextColor(buttonBackgroundColor);
            this.button.updateColors();
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this binding takes no layout variables. Colours come
        // in only through the typed setters.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change is ever reported.
        return false;
    }
}
