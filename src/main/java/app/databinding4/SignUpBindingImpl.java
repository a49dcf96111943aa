/*
 * Binds the sign-up layout and drives three inputs: primaryValue colours the button background and
 * the progress bar, secondaryValue colours the button text, and nifRequired picks one of two
 * string resources as the NIF field hint. Each setter stores its value, sets its dirty bit and
 * requests a rebind; executeBindings reads and clears the flags under the lock and updates only
 * the views tied to the bits that are set. invalidateAll sets the full-rebind bit, and the
 * constructor calls it so the first pass applies all three inputs.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.customutils.CustomButton;

public final class SignUpBindingImpl extends AbstractSignUpBinding {
    /**
     * Supplies slots 4 to 24 of the mapped array; slots 0 to 3 come from the layout's binding
     * tags.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Bits: 0x1 nifRequired changed, 0x2 primaryValue changed, 0x4 secondaryValue changed, 0x8
     * rebind everything.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();

        viewIdMap.put(com.proyecto.sportclub.custom.R.id.frame_loading, 4);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.frame_content, 5);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.spinner_sign_up_dropdown, 6);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.spinner_sign_up, 7);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_sign_up_name_layout, 8);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_sign_up_name, 9);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_sign_up_lastname_layout, 10);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_sign_up_lastname, 11);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_sign_up_nif_layout, 12);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_sign_up_direction_layout, 13);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_sign_up_direction, 14);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_sign_up_country_code_layout, 15);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_sign_up_country_code, 16);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_sign_up_number_phone_layout, 17);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_sign_up_number_phone, 18);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_sign_up_email_layout, 19);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_sign_up_email, 20);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_sign_up_pass_layout, 21);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.et_login_sign_up_pass, 22);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.tv_login_description_pass, 23);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.trainigymLabel, 24);
    }

    public SignUpBindingImpl(DataBindingComponent component, View root) {
        // 25 slots: 0 coordinator root, 1 progress bar, 2 NIF field, 3 button, then the id-mapped
        // views.
        this(
                component,
                root,
                ViewDataBinding.mapBindings(component, root, 25, null, viewIdMap)
        );
    }

    private SignUpBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast index must match the slot its view receives; for example the email field is
        // slot 20 because its id maps to 20 above.
        super(
                component,
                root,
                (CustomButton) bindings[3],
                (TextInputEditText) bindings[16],
                (TextInputEditText) bindings[14],
                (TextInputLayout) bindings[13],
                (TextInputEditText) bindings[20],
                (TextInputLayout) bindings[19],
                (TextInputEditText) bindings[11],
                (TextInputEditText) bindings[9],
                (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[12],
                (TextInputEditText) bindings[18],
                (TextInputEditText) bindings[22],
                (TextInputLayout) bindings[21],
                (LinearLayout) bindings[5],
                (FrameLayout) bindings[4],
                (ProgressBar) bindings[1],
                (TextInputEditText) bindings[7],
                (TextInputLayout) bindings[6],
                (TextView) bindings[23]
        );


        // Clears the binding tags on the four tagged views.
        this.button.setTag(null);
        this.nifField.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);

        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        // Schedules the first full pass, which also sets the initial NIF hint.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-rebind bit.
            this.dirtyFlags = 8;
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
            // Read and reset together so a setter running during the pass sets its bit again and
            // causes another pass.
            bindingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean nifRequired = this.nifRequired;
        int primaryValue = this.primaryValue;
        int secondaryValue = this.secondaryValue;

        // Stays null when the NIF bit and full-rebind bit are both clear, but it is only applied
        // under that same condition.
        String nifValue = null;

        // 0x9 is nifRequired changed or full rebind; for example after only setPrimaryValue the
        // flags are 0x2, so the hint is not reloaded.
        if ((bindingFlags & 0x9) != 0) {
            if ((bindingFlags & 0x9) != 0) {
                bindingFlags |= nifRequired ? 0x20 : 0x10;
            }

            // Both strings are loaded through the NIF field's resources, so they follow the view's
            // current configuration.
            if (nifRequired) {
                nifValue = this.nifField.getResources().getString(com.proyecto.sportclub.custom.R.string.txt_your_nif_required);
            } else {
                nifValue = this.nifField.getResources().getString(com.proyecto.sportclub.custom.R.string.txt_your_nif);
            }
        }

        // 0xc is secondaryValue changed or full rebind.
        if ((bindingFlags & 0xc) != 0) {
            this.button.setCustomTextColor(secondaryValue);
            this.button.updateColors();
        }

        // 0xa is primaryValue changed or full rebind; the same colour tints the button and the
        // indeterminate progress bar.
        if ((bindingFlags & 0xa) != 0) {
            this.button.setCustomColor(primaryValue);
            this.button.updateColors();
            this.progressBar.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(primaryValue));
        }

        // Runs under the same 0x9 condition that filled nifValue, so the hint is never set to null
        // here.
        if ((bindingFlags & 0x9) != 0) {
            this.nifField.setHint(nifValue);
        }
    }


    @Override
    public final void setPrimaryValue(int primaryValue) {

        // Stored before its bit is set so the pass that sees the bit reads the new value.
        this.primaryValue = primaryValue;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setSecondaryValue(int secondaryValue) {

        this.secondaryValue = secondaryValue;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setNifRequired(boolean nifRequired) {

        // Sets bit 0x1, the bit that the hint branches check together with the full-rebind bit.
        this.nifRequired = nifRequired;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyChange();
        requestRebind();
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
}
