/*
 * Holds the views of a list screen: a container frame, a content layout, a toolbar, a
 * RecyclerView, a progress bar and a TextView kept as emptyText, each taken by position in the
 * constructor. position is a plain field paired with the abstract setPosition, and super receives
 * 0, reserving no local field ids.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.ui.ToolbarComponent;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final FrameLayout container;
    public final ConstraintLayout contentLayout;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public int position;
    public final ToolbarComponent toolbar;

    public RecyclerLayoutBinding(Object bindingComponent, View view, FrameLayout frameLayout, ConstraintLayout constraintLayout, ProgressBar progressBar, RecyclerView recyclerView, ToolbarComponent toolbarComponent, TextView textView) {
        super(bindingComponent, view, 0);
        this.container = frameLayout;
        this.contentLayout = constraintLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbarComponent;
        this.emptyText = textView;
    }

    public abstract void setPosition(int position);
}
