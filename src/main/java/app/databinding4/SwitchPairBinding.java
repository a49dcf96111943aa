/*
 * Abstract binding holding two CustomCompactSwitch views, stored in the order the subclass passes
 * them, with no observable local fields declared to ViewDataBinding.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomCompactSwitch;

public abstract class SwitchPairBinding extends ViewDataBinding {
	public final CustomCompactSwitch pushEmailSwitch;
	public final CustomCompactSwitch generalSwitch;

	public SwitchPairBinding(
			final Object bindingComponent,
			final View root,
			final CustomCompactSwitch pushEmailSwitch,
			final CustomCompactSwitch generalSwitch) {
		super(bindingComponent, root, 0);
		this.pushEmailSwitch = pushEmailSwitch;
		this.generalSwitch = generalSwitch;
	}
}
