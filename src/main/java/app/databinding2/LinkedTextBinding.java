package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zalnerix.common.component.LinkedTextView;

/**
 * Fixed LinearLayout root wrapping one LinkedTextView.
 */
public final class LinkedTextBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinkedTextView linkedText;

  public LinkedTextBinding(LinearLayout rootView, LinkedTextView linkedText) {
    this.rootView = rootView;
    this.linkedText = linkedText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
