/*
 * Shows the editable detail of one exercise, whose view model is built from the exercise
 * parcelable and an origin read from the launching intent. exerciseEditLauncher receives an edited
 * serie, copies its fields into a BraroViaResult and has UpdateSerieCoroutine apply it inside the
 * view model's scope, so this screen's model reflects the returned serie.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseScaledComponentActivity
import androidx.lifecycle.viewModelScope
import app.config.IntentExtras
import app.workout.edit.BraroViaResult
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import kotlinx.coroutines.launch
import workout.viewmodels.UpdateSerieCoroutine
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.commonfunctions.composable.ContentSurface
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import workout.viewmodels.DetailExerciseEditableViewModel

internal class DetailExerciseEditableActivity : BaseScaledComponentActivity() {

    /**
     * If the intent has no extras, both parameters come from null: the exercise is null and
     * getType receives null; if extras exist but lack the origin key, Bundle.getInt yields 0.
     */
    val viewModel: DetailExerciseEditableViewModel by viewModel {
        parametersOf(
            intent.extras?.let { IntentExtras.getParcelable(it, "EXERCISE_SELECTED_KEY", WorkoutExerciseItem::class.java) },
            WorkoutMobileOrigin.getType(intent.extras?.getInt("WORKOUT_ORIGIN_ID_KEY"))
        )
    }

    /**
     * The cloned serie (EXERCISE_SELECTED_KEY) of CloneSeriesActivity takes its place in the
     * exercise; a missing workout exercise id becomes an empty string.
     */
    val exerciseEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val serie = result.data?.takeIf { result.resultCode == RESULT_OK }
                ?.let { IntentExtras.getExtra(it, "EXERCISE_SELECTED_KEY", WorkoutSeries::class.java) }
            // A cancelled result or a missing extra leaves the exercise untouched.
            if (serie != null) {
                // Fields are passed positionally: id, serie number, then value and type pairs for
                // volume, intensity and effort.
                val edited = BraroViaResult(serie.idWorkoutExercise ?: "", serie.numberSerie, serie.volumenValue, serie.volumenType,
                    serie.intensityValue, serie.intensityType, serie.effortValue, serie.effortType)
                // UpdateSerieCoroutine is invoked as a function, so the update runs inside the
                // launched coroutine.
                viewModel.viewModelScope.launch { UpdateSerieCoroutine(viewModel, edited)() }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContentSurface {
                DetailExerciseEditableContent(this)
            }
        }
    }

    internal companion object {
        const val DEFAULT_CODE = 0
    }
}
