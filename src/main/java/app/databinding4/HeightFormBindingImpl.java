/*
 * Maps 15 view slots from the height form, fills the HeightFormBinding fields and pushes
 * colorValue and tintValue into the button, progress bar and unit label. A dirty-bit word guarded
 * by this object's lock holds the state: bit 1 marks tint, bit 2 marks color and bit 4 marks
 * everything. setTint and setColor store their value, raise their bit, notify observers and
 * request a rebind. executeBindings later swaps the bits to zero and applies only the blocks whose
 * masks intersect them.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.customutils.CustomProgressBar;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.common.ui.TrainigymLabel;

public final class HeightFormBindingImpl extends HeightFormBinding {
	/**
	 * Maps layout ids to slots in the views array; slots 0 to 3 are not keyed here and hold the
	 * root layout, progress bar, button and unit label.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		viewIdMap.put(R.id.toolbar_component, 4);
		viewIdMap.put(R.id.header_component, 5);
		viewIdMap.put(R.id.ly_height, 6);
		viewIdMap.put(R.id.ly_imperial_height, 7);
		viewIdMap.put(R.id.et_login_height_layout_feet, 8);
		viewIdMap.put(R.id.et_login_height_feet, 9);
		viewIdMap.put(R.id.et_login_height_layout_inches, 10);
		viewIdMap.put(R.id.et_login_height_inches, 11);
		viewIdMap.put(R.id.et_login_sign_up_height_layout, 12);
		viewIdMap.put(R.id.et_login_sign_up_height, 13);
		viewIdMap.put(R.id.trainigymLabel, 14);
	}

	public HeightFormBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
		// The array has 15 slots, indices 0 to 14, enough for the highest index in viewIdMap.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
	}

	private HeightFormBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] views) {
		super(bindingComponent, root,
				(CustomButton) views[2],
				(TextInputEditText) views[9],
				(TextInputEditText) views[11],
				(TextInputLayout) views[8],
				(TextInputLayout) views[10],
				(TextInputEditText) views[13],
				(TextInputLayout) views[12],
				(HeaderDoubleText) views[5],
				(LinearLayout) views[7],
				(CustomProgressBar) views[1],
				(TextView) views[3]);
		// Views without a field of their own; the casts still check their types.
		FrameLayout heightContainer = (FrameLayout) views[6];
		ToolbarComponent toolbar = (ToolbarComponent) views[4];
		TrainigymLabel label = (TrainigymLabel) views[14];
		button.setTag(null);
		((ConstraintLayout) views[0]).setTag(null);
		progressBar.setTag(null);
		unitLabel.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0L;
		// Reading and zeroing under the lock means a setter that runs after the swap raises its
		// bit again for the next pass, so its change is not lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final int myTintValue = tintValue;
		final int myColorValue = colorValue;
		// Example: setColor alone leaves bits 2, so 2 & 6 selects the color block and 2 & 5 is
		// zero; after invalidateAll the bits are 4, both blocks run and updateColors is called
		// twice.
		final boolean dirtyFlags0 = (dirtyFlags & 5L) != 0L;
		final boolean dirtyFlags1 = (dirtyFlags & 6L) != 0L;
		if (dirtyFlags1) {
			this.button.setCustomColor(myColorValue);
			this.button.updateColors();
			final CustomProgressBar progressBar = this.progressBar;
			progressBar.setCustomColor(myColorValue);
			progressBar.updateTint();
			this.unitLabel.setTextColor(myColorValue);
		}
		if (dirtyFlags0) {
			this.button.setCustomTextColor(myTintValue);
			this.button.updateColors();
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Assigning rather than OR-ing drops bits 1 and 2; this is harmless because bit 4 lies
			// in both masks of executeBindings.
			dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public final void setTint(final int tintValue) {
		this.tintValue = tintValue;
		synchronized(this) {
			dirtyFlags |= 1;
		}
		notifyChange();
		requestRebind();
	}
	@Override
	public final void setColor(final int colorValue) {
		this.colorValue = colorValue;
		synchronized(this) {
			dirtyFlags |= 2;
		}
		notifyChange();
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
