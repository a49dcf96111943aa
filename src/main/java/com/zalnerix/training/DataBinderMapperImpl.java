/*
 * Maps this module's 31 data-binding layouts to their binding classes, and tag strings back to
 * layouts. A static table turns each R.layout id into a local number from 1 to 31. getDataBinder
 * uses that number to pick a case, checks the root view's tag against the layout's
 * "layout/<name>_0" string, and builds the binding, or throws if the tag differs. getLayoutId
 * turns a tag string back into a resource id through a string switch. collectDependencies lists
 * nine further mappers. Ids or tags outside this module give null or 0, and the table is filled
 * once, when the class is initialised.
 */
package com.zalnerix.training;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch.MiscHelpers;

import app.ui.binding2.ObsaLinGroupsBinding;
import app.ui.binding2.CalendarActivityBinding;
import app.ui.binding2.SessionListBinding;
import app.ui.binding2.WorkoutsListBinding;
import app.ui.binding2.SeriesItemBinding;
import app.ui.binding2.TrainingSettingsBinding;
import app.ui.binding2.ExerciseDescriptionBinding;
import app.ui.binding2.WorkoutListBinding;
import app.ui.binding2.SnackbarProgressBinding;
import app.ui.binding2.MachineDetailBinding;
import app.ui.binding2.ExerciseDetailsBinding;
import app.ui.binding2.ActivityToggleBinding;
import app.ui.binding2.DurationDialogBinding;
import app.ui.binding2.ReplaceElementBinding;
import app.ui.binding2.ReplaceExerciseBinding;
import app.ui.binding2.EditParameterBinding;
import app.ui.binding2.ExerciseDetailBinding;
import app.ui.binding2.BraroViaBinding;
import app.ui.binding2.CardIconItemBinding;
import app.ui.binding2.CardItemTextBinding;
import app.ui.binding2.ExerciseOptionBinding;
import app.ui.binding2.ExerciseItemBinding;
import app.ui.binding2.SessionHistoryBinding;
import app.ui.binding2.ObsaLinBinding;
import app.ui.binding2.AssignRoutineBinding;
import app.ui.binding2.WeekCalendarBinding;
import app.ui.binding2.ItemviewContentSessionHistoryBinding;
import app.ui.binding2.RoutineCalendarBinding;
import app.ui.binding2.AddNewElementBinding;
import app.ui.binding2.ExerciseFilterBinding;
import app.ui.binding2.WorkoutCalendarBinding;

