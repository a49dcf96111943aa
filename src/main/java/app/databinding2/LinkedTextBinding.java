/*
 * Wraps a LinearLayout layout that holds a single linked-text view. inflate builds the layout,
 * optionally adds it to the parent and passes the root to bind. bind checks for the view and
 * throws with its resource name if it is absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zalnerix.common.component.LinkedTextView;

public final class LinkedTextBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinkedTextView linkedText;

  public LinkedTextBinding(LinearLayout rootView, LinkedTextView linkedText) {
    this.rootView = rootView;
    this.linkedText = linkedText;
  }

  /**
   * Inflating unattached and then calling addView lets bind run on the new root either way; with
   * attachToParent true, parent must be non-null.
   */
  public static LinkedTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.proyecto.sportclub.custom.R.layout.linked_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinkedTextBinding bind(View rootView) {
    LinkedTextView linkedText = rootView.findViewById(com.proyecto.sportclub.custom.R.id.linkedText);
    if (linkedText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.proyecto.sportclub.custom.R.id.linkedText));
    }
    // rootView must be a LinearLayout, or this cast throws ClassCastException.
    return new LinkedTextBinding((LinearLayout) rootView, linkedText);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
