/*
 * Binds a layout with one CustomButton, held by the ReturnToLoginBinding parent, and five other
 * views found through viewIdMap. The constructor casts the views array, clears the binding tags,
 * tags the root with this binding and calls L0, which sets the dirty bits to 4. G0 swaps the bits
 * to zero under the lock. It then calls two CommonBindingsAdapter methods on the button with the
 * constant 0, each chosen by a mask over those bits. J0 reports whether any bit is pending.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.CommonBindingsAdapter;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.common.ui.TrainigymLabel;

public final class DuplicateEmailBindingImpl extends ReturnToLoginBinding {
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Keys are layout view ids and values are slots in the views array; slot 0, the root, and
		// slot 1, the button, are not keyed here.
		viewIdMap.put(R.id.toolbar_component, 2);
		viewIdMap.put(R.id.header_component, 3);
		viewIdMap.put(R.id.tv_login_msg_email_duplicate_detected, 4);
		viewIdMap.put(R.id.btn_login_return_to_login, 5);
		viewIdMap.put(R.id.trainigymLabel, 6);
	}

	public long dirtyFlags = -1L;

	public DuplicateEmailBindingImpl(final androidx.databinding.b_2 bindingComponent, final View root) {
		this(bindingComponent, root, ViewDataBinding.N0(bindingComponent, root, 7, null, viewIdMap));
	}

	private DuplicateEmailBindingImpl(final androidx.databinding.b_2 bindingComponent, final View root, final Object[] views) {
		super(bindingComponent, root, (CustomButton) views[1]);
		// Views without a field of their own; the casts still check their types.
		TextView returnToLogin = (TextView) views[5];
		HeaderDoubleText header = (HeaderDoubleText) views[3];
		ToolbarComponent toolbar = (ToolbarComponent) views[2];
		TrainigymLabel label = (TrainigymLabel) views[6];
		TextView duplicateMessage = (TextView) views[4];
		button.setTag(null);
		((ConstraintLayout) views[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		L0();
	}

	@Override
	public final void G0() {
		long dirtyFlags = 0L;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Example: after L0 the bits are 4, and 4 & 6 and 4 & 5 are both nonzero, so both adapters
		// run; bit 1 alone would select only setCustomColor, bit 2 alone only setCustomTextColor.
		final boolean dirtyFlags0 = (dirtyFlags & 6L) != 0L;
		final boolean dirtyFlags1 = (dirtyFlags & 5L) != 0L;
		if (dirtyFlags1) {
			CommonBindingsAdapter.setCustomColor(this.button, 0);
		}
		if (dirtyFlags0) {
			CommonBindingsAdapter.setCustomTextColor(this.button, 0);
		}
	}

	@Override
	public final boolean J0() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void L0() {
		synchronized(this) {
			dirtyFlags = 4;
		}
		O0();
	}
}
