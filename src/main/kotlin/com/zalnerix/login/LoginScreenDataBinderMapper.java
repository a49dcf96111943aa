package com.zalnerix.login;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding4.LoginBindingImpl;

import com.proyecto.sportclub.custom.R;

/**
 * The login module's mapper cut down to the layouts in the build: the module's own
 * DataBinderMapperImpl also lists the sign-up, account selector and terms layouts, which are not
 * built yet. It resolves fragment_login the same way that mapper does.
 */
public class LoginScreenDataBinderMapper extends DataBinderMapper {

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_login) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/fragment_login_0".equals(tag)) {
        return new LoginBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    return "layout/fragment_login_0".equals(tag) ? R.layout.fragment_login : 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
