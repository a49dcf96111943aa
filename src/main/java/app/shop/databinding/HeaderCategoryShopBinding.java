/*
 * Declares the data binding for the shop category header layout. It holds a fixed set of views:
 * title labels, the included filter card, the sort and filter containers, a search box, tabs and a
 * highlights list, plus color and tint variables. A concrete subclass passes the views into the
 * constructor, which assigns each one once, and applies setColor on rebind. Callers get an
 * instance from inflate and then read the public view fields directly.
 */
package app.shop.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.component.SearchComponent;

import app.databinding2.CardOptionBinding;

/**
 * Abstract binding for the shop filters layout; the subclass fills every view field from the
 * bindings array.
 */
public abstract class HeaderCategoryShopBinding extends ViewDataBinding {
  /**
   * Always 0.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * includedFilter holds the nested binding of an included layout rather than a View, so its child
   * views are reached through that binding.
   */
  @NonNull
  public final CardOptionBinding includedFilter;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  /**
   * Last value passed to setColor; the implementation reads it in executeBindings.
   */
  public int color;

  @NonNull
  public final ConstraintLayout filtersContainer;

  @NonNull
  public final LinearLayout sortedContainer;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final View divider;

  /**
   * Only the view is held here. The adapter and layout manager are set by whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView highlightsList;

  @NonNull
  public final SearchComponent searchBox;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView filterByTitle;

  @NonNull
  public final TextView filtersNames;

  @NonNull
  public final TextView highlightsTitle;

  @NonNull
  public final TextView productsTitle;

  @NonNull
  public final TextView sortedForTitle;

  @NonNull
  public final TextView sortedName;

  /**
   * The final argument 1 passed to the superclass counts one local field id for this binding.
   */
  public HeaderCategoryShopBinding(Object _bindingComponent, View _root,
      CardOptionBinding includedFilter, TextView titleLabel, TextView subtitleLabel,
      ConstraintLayout filtersContainer, LinearLayout sortedContainer,
      AppCompatImageView arrowIcon, View divider, RecyclerView highlightsList,
      SearchComponent searchBox, TabLayout tabs, TextView filterByTitle, TextView filtersNames,
      TextView highlightsTitle, TextView productsTitle, TextView sortedForTitle,
      TextView sortedName) {
    // The view fields are final and set once here; order of arguments must match the cast order in
    // the implementation.
    super(_bindingComponent, _root, 1);
    this.includedFilter = includedFilter;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.filtersContainer = filtersContainer;
    this.sortedContainer = sortedContainer;
    this.arrowIcon = arrowIcon;
    this.divider = divider;
    this.highlightsList = highlightsList;
    this.searchBox = searchBox;
    this.tabs = tabs;
    this.filterByTitle = filterByTitle;
    this.filtersNames = filtersNames;
    this.highlightsTitle = highlightsTitle;
    this.productsTitle = productsTitle;
    this.sortedForTitle = sortedForTitle;
    this.sortedName = sortedName;
  }

  /**
   * Applies the color to titles and tabs on the next rebind.
   */
  public abstract void setColor(int color);

  /**
   * Implementations may ignore the tint; the shipped one does.
   */
  public abstract void setTint(int tint);

  /** Inflates header_category_shop through the data binding mapper. */
  public static HeaderCategoryShopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns the subclass registered for this layout, typed as this class. As
    // with LayoutInflater, attachToRoot set to true adds the inflated view to root.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.proyecto.sportclub.custom.R.layout.header_category_shop, root, attachToRoot);
  }
}
