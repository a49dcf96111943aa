/*
 * Abstract base for the flexibility test binding. It holds the loading frame, progress bar, list
 * and position, and its static inflate creates the concrete binding for fragment_flexibility_test.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.proyecto.sportclub.custom.R;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibilityTestBindingBase extends ViewDataBinding {

    public int mPosition;
    public static final int DEFAULT_POSITION = 0;

    public final FrameLayout frameLoading;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;


    public abstract void setPosition(int position);

    /**
     * Inflates with no parent and no attachment. The binding comes from the default component's
     * mapper for this layout, and the cast fails if that object is not a
     * FlexibilityTestBindingBase.
     */
    public static FlexibilityTestBindingBase inflate(LayoutInflater inflater) {
        return (FlexibilityTestBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flexibility_test, null, false,
                DataBindingUtil.getDefaultComponent());
    }


    public FlexibilityTestBindingBase(Object  bindings, View  root, FrameLayout  frameLoadingX, ProgressBar  progressBarX, RecyclerView  recyclerViewX) {
        super(bindings, root, 0);

        frameLoading = frameLoadingX;
        progressBar = progressBarX;
        recyclerView = recyclerViewX;
    }


}
