/*
 * Binds the new-password layout: it wires the button, wraps the included password form in a view
 * binding, and applies two int values to the button as colours. The form wrapper is built once in
 * the constructor by looking up each required child of the included root and failing with the
 * first missing child's resource name. Setters store a value, set a dirty bit and request a
 * rebind; executeBindings reads and clears the bits under the lock and updates the button for each
 * bit that is set. invalidateAll sets the full-rebind bit, and the constructor calls it so the
 * first pass applies both values.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.MiscUtils;
import app.ui.binding.ToggleLayoutBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public final class NewPasswordBindingImpl extends AbstractNewPasswordBinding {
    /**
     * Supplies slots 3 and 4 of the mapped array; slots 0 to 2 come from binding tags.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Bits: 0x1 primaryValue changed, 0x2 secondaryValue changed, 0x4 rebind everything.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.content_create_new_password, 3);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.trainigymLabel, 4);
    }

    public NewPasswordBindingImpl(DataBindingComponent component, View root) {
        // 5 slots: 0 coordinator root, 1 constraint layout, 2 button, 3 the included form's root,
        // 4 a label.
        this(
                component,
                root,
                ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap)
        );
    }

    // Binds the included form layout; a missing child view is reported by its resource name.
    private static ToggleLayoutBinding bindToggleLayout(Object view) {
        // If mapBindings did not find the included view, no wrapper is built and formBinding is
        // null.
        if (view == null) {
            return null;
        }

        View rootView = (View) view;
        // id is reassigned before each lookup, so when a lookup fails it still holds that view's
        // id for the exception message.
        int id = com.proyecto.sportclub.custom.R.id.et_login_new_password;

        // Lookups run in a fixed order and stop at the first missing child; for example, if the
        // header is absent, the message names the header id even if later views are also absent.
        TextInputEditText newPasswordField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (newPasswordField != null) {
            id = com.proyecto.sportclub.custom.R.id.et_login_new_password_layout;

            TextInputLayout newPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (newPasswordLayout != null) {
                id = com.proyecto.sportclub.custom.R.id.et_login_repeat_new_password;

                TextInputEditText repeatPasswordField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (repeatPasswordField != null) {
                    id = com.proyecto.sportclub.custom.R.id.et_login_repeat_new_password_layout;
                    TextInputLayout repeatPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);

                    if (repeatPasswordLayout != null) {
                        id = com.proyecto.sportclub.custom.R.id.headerComponent;
                        HeaderDoubleText headerComponent = (HeaderDoubleText) ViewBindings.findChildViewById(rootView, id);

                        if (headerComponent != null) {
                            id = com.proyecto.sportclub.custom.R.id.scrollView;
                            // The scroll view and description are required for the form to bind,
                            // but the wrapper constructor takes neither.
                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);

                            if (scrollView != null) {
                                id = com.proyecto.sportclub.custom.R.id.toolbar_component;

                                ToolbarComponent toolbar = (ToolbarComponent) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = com.proyecto.sportclub.custom.R.id.tv_login_create_new_password_desciption;

                                    AppCompatTextView newPasswordDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (newPasswordDescription != null) {

                                        // The included root must be a RelativeLayout, otherwise
                                        // this cast throws ClassCastException.
                                        return new ToggleLayoutBinding((RelativeLayout) rootView, newPasswordField, newPasswordLayout, repeatPasswordField, repeatPasswordLayout, headerComponent, toolbar, 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; the message names that view's resource
        // entry.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    private NewPasswordBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                (CustomButton) bindings[2],
                bindToggleLayout(bindings[3])
        );

        // Clears the binding tags on the three tagged views.
        this.button.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);

        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void executeBindings() {
        long bindingFlags = 0;
        synchronized (this) {
            // Read and reset together so a setter running during the pass sets its bit again and
            // causes another pass.
            bindingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int primaryValue = this.primaryValue;
        int secondaryValue = this.secondaryValue;

        // 0x5 is primaryValue changed or full rebind.
        if ((bindingFlags & 0x5) != 0) {
            MiscUtils.applyCustomColor(this.button, primaryValue);

        }
        // 0x6 is secondaryValue changed or full rebind.
        if ((bindingFlags & 0x6) != 0) {
            MiscUtils.applyCustomTextColor(this.button, secondaryValue);
        }
    }


    @Override
    public final void setPrimaryValue(int primaryValue) {
        // Stored before the bit is set so the pass that sees the bit reads the new value.
        this.primaryValue = primaryValue;

        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 0x1;
        }

        notifyChange();
        requestRebind();
    }

    @Override
    public final void setSecondaryValue(int secondaryValue) {
        this.secondaryValue = secondaryValue;

        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 0x2;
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
