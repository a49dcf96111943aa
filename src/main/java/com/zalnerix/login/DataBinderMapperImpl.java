/*
 * Maps the seventeen data-bound layouts of the login and sign-up screens to their binding classes,
 * and lists the mappers of eight modules it depends on. getDataBinder turns a layout resource id
 * into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view carries the
 * matching "layout/<name>_0" tag, and then constructs that layout's binding. getLayoutId performs
 * the reverse step, from a tag string back to a resource id. The table is filled in the static
 * initializer before any method can use it. The local constants, the table entries, the switch
 * cases and the getLayoutId cases must be kept in step whenever a layout is added or removed.
 */
package com.zalnerix.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch.MiscHelpers;

import app.databinding4.HeightFormBindingImpl;
import app.databinding4.TermsBinding;
import app.databinding4.TermsSwitchesBindingImpl;
import app.databinding4.VerifyEmailBindingImpl;
import app.databinding4.DuplicateEmailBindingImpl;
import app.databinding4.AccountSelectorItemBindingImpl;
import app.databinding4.AccountSelectorBindingImpl;
import app.databinding4.NewPasswordBindingImpl;
import app.databinding4.LoginBindingImpl;
import app.databinding4.SignUpBindingImpl;
import app.databinding4.ResetPasswordBinding;
import app.databinding4.TermsConditionsBinding;
import app.databinding4.CenterSearchBinding;
import app.databinding4.CountryCodeSearchBinding;
import app.databinding4.MainTabsBinding;
import app.databinding4.SignUpBinding;
import app.databinding4.FragmentStepsGenderBinding;

