/*
 * Holds the views of the fragment_diet_lopd screen and two ints, a text colour and a button alpha,
 * which are set through abstract setters. The views are a check button, a delete-account text, a
 * header, a toolbar, a body text, and a loading frame with its progress bar. Instances come from
 * inflate, and the constructor only stores the views passed in.
 */
package app.diet.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class DietLopdBinding extends ViewDataBinding {
    /**
     * The colour last given to setTextColor. It is 0 until set.
     */
    public int mTextColor;
    /**
     * The value last given to setButtonAlpha. It is 0 until set.
     */
    public int mButtonAlpha;
    @NonNull
    public final CustomButton btnDietLopdCheck;
    @NonNull
    public final TextView deleteAccountText;
    @NonNull
    public final FrameLayout frameLoading;
    @NonNull
    public final HeaderDoubleText headerComponent;
    @NonNull
    public final ProgressBar pbDietLopd;
    @NonNull
    public final ToolbarComponent toolbarComponent;
    @NonNull
    public final TextView tvDietLopdText;

    /**
     * Views must be passed in this parameter order, which does not match the field order of the
     * resolved layout slots.
     */
    public DietLopdBinding(Object bindingComponent, View root, CustomButton btnDietLopdCheck, TextView deleteAccountText, FrameLayout frameLoading, HeaderDoubleText headerComponent, ProgressBar pbDietLopd, ToolbarComponent toolbarComponent, TextView tvDietLopdText) {
        super(bindingComponent, root, 0);
        this.btnDietLopdCheck = btnDietLopdCheck;
        this.deleteAccountText = deleteAccountText;
        this.frameLoading = frameLoading;
        this.headerComponent = headerComponent;
        this.pbDietLopd = pbDietLopd;
        this.toolbarComponent = toolbarComponent;
        this.tvDietLopdText = tvDietLopdText;
    }

    public abstract void setButtonAlpha(int buttonAlpha);
    public abstract void setTextColor(int textColor);


    /**
     * The parent is null and attach is false, so the caller must add the returned root to a
     * container.
     */
    public static DietLopdBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.proyecto.sportclub.custom.R.layout.fragment_diet_lopd, null, false);
    }
}
