/*
 * Abstract binding for the fragment_nutritional_analysis layout, extended by RalviZaBinding. It
 * holds the loading frame, progress bar, list and progress value, and adds a static inflate that
 * builds the binding straight from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;

public abstract class BaseRalviZaBinding extends ViewDataBinding {
    public int progress;
    public final FrameLayout frameLoading;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * The local field count is 0, so changes reach the views only through setProgress.
     */
    public BaseRalviZaBinding(Object bindingComponent, View root, FrameLayout frameLoading, ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.frameLoading = frameLoading;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    public static final int DEFAULT_FLAGS = 0;

    public abstract void setProgress(int progress);

    public static BaseRalviZaBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, using the default binding component.
        // The cast holds only if the binding the library creates for this layout extends this
        // class; otherwise it throws ClassCastException.
        return (BaseRalviZaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nutritional_analysis, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
