/*
 * Declares the views and the two color values shared by the assistant list binding, and leaves the
 * setters that mark them dirty to the concrete class.
 */
package app.induction.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public abstract class InductionAssistantBindingBase extends ViewDataBinding {

    /**
     * The butSkip argument becomes actionButton, and the FrameLayout argument named
     * loadingProgressBar becomes progressLayout. The final ViewDataBinding argument, 1, is the
     * count of local observed fields.
     */
    public InductionAssistantBindingBase(Object _bindingComponent, View _root,
                                            AppCompatTextView tvTitle, CustomButton butSkip, HeaderAssistant assistant, LinearLayout layoutContent,
                                            FrameLayout loadingProgressBar, RecyclerView rvInductionAssistant, SnackbarProgressBindingBase layoutComplete) {
        super(_bindingComponent, _root, 1);
        this.titleView = tvTitle;
        this.actionButton = butSkip;
        this.headerAssistant = assistant;
        this.contentLayout = layoutContent;
        this.progressLayout = loadingProgressBar;
        this.recyclerView = rvInductionAssistant;
        this.progressBinding = layoutComplete;
    }

    public final AppCompatTextView titleView;
    public final CustomButton actionButton;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final HeaderAssistant headerAssistant;
    public final FrameLayout progressLayout;
    /**
     * Writing textColor or buttonColor directly raises no dirty bit and schedules no rebind;
     * setTextColor and setButtonColor do both.
     */
    public int textColor;
    public int buttonColor;
    public final SnackbarProgressBindingBase progressBinding;

    public abstract void setTextColor(int textColor);

    public abstract void setButtonColor(int buttonColor);
}
