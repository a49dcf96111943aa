/*
 * Declares the views and the color state for the professional-picker list, and offers an inflate
 * helper that builds the concrete binding. Subclasses must implement setColor so that the stored
 * color reaches the view on the next binding pass. The inflate helper passes a null binding
 * component, so no custom binding adapters are supplied.
 */
package chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NewChatProfessionalsBindingBase extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public final FrameLayout frameLoading;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * The last value given to setColor, which executeBindings turns into the progress bar tint.
     */
    public int color;

    public NewChatProfessionalsBindingBase(Object bindingComponent, View view, FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.frameLoading = frameLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setColor(int color);

    /** Inflates the list's layout (fragment_professional_for_new_chat) and binds it. */
    public static NewChatProfessionalsBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The parent and attachToParent are passed straight to the inflater, so when
        // attachToParent is true the returned root is the parent, as LayoutInflater documents.
        return new NewChatProfessionalsBinding(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.fragment_professional_for_new_chat, parent, attachToParent));
    }
}
