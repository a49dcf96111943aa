/*
 * Declares a data binding with a button, a title and two colour variables whose setters the
 * subclass implements. The setters store the value in the public fields, where the rebind reads
 * it.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class TintBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final CustomButton button;
    /**
     * The rebind reads this field, so writing it directly, without the setter, shows nothing on
     * screen until another rebind runs.
     */
    public int textColor;
    public int backgroundColor;
    public final AppCompatTextView textTitle;

    public abstract void setBackgroundColor(int backgroundColor);

    public abstract void setTextColor(int textColor);

    public TintBinding(Object data, View root, CustomButton button, AppCompatTextView textTitle) {
        super(data, root, 0);
        this.button = button;
        this.textTitle = textTitle;
    }
}
