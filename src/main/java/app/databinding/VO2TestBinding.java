/*
 * Declares a data-binding base for the fragment_v02_test layout: a RecyclerView with a loading
 * FrameLayout and a ProgressBar, plus a position that subclasses must bind. inflate creates the
 * layout's binding without a parent and casts it to this type, which throws ClassCastException if
 * the generated class does not extend it.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public abstract class VO2TestBinding extends ViewDataBinding {
    public int position;
    public static final int sDefaultFlags;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public abstract void setPosition(int progress);

    static {
        sDefaultFlags = 0;
    }

    public VO2TestBinding(Object bindingComponent, View root, FrameLayout loadingFrame, ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public static VO2TestBinding inflate(LayoutInflater inflater) {
        return (VO2TestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_v02_test, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
