/*
 * Maps training layout ids and root tags to their generated bindings in two stages. getDataBinder
 * first tries nine layouts that match only when both the id and the tag "layout/<name>_0" agree.
 * It then handles four layouts for which a wrong or missing tag throws. getLayoutId maps all
 * thirteen tags back to layout ids, and the array overload and convertBrIdToString always return
 * null.
 */
package com.zalnerix.training;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.AddNewElementBinding;
import app.ui.binding2.AssignRoutineBinding;
import app.ui.binding2.ExerciseDescriptionBinding;
import app.ui.binding2.ExerciseDetailsBinding;
import app.ui.binding2.MachineDetailBinding;
import app.ui.binding2.SeriesItemBinding;
import app.ui.binding2.CalendarActivityBinding;
import app.ui.binding2.CardItemTextBinding;
import app.ui.binding2.ExerciseItemBinding;
import app.ui.binding2.WorkoutListBinding;
import app.ui.binding2.SessionListBinding;
import app.ui.binding2.SnackbarProgressBinding;
import app.ui.binding2.WorkoutCalendarBinding;

import com.proyecto.sportclub.custom.R;

/**
 * The mapper of the training screens' bound layouts. It resolves
 * fragment_sessions_training, snackbar_training_progress, layout_calendar,
 * itemview_content_workouts_calendar, a day's session's and an exercise's series' layouts the same
 * way the module's DataBinderMapperImpl does.
 */
public class TrainingScreenDataBinderMapper extends DataBinderMapper {

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A day's routine session: its list, its rows, their "show details" card and the add row
    final Object sessionTag = view.getTag();
    // sessionTag is only compared, never null-checked, so on these nine layouts a null or wrong
    // tag fails the match instead of throwing.
    if (layoutId == R.layout.fragment_workout && "layout/fragment_workout_0".equals(sessionTag)) {
      return new WorkoutListBinding(component, view);
    }
    if (layoutId == R.layout.item_unit_training_exercise && "layout/item_unit_training_exercise_0".equals(sessionTag)) {
      return new ExerciseItemBinding(component, view);
    }
    if (layoutId == R.layout.item_option_button_only_text_custom && "layout/item_option_button_only_text_custom_0".equals(sessionTag)) {
      return new CardItemTextBinding(component, view);
    }
    if (layoutId == R.layout.content_add_new_element_custom && "layout/content_add_new_element_custom_0".equals(sessionTag)) {
      return new AddNewElementBinding(component, view);
    }
    // An exercise's series: the screen, its head, its foot and a serie's row
    if (layoutId == R.layout.fragment_workout_details && "layout/fragment_workout_details_0".equals(sessionTag)) {
      return new ExerciseDetailsBinding(component, view);
    }
    if (layoutId == R.layout.content_workout_details_header && "layout/content_workout_details_header_0".equals(sessionTag)) {
      return new MachineDetailBinding(component, view);
    }
    if (layoutId == R.layout.content_workout_details_footer && "layout/content_workout_details_footer_0".equals(sessionTag)) {
      return new ExerciseDescriptionBinding(component, view);
    }
    if (layoutId == R.layout.itemview_edit_serie && "layout/itemview_edit_serie_0".equals(sessionTag)) {
      return new SeriesItemBinding(component, view);
    }
    // A self-training routine: its sessions and the button that assigns it
    if (layoutId == R.layout.fragment_self_training_content_list && "layout/fragment_self_training_content_list_0".equals(sessionTag)) {
      return new AssignRoutineBinding(component, view);
    }
    // A layout among the first nine whose tag did not match arrives here and, not being one of the
    // four checked layouts, gets null. For example, fragment_workout with the tag
    // "layout/fragment_workout_1" returns null, while layout_calendar with such a tag throws
    // below.
    if (layoutId != R.layout.fragment_sessions_training && layoutId != R.layout.snackbar_training_progress
        && layoutId != R.layout.layout_calendar && layoutId != R.layout.itemview_content_workouts_calendar) {
      return null;
    }
    // The same tag read again; from here on, a missing tag is an error.
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each branch below accepts only its own tag, so another layout's tag passed with this id
    // throws.
    if (layoutId == R.layout.layout_calendar) {
      if ("layout/layout_calendar_0".equals(tag)) {
        return new CalendarActivityBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_calendar is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.itemview_content_workouts_calendar) {
      if ("layout/itemview_content_workouts_calendar_0".equals(tag)) {
        return new WorkoutCalendarBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for itemview_content_workouts_calendar is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_sessions_training) {
      if ("layout/fragment_sessions_training_0".equals(tag)) {
        return new SessionListBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_sessions_training is invalid. Received: " + tag);
    }
    // Reached only for snackbar_training_progress: the filter above let through four ids, and the
    // other three have already returned or thrown.
    if ("layout/snackbar_training_progress_0".equals(tag)) {
      return new SnackbarProgressBinding(component, view);
    }
    // The message names snackbar_training_progress because no other layout id can get this far.
    throw new IllegalArgumentException("The tag for snackbar_training_progress is invalid. Received: " + tag);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null: no training layout is resolved from several root views.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Exact tag match for all thirteen layouts, including the nine that getDataBinder matches
    // without throwing. An unknown or null tag gives 0.
    if ("layout/fragment_sessions_training_0".equals(tag)) return R.layout.fragment_sessions_training;
    if ("layout/fragment_workout_0".equals(tag)) return R.layout.fragment_workout;
    if ("layout/item_unit_training_exercise_0".equals(tag)) return R.layout.item_unit_training_exercise;
    if ("layout/item_option_button_only_text_custom_0".equals(tag)) return R.layout.item_option_button_only_text_custom;
    if ("layout/content_add_new_element_custom_0".equals(tag)) return R.layout.content_add_new_element_custom;
    if ("layout/snackbar_training_progress_0".equals(tag)) return R.layout.snackbar_training_progress;
    if ("layout/layout_calendar_0".equals(tag)) return R.layout.layout_calendar;
    if ("layout/itemview_content_workouts_calendar_0".equals(tag)) return R.layout.itemview_content_workouts_calendar;
    if ("layout/fragment_self_training_content_list_0".equals(tag)) return R.layout.fragment_self_training_content_list;
    if ("layout/fragment_workout_details_0".equals(tag)) return R.layout.fragment_workout_details;
    if ("layout/content_workout_details_header_0".equals(tag)) return R.layout.content_workout_details_header;
    if ("layout/content_workout_details_footer_0".equals(tag)) return R.layout.content_workout_details_footer;
    if ("layout/itemview_edit_serie_0".equals(tag)) return R.layout.itemview_edit_serie;
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Always null; this mapper turns no BR ids into names.
    return null;
  }
}
