/*
 * Declares the base binding for the training sessions list: a swipe-refresh layout around a
 * RecyclerView, a loading frame, a progress bar and an included snackbar binding, with an integer
 * index that subclasses apply. The index can be read back either as an int or boxed.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.proyecto.sportclub.custom.R;

public abstract class SessionListBaseBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;

    public int mIndex;

    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final RecyclerView sessionList;
    public final SnackbarProgressBaseBinding snackbarBinding;
    public final SwipeRefreshLayout refreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public SessionListBaseBinding(Object _bindingComponent, View _root
        , FrameLayout frameLayout, ProgressBar progressBar, RecyclerView sessionList
        , SnackbarProgressBaseBinding snackbarBinding, SwipeRefreshLayout refreshLayout) {
        // One observable local field is declared.
        super(_bindingComponent, _root, 1);
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.sessionList = sessionList;
        this.snackbarBinding = snackbarBinding;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setIndex(int index);

    public int getIndex() {
        return mIndex;
    }

    /** The colour that the index gives, which the list's refresh indicator takes too. */
    public Integer getProgressValue() {
        // Returns the same value as getIndex, autoboxed, so it is never null.
        return mIndex;
    }

    public static SessionListBaseBinding inflate(LayoutInflater inflater) {
        // The null parent means the root gets no parent layout params; attachToParent has to stay
        // false with it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sessions_training, null, false);
    }
}
