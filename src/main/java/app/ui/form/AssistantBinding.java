/*
 * Abstract data-binding holder for a layout with a header FrameLayout, a HeaderAssistant, a
 * ProgressBar and a RecyclerView. The constructor only stores the views it receives and passes 0
 * as the local field count, and a subclass supplies setValue for the int mValue.
 */
package app.ui.form;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public abstract class AssistantBinding extends ViewDataBinding {
  public static final int NO_VALUE;

  public int mValue;

  public final FrameLayout containerHeader;

  public final HeaderAssistant headerAssistant;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  static {
    // Equals the default of an unset int field such as mValue.
    NO_VALUE = 0;
  }

  public AssistantBinding(Object _bindingComponent, View _root,
      FrameLayout containerHeader, HeaderAssistant headerAssistant, ProgressBar progressBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.containerHeader = containerHeader;
    this.headerAssistant = headerAssistant;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setValue(int value);
}
