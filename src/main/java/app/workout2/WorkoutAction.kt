/*
 * Pairs each workout menu action with a string label and a drawable icon, which renderOptions
 * resolves to draw one button per action. The enum constant is the key of the option maps built in
 * WorkoutOptionsFactory, so the order of the constants here does not set the button order; the
 * insertion order of those maps does.
 */
package app.workout2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.proyecto.sportclub.custom.R

/**
 * Each constant must supply both ids, and renderOptions resolves them with stringResource and
 * painterResource during composition.
 */
enum class WorkoutAction(
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
) {
    CREATE_SUPER_SERIES(
        labelRes = R.string.txt_create_superset,
        iconRes = R.drawable.ic_link_circuit
    ),
    CREATE_BLOCK(
        labelRes = R.string.txt_create_a_block_laber,
        iconRes = R.drawable.ic_drag_handle
    ),
    VALIDATE(
        labelRes = R.string.btn_txt_validate,
        iconRes = R.drawable.ic_check
    ),
    /**
     * Shares the check icon with VALIDATE, so only the label tells the single and multiple
     * variants apart in the menu.
     */
    VALIDATE_MULTIPLE(
        labelRes = R.string.btn_txt_validate_multiple_exercises,
        iconRes = R.drawable.ic_check
    ),
    CANCEL(
        labelRes = R.string.btn_txt_cancel,
        iconRes = R.drawable.ic_close
    ),
    /**
     * Uses the same close icon as CANCEL, CANCEL_EXERCISE and CANCEL_SESSION; only the labels
     * differ.
     */
    CANCEL_MULTIPLE(
        labelRes = R.string.btn_txt_cancel_multiple_exercises,
        iconRes = R.drawable.ic_close
    ),
    CANCEL_EXERCISE(
        labelRes = R.string.txt_cancel_exercise,
        iconRes = R.drawable.ic_close
    ),
    ADD_FAVORITE(
        labelRes = R.string.txt_btn_add_favorites,
        iconRes = R.drawable.ic_heart
    ),
    DELETE(
        labelRes = R.string.btn_txt_delete,
        iconRes = R.drawable.ic_delete_empty
    ),
    /**
     * Shares ic_delete_empty with DELETE, while DELETE_MY_WORKOUT uses a different delete icon.
     */
    DELETE_MULTIPLE(
        labelRes = R.string.btn_txt_delete_multiple_exercises,
        iconRes = R.drawable.ic_delete_empty
    ),
    SHOW_DETAILS(
        labelRes = R.string.txt_show_details,
        iconRes = R.drawable.ic_visibitity
    ),
    REPLACE(
        labelRes = R.string.btn_txt_replace,
        iconRes = R.drawable.ic_replace
    ),
    EDIT(
        labelRes = R.string.bin_txt_edit,
        iconRes = R.drawable.ic_edit
    ),
    SAVE_TRAINING(
        labelRes = R.string.btn_txt_add_to_my_workouts,
        iconRes = R.drawable.ic_save
    ),
    UNDO(
        labelRes = R.string.txt_undo,
        iconRes = R.drawable.ic_change_center
    ),
    REORDER(
        labelRes = R.string.txt_reorder,
        iconRes = R.drawable.ic_reorder
    ),
    TIMER_CONTROL(
        labelRes = R.string.btn_txt_time_control,
        iconRes = R.drawable.ic_timer
    ),
    ADD_SERIE(
        labelRes = R.string.txt_add_series,
        iconRes = R.drawable.ic_add
    ),
    /**
     * Shares the add icon with ADD_SERIE; the label is the only visual difference.
     */
    ADD_EXERCISE(
        labelRes = R.string.btn_txt_add_exercice,
        iconRes = R.drawable.ic_add
    ),
    CANCEL_SESSION(
        labelRes = R.string.txt_cancel_session,
        iconRes = R.drawable.ic_close
    ),
    CLONE_LOAD_OTHER_EXERCISE(
        labelRes = R.string.txt_load_import,
        iconRes = R.drawable.ic_import_load
    ),
    /**
     * Has the same label and icon as CLONE_LOAD_OTHER_EXERCISE, so the two buttons look identical
     * and differ only in the constant passed to onActionClick.
     */
    CLONE_SERIE(
        labelRes = R.string.txt_load_import,
        iconRes = R.drawable.ic_import_load
    ),
    SHOW_HISTORY(
        labelRes = R.string.txt_show_history,
        iconRes = R.drawable.ic_basal_metabolism
    ),
    DELETE_MY_WORKOUT(
        labelRes = R.string.txt_delete_workout,
        iconRes = R.drawable.ic_delete
    ),
    /**
     * Reuses the edit icon of EDIT with a different label.
     */
    EDIT_MY_WORKOUT(
        labelRes = R.string.txt_edit_workout_title,
        iconRes = R.drawable.ic_edit
    )
}
