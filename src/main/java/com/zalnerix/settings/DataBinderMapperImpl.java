/*
 * Turns a view inflated from one of ten settings layouts into its generated binding class. The
 * static block first numbers each layout resource id from 1 to 10. getDataBinder then turns the
 * resource id into that index, checks that the view's tag is the expected version-0 string, and
 * builds the matching binding. getLayoutId goes the other way, from a tag string back to the
 * resource id. collectDependencies names seven mappers from other modules, so layouts this one
 * does not own can be looked up there.
 */
package com.zalnerix.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.settings.binding.AssistantConfigBindingImpl;
import app.settings.binding.BasculeFormBindingImpl;
import app.settings.binding.LanguageListBindingImpl;
import app.settings.binding.DataAccessSettingsBinding;
import app.settings.binding.DataDownloadSettingsBinding;
import app.settings.binding.DeleteAccountBinding;
import app.settings.binding.SettingsBinding;
import app.settings.binding.NotificationSettingsBindingImpl;
import app.settings.binding.PersonalInformationBindingImpl;
import app.settings.binding.LanguageOptionBindingImpl;

import app.dispatch.MiscHelpers;

import com.proyecto.sportclub.custom.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each settings layout resource id to a local index from 1 to 10. Any id not put here reads
   * back as 0, which means this module does not own the layout.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  
  static {
    // Filled once, when the class loads. Each index must match its case in getDataBinder, and each
    // layout should also appear in getLayoutId; otherwise lookups for it return null or 0.
    layoutIds.put(R.layout.fragment_assistant_config, 1);
    layoutIds.put(R.layout.fragment_bascule_config, 2);
    layoutIds.put(R.layout.fragment_change_language, 3);
    layoutIds.put(R.layout.fragment_data_access_settings, 4);
    layoutIds.put(R.layout.fragment_data_download_settings, 5);
    layoutIds.put(R.layout.fragment_delete_account, 6);
    layoutIds.put(R.layout.fragment_main_settings, 7);
    layoutIds.put(R.layout.fragment_notification_notices_settings, 8);
    layoutIds.put(R.layout.fragment_personal_information_settings, 9);
    layoutIds.put(R.layout.item_change_language, 10);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Seven dependency mappers; the capacity matches the count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.fragment_main_settings this gives 7, so case 7 runs. An id that is not
    // in the table gives 0, which skips the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails at once instead of being bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the version-0 tag of its own layout. Any other tag, such as one
      // ending in _1, throws IllegalArgumentException. The message is made by passing the fixed
      // text and the received tag to MiscHelpers.concatWithObject.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_assistant_config_0".equals(tag)) {
            // Example: tag "layout/fragment_assistant_config_0" with index 1 builds
            // AssistantConfigBindingImpl over the given view and component.
            return new AssistantConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_assistant_config is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/fragment_bascule_config_0".equals(tag)) {
            return new BasculeFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_bascule_config is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/fragment_change_language_0".equals(tag)) {
            return new LanguageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_change_language is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/fragment_data_access_settings_0".equals(tag)) {
            return new DataAccessSettingsBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_data_access_settings is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/fragment_data_download_settings_0".equals(tag)) {
            return new DataDownloadSettingsBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_data_download_settings is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new DeleteAccountBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_delete_account is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/fragment_main_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_main_settings is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/fragment_notification_notices_settings_0".equals(tag)) {
            return new NotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_notification_notices_settings is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/fragment_personal_information_settings_0".equals(tag)) {
            return new PersonalInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_personal_information_settings is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/item_change_language_0".equals(tag)) {
            return new LanguageOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_change_language is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids outside the table, because every case either returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No binding is built in this overload, so a known
      // layout whose first view has a tag still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here, because switching on a null String would throw
    // NullPointerException.
    if(tag == null) {
      return 0;
    }
    // Reverse of the table lookup: for example, "layout/item_change_language_0" gives
    // R.layout.item_change_language, the id that getDataBinder expects.
    switch(tag) {
      case "layout/fragment_assistant_config_0":
        return R.layout.fragment_assistant_config;
      case "layout/fragment_bascule_config_0":
        return R.layout.fragment_bascule_config;
      case "layout/fragment_change_language_0":
        return R.layout.fragment_change_language;
      case "layout/fragment_data_access_settings_0":
        return R.layout.fragment_data_access_settings;
      case "layout/fragment_data_download_settings_0":
        return R.layout.fragment_data_download_settings;
      case "layout/fragment_delete_account_0":
        return R.layout.fragment_delete_account;
      case "layout/fragment_main_settings_0":
        return R.layout.fragment_main_settings;
      case "layout/fragment_notification_notices_settings_0":
        return R.layout.fragment_notification_notices_settings;
      case "layout/fragment_personal_information_settings_0":
        return R.layout.fragment_personal_information_settings;
      case "layout/item_change_language_0":
        return R.layout.item_change_language;
    }
    // Any tag that is not one of the ten known strings gives 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so this mapper gives no names for binding ids.
    return null;
  }
}
