/*
 * Declares a data-binding base for a screen made of a RecyclerView, a loading FrameLayout and a
 * ProgressBar, with setPosition left abstract. WeightInfoBinding implements it and passes position
 * on with the progress bar when its bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WeightBaseBinding extends ViewDataBinding {
    public int position;
    public static final int sDefaultFlags;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public abstract void setPosition(int progress);

    static {
        sDefaultFlags = 0;
    }

    public WeightBaseBinding(Object bindingComponent, View root, FrameLayout loadingFrame, ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
