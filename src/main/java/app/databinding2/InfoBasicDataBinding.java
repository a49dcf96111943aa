/*
 * Holds the date, unit and value views of a RecyclerView item row, for several layouts told apart
 * by variant. inflate builds a row against the parent without attaching it and checks that all
 * three children exist. It stores them through the second constructor with variant 2. getRoot
 * sends variants 0 to 2 through getConstraintRoot and any other value through getLinearRoot.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

// Shared by several layouts; variant picks the root type.
public final class InfoBasicDataBinding implements ViewBinding {
  public final int variant;

  public final ViewGroup rootView;

  public final View tvInfoBasicDataUnit;

  public final View tvInfoBasicDataValue;

  public final View tvInfoBasicDataDate;

  /**
   * Arguments map to fields in the order unit, value, date. A call with three TextViews cannot
   * match this constructor, because its second argument must be a Button, so such a call resolves
   * to the other one.
   */
  public InfoBasicDataBinding(ViewGroup rootView, Button tvInfoBasicDataUnit, TextView tvInfoBasicDataValue, View tvInfoBasicDataDate,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.tvInfoBasicDataUnit = tvInfoBasicDataUnit;
    this.tvInfoBasicDataValue = tvInfoBasicDataValue;
    this.tvInfoBasicDataDate = tvInfoBasicDataDate;
  }

  /**
   * The parent supplies layout params, and false leaves attaching to the RecyclerView. A null
   * lookup leaves id naming the missing view, which the exception reports by resource name; the
   * date is checked first, then the unit, then the value. The root must be a ConstraintLayout.
   */
  public static InfoBasicDataBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    View root = inflater.inflate(R.layout.item_info_basic_data_test, parent, false);
    int id;
    missingId: {
      id = R.id.tv_info_basic_data_date;
      TextView tvInfoBasicDataDate = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvInfoBasicDataDate == null) {
        break missingId;
      }

      id = R.id.tv_info_basic_data_unit;
      TextView tvInfoBasicDataUnit = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvInfoBasicDataUnit == null) {
        break missingId;
      }

      id = R.id.tv_info_basic_data_value;
      TextView tvInfoBasicDataValue = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvInfoBasicDataValue == null) {
        break missingId;
      }

      // Variant 2 makes getRoot return this ConstraintLayout via getConstraintRoot.
      return new InfoBasicDataBinding((ConstraintLayout) root, tvInfoBasicDataDate,
          tvInfoBasicDataUnit, tvInfoBasicDataValue, 2);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Every variant gets the same cast; a root that is not a LinearLayout throws ClassCastException.
   */
  public final LinearLayout getLinearRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    switch (variant) {
      case 3:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * All three branches cast alike, so only the root's actual type decides whether this succeeds.
   */
  public final ConstraintLayout getConstraintRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * For example, inflate stores variant 2, which goes to getConstraintRoot, while 3, any higher
   * value or a negative value goes to getLinearRoot.
   */
  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return getConstraintRoot();
      case 1:
        return getConstraintRoot();
      case 2:
        return getConstraintRoot();
      case 3:
        return getLinearRoot();
      default:
        return getLinearRoot();
    }
  }

  /**
   * Fields are filled by name (date, unit, value), matching the argument order inflate uses.
   */
  public InfoBasicDataBinding(ViewGroup rootView, TextView tvInfoBasicDataDate,
      TextView tvInfoBasicDataUnit, TextView tvInfoBasicDataValue, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.tvInfoBasicDataDate = tvInfoBasicDataDate;
    this.tvInfoBasicDataUnit = tvInfoBasicDataUnit;
    this.tvInfoBasicDataValue = tvInfoBasicDataValue;
  }
}
