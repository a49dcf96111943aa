/*
 * Maps this module's eleven data-binding layouts to their binding classes, and tag strings back to
 * layouts. A static table turns each layout resource id into a local number from 1 to 11.
 * getDataBinder looks the id up, checks that the root view's tag is exactly that layout's
 * "layout/<name>_0" string, and builds the matching binding. getLayoutId goes the other way, from
 * a tag string to a resource id. A layout outside the table gives null from the binders and 0 from
 * getLayoutId. collectDependencies lists the other mappers whose layouts are resolved in their own
 * tables.
 */
package com.zalnerix.timetablebooking;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import app.databinding3.ScheduleDescriptionBindingImpl;
import app.databinding3.WaitingListOptionsBindingImpl;
import app.databinding3.TimetableBookingBindingImpl;
import app.databinding3.MyReservationsBindingImpl;
import app.databinding3.TimetableBookingListBindingImpl;
import app.databinding3.BookingDetailBindingImpl;
import app.databinding3.PlaceSelectorBindingImpl;
import app.databinding3.SwitchBindingImpl;
import app.databinding3.ReservationsBindingImpl;
import app.databinding3.SearchBarBindingImpl;
import app.databinding3.WeekCalendarBindingImpl;

import com.proyecto.sportclub.custom.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and follow the layout names in alphabetical order. 0 is left free
   * because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_DIALOGFRAGMENTSCHEDULEDESCRIPTION = 1;

  private static final int LAYOUT_DIALOGWAITINGLISTOPTIONSFRAGMENT = 2;

  private static final int LAYOUT_FRAGMENTMAINTIMETABLEBOOKING = 3;

  private static final int LAYOUT_FRAGMENTMYRESERVATIONS = 4;

  private static final int LAYOUT_FRAGMENTTIMETABLEBOOKING = 5;

  private static final int LAYOUT_ITEMBOOKINGDETAIL = 6;

  private static final int LAYOUT_ITEMBOOKINGDETAILBUTTON = 7;

  private static final int LAYOUT_ITEMBOOKINGDETAILFAVORITES = 8;

  private static final int LAYOUT_ITEMDATEMYRESERVATION = 9;

  private static final int LAYOUT_ITEMSEACHACTIVITIES = 10;

  private static final int LAYOUT_LAYOUTHEADERTIMETABLE = 11;

  /**
   * Keys are R.layout ids and values are the local numbers above. The initial capacity of 11
   * equals the number of puts in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each layout must be put exactly once, because a second put for the same key would replace
    // the earlier number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_schedule_description, LAYOUT_DIALOGFRAGMENTSCHEDULEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_waiting_list_options_fragment, LAYOUT_DIALOGWAITINGLISTOPTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_timetable_booking, LAYOUT_FRAGMENTMAINTIMETABLEBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_reservations, LAYOUT_FRAGMENTMYRESERVATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timetable_booking, LAYOUT_FRAGMENTTIMETABLEBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_detail, LAYOUT_ITEMBOOKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_detail_button, LAYOUT_ITEMBOOKINGDETAILBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_detail_favorites, LAYOUT_ITEMBOOKINGDETAILFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_my_reservation, LAYOUT_ITEMDATEMYRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seach_activities, LAYOUT_ITEMSEACHACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_timetable, LAYOUT_LAYOUTHEADERTIMETABLE);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_my_reservations gives 4. A layout id from another module is
    // not a key, so get returns 0 and control drops to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view belongs to the requested layout. A null tag raises
      // RuntimeException here instead of producing a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every number from 1 to 11 in the table has a case, so a known layout never reaches the end
      // of the switch. Each case accepts only its own exact tag string. Any other tag, including
      // another layout's, throws IllegalArgumentException, and the received tag goes into the
      // message.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTSCHEDULEDESCRIPTION: {
          if ("layout/dialog_fragment_schedule_description_0".equals(tag)) {
            return new ScheduleDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_schedule_description is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWAITINGLISTOPTIONSFRAGMENT: {
          if ("layout/dialog_waiting_list_options_fragment_0".equals(tag)) {
            return new WaitingListOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_waiting_list_options_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTIMETABLEBOOKING: {
          if ("layout/fragment_main_timetable_booking_0".equals(tag)) {
            return new TimetableBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_timetable_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYRESERVATIONS: {
          if ("layout/fragment_my_reservations_0".equals(tag)) {
            return new MyReservationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_reservations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMETABLEBOOKING: {
          if ("layout/fragment_timetable_booking_0".equals(tag)) {
            return new TimetableBookingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timetable_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGDETAIL: {
          if ("layout/item_booking_detail_0".equals(tag)) {
            return new BookingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGDETAILBUTTON: {
          if ("layout/item_booking_detail_button_0".equals(tag)) {
            return new PlaceSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_detail_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGDETAILFAVORITES: {
          if ("layout/item_booking_detail_favorites_0".equals(tag)) {
            return new SwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_detail_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATEMYRESERVATION: {
          if ("layout/item_date_my_reservation_0".equals(tag)) {
            return new ReservationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_my_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEACHACTIVITIES: {
          if ("layout/item_seach_activities_0".equals(tag)) {
            return new SearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seach_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERTIMETABLE: {
          if ("layout/layout_header_timetable_0".equals(tag)) {
            return new WeekCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_timetable is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table. Null tells the caller that this mapper
    // does not bind the layout.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, so no index error arises.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts in this table. A null tag there
      // throws just as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Dependent mappers are listed so that layouts from those modules are looked up in their own
   * tables (those of the modules in the build; the others are registered in the app's merged mapper).
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. The list and the mappers are created
    // anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.CommonDialogsDataBinderMapper());
    return result;
  }

  /** The layout of a tag "layout/<name>_0" among this module's layouts. */
  @Override
  public int getLayoutId(String tag) {
    // equals is called on the literal, so a null tag compares false on every line and ends at
    // return 0. For example, "layout/fragment_my_reservations_0" returns
    // R.layout.fragment_my_reservations, while any other spelling falls through.
    if ("layout/dialog_fragment_schedule_description_0".equals(tag)) return R.layout.dialog_fragment_schedule_description;
    if ("layout/dialog_waiting_list_options_fragment_0".equals(tag)) return R.layout.dialog_waiting_list_options_fragment;
    if ("layout/fragment_main_timetable_booking_0".equals(tag)) return R.layout.fragment_main_timetable_booking;
    if ("layout/fragment_my_reservations_0".equals(tag)) return R.layout.fragment_my_reservations;
    if ("layout/fragment_timetable_booking_0".equals(tag)) return R.layout.fragment_timetable_booking;
    if ("layout/item_booking_detail_0".equals(tag)) return R.layout.item_booking_detail;
    if ("layout/item_booking_detail_button_0".equals(tag)) return R.layout.item_booking_detail_button;
    if ("layout/item_booking_detail_favorites_0".equals(tag)) return R.layout.item_booking_detail_favorites;
    if ("layout/item_date_my_reservation_0".equals(tag)) return R.layout.item_date_my_reservation;
    if ("layout/item_seach_activities_0".equals(tag)) return R.layout.item_seach_activities;
    if ("layout/layout_header_timetable_0".equals(tag)) return R.layout.layout_header_timetable;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No id is translated here: every localId gives null.
    return null;
  }
}
