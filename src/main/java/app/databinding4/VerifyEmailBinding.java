/*
 * Declares the typed views of the fragment_verify_email layout: a title, a header, a toolbar and
 * three message texts, plus a colorValue that an implementation applies. inflate creates the
 * concrete binding through ViewDataBinding.inflateInternal with the default DataBindingComponent.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class VerifyEmailBinding extends ViewDataBinding {
	public static final int NO_VALUE = 0;
	/**
	 * setColor in VerifyEmailBindingImpl writes this together with a dirty bit; a direct
	 * assignment sets no bit and requests no rebind.
	 */
	public int colorValue;

	public static VerifyEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verify_email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Takes a tint, but this class keeps no field for it, so the implementation decides whether a
	 * tint has any effect.
	 */
	public abstract void setTint(int tint);

	public abstract void setColor(int colorValue);

	public final TextView titleText;
	public final HeaderDoubleText header;
	public final ToolbarComponent toolbar;
	public final TextView messageOne;
	public final TextView messageTwo;
	public final TextView messageThree;

	public VerifyEmailBinding(
			final Object bindingComponent,
			final View root,
			final TextView titleText,
			final HeaderDoubleText header,
			final ToolbarComponent toolbar,
			final TextView messageOne,
			final TextView messageTwo,
			final TextView messageThree) {
		super(bindingComponent, root, 0);
		this.titleText = titleText;
		this.header = header;
		this.toolbar = toolbar;
		this.messageOne = messageOne;
		this.messageTwo = messageTwo;
		this.messageThree = messageThree;
	}
}
