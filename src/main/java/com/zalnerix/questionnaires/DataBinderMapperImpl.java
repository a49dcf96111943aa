/*
 * Resolves six questionnaire and form layouts to their binding classes. The static block fills
 * layoutIds with resource ID to case number pairs 1 through 6. getDataBinder looks the layout up
 * there and requires the root view to carry a tag. It builds the binding only when that tag equals
 * the layout's expected string, and throws otherwise. getLayoutId inverts the same tag strings
 * back to resource IDs, so the two methods must stay in step when a layout is added or renamed.
 * Eight other mappers are declared as dependencies.
 */
package com.zalnerix.questionnaires;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch.MiscHelpers;

import app.ui.form.FormFragmentBindingImpl;
import app.ui.form.InductionFormBindingImpl;
import app.ui.form.QuestionnaireBindingImpl;
import app.ui.form.FragmentSelectQuestionnairesBinding;
import app.ui.form.ItemFormRadiobuttonBinding2;
import app.ui.form.ItemQuestionnaireBinding2;

import com.proyecto.sportclub.custom.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers run from 1 to 6 and must stay unique and nonzero, because 0 is what layoutIds.get
   * returns for a layout not in the table.
   */
  private static final int LAYOUT_CONTENTQUESTIONNAIREFRAGMENT = 1;

  private static final int LAYOUT_FRAGMENTINDUCTIONFORM = 2;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIRE = 3;

  private static final int LAYOUT_FRAGMENTSELECTQUESTIONNAIRES = 4;

  private static final int LAYOUT_ITEMFORMRADIOBUTTON = 5;

  private static final int LAYOUT_ITEMQUESTIONNAIRE = 6;

  /**
   * Initial capacity 6 matches the six put calls below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.content_questionnaire_fragment, LAYOUT_CONTENTQUESTIONNAIREFRAGMENT);
    layoutIds.put(R.layout.fragment_induction_form, LAYOUT_FRAGMENTINDUCTIONFORM);
    layoutIds.put(R.layout.fragment_questionnaire, LAYOUT_FRAGMENTQUESTIONNAIRE);
    layoutIds.put(R.layout.fragment_select_questionnaires, LAYOUT_FRAGMENTSELECTQUESTIONNAIRES);
    layoutIds.put(R.layout.item_form_radiobutton, LAYOUT_ITEMFORMRADIOBUTTON);
    layoutIds.put(R.layout.item_questionnaire, LAYOUT_ITEMQUESTIONNAIRE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added, including the inductionassistant mapper, which
    // no other dependency list in this document includes.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.inductionassistant.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: layoutId R.layout.item_questionnaire gives 6, so a view tagged
    // "layout/item_questionnaire_0" yields an ItemQuestionnaireBinding2, while the same view with
    // any other tag throws.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is rejected before any case is chosen, so every layout in the table needs a
      // tagged root view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Binding class names don't follow the layout names: this layout builds a
        // FormFragmentBindingImpl, and fragment_induction_form and fragment_questionnaire build
        // InductionFormBindingImpl and QuestionnaireBindingImpl.
        case  LAYOUT_CONTENTQUESTIONNAIREFRAGMENT: {
          if ("layout/content_questionnaire_fragment_0".equals(tag)) {
            return new FormFragmentBindingImpl(bindingComponent, view);
          }
          // This throw ends the case, as a return or throw does in every case below, so control
          // never falls through into the next case.
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for content_questionnaire_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTINDUCTIONFORM: {
          if ("layout/fragment_induction_form_0".equals(tag)) {
            return new InductionFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_induction_form is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIRE: {
          if ("layout/fragment_questionnaire_0".equals(tag)) {
            return new QuestionnaireBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_questionnaire is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSELECTQUESTIONNAIRES: {
          if ("layout/fragment_select_questionnaires_0".equals(tag)) {
            return new FragmentSelectQuestionnairesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_select_questionnaires is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMFORMRADIOBUTTON: {
          if ("layout/item_form_radiobutton_0".equals(tag)) {
            return new ItemFormRadiobuttonBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_form_radiobutton is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMQUESTIONNAIRE: {
          if ("layout/item_questionnaire_0".equals(tag)) {
            return new ItemQuestionnaireBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_questionnaire is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns null on an empty array before reading views[0]; otherwise only the first view's tag
    // is checked, and null is still returned.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // Null is answered with 0 first, because a switch on a null String throws
    // NullPointerException.
    if(tag == null) {
      return 0;
    }
    // Each case must match the tag string tested in getDataBinder for the same layout, and an
    // unmatched tag returns 0.
    switch(tag) {
      case "layout/content_questionnaire_fragment_0":
        return R.layout.content_questionnaire_fragment;
      case "layout/fragment_induction_form_0":
        return R.layout.fragment_induction_form;
      case "layout/fragment_questionnaire_0":
        return R.layout.fragment_questionnaire;
      case "layout/fragment_select_questionnaires_0":
        return R.layout.fragment_select_questionnaires;
      case "layout/item_form_radiobutton_0":
        return R.layout.item_form_radiobutton;
      case "layout/item_questionnaire_0":
        return R.layout.item_questionnaire;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No ids are mapped to names here, so every localId gives null.
    return null;
  }
}
