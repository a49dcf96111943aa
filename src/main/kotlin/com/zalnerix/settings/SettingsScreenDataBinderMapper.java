/*
 * Maps settings layout ids and root tags to their generated bindings. getDataBinder takes a layout
 * id and an inflated root view, checks that the root's tag is "layout/<layout name>_0" and
 * constructs the matching binding class. getLayoutId goes the other way, from a tag to a layout
 * id. Each of the ten layouts appears in both methods, so another bound layout needs a branch in
 * each. Multi-root views and BR id names are not handled, and those methods always return null.
 */
package com.zalnerix.settings;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.settings.binding.DataAccessSettingsBinding;
import app.settings.binding.LanguageListBindingImpl;
import app.settings.binding.LanguageOptionBindingImpl;
import app.settings.binding.NotificationSettingsBindingImpl;
import app.settings.binding.PersonalInformationBindingImpl;
import app.settings.binding.SettingsBinding;
import app.settings.binding.AssistantConfigBindingImpl;
import app.settings.binding.BasculeFormBindingImpl;
import app.settings.binding.DataDownloadSettingsBinding;
import app.settings.binding.DeleteAccountBinding;

import com.proyecto.sportclub.custom.R;

/**
 * The mapper of the settings menu's bound layout: it resolves fragment_main_settings the same way
 * the module's DataBinderMapperImpl does.
 */
public class SettingsScreenDataBinderMapper extends DataBinderMapper {

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_main_settings) {
      // Read once and reused for the null check, the comparison and the message.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Any other tag for this id, for example "layout/fragment_main_settings_1", throws rather
      // than falling through to null.
      if ("layout/fragment_main_settings_0".equals(tag)) {
        return new SettingsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_main_settings is invalid. Received: " + tag);
    }
    // The remaining branches follow one pattern: a matching tag gets its binding, and any other
    // tag throws IllegalArgumentException naming the layout. For example, fragment_change_language
    // builds LanguageListBindingImpl and item_change_language builds LanguageOptionBindingImpl.
    if (layoutId == R.layout.fragment_data_access_settings) {
      if ("layout/fragment_data_access_settings_0".equals(view.getTag())) {
        return new DataAccessSettingsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_data_access_settings is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.fragment_change_language) {
      if ("layout/fragment_change_language_0".equals(view.getTag())) {
        return new LanguageListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_change_language is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.item_change_language) {
      if ("layout/item_change_language_0".equals(view.getTag())) {
        return new LanguageOptionBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_change_language is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.fragment_notification_notices_settings) {
      if ("layout/fragment_notification_notices_settings_0".equals(view.getTag())) {
        return new NotificationSettingsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_notification_notices_settings is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.fragment_personal_information_settings) {
      if ("layout/fragment_personal_information_settings_0".equals(view.getTag())) {
        return new PersonalInformationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_personal_information_settings is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.fragment_data_download_settings) {
      if ("layout/fragment_data_download_settings_0".equals(view.getTag())) {
        return new DataDownloadSettingsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_data_download_settings is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.fragment_delete_account) {
      if ("layout/fragment_delete_account_0".equals(view.getTag())) {
        return new DeleteAccountBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.fragment_bascule_config) {
      if ("layout/fragment_bascule_config_0".equals(view.getTag())) {
        return new BasculeFormBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_bascule_config is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.fragment_assistant_config) {
      if ("layout/fragment_assistant_config_0".equals(view.getTag())) {
        return new AssistantConfigBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_assistant_config is invalid. Received: " + view.getTag());
    }
    // A layout id with no branch gets null, meaning this mapper has no binding for it. Unlike a
    // bad tag, this is not an error.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null: no settings layout is resolved from an array of root views.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if ("layout/fragment_main_settings_0".equals(tag)) return R.layout.fragment_main_settings;
    if ("layout/fragment_data_access_settings_0".equals(tag)) return R.layout.fragment_data_access_settings;
    if ("layout/fragment_change_language_0".equals(tag)) return R.layout.fragment_change_language;
    if ("layout/item_change_language_0".equals(tag)) return R.layout.item_change_language;
    if ("layout/fragment_assistant_config_0".equals(tag)) return R.layout.fragment_assistant_config;
    if ("layout/fragment_bascule_config_0".equals(tag)) return R.layout.fragment_bascule_config;
    if ("layout/fragment_data_download_settings_0".equals(tag)) return R.layout.fragment_data_download_settings;
    if ("layout/fragment_delete_account_0".equals(tag)) return R.layout.fragment_delete_account;
    if ("layout/fragment_notification_notices_settings_0".equals(tag)) return R.layout.fragment_notification_notices_settings;
    if ("layout/fragment_personal_information_settings_0".equals(tag)) return R.layout.fragment_personal_information_settings;
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Always null; this mapper turns no BR ids into names.
    return null;
  }
}
