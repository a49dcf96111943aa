/*
 * Abstract holder for a list item's views: a divider, an avatar image, a radio button, a separator
 * and two text views, all stored as a subclass passes them. A color is exposed through colorValue
 * and the abstract setColor, and the 0 given to the parent constructor declares no observable
 * local fields.
 */
package app.databinding4;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileItemBinding extends ViewDataBinding {
	public static final int NO_VALUE = 0;
	public int colorValue;
	public final View divider;
	public final ShapeableImageView avatarImage;
	public final RadioButton selectRadio;
	public final View separator;
	public final TextView titleText;
	public final TextView subtitleText;

	public ProfileItemBinding(
			final Object bindingComponent,
			final View root,
			final View divider,
			final ShapeableImageView avatarImage,
			final RadioButton selectRadio,
			final View separator,
			final TextView titleText,
			final TextView subtitleText) {
		super(bindingComponent, root, 0);
		this.divider = divider;
		this.avatarImage = avatarImage;
		this.selectRadio = selectRadio;
		this.separator = separator;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	public abstract void setColor(int colorValue);
}
