/*
 * Binds the account selector layout and pushes two int values onto its button as background and
 * text colours. Each setter stores its value, marks a bit in dirtyFlags and requests a rebind;
 * executeBindings then reads and clears the bits and updates only the parts of the button whose
 * bit is set. invalidateAll marks a full rebind, and the constructor calls it once so the first
 * pass applies both colours.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;

public final class AccountSelectorBindingImpl extends AbstractAccountSelectorBinding {
    /**
     * Maps view ids to slots in the array built by mapBindings; slots 0 and 1 are filled from the
     * layout's binding tags instead.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Bits: 0x1 primaryValue changed, 0x2 secondaryValue changed, 0x4 rebind everything.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();

        viewIdMap.put(com.proyecto.sportclub.custom.R.id.rv_account_selector, 2);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.layout_button_account_selector, 3);
    }

    public AccountSelectorBindingImpl(DataBindingComponent component, View root) {
        // The array has 4 slots: 0 the coordinator root, 1 the button, 2 the list and 3 the
        // button's container.
        this(
                component,
                root,
                ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap)
        );
    }


    private AccountSelectorBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                (CustomButton) bindings[1],
                (RecyclerView) bindings[2]
        );

        // Clears the binding tags that mapBindings used to locate these views.
        this.button.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);

        // Lets the library find this binding again from the root view.
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with the full-rebind bit, which every check in
            // executeBindings includes.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void executeBindings() {
        long bindingFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter running during the pass sets
            // its bit again and gets another pass instead of being lost.
            bindingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int primaryValue = this.primaryValue;
        int secondaryValue = this.secondaryValue;

        // 0x6 covers secondaryValue or full rebind; after only setPrimaryValue the flags are 0x1,
        // so this branch is skipped and only the 0x5 branch runs.
        if ((bindingFlags & 0x6) != 0) {
            this.button.setCustomTextColor(secondaryValue);
            this.button.updateColors();

        }
        if ((bindingFlags & 0x5) != 0) {
            this.button.setCustomColor(primaryValue);
            this.button.updateColors();

        }
    }


    @Override
    public final void setPrimaryValue(int primaryValue) {

        // The value is stored before its bit is set, so the pass that sees the bit also sees the
        // new value.
        this.primaryValue = primaryValue;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setSecondaryValue(int secondaryValue) {

        this.secondaryValue = secondaryValue;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are exposed by id, so every call reports the variable as unknown.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
