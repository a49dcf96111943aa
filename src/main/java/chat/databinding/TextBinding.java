/*
 * Abstract data-binding base whose only view is one TextView, supplied by subclasses such as
 * LayoutVideoParticipantBinding.
 */
package chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding
{
    public final TextView textView;
    
    public TextBinding(final Object bindingComponent, final View view, final TextView textView) {
        super(bindingComponent, view, 0);
        this.textView = textView;
    }
}
