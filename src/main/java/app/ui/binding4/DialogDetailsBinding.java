/*
 * Declares typed view references for a details dialog layout on top of the data binding base
 * class. The concrete subclass finds the views and passes them up through the constructor, and
 * this class only stores them.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;

public abstract class DialogDetailsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final CustomButton button;
    public final HeaderDoubleText headerComponent;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final LinearLayout layoutPollDetail;
    public final TextView textClassName;
    public final TextView textQuestion;
    public final AppCompatTextView textTitle;

    /**
     * The title, the five images and the two text views are assigned from arguments in the order
     * given, which differs from the order of the fields.
     */
    public DialogDetailsBinding(Object data, View root, CustomButton button, AppCompatTextView textTitle, HeaderDoubleText headerComponent, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, LinearLayout layoutPollDetail, TextView textClassName, TextView textQuestion) {
        // Passing zero as the local field count tells the base class that this layout observes no
        // data fields.
        super(data, root, 0);
        this.button = button;
        this.textTitle = textTitle;
        this.headerComponent = headerComponent;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.layoutPollDetail = layoutPollDetail;
        this.textClassName = textClassName;
        this.textQuestion = textQuestion;
    }
}
