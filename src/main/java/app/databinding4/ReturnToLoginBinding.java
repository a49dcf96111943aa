/*
 * Abstract binding that stores one CustomButton from its subclass and declares no observable local
 * fields to ViewDataBinding.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class ReturnToLoginBinding extends ViewDataBinding {
	public final CustomButton button;

	public ReturnToLoginBinding(
			final Object bindingComponent, final View root, final CustomButton button) {
		super(bindingComponent, root, 0);
		this.button = button;
	}
}
