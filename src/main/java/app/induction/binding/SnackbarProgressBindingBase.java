/*
 * Holds the snackbar's close icon, progress bar and percent text, plus the color that tints the
 * bar, and leaves setTextColor to the concrete binding.
 */
package app.induction.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SnackbarProgressBindingBase extends ViewDataBinding {

    public SnackbarProgressBindingBase(View root,
                                          ImageView ivClose, ProgressBar progressBar, AppCompatTextView tvPercent, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.ivClose = ivClose;
        this.progressBar = progressBar;
        this.tvPercent = tvPercent;
    }

    public final ImageView ivClose;
    public final ProgressBar progressBar;
    public final AppCompatTextView tvPercent;

    /**
     * A direct write schedules no repaint; setTextColor does.
     */
    public int textColor;

    public abstract void setTextColor(int textColor);
}
