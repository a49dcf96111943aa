/*
 * Abstract data-binding holder for the induction form screen. It keeps the induction button, a
 * header text view, the included HeaderDoubleTextBinding, the coordinator, a ViewPager2 with its
 * TabLayout, the content and loading layouts, and the toolbar. Two int variables, mTextColor and
 * mButtonValue, are set through abstract setters that InductionFormBindingImpl implements, and
 * inflate builds that implementation from fragment_induction_form.
 */
package app.ui.form;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import app.databinding2.HeaderDoubleTextBinding;

public abstract class InductionFormBinding extends ViewDataBinding {
  public static final int NO_VALUE;

  public int mTextColor;

  public int mButtonValue;

  public final CustomButton btnInduction;

  public final AppCompatTextView header;

  /**
   * Nested binding for the included header layout; it is null when no view is found at that
   * include's slot.
   */
  public final HeaderDoubleTextBinding headerInductionForm;

  public final CoordinatorLayout inductionCoordinator;

  public final ViewPager2 inductionViewpager;

  public final LinearLayout layoutContentForm;

  public final FrameLayout layoutLoading;

  public final TabLayout pageIndicatorInductionForm;

  public final ToolbarComponent toolbarComponent;

  static {
    NO_VALUE = 0;
  }

  public InductionFormBinding(Object _bindingComponent, View _root,
      CustomButton btnInduction, AppCompatTextView header,
      HeaderDoubleTextBinding headerInductionForm, CoordinatorLayout inductionCoordinator,
      ViewPager2 inductionViewpager, LinearLayout layoutContentForm, FrameLayout layoutLoading,
      TabLayout pageIndicatorInductionForm, ToolbarComponent toolbarComponent) {
    super(_bindingComponent, _root, 0);
    this.btnInduction = btnInduction;
    this.header = header;
    this.headerInductionForm = headerInductionForm;
    this.inductionCoordinator = inductionCoordinator;
    this.inductionViewpager = inductionViewpager;
    this.layoutContentForm = layoutContentForm;
    this.layoutLoading = layoutLoading;
    this.pageIndicatorInductionForm = pageIndicatorInductionForm;
    this.toolbarComponent = toolbarComponent;
  }

  public abstract void setTextColor(int textColor);

  public abstract void setButtonValue(int buttonValue);

  public static InductionFormBinding inflate(android.view.LayoutInflater inflater) {
    // The layout is inflated with no parent and no binding component, so the caller must attach
    // the returned root itself.
    return new InductionFormBindingImpl(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.fragment_induction_form, null, false));
  }
}
