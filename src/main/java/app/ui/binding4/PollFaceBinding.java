/*
 * Declares typed references for a rating layout with a slider, a hint text, a button, a title and
 * a nested header binding, and passes zero observed fields to the data binding base class. The
 * generated subclass supplies each view.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.zalnerix.common.customutils.CustomButton;

import app.databinding2.HeaderDoubleTextBinding;

public abstract class PollFaceBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final CustomButton button;
    /**
     * Nested binding of the header view; it is null when the subclass finds no view in that slot.
     */
    public final HeaderDoubleTextBinding pollFace;
    public final Slider slider;
    public final TextView textHint;
    public final AppCompatTextView textTitle;

    public PollFaceBinding(Object data, View root, CustomButton button, AppCompatTextView textTitle, HeaderDoubleTextBinding pollFace, Slider slider, TextView textHint) {
        super(data, root, 0);
        this.button = button;
        this.textTitle = textTitle;
        this.pollFace = pollFace;
        this.slider = slider;
        this.textHint = textHint;
    }
}
