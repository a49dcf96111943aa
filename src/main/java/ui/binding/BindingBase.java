/*
 * Data binding base that keeps the layout's CustomButton in a final field and passes 0 to
 * ViewDataBinding's constructor.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class BindingBase extends ViewDataBinding {

    public final CustomButton button;

    public BindingBase(Object bindingComponent, View view, CustomButton button) {
        super(bindingComponent, view, 0);
        this.button = button;
    }

}
