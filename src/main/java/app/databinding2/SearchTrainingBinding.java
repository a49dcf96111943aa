/*
 * Holds a search field's text-input layout and its edit text for several layouts. bind resolves
 * both children from a given root and throws with the resource name of the first missing one.
 * Otherwise it stores them with variant 2. getRoot maps variant 1 to a LinearLayout and every
 * other value to a ConstraintLayout.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.t2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportclub.custom.R;

// Shared by several layouts; variant picks the root type.
public final class SearchTrainingBinding implements ViewBinding {
  /**
   * 1 means a LinearLayout root; 0, 2 and any other value mean ConstraintLayout.
   */
  public final int variant;

  public final ViewGroup rootView;

  public final View etSearchObsaLinLayout;

  public final View etObsaLin;

  public SearchTrainingBinding(ViewGroup rootView, View etSearchObsaLinLayout,
      View etObsaLin, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.etSearchObsaLinLayout = etSearchObsaLinLayout;
    this.etObsaLin = etObsaLin;
  }

  /**
   * id is set before each lookup, so a break leaves the id that failed; the input layout is
   * checked first, then the edit text. The root must be a ConstraintLayout, and variant 2 then
   * takes getRoot's default branch.
   */
  public static SearchTrainingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.et_search_self_training_layout;
      TextInputLayout etSearchObsaLinLayout = (TextInputLayout) t2_2.B(id, rootView);
      if (etSearchObsaLinLayout == null) {
        break missingId;
      }

      id = R.id.et_self_training;
      TextInputEditText etObsaLin = (TextInputEditText) t2_2.B(id, rootView);
      if (etObsaLin == null) {
        break missingId;
      }

      return new SearchTrainingBinding((ConstraintLayout) rootView, etSearchObsaLinLayout,
          etObsaLin, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    ViewGroup rootView = this.rootView;
    int variant = this.variant;
    // The inner switches cast the same way in both branches, so case 0 and the default both return
    // the root as a ConstraintLayout; for example, variant 2 reaches the default branch and
    // returns the ConstraintLayout.
    switch (variant) {
      case 0: {
        ConstraintLayout layout;
        switch (variant) {
          case 0:
            layout = (ConstraintLayout) rootView;
            break;
          default:
            layout = (ConstraintLayout) rootView;
            break;
        }
        return layout;
      }
      case 1:
        return (LinearLayout) rootView;
      default: {
        ConstraintLayout layout;
        switch (variant) {
          case 0:
            layout = (ConstraintLayout) rootView;
            break;
          default:
            layout = (ConstraintLayout) rootView;
            break;
        }
        return layout;
      }
    }
  }
}