import com.proyecto.sportclub.custom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no instance state; all lookups go through the static table and the string literals in the
 * methods. A layout added to this module therefore needs four matching edits: a constant, a put, a
 * case in getDataBinder and a case in getLayoutId. Any of them left out makes that layout return
 * null, throw, or map to 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbers run from 1 to 31 in layout-name order with no gaps. 0 stays unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not this
   * module's layout".
   */
  private static final int LAYOUT_CONTENTADDNEWELEMENTCUSTOM = 1;

  private static final int LAYOUT_CONTENTADDORREPLACEEXERCISEHEADER = 2;

  private static final int LAYOUT_CONTENTWORKOUTDETAILSFOOTER = 3;

  private static final int LAYOUT_CONTENTWORKOUTDETAILSHEADER = 4;

  private static final int LAYOUT_DIALOGPERCENTLOADPICKER = 5;

  private static final int LAYOUT_FRAGMENTADDORREPLACEEXERCISE = 6;

  private static final int LAYOUT_FRAGMENTADDORREPLACEEXERCISEDETAIL = 7;

  private static final int LAYOUT_FRAGMENTADDORREPLACESPORTACTIVITY = 8;

  private static final int LAYOUT_FRAGMENTHISTORICALSESSIONS = 9;

  private static final int LAYOUT_FRAGMENTREGISTERSPORTACTIVITYINCALENDAR = 10;

  private static final int LAYOUT_FRAGMENTSELFTRAINING = 11;

  private static final int LAYOUT_FRAGMENTSELFTRAININGCONTENTLIST = 12;

  private static final int LAYOUT_FRAGMENTSELFTRAININGDEPRECATED = 13;

  private static final int LAYOUT_FRAGMENTSESSIONSTRAINING = 14;

  private static final int LAYOUT_FRAGMENTTABCALENDAR = 15;

  private static final int LAYOUT_FRAGMENTTYPEREGISTERSPORTACTIVITY = 16;

  private static final int LAYOUT_FRAGMENTWORKOUT = 17;

  private static final int LAYOUT_FRAGMENTWORKOUTDETAILS = 18;

  private static final int LAYOUT_ITEMADDORREPLACEACTIVITY = 19;

  private static final int LAYOUT_ITEMADDORREPLACEELEMENT = 20;

  private static final int LAYOUT_ITEMEDITPARAMETERS = 21;

  private static final int LAYOUT_ITEMOPTIONBUTTONONLYTEXTCUSTOM = 22;

  private static final int LAYOUT_ITEMOPTIONBUTTONWITHTEXTCUSTOM = 23;

  private static final int LAYOUT_ITEMSPORTORACTIVITY = 24;

  private static final int LAYOUT_ITEMUNITTRAININGEXERCISE = 25;

  private static final int LAYOUT_ITEMVIEWCALENDAR = 26;

  private static final int LAYOUT_ITEMVIEWCONTENTSESSIONHISTORY = 27;

  private static final int LAYOUT_ITEMVIEWCONTENTWORKOUTSCALENDAR = 28;

  private static final int LAYOUT_ITEMVIEWEDITSERIE = 29;

  private static final int LAYOUT_LAYOUTCALENDAR = 30;

  private static final int LAYOUT_SNACKBARTRAININGPROGRESS = 31;

  /**
   * Keys are R.layout ids and values are the local numbers. The initial capacity of 31 equals the
   * number of puts below, so the whole table fits the starting size.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each layout must be put exactly once. A repeated key would overwrite the earlier number and
    // leave one constant unreachable from the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_new_element_custom, LAYOUT_CONTENTADDNEWELEMENTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_or_replace_exercise_header, LAYOUT_CONTENTADDORREPLACEEXERCISEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_workout_details_footer, LAYOUT_CONTENTWORKOUTDETAILSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_workout_details_header, LAYOUT_CONTENTWORKOUTDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_percent_load_picker, LAYOUT_DIALOGPERCENTLOADPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_or_replace_exercise, LAYOUT_FRAGMENTADDORREPLACEEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_or_replace_exercise_detail, LAYOUT_FRAGMENTADDORREPLACEEXERCISEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_or_replace_sport_activity, LAYOUT_FRAGMENTADDORREPLACESPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_historical_sessions, LAYOUT_FRAGMENTHISTORICALSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_sport_activity_in_calendar, LAYOUT_FRAGMENTREGISTERSPORTACTIVITYINCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_training, LAYOUT_FRAGMENTSELFTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_training_content_list, LAYOUT_FRAGMENTSELFTRAININGCONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_training_deprecated, LAYOUT_FRAGMENTSELFTRAININGDEPRECATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sessions_training, LAYOUT_FRAGMENTSESSIONSTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_calendar, LAYOUT_FRAGMENTTABCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type_register_sport_activity, LAYOUT_FRAGMENTTYPEREGISTERSPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout, LAYOUT_FRAGMENTWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_details, LAYOUT_FRAGMENTWORKOUTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_or_replace_activity, LAYOUT_ITEMADDORREPLACEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_or_replace_element, LAYOUT_ITEMADDORREPLACEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_parameters, LAYOUT_ITEMEDITPARAMETERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_button_only_text_custom, LAYOUT_ITEMOPTIONBUTTONONLYTEXTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_button_with_text_custom, LAYOUT_ITEMOPTIONBUTTONWITHTEXTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_or_activity, LAYOUT_ITEMSPORTORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit_training_exercise, LAYOUT_ITEMUNITTRAININGEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_calendar, LAYOUT_ITEMVIEWCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_content_session_history, LAYOUT_ITEMVIEWCONTENTSESSIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_content_workouts_calendar, LAYOUT_ITEMVIEWCONTENTWORKOUTSCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_edit_serie, LAYOUT_ITEMVIEWEDITSERIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calendar, LAYOUT_LAYOUTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_training_progress, LAYOUT_SNACKBARTRAININGPROGRESS);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_workout gives 17 and selects the LAYOUT_FRAGMENTWORKOUT case.
    // An id from another module gives 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is the only evidence of which layout the view came from. A null tag
      // raises RuntimeException at once, before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with its own literal only. For example, layout id
      // R.layout.itemview_calendar with tag "layout/itemview_calendar_0" yields a
      // WeekCalendarBinding. The same id with tag "layout/layout_calendar_0" throws, even though
      // that tag is valid for local number 30.
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENTADDNEWELEMENTCUSTOM: {
          if ("layout/content_add_new_element_custom_0".equals(tag)) {
            return new AddNewElementBinding(component, view);
          }
          // The message comes from MiscHelpers.concatWithObject, given the fixed text naming the
          // requested layout and the received tag object.
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for content_add_new_element_custom is invalid. Received: ", tag));
        }
        case  LAYOUT_CONTENTADDORREPLACEEXERCISEHEADER: {
          if ("layout/content_add_or_replace_exercise_header_0".equals(tag)) {
            return new ExerciseFilterBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for content_add_or_replace_exercise_header is invalid. Received: ", tag));
        }
        case  LAYOUT_CONTENTWORKOUTDETAILSFOOTER: {
          if ("layout/content_workout_details_footer_0".equals(tag)) {
            return new ExerciseDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for content_workout_details_footer is invalid. Received: ", tag));
        }
        case  LAYOUT_CONTENTWORKOUTDETAILSHEADER: {
          if ("layout/content_workout_details_header_0".equals(tag)) {
            return new MachineDetailBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for content_workout_details_header is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPERCENTLOADPICKER: {
          if ("layout/dialog_percent_load_picker_0".equals(tag)) {
            return new DurationDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for dialog_percent_load_picker is invalid. Received: ", tag));
        }
        // fragment_add_or_replace_exercise and the _detail layout in the next case have distinct
        // tags. equals compares whole strings, so the detail tag never satisfies this shorter one,
        // and the reverse holds too.
        case  LAYOUT_FRAGMENTADDORREPLACEEXERCISE: {
          if ("layout/fragment_add_or_replace_exercise_0".equals(tag)) {
            return new ReplaceExerciseBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_add_or_replace_exercise is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTADDORREPLACEEXERCISEDETAIL: {
          if ("layout/fragment_add_or_replace_exercise_detail_0".equals(tag)) {
            return new ExerciseDetailBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_add_or_replace_exercise_detail is invalid. Received: ", tag));
        }
        // This layout builds BraroViaBinding, and like every case it passes the component and view
        // straight to the binding's constructor.
        case  LAYOUT_FRAGMENTADDORREPLACESPORTACTIVITY: {
          if ("layout/fragment_add_or_replace_sport_activity_0".equals(tag)) {
            return new BraroViaBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_add_or_replace_sport_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHISTORICALSESSIONS: {
          if ("layout/fragment_historical_sessions_0".equals(tag)) {
            return new SessionHistoryBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_historical_sessions is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTREGISTERSPORTACTIVITYINCALENDAR: {
          if ("layout/fragment_register_sport_activity_in_calendar_0".equals(tag)) {
            return new RoutineCalendarBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_register_sport_activity_in_calendar is invalid. Received: ", tag));
        }
        // fragment_self_training builds ObsaLinBinding, while fragment_self_training_deprecated,
        // two cases below, builds ObsaLinGroupsBinding. Each has its own number, tag and class.
        case  LAYOUT_FRAGMENTSELFTRAINING: {
          if ("layout/fragment_self_training_0".equals(tag)) {
            return new ObsaLinBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_self_training is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSELFTRAININGCONTENTLIST: {
          if ("layout/fragment_self_training_content_list_0".equals(tag)) {
            return new AssignRoutineBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_self_training_content_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSELFTRAININGDEPRECATED: {
          if ("layout/fragment_self_training_deprecated_0".equals(tag)) {
            return new ObsaLinGroupsBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_self_training_deprecated is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSESSIONSTRAINING: {
          if ("layout/fragment_sessions_training_0".equals(tag)) {
            return new SessionListBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_sessions_training is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTABCALENDAR: {
          if ("layout/fragment_tab_calendar_0".equals(tag)) {
            return new WorkoutsListBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_tab_calendar is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTYPEREGISTERSPORTACTIVITY: {
          if ("layout/fragment_type_register_sport_activity_0".equals(tag)) {
            return new TrainingSettingsBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_type_register_sport_activity is invalid. Received: ", tag));
        }
        // fragment_workout (17) and fragment_workout_details (18) are separate keys. The longer
        // tag "layout/fragment_workout_details_0" matches only case 18.
        case  LAYOUT_FRAGMENTWORKOUT: {
          if ("layout/fragment_workout_0".equals(tag)) {
            return new WorkoutListBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_workout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWORKOUTDETAILS: {
          if ("layout/fragment_workout_details_0".equals(tag)) {
            return new ExerciseDetailsBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_workout_details is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMADDORREPLACEACTIVITY: {
          if ("layout/item_add_or_replace_activity_0".equals(tag)) {
            return new ActivityToggleBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_add_or_replace_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMADDORREPLACEELEMENT: {
          if ("layout/item_add_or_replace_element_0".equals(tag)) {
            return new ReplaceElementBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_add_or_replace_element is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMEDITPARAMETERS: {
          if ("layout/item_edit_parameters_0".equals(tag)) {
            return new EditParameterBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_edit_parameters is invalid. Received: ", tag));
        }
        // The two option-button layouts differ only in "only_text" versus "with_text" in the tag.
        // Swapping them in this switch would bind the wrong class without any error, as long as
        // the tag literal moved with it.
        case  LAYOUT_ITEMOPTIONBUTTONONLYTEXTCUSTOM: {
          if ("layout/item_option_button_only_text_custom_0".equals(tag)) {
            return new CardItemTextBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_option_button_only_text_custom is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMOPTIONBUTTONWITHTEXTCUSTOM: {
          if ("layout/item_option_button_with_text_custom_0".equals(tag)) {
            return new CardIconItemBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_option_button_with_text_custom is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSPORTORACTIVITY: {
          if ("layout/item_sport_or_activity_0".equals(tag)) {
            return new ExerciseOptionBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_sport_or_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMUNITTRAININGEXERCISE: {
          if ("layout/item_unit_training_exercise_0".equals(tag)) {
            return new ExerciseItemBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_unit_training_exercise is invalid. Received: ", tag));
        }
        // itemview_calendar builds WeekCalendarBinding, while layout_calendar at number 30 builds
        // CalendarActivityBinding. The two calendar layouts are not interchangeable.
        case  LAYOUT_ITEMVIEWCALENDAR: {
          if ("layout/itemview_calendar_0".equals(tag)) {
            return new WeekCalendarBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for itemview_calendar is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWCONTENTSESSIONHISTORY: {
          if ("layout/itemview_content_session_history_0".equals(tag)) {
            return new ItemviewContentSessionHistoryBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for itemview_content_session_history is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWCONTENTWORKOUTSCALENDAR: {
          if ("layout/itemview_content_workouts_calendar_0".equals(tag)) {
            return new WorkoutCalendarBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for itemview_content_workouts_calendar is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWEDITSERIE: {
          if ("layout/itemview_edit_serie_0".equals(tag)) {
            return new SeriesItemBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for itemview_edit_serie is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCALENDAR: {
          if ("layout/layout_calendar_0".equals(tag)) {
            return new CalendarActivityBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for layout_calendar is invalid. Received: ", tag));
        }
        // The last case, number 31. The switch has no default because the table holds no value
        // outside 1 to 31.
        case  LAYOUT_SNACKBARTRAININGPROGRESS: {
          if ("layout/snackbar_training_progress_0".equals(tag)) {
            return new SnackbarProgressBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for snackbar_training_progress is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id is not in the table. Null tells the caller that this mapper
    // does not bind that layout.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, so no ArrayIndexOutOfBoundsException is
    // thrown.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts found in the table. A null tag
      // there raises RuntimeException just as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added. The first comes from the data-binding
    // library's base adapters, and the rest come from the packages named below. The list and every
    // mapper in it are created anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.calendaritem.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.workout.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is turned into 0 here first.
    if(tag == null) {
      return 0;
    }
    // Cases match on the exact string content. For example, "layout/fragment_workout_0" returns
    // R.layout.fragment_workout, while "layout/fragment_workout_1" or plain "fragment_workout"
    // falls through to return 0.
    switch(tag) {
      case "layout/content_add_new_element_custom_0":
        return R.layout.content_add_new_element_custom;
      case "layout/content_add_or_replace_exercise_header_0":
        return R.layout.content_add_or_replace_exercise_header;
      case "layout/content_workout_details_footer_0":
        return R.layout.content_workout_details_footer;
      case "layout/content_workout_details_header_0":
        return R.layout.content_workout_details_header;
      case "layout/dialog_percent_load_picker_0":
        return R.layout.dialog_percent_load_picker;
      case "layout/fragment_add_or_replace_exercise_0":
        return R.layout.fragment_add_or_replace_exercise;
      case "layout/fragment_add_or_replace_exercise_detail_0":
        return R.layout.fragment_add_or_replace_exercise_detail;
      case "layout/fragment_add_or_replace_sport_activity_0":
        return R.layout.fragment_add_or_replace_sport_activity;
      case "layout/fragment_historical_sessions_0":
        return R.layout.fragment_historical_sessions;
      case "layout/fragment_register_sport_activity_in_calendar_0":
        return R.layout.fragment_register_sport_activity_in_calendar;
      case "layout/fragment_self_training_0":
        return R.layout.fragment_self_training;
      case "layout/fragment_self_training_content_list_0":
        return R.layout.fragment_self_training_content_list;
      case "layout/fragment_self_training_deprecated_0":
        return R.layout.fragment_self_training_deprecated;
      case "layout/fragment_sessions_training_0":
        return R.layout.fragment_sessions_training;
      case "layout/fragment_tab_calendar_0":
        return R.layout.fragment_tab_calendar;
      case "layout/fragment_type_register_sport_activity_0":
        return R.layout.fragment_type_register_sport_activity;
      case "layout/fragment_workout_0":
        return R.layout.fragment_workout;
      case "layout/fragment_workout_details_0":
        return R.layout.fragment_workout_details;
      case "layout/item_add_or_replace_activity_0":
        return R.layout.item_add_or_replace_activity;
      case "layout/item_add_or_replace_element_0":
        return R.layout.item_add_or_replace_element;
      case "layout/item_edit_parameters_0":
        return R.layout.item_edit_parameters;
      case "layout/item_option_button_only_text_custom_0":
        return R.layout.item_option_button_only_text_custom;
      case "layout/item_option_button_with_text_custom_0":
        return R.layout.item_option_button_with_text_custom;
      case "layout/item_sport_or_activity_0":
        return R.layout.item_sport_or_activity;
      case "layout/item_unit_training_exercise_0":
        return R.layout.item_unit_training_exercise;
      case "layout/itemview_calendar_0":
        return R.layout.itemview_calendar;
      case "layout/itemview_content_session_history_0":
        return R.layout.itemview_content_session_history;
      case "layout/itemview_content_workouts_calendar_0":
        return R.layout.itemview_content_workouts_calendar;
      case "layout/itemview_edit_serie_0":
        return R.layout.itemview_edit_serie;
      case "layout/layout_calendar_0":
        return R.layout.layout_calendar;
      case "layout/snackbar_training_progress_0":
        return R.layout.snackbar_training_progress;
    }
    // 0 is Android's null resource id, so a caller can tell an unknown tag apart from any real
    // layout. It is also the value the table uses for "missing".
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No id is translated here: every localId gives null.
    return null;
  }
}
