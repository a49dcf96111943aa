/*
 * Declares the views and the selectedPage value that MainTabsBinding works with. Subclasses
 * implement setSelectedPage to store the page and schedule a rebind.
 */
package app.databinding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBindingBase extends ViewDataBinding {
  public final ShapeableImageView headerImage;
  public final AppCompatImageView launcherImage;
  public final CoordinatorLayout coordinatorLayout;
  public final TabLayout tabLayout;


  /**
   * Passed as the local field count, so the binding tracks no observable fields.
   */
  public static final int NO_FLAGS = 0x0;

  public abstract void setSelectedPage(int selectedPage);

  /**
   * Read by executeBindings at bind time. Writing it directly, without setSelectedPage, sets no
   * dirty bit, so nothing is rebound.
   */
  public int selectedPage;

  public MainTabsBindingBase(Object _bindingComponent, View _root,
      ShapeableImageView headerImage, AppCompatImageView launcherImage,
      CoordinatorLayout coordinatorLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, NO_FLAGS);
    this.headerImage = headerImage;
    this.launcherImage = launcherImage;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
  }
}
