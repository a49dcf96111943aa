package app.databinding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Fixed layout with a CoordinatorLayout root; the fields are only stored and have no variants.
 */
public final class RecyclerToolbarBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final RecyclerView list;

  public final ToolbarComponent toolbarComponent;

  public RecyclerToolbarBinding(CoordinatorLayout rootView, RecyclerView list,
      ToolbarComponent toolbarComponent) {
    this.rootView = rootView;
    this.list = list;
    this.toolbarComponent = toolbarComponent;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
