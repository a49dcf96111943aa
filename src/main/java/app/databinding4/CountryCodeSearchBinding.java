/*
 * Binds the country-code search screen, with its toolbar, text input, RecyclerView and
 * CustomButton, and exposes the ToolbarComponent from slot 2 through ToolbarSearchBindingBase. The
 * two colour setters each store a value, mark their own dirty bit, notify observers and request a
 * rebind. executeBindings then clears the bits under the lock and updates only the button colours
 * that changed. Because the constructor ends with invalidateAll, the first pass sets both colours.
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
import com.zalnerix.common.ui.ToolbarComponent;

public final class CountryCodeSearchBinding extends ToolbarSearchBindingBase {
    /**
     * Gives the bindings-array slot for each view id. Slot 0 is the RelativeLayout root and slot 1
     * the button; both are found through their binding tags instead.
     */
    public static final SparseIntArray viewIdsMap;

    static {

        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.toolbar_component, 2);
        viewIdsMap.put(R.id.separator1, 3);
        viewIdsMap.put(R.id.ly_search_center, 4);
        viewIdsMap.put(R.id.et_login_search_country_code_layout, 5);
        viewIdsMap.put(R.id.et_login_search_country_code, 6);
        viewIdsMap.put(R.id.tv_loging_description_search_country_code, 7);
        viewIdsMap.put(R.id.separator2, 8);
        viewIdsMap.put(R.id.recycler_sign_up_country_code, 9);
        viewIdsMap.put(R.id.linearLayout, 10);
    }

    /**
     * Bits: 0x1 backgroundColor, 0x2 textColor, 0x4 full invalidation. The initial -1 is
     * overwritten by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CountryCodeSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots hold indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdsMap));
    }

    private CountryCodeSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the toolbar, slot 6 the search input and slot 9 the list. The remaining
        // id-table slots are mapped but not kept on the binding.
        super(bindingComponent, root, (CustomButton) bindings[1]
                , (TextInputEditText) bindings[6]
                , (RecyclerView) bindings[9]
                , (ToolbarComponent) bindings[2]
        );
        // The tags used for mapping are removed, and setRootTag tags the root with this binding.
        this.button.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets the flags to exactly 0x4. That bit satisfies both the 0x6 and 0x5 masks, so
            // both colour blocks run on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTextColor(int Color) {
        this.textColor = Color;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setBackgroundColor(int Color) {
        this.backgroundColor = Color;
        synchronized (this) {
            // Flags 0x1 alone skip the first block (0x1 & 0x6 = 0) and run the second (0x1 & 0x5 =
            // 0x1).
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing inside the lock keeps a concurrent setter's bit for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int buttonTextColor = this.textColor;
        int buttonBackgroundColor = this.backgroundColor;

        // Each block ends with updateColors, so the button is refreshed after each colour it
        // receives.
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
        // No variable id is accepted, so generic variable setting always reports false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never request a rebind.
        return false;
    }
}
