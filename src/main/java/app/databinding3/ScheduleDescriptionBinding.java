/*
 * Abstract binding for the dialog_fragment_schedule_description layout. It exposes the close
 * button, the image, the toolbar and two text views. It also holds a color and a label value that
 * the subclass applies to the close button.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class ScheduleDescriptionBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Set by setColor and used as the close button's custom color.
     */
    public int colorValue;
    public final CustomButton closeButton;
    public final ImageView descriptionImage;
    /**
     * Set by setLabel and passed as the close button's text color value.
     */
    public int labelValue;
    public final ToolbarComponent toolbar;
    /**
     * Receives the view the subclass maps to tv_description, while descriptionText receives
     * tv_schedule_title.
     */
    public final TextView titleText;
    public final TextView descriptionText;

    public abstract void setColor(int colorValue);

    public abstract void setLabel(int labelValue);

    public ScheduleDescriptionBinding(Object bindingComponent, View root, CustomButton closeButton, ImageView descriptionImage, ToolbarComponent toolbar, TextView titleText, TextView descriptionText) {
        // Registers no observable local fields.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.descriptionImage = descriptionImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public static ScheduleDescriptionBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return inflate(inflater, null, false);
    }

    public static ScheduleDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_schedule_description, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
