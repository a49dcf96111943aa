/*
 * Binds the login layout and applies two int values as colours: primaryValue to the button
 * background and the message text, secondaryValue to the button text. Setters store a value, set
 * its dirty bit and request a rebind; executeBindings reads and clears the bits under the lock and
 * updates only the views whose bit is set. invalidateAll sets the full-rebind bit, and the
 * constructor calls it once so the first pass applies both values.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnerix.common.customutils.CustomButton;

public final class LoginBindingImpl extends AbstractLoginBinding  {
    /**
     * Entries fill slots 3 to 7 of the mapped array; slots 0 to 2 come from the layout's binding
     * tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bits: 0x1 primaryValue changed, 0x2 secondaryValue changed, 0x4 rebind everything.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_username_layout, 3);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_username, 4);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_password_layout, 5);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_password, 6);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.trainigymLabel, 7);
    }

    public LoginBindingImpl(DataBindingComponent component, View root) {
        // 8 slots: 0 coordinator root, 1 button, 2 message text, then the username and password
        // layouts and fields and one label from the id map.
        this(
                component,
                root,
                ViewDataBinding.mapBindings(component, root, 8, null, viewIdMap)
        );
    }

    private LoginBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                (CustomButton) bindings[1],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[4],
                (CoordinatorLayout) bindings[0],
                (TextView) bindings[2]
        );

        // Clears the binding tags on the three tagged views.
        this.button.setTag(null);
        this.container.setTag(null);
        this.messageView.setTag(null);

        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-rebind bit.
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
            // Taking and zeroing the flags under the lock means a setter called during the pass
            // sets its bit again and causes another pass.
            bindingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int primaryValue = this.primaryValue;
        int secondaryValue = this.secondaryValue;

        // 0x5 is primaryValue changed or full rebind; the same value colours both the button and
        // the message text.
        if ((bindingFlags & 0x5) != 0) {
            this.button.setCustomColor(primaryValue);
            this.button.updateColors();
            this.messageView.setTextColor(primaryValue);
        }

        // 0x6 is secondaryValue changed or full rebind; when both branches run, updateColors is
        // called twice.
        if ((bindingFlags & 0x6) != 0) {
            this.button.setCustomTextColor(secondaryValue);
            this.button.updateColors();
        }
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are exposed by id; the typed setters are the only input.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setPrimaryValue(int primaryValue) {
        // Stored before the bit is set so the pass that sees the bit reads the new value.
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
}
