/*
 * Binds a terms screen made of a CustomButton and an included layout cast to SwitchPairBinding,
 * keeping its own dirty bits in step with those of the included binding. L0 sets bit 8 and also
 * calls L0 on the included binding. G0 applies the button adapters chosen by masks 12 and 10, then
 * calls H0 on the included binding. J0 is true when either binding has pending bits.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.CommonBindingsAdapter;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;

public final class TermsBinding extends CustomButtonBindingBase {
	public static final ViewDataBinding.c_2 includedLayouts;
	public static final SparseIntArray viewIdMap;

	static {
		includedLayouts = new ViewDataBinding.c_2(4);
		// The arguments pair content_terms_conditions with slot 2 and its layout resource; slot 2
		// is the one the constructor casts to SwitchPairBinding.
		includedLayouts.a(0, new String[] {"content_terms_conditions"}, new int[] {2}, new int[] {R.layout.content_terms_conditions});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.layout_buttons, 3);
	}

	public long dirtyFlags = -1L;

	public TermsBinding(final androidx.databinding.b_2 bindingComponent, final View root) {
		this(bindingComponent, root, ViewDataBinding.N0(bindingComponent, root, 4, includedLayouts, viewIdMap));
	}

	private TermsBinding(final androidx.databinding.b_2 bindingComponent, final View root, final Object[] views) {
		super(bindingComponent, root, 1, (CustomButton) views[1], (SwitchPairBinding) views[2]);
		// View without a field of its own; the cast still checks its type.
		LinearLayout buttonsLayout = (LinearLayout) views[3];
		button.setTag(null);
		ViewDataBinding includedBinding = (SwitchPairBinding) includedLayout;
		if (includedBinding != null) {
			includedBinding.U = this;
		}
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
		// Example: after L0 the bits are 8, which lies in both 12 and 10, so both adapters run;
		// bit 2 alone would select only setCustomColor, bit 4 alone only setCustomTextColor.
		final boolean dirtyFlags0 = (dirtyFlags & 12L) != 0L;
		final boolean dirtyFlags1 = (dirtyFlags & 10L) != 0L;
		if (dirtyFlags1) {
			CommonBindingsAdapter.setCustomColor(this.button, 0);
		}
		if (dirtyFlags0) {
			CommonBindingsAdapter.setCustomTextColor(this.button, 0);
		}
		((SwitchPairBinding) this.includedLayout).H0();
	}

	@Override
	public final boolean J0() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (((SwitchPairBinding) this.includedLayout).J0()) {
			return true;
		}
		return false;
	}

	@Override
	public final void L0() {
		synchronized(this) {
			dirtyFlags = 8;
		}
		((SwitchPairBinding) this.includedLayout).L0();
		O0();
	}
}
