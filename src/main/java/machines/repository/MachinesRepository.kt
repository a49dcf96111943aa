/*
 * Calls the workout and QR machine endpoints: each method joins a configured base URL with a
 * formatted string resource, awaits the matching WorkoutAndQrApi call and wraps the outcome in a
 * Result. Any exception, from building the URL or from the call, is caught and returned as a
 * Failure with no data. The search method also folds the returned blocks into one item per
 * exercise.
 */
package machines.repository

import android.content.Context
import api.service.WorkoutAndQrApi
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.BooleanResponse
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import com.zalnerix.common.entities.api.workout.toWorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

class MachinesRepository(val context: Context, private val machineApi: WorkoutAndQrApi) {

    suspend fun getIsWorkoutIntegration(
        mobileOrigin: WorkoutMobileOrigin,
        idExercise: Int?
    ) = try {
        var url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2)
        url += context.getString(
            R.string.endpoint_get_exists_workout_integration,
            mobileOrigin.id
        )
        // The exercise parameter is appended only when an id is given; with null the query is
        // scoped by the mobile origin alone.
        idExercise?.let {
            url += context.getString(R.string.parameters_workout_integration_id_exercise, it)
        }
        val response = machineApi.fetchBooleanResponse(url = url).await()
        Result.Success(response)
    } catch (ex: Exception) {
        // Errors are not rethrown, so callers must check for Failure, whose data is null.
        Result.Failure<BooleanResponse>(null, ex)
    }

    suspend fun loginMachine(qrMachineRequest: QRMachineRequest) = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workoutforeign) +
            context.getString(R.string.endpoint_login_qr_machine)
        // The response body is not used; reaching the next line means the call completed, so
        // success carries Unit.
        machineApi.postQrMachineRequest(url = url, qrMachineRequest = qrMachineRequest).await()
        Result.Success(data = Unit)
    } catch (ex: Exception) {
        Result.Failure<Unit>(null, ex)
    }

    suspend fun searchWorkoutIntegration(
        mobileOrigin: WorkoutMobileOrigin,
        idExercise: Int?
    ): Result<List<WorkoutExerciseItem>> = try {
        var url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2)
        url += context.getString(
            R.string.endpoint_search_workout_integration,
            mobileOrigin.id
        )
        idExercise?.let {
            url += context.getString(R.string.parameters_workout_integration_id_exercise, it)
        }
        val response = machineApi.fetchWorkoutBlocks(url).await()
        // Blocks of the same exercise are merged into one item, with their series numbered in sequence
        val mapExercise = hashMapOf<Int, WorkoutExerciseItem>()
        // Blocks whose idExercise is null are skipped.
        response.forEach { workoutBlock: WorkoutBlockDetail ->
            workoutBlock.idExercise?.let { idExerciseTmp ->
                val exerciseTmp = mapExercise[idExerciseTmp]
                if (exerciseTmp != null) {
                    // New series continue after the stored ones: with 3 series already stored and
                    // a block bringing 2, the pre-increment gives orders 4 and 5.
                    var lastOrder = exerciseTmp.series.size
                    val seriesTmp = exerciseTmp.series
                    // Appends in place to the stored item's list, the ArrayList set below; a block
                    // with null series adds nothing.
                    seriesTmp.addAll(workoutBlock.series?.map {
                        it.toWorkoutSeries().copy(order = ++lastOrder)
                    } ?: emptyList())
                } else {
                    val workoutExerciseItem = workoutBlock.toWorkoutExerciseItem().apply {
                        // Only the first block seen for an exercise sets its platform, and a
                        // non-integrated one is reported as an unknown machine.
                        idWorkoutPlatform = if (idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
                            WorkoutPlatformType.UNKNOW_MACHINE
                        } else {
                            idWorkoutPlatform
                        }
                        // Renumbers by position from 1, so series ordered 5 and 9 become 1 and 2.
                        series = ArrayList(series.mapIndexed { index, workoutSeries: WorkoutSeries ->
                            workoutSeries.copy(order = index + 1)
                        })
                    }
                    mapExercise[idExerciseTmp] = workoutExerciseItem
                }
            }
        }
        // Order comes from the HashMap, not the response, so exercises may not follow the blocks'
        // order.
        val exercises = mapExercise.values.toList()

        Result.Success(exercises)
    } catch (ex: Exception) {
        Result.Failure<List<WorkoutExerciseItem>>(null, ex)
    }
}