import com.proyecto.sportclub.custom.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 17 in the alphabetical order of the layout names; 0 is left unused
   * because SparseIntArray.get returns 0 for an absent key.
   */
  private static final int LAYOUT_CONTENTTERMSCONDITIONS = 1;

  private static final int LAYOUT_DIALOGCHECKEMAILDUPLICATE = 2;

  private static final int LAYOUT_FRAGMENTACCOUNTSELECTOR = 3;

  private static final int LAYOUT_FRAGMENTCREATENEWPASSWORD = 4;

  private static final int LAYOUT_FRAGMENTLOGIN = 5;

  private static final int LAYOUT_FRAGMENTREGISTER = 6;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 7;

  private static final int LAYOUT_FRAGMENTSIGNINTERMSCONDITIONS = 8;

  private static final int LAYOUT_FRAGMENTSIGNUPSELECTORCENTER = 9;

  private static final int LAYOUT_FRAGMENTSIGNUPSELECTORCOUNTRYPHONECODE = 10;

  private static final int LAYOUT_FRAGMENTSINGUPLOGIN = 11;

  private static final int LAYOUT_FRAGMENTSTEPSDATEBIRTHDAY = 12;

  private static final int LAYOUT_FRAGMENTSTEPSGENDER = 13;

  private static final int LAYOUT_FRAGMENTSTEPSHEIGHT = 14;

  private static final int LAYOUT_FRAGMENTTERMSCONDITIONS = 15;

  private static final int LAYOUT_FRAGMENTVERIFYEMAIL = 16;

  /**
   * This is the highest index, which is why the table below is created with an initial capacity of
   * 17.
   */
  private static final int LAYOUT_ITEMACCOUNTSELECTOR = 17;

  // Maps layout resource ids to this module's local layout indices
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each put pairs a resource id with its local index; a layout missing here is never reached by
    // getDataBinder, even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_terms_conditions, LAYOUT_CONTENTTERMSCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_email_duplicate, LAYOUT_DIALOGCHECKEMAILDUPLICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_selector, LAYOUT_FRAGMENTACCOUNTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_new_password, LAYOUT_FRAGMENTCREATENEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_terms_conditions, LAYOUT_FRAGMENTSIGNINTERMSCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_selector_center, LAYOUT_FRAGMENTSIGNUPSELECTORCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_selector_country_phone_code, LAYOUT_FRAGMENTSIGNUPSELECTORCOUNTRYPHONECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sing_up_login, LAYOUT_FRAGMENTSINGUPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_steps_date_birthday, LAYOUT_FRAGMENTSTEPSDATEBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_steps_gender, LAYOUT_FRAGMENTSTEPSGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_steps_height, LAYOUT_FRAGMENTSTEPSHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_conditions, LAYOUT_FRAGMENTTERMSCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_email, LAYOUT_FRAGMENTVERIFYEMAIL);
    // After this line the table holds 17 entries, one for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_selector, LAYOUT_ITEMACCOUNTSELECTOR);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below; a new list of fresh instances is
    // returned on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The list includes the base adapters mapper and modules such as authentication2fa, the same
    // set the launch module names.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.authentication2fa.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_login's id gives 5 and selects the fragment_login case, while an
    // id from another module gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An owned layout whose root view is untagged cannot be matched to a binding, so this fails
      // at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so within this switch only an index absent
      // from all cases could reach the null below.
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENTTERMSCONDITIONS: {
          // The expected tag is "layout/" + layout name + "_0"; a tag with the right name but
          // another suffix still fails here.
          if ("layout/content_terms_conditions_0".equals(tag)) {
            return new TermsSwitchesBindingImpl(component, view);
          }
          // The message names the layout that was expected, and the received tag is added to it,
          // so a mismatch can be traced to the view that carried it.
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for content_terms_conditions is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGCHECKEMAILDUPLICATE: {
          if ("layout/dialog_check_email_duplicate_0".equals(tag)) {
            return new DuplicateEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for dialog_check_email_duplicate is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTACCOUNTSELECTOR: {
          if ("layout/fragment_account_selector_0".equals(tag)) {
            return new AccountSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_account_selector is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCREATENEWPASSWORD: {
          if ("layout/fragment_create_new_password_0".equals(tag)) {
            return new NewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_create_new_password is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_login is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            // Binding classes are chosen by case, not by name: fragment_register is bound with
            // SignUpBindingImpl, so a class name cannot be used to infer the layout.
            return new SignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_register is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            // Some layouts are built with a class ending in Impl and others, such as this one,
            // with a class that has no such suffix; each case uses the exact class imported above.
            return new ResetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_reset_password is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSIGNINTERMSCONDITIONS: {
          if ("layout/fragment_sign_in_terms_conditions_0".equals(tag)) {
            return new TermsConditionsBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_sign_in_terms_conditions is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSIGNUPSELECTORCENTER: {
          if ("layout/fragment_sign_up_selector_center_0".equals(tag)) {
            return new CenterSearchBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_sign_up_selector_center is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSIGNUPSELECTORCOUNTRYPHONECODE: {
          if ("layout/fragment_sign_up_selector_country_phone_code_0".equals(tag)) {
            return new CountryCodeSearchBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_sign_up_selector_country_phone_code is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSINGUPLOGIN: {
          if ("layout/fragment_sing_up_login_0".equals(tag)) {
            // The layout name here is spelled fragment_sing_up_login, and that spelling must match
            // both the tag literal and the resource id exactly.
            return new MainTabsBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_sing_up_login is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSTEPSDATEBIRTHDAY: {
          if ("layout/fragment_steps_date_birthday_0".equals(tag)) {
            // fragment_steps_date_birthday is bound with SignUpBinding, which is distinct from the
            // SignUpBindingImpl used for fragment_register.
            return new SignUpBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_steps_date_birthday is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSTEPSGENDER: {
          if ("layout/fragment_steps_gender_0".equals(tag)) {
            return new FragmentStepsGenderBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_steps_gender is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSTEPSHEIGHT: {
          if ("layout/fragment_steps_height_0".equals(tag)) {
            return new HeightFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_steps_height is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTERMSCONDITIONS: {
          if ("layout/fragment_terms_conditions_0".equals(tag)) {
            return new TermsBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_terms_conditions is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVERIFYEMAIL: {
          if ("layout/fragment_verify_email_0".equals(tag)) {
            return new VerifyEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_verify_email is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMACCOUNTSELECTOR: {
          if ("layout/item_account_selector_0".equals(tag)) {
            // This is the only item layout in the table; each call builds a new binding for the
            // given root view.
            return new AccountSelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_account_selector is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id is not one of the seventeen, which lets a dependency mapper
    // answer for it.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds multiple root views; only the tag is validated
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is returned whether or not the layout is known, so callers cannot get a multi-view
    // binding from this mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here keeps a null tag away from the String switch, which would otherwise throw
    // NullPointerException.
    if(tag == null) {
      return 0;
    }
    // The case strings are the same tag literals tested in getDataBinder, so a tag accepted there
    // resolves here to the same resource id that was put in the table.
    switch(tag) {
      case "layout/content_terms_conditions_0":
        return R.layout.content_terms_conditions;
      case "layout/dialog_check_email_duplicate_0":
        return R.layout.dialog_check_email_duplicate;
      case "layout/fragment_account_selector_0":
        return R.layout.fragment_account_selector;
      case "layout/fragment_create_new_password_0":
        return R.layout.fragment_create_new_password;
      case "layout/fragment_login_0":
        return R.layout.fragment_login;
      case "layout/fragment_register_0":
        return R.layout.fragment_register;
      case "layout/fragment_reset_password_0":
        return R.layout.fragment_reset_password;
      case "layout/fragment_sign_in_terms_conditions_0":
        return R.layout.fragment_sign_in_terms_conditions;
      case "layout/fragment_sign_up_selector_center_0":
        return R.layout.fragment_sign_up_selector_center;
      case "layout/fragment_sign_up_selector_country_phone_code_0":
        return R.layout.fragment_sign_up_selector_country_phone_code;
      case "layout/fragment_sing_up_login_0":
        return R.layout.fragment_sing_up_login;
      case "layout/fragment_steps_date_birthday_0":
        return R.layout.fragment_steps_date_birthday;
      case "layout/fragment_steps_gender_0":
        return R.layout.fragment_steps_gender;
      case "layout/fragment_steps_height_0":
        return R.layout.fragment_steps_height;
      case "layout/fragment_terms_conditions_0":
        return R.layout.fragment_terms_conditions;
      case "layout/fragment_verify_email_0":
        return R.layout.fragment_verify_email;
      case "layout/item_account_selector_0":
        return R.layout.item_account_selector;
    }
    // Unknown tags give 0, meaning none of this module's layouts match.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always null: no binding variable names are provided by this mapper.
    return null;
  }
}
