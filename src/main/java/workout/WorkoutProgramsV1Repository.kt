/*
 * Implements the workout program repository over HTTP. Each method formats a string-resource
 * endpoint with its ids, prefixes the workout V2 base URL from UrlBuilder, calls a ProgramService
 * method, awaits it and wraps the outcome in Result. Any Exception thrown inside a try becomes
 * Failure(null, exception). Status handling differs by method: most turn a non-200 reply into
 * Success(false), deleteProgram turns it into Failure, and the fetch methods depend on await
 * alone. The only state is the injected dependencies, and getWorkoutProgram is the only method
 * that reads settingsRepository.
 */
package workout

import android.content.Context
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.api.BasicValueBoolean
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import com.zalnerix.common.entities.api.workout.programs.ProgramItemState
import com.zalnerix.common.entities.api.workout.programs.toWorkoutProgram
import com.zalnerix.common.entities.api.workout.selfassigned.toSelfAssignedProgram
import com.zalnerix.common.entities.api.workout.selfassigned.SelfAssignedWorkoutType
import com.zalnerix.common.entities.uimodel.programs.EventValidateConfig
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgram
import app.api.workout.ProgramService
import workout.repository.WorkoutProgramsRepository
import app.repository.SettingsRepository
import apiresult.Result
import apiresult.Result.Failure
import apiresult.Result.Success
import util.UrlBuilder

/**
 * The context is used only to resolve endpoint string resources and the base URL. ProgramService
 * performs every network call.
 */
