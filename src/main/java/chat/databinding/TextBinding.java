package chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with a single text view supplied by subclasses.
 */
public abstract class TextBinding extends ViewDataBinding
{
    public final TextView textView;
    
    public TextBinding(final Object o, final View view, final TextView textView) {
        super(o, view, 0);
        this.textView = textView;
    }
}
