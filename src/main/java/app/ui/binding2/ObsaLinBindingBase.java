/*
 * Holds the loading frame, progress bar and recycler of a list screen, together with the
 * selectedIndex that ObsaLinBinding binds onto the progress bar. The subclass supplies the setter.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ObsaLinBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;
    /**
     * Read by executeBindings whenever bit 1 or bit 2 is dirty.
     */
    public int selectedIndex;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public abstract void setSelectedIndex(int selectedIndex);

    public ObsaLinBindingBase(Object bindingComponent, View view, FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, view, 0);
        this.loadingFrame = frameLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