class WorkoutProgramsV1Repository (
    val context: Context,
    val settingsRepository: SettingsRepository,
    val workoutProgramsApi: ProgramService
    ): WorkoutProgramsRepository{

    /**
     * Fetches from the template endpoint and always passes true to toWorkoutProgram.
     * getWorkoutProgram passes the center permission in that same argument position instead.
     */
    override suspend fun getProgramDetails(
        programId: String,
    ): Result<WorkoutProgram> {
        return try {
            // programId is the format argument, so the resource needs exactly one placeholder. The
            // formatted path is appended directly to the base URL with no separator added.
            val endPoint = context.getString(
                R.string.endpoint_get_program_template, programId,
            )
            val request = workoutProgramsApi.getWorkoutProgramDetails(
                url = "${
                    UrlBuilder.getBaseUrl(
                        context, R.string.url_base_workout_V2
                    )
                }$endPoint",
            ).await()
            Success(request.toWorkoutProgram(true))
        } catch (exception: Exception) {
            Failure(null, exception)
        }
    }

    override suspend fun getWorkoutProgram(
        programId: String,
    ): Result<WorkoutProgram> {
        return try {
            val endPoint = context.getString(
                R.string.endpoint_get_assigned_program, programId,
            )
            val request = workoutProgramsApi.getWorkoutProgram(
                url = "${
                    UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2)
                }$endPoint"
            ).await()
            // The permission is read only after the program download has succeeded. If the
            // settings lookup throws, the whole call returns Failure and the fetched program is
            // discarded.
            val canValidateProgramsRandomly =
                settingsRepository.getCenterSettingAndPermission().centerPermission.canValidatedEventsInProgramRandomly
            Success(request.toWorkoutProgram(canValidateProgramsRandomly))
        } catch (exception: Exception) {
            Failure(null, exception)
        }
    }

    override suspend fun finalizeProgram(
        programId: String, isActive: Boolean,
    ): Result<Boolean> {
        return try {
            val endPoint = context.getString(
                R.string.endpoint_finalize_program, programId,
            )
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + endPoint
            // Finalizing is sent to the validateEvent endpoint with programId as the id and the
            // COMPLETED state's id as the type.
            val data = EventValidateConfig(
                id = programId,
                type = ProgramItemState.COMPLETED.id
            )
            val response = workoutProgramsApi.validateEvent(url, data).await()
            // The status must be exactly 200 to count as sent. A 201 or 204 reply yields
            // Success(false). Failure comes only from an exception, such as one thrown by await.
            val isSent = (response.code() == 200)
            Success(isSent)
        } catch (exception: Exception) {
            Failure(null, exception)
        }
    }

    override suspend fun deleteProgram(
        programId: String,
    ): Result<Unit> {
        return try {
            val endPoint = context.getString(
                R.string.endpoint_delete_my_program, programId,
            )
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + endPoint
            val response = workoutProgramsApi.deleteProgram(url).await()
            // Unlike the other write methods, a non-200 status here is reported as Failure. It
            // carries a bare Throwable, so callers get no status code or message from it.
            if (response.code() == 200) {
                Success(Unit)
            } else {
                Failure(null, Throwable())
            }
        } catch (exception: Exception) {
            Failure(null, exception)
        }
    }

    override suspend fun setProgramFavorite(
        programId: String, isFavorite: Boolean,
    ): Result<Boolean> {
        return try {
            val endPoint = context.getString(
                R.string.endpoint_set_favorites_in_program,
                programId,
            )
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + endPoint
            // The body carries the requested flag. The Result reports only whether the server
            // answered 200, not the flag's new value. For example, unfavoriting with a 200 reply
            // still returns Success(true).
            val data = BasicValueBoolean(isFavorite)
            val response = workoutProgramsApi.updateProgramFlag(url, data).await()
            if (response.code() == 200) {
                Success(true)
            } else {
                Success(false)
            }
        } catch (exception: Exception) {
            Failure(null, exception)
        }
    }

    override suspend fun assignProgram(
        programId: String
    ): Result<String> {
        return try {
            val endPoint = context.getString(
                R.string.endpoint_assign_program,
                programId,
            )
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + endPoint
            // programId is sent twice, once in the URL path and once in the BasicValue body.
            val data = BasicValue(programId)
            val response = workoutProgramsApi.postProgramValue(url, data).await()
            // Returns the value field of the response body.
            Success(response.value)
        } catch (exception: Exception) {
            Failure(null, exception)
        }
    }

    override suspend fun saveWorkoutTemplate(
        programId: String, workoutTemplate: MyWorkoutTemplate
    ): Result<Boolean> {
        return try {
            val endPoint = context.getString(
                R.string.endpoint_save_programs_in_my_workouts,
                programId,
            )
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + endPoint
            // The whole MyWorkoutTemplate object is posted as the body. A 200 reply maps to
            // Success(true) and any other code to Success(false).
            val response = workoutProgramsApi.createProgramFromTemplate(url, workoutTemplate).await()
            if (response.code() == 200) {
                Success(true)
            } else {
                Success(false)
            }
        } catch (exception: Exception) {
            Failure(null, exception)
        }
    }

    override suspend fun saveProgramItemDetails(
        programId: String,
        newItemData: ProgramItemDetailsDto
    ): Result<Boolean> {
        return try {
            val endPoint = context.getString(
                R.string.endpoint_update_event_in_program,
                programId,
            )
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + endPoint
            // newItemData goes to the update-event endpoint through createProgramItem, using the
            // same 200-only success rule as saveWorkoutTemplate.
            val response = workoutProgramsApi.createProgramItem(url, newItemData).await()
            if (response.code() == 200) {
                Success(true)
            } else {
                Success(false)
            }
        } catch (exception: Exception) {
            Failure(null, exception)
        }
    }
    override suspend fun getEventDetails(
        eventId: Int,
        programId: String, itemId: String
    ): Result<ProgramItemDetailsDto> {
        return try {
            // The three format arguments fill the resource's placeholders in the order itemId,
            // programId, eventId. The resource must list them in that order, and eventId's
            // placeholder must accept an Int.
            val endPoint = context.getString(
                R.string.endpoint_get_program_event_detail,
                itemId, programId, eventId
            )
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + endPoint
            val response = workoutProgramsApi.getProgramItemDetails(url).await()
            // The DTO from await is returned as is, with no mapping to a UI model.
            Success(response)
        } catch (exception: Exception) {
            Failure(null, exception)
        }
    }

    override suspend fun validateEvent(
        programId: String,
        eventConfig: EventValidateConfig,
    ): Result<Boolean> {
        return try {
            val endPoint = context.getString(
                R.string.endpoint_validate_event_in_program,
                programId,
            )
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + endPoint
            val response = workoutProgramsApi.submitEventValidation(
                url = url,
                validateConfig = eventConfig
            ).await()

           // Any status other than 200 returns Success(false) rather than Failure. Callers
           // therefore have to check the Boolean as well as the Result type.
           Success( response.code() == 200)
        } catch (exception: Exception) {
            Failure(null, exception)
        }
    }

    override suspend fun getSelfAssignedList(): Result<SelfAssignedListData> {
        return try {
            val endPoint = context.getString(R.string.endpoint_get_self_assigned_programs_list)
            val selfAssignedPrograms = workoutProgramsApi.getSelfAssignedPrograms(
                url = "${
                    UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2)
                }$endPoint",
            ).await()

            // The list is built by filling a fresh SelfAssignedListData's two collections, so the
            // constructor's defaults must leave both empty and mutable.
            val dto = SelfAssignedListData()
            // Entries are split by isMemberTemplate, and both lists keep only the PROGRAMS type.
            // For example, with (false, PROGRAMS), (true, PROGRAMS) and (true, other), programs
            // gets the first, myPrograms gets the second, and the third is dropped.
            dto.programs.addAll( selfAssignedPrograms.filter {
                    !it.isMemberTemplate && it.type == SelfAssignedWorkoutType.PROGRAMS.id
                }.map { it.toSelfAssignedProgram()}
            )
            // The source list is filtered a second time rather than partitioned, so each entry is
            // checked twice. An entry can still land in at most one list, because isMemberTemplate
            // differs.
            dto.myPrograms.addAll(
                selfAssignedPrograms.filter {
                    it.isMemberTemplate && it.type == SelfAssignedWorkoutType.PROGRAMS.id
                }.map { it.toSelfAssignedProgram()}
            )
            Success(dto)
        } catch (exception: Exception) {
            Failure(null, exception)
        }
    }
}
