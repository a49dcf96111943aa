package chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Base binding for the message bar; the constructor's parameter order differs from the field
 * order, so subclasses must pass views in parameter order.
 */
public abstract class BottomBarBinding extends ViewDataBinding
{
    public static final int LAYOUT_ID;
    public final ImageView endIconView;
    public final TextInputEditText inputEditText;
    public final ImageView startIconView;
    public final ProgressBar progressView;
    public final ImageView iconView;
    
    public BottomBarBinding(final Object o, final View view, final ImageView iconView, final ImageView startIconView, final ImageView endIconView, final TextInputEditText inputEditText, final ProgressBar progressView) {
        super(o, view, 0);
        this.iconView = iconView;
        this.startIconView = startIconView;
        this.endIconView = endIconView;
        this.inputEditText = inputEditText;
        this.progressView = progressView;
    }
    
    static {
        LAYOUT_ID = 0;
    }
}
