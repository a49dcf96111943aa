/*
 * Resolves six diet-related layouts to their binding classes. A resource id is translated through
 * the static table into a local number from 1 to 6. The root view's tag is then compared with that
 * layout's _0 string before the binding is built. getLayoutId maps the same six tag strings back
 * to resource ids, and collectDependencies returns the single base adapters mapper. Unlike the
 * other mappers, error messages here are built with plain string concatenation.
 */
package com.zalnerix.diet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import app.diet.bindings.DietBindingImpl;
import app.diet.bindings.DietChangeBinding;
import app.diet.bindings.DietGenerateBinding;
import app.diet.bindings.DietInfoBindingImpl;
import app.diet.bindings.DietLopdBindingImpl;
import app.diet.bindings.IntakeMenuItemBindingImpl;

import com.proyecto.sportclub.custom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-instance state; all lookups go through the static table and constant tag strings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starting at 1 leaves 0 free to mean not found, the value SparseIntArray.get returns for an
   * absent key.
   */
  private static final int LAYOUT_COMPONENTINFODIET = 1;

  private static final int LAYOUT_COMPONENTINTAKEMENUDIET = 2;

  private static final int LAYOUT_FRAGMENTDIET = 3;

  private static final int LAYOUT_FRAGMENTDIETLOPD = 4;

  private static final int LAYOUT_FRAGMENTGENERATEDIET = 5;

  private static final int LAYOUT_ITEMINTAKEMENUBUTTONDIET = 6;

  /**
   * Six entries, one for each local constant above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_info_diet, LAYOUT_COMPONENTINFODIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_intake_menu_diet, LAYOUT_COMPONENTINTAKEMENUDIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diet, LAYOUT_FRAGMENTDIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diet_lopd, LAYOUT_FRAGMENTDIETLOPD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generate_diet, LAYOUT_FRAGMENTGENERATEDIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intake_menu_button_diet, LAYOUT_ITEMINTAKEMENUBUTTONDIET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.fragment_generate_diet looks up 5 and selects DietGenerateBinding;
    // R.layout.fragment_diet looks up 3 and selects DietBindingImpl. An unknown id gives 0 and
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once a layout is known to belong here, a missing tag is a RuntimeException rather than a
      // quiet null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTINFODIET: {
          if ("layout/component_info_diet_0".equals(tag)) {
            return new DietInfoBindingImpl(component, view);
          }
          // String concatenation turns the tag into text with String.valueOf, so any tag object
          // can appear in the message.
          throw new IllegalArgumentException("The tag for component_info_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTINTAKEMENUDIET: {
          if ("layout/component_intake_menu_diet_0".equals(tag)) {
            return new IntakeMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_intake_menu_diet is invalid. Received: " + tag);
        }
        // Only fragment_diet_0 is accepted; fragment_diet_lopd has its own case because it has its
        // own resource id.
        case  LAYOUT_FRAGMENTDIET: {
          if ("layout/fragment_diet_0".equals(tag)) {
            return new DietBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIETLOPD: {
          if ("layout/fragment_diet_lopd_0".equals(tag)) {
            return new DietLopdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diet_lopd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERATEDIET: {
          if ("layout/fragment_generate_diet_0".equals(tag)) {
            return new DietGenerateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generate_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTAKEMENUBUTTONDIET: {
          // The layout for the menu button item is bound with DietChangeBinding, so the layout
          // name and class name differ here.
          if ("layout/item_intake_menu_button_diet_0".equals(tag)) {
            return new DietChangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intake_menu_button_diet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] against an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is only checked for presence; no case follows, so this overload returns null or
    // throws and never builds a binding.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The explicit default returns 0 for every tag that is not one of the six listed, just as a
    // fall-through would.
    switch (tag) {
      case "layout/component_info_diet_0": return R.layout.component_info_diet;
      case "layout/component_intake_menu_diet_0": return R.layout.component_intake_menu_diet;
      case "layout/fragment_diet_0": return R.layout.fragment_diet;
      case "layout/fragment_diet_lopd_0": return R.layout.fragment_diet_lopd;
      case "layout/fragment_generate_diet_0": return R.layout.fragment_generate_diet;
      case "layout/item_intake_menu_button_diet_0": return R.layout.item_intake_menu_button_diet;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id; this class names no variable ids itself.
    return null;
  }

  /**
   * Of the module's nine dependencies only the base adapters' mapper is in the build; the others
   * hold no layout of this module's screens.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the one mapper added; a new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
