/*
 * Maps a bound layout to its binding class. getDataBinder checks the layout id, then requires the
 * root view's tag to read layout/<name>_0 before it builds the binding. getLayoutId runs the same
 * table backwards, from tag to layout id. A known layout whose view carries any other tag throws
 * IllegalArgumentException naming the tag received. An unknown layout gives null and an unknown
 * tag gives 0, so unhandled input is kept apart from a wrongly tagged view. Bindings spread over
 * several views and BR id names are not handled here.
 */
package com.zalnerix.login;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding4.AccountSelectorBindingImpl;
import app.databinding4.AccountSelectorItemBindingImpl;
import app.databinding4.LoginBindingImpl;
import app.databinding4.NewPasswordBindingImpl;
import app.databinding4.SignUpBindingImpl;
import app.databinding4.VerifyEmailBindingImpl;
import app.databinding4.HeightFormBindingImpl;
import app.databinding4.CenterSearchBinding;
import app.databinding4.CountryCodeSearchBinding;
import app.databinding2.CheckBoxSelectorBinding;

import com.proyecto.sportclub.custom.R;

/**
 * The mapper of the login screens' bound layouts: it resolves fragment_login and the account
 * selector's layouts the same way the module's DataBinderMapperImpl does.
 */
public class LoginScreenDataBinderMapper extends DataBinderMapper {

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // fragment_login alone rejects a missing tag with a RuntimeException. The other layouts report
    // a null tag through their IllegalArgumentException as Received: null.
    if (layoutId == R.layout.fragment_login) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only this exact tag is accepted; a view inflated from any other layout file fails the
      // check even though the id matched.
      if ("layout/fragment_login_0".equals(tag)) {
        return new LoginBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_account_selector) {
      if ("layout/fragment_account_selector_0".equals(view.getTag())) {
        return new AccountSelectorBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_account_selector is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.item_account_selector) {
      if ("layout/item_account_selector_0".equals(view.getTag())) {
        return new AccountSelectorItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_account_selector is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.fragment_create_new_password) {
      if ("layout/fragment_create_new_password_0".equals(view.getTag())) {
        return new NewPasswordBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_create_new_password is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.fragment_sign_up) {
      if ("layout/fragment_sign_up_0".equals(view.getTag())) {
        return new SignUpBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + view.getTag());
    }
    // CenterSearchBinding is built from the component and view just as the Impl classes are; the
    // tag check does not depend on the class.
    if (layoutId == R.layout.fragment_centers_to_register) {
      if ("layout/fragment_centers_to_register_0".equals(view.getTag())) {
        return new CenterSearchBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_centers_to_register is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.fragment_country_phone_code) {
      if ("layout/fragment_country_phone_code_0".equals(view.getTag())) {
        return new CountryCodeSearchBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_country_phone_code is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.fragment_verify_email) {
      if ("layout/fragment_verify_email_0".equals(view.getTag())) {
        return new VerifyEmailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_verify_email is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.fragment_steps_height) {
      if ("layout/fragment_steps_height_0".equals(view.getTag())) {
        return new HeightFormBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_steps_height is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.item_check_selector) {
      if ("layout/item_check_selector_0".equals(view.getTag())) {
        return new CheckBoxSelectorBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_check_selector is invalid. Received: " + view.getTag());
    }
    // No layout matched, so the result is null rather than an exception.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null: no layout here is bound across several root views.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Each tag maps back to the layout id that getDataBinder checks for it. The order differs from
    // getDataBinder, but every tag is distinct, so only one line can match.
    if ("layout/fragment_login_0".equals(tag)) return R.layout.fragment_login;
    if ("layout/fragment_account_selector_0".equals(tag)) return R.layout.fragment_account_selector;
    if ("layout/item_account_selector_0".equals(tag)) return R.layout.item_account_selector;
    if ("layout/fragment_create_new_password_0".equals(tag)) return R.layout.fragment_create_new_password;
    if ("layout/fragment_sign_up_0".equals(tag)) return R.layout.fragment_sign_up;
    if ("layout/fragment_centers_to_register_0".equals(tag)) return R.layout.fragment_centers_to_register;
    if ("layout/fragment_country_phone_code_0".equals(tag)) return R.layout.fragment_country_phone_code;
    if ("layout/item_check_selector_0".equals(tag)) return R.layout.item_check_selector;
    if ("layout/fragment_verify_email_0".equals(tag)) return R.layout.fragment_verify_email;
    if ("layout/fragment_steps_height_0".equals(tag)) return R.layout.fragment_steps_height;
    // A resource id is never 0, so 0 marks an unknown tag.
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // This mapper names no BR ids and gives null for every id.
    return null;
  }
}
