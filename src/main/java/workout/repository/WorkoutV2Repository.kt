/*
 * Wraps the workout endpoints of WorkoutService as suspend calls. Each method builds a URL from a
 * base-URL resource plus an endpoint format string, awaits the service call, and maps the DTO to
 * UI models where needed; any Exception becomes Result.Failure(null, e) instead of propagating.
 * Most calls use the url_base_workout_V2 base, while the routine list and routine history use
 * url_workout. editMyWorkout is the only multi-step flow: it uploads up to two images through
 * SaveBase64Config, then sends the edit with the references those uploads return. No state is kept
 * between calls beyond the three injected dependencies.
 */
package workout.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import app.api.workout.WorkoutService
import apiresult.Result
import app.base64.SaveBase64Config
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.customapp.Image
import com.zalnerix.common.entities.api.profile.SaveBase64Request
import com.zalnerix.common.entities.api.workout.ResponseWorkoutId
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toHistoricalSerie
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.common.entities.api.workout.createworkout.FinishWorkoutInCreateWorkout
import com.zalnerix.common.entities.api.workout.selfassigned.EditMyWorkoutRequest
import com.zalnerix.common.entities.api.workout.selfassigned.SelfAssignedWorkoutType
import com.zalnerix.common.entities.api.workout.selfassigned.toSelfAssignedRoutine
import com.zalnerix.common.entities.api.workout.selfassigned.toSelfAssignedWorkout
import com.zalnerix.common.entities.api.workout.tags.TagList
import com.zalnerix.common.entities.uimodel.workout.FitnessObjective
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData
import com.zalnerix.common.entities.uimodel.workout.WorkoutFavoriteConfig
import com.zalnerix.common.entities.uimodel.workout.WorkoutValidateConfig
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import navargs.ArgsStringHelper
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.AppHelper
import util.UrlBuilder

/**
 * context is used only to resolve URL and endpoint string resources. Image uploads go through
 * saveBase64Repository's own context and saveBase64Api instead.
 */
class WorkoutV2Repository(
    private val context: Context,
    private val workoutApi: WorkoutService,
    private val saveBase64Repository: SaveBase64Config
) {
    /**
     * The one response list is filtered twice. WORKOUT-type entries that are not member templates
     * go to workouts, and member templates go to myWorkouts. Entries of any other type are dropped
     * from both lists.
     */
    suspend fun getSelfAssignedWorkoutList(): Result<SelfAssignedListData> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_get_self_assigned_workout_list)
        val response = workoutApi.getSelfAssignedWorkouts(url).await()
        val items = SelfAssignedListData()
        // Appends to the lists already held by the fresh SelfAssignedListData, so each call's
        // result holds only this response.
        items.workouts.addAll(
            response
                .filter { !it.isMemberTemplate && it.type == SelfAssignedWorkoutType.WORKOUT.id }
                .map { it.toSelfAssignedWorkout() }
        )
        items.myWorkouts.addAll(
            response
                .filter { it.isMemberTemplate && it.type == SelfAssignedWorkoutType.WORKOUT.id }
                .map { it.toSelfAssignedWorkout() }
        )
        Result.Success(items)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * Keeps only ROUTINE-type entries whose objectiveName is non-blank, then groups them by
     * objective. Example: routines with objectives (1, Strength), (1, Strength) and (2, Cardio)
     * yield two keys holding lists of 2 and 1, provided FitnessObjective compares equal for equal
     * id and name.
     */
    suspend fun getSelfAssignedRoutineList(): Result<SelfAssignedListData> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_workout) + context.getString(R.string.endpoint_get_self_assigned_routine_list)
        val response = workoutApi.getMySelfAssignedWorkouts(url).await()
        val items = SelfAssignedListData()
        val result = response
            .filter { it.type == SelfAssignedWorkoutType.ROUTINE.id }
            .filter { !it.objectiveName.isNullOrBlank() }
            .map { it.toSelfAssignedRoutine() }
        val listObjective = result.groupBy { FitnessObjective(it.idObjective, it.objectiveName ?: "") }
        // Each group is copied into a new ArrayList before it is stored under its objective in
        // routines.
        items.routines.putAll(listObjective.map { it.key to ArrayList(it.value) })
        Result.Success(items)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * Summary of an existing workout, mapped with the same toWorkoutUiData conversion as the two
     * methods below. Only the endpoint and service method differ.
     */
    suspend fun getWorkoutInfo(workoutId: String): Result<WorkoutUiData> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_get_workout_info, workoutId)
        val response = workoutApi.getWorkoutSummary(url).await()
        Result.Success(response.toWorkoutUiData())
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * Uses the calendar validated-details endpoint and getWorkoutData for a workout already on the
     * calendar.
     */
    suspend fun getWorkoutDetailsInCalendar(workoutId: String): Result<WorkoutUiData> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_get_workout_calendar_validated_details, workoutId)
        val response = workoutApi.getWorkoutData(url).await()
        Result.Success(response.toWorkoutUiData())
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * Fetches template details by id through getWorkoutDetails.
     */
    suspend fun getWorkoutTemplateInfo(id: String): Result<WorkoutUiData> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_get_workout_template_info, id)
        val response = workoutApi.getWorkoutDetails(url).await()
        Result.Success(response.toWorkoutUiData())
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * Returns the service's ResponseWorkoutId unmapped. Callers read the new workout id from it.
     */
    suspend fun selfAssignedWorkout(id: String): Result<ResponseWorkoutId> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_self_assigned_workout, id)
        val response = workoutApi.newWorkoutId(url).await()
        Result.Success(response)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * Sends only the id and the mapped blocks. The other FinishWorkoutInCreateWorkout fields keep
     * their constructor defaults. finishBookingWorkout posts to this same endpoint.
     */
    suspend fun finishWorkoutInCreateWorkout(
        id: String,
        newWorkout: ArrayList<WorkoutItem>
    ): Result<String> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_finish_workout_in_create_workout)
        val body = FinishWorkoutInCreateWorkout(
            id = id,
            details = newWorkout.map { it.toWorkoutBlockDetail() }
        )
        val response = workoutApi.finishWorkout(url, body).await()
        // The success value is the response's value string, returned as-is.
        Result.Success(response.value)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * Same endpoint and body type as finishWorkoutInCreateWorkout, plus the session metadata. Null
     * title, type, duration, notes or rating are passed through unchanged.
     */
    suspend fun finishBookingWorkout(
        id: String,
        title: String?,
        type: String?,
        duration: Int?,
        notes: String?,
        rating: Int?,
        items: List<WorkoutItem>
    ): Result<String> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_finish_workout_in_create_workout)
        val body = FinishWorkoutInCreateWorkout(
            id = id,
            title = title,
            type = type,
            duration = duration,
            notes = notes,
            rating = rating,
            details = items.map { it.toWorkoutBlockDetail() }
        )
        val response = workoutApi.finishWorkout(url, body).await()
        Result.Success(response.value)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * The body carries only the favorite flag. Success means the call completed, and the response
     * is ignored.
     */
    suspend fun setFavoriteWorkout(id: String, isFavorite: Boolean): Result<Unit> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_set_favorite_workout, id)
        workoutApi.updateWorkoutFavorite(url, WorkoutFavoriteConfig(isFavorite = isFavorite)).await()
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * The first WorkoutValidateConfig argument is always false. Only the rating, which may be
     * null, comes from the caller.
     */
    suspend fun setValidateWorkout(workoutId: String, rating: Int?): Result<Unit> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_set_validate_workout, workoutId)
        workoutApi.updateWorkoutValidation(url, WorkoutValidateConfig(false, rating)).await()
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * Posts the whole MyWorkoutTemplate to the save endpoint for workoutId and discards the
     * response.
     */
    suspend fun saveWorkoutToMyWorkouts(
        workoutId: String,
        body: MyWorkoutTemplate
    ): Result<Unit> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_save_to_my_workouts, workoutId)
        workoutApi.createWorkout(url, body).await()
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * Only workoutData.details is sent. No other field of the DTO reaches the server.
     */
    suspend fun setUpdateWorkout(workoutId: String, workoutData: WorkoutDataDto): Result<Unit> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_set_update_workout, workoutId)
        workoutApi.updateWorkoutBlocks(url, workoutData.details).await()
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * Runs two uploads one after the other, both based on the same imagePath, and then the edit
     * request. If imagePath is null, or a block's upload returns no body, that block falls back to
     * the existing workoutHead or miniHead URL. A failure in either block skips the edit call and
     * returns Failure.
     */
    suspend fun editMyWorkout(
        workoutId: String,
        title: String,
        imagePath: Uri?,
        workoutHead: String?,
        miniHead: String?
    ): Result<Unit> = try {
        val cropImage = withContext(Dispatchers.Default) {
            // Only the last path segment of the Uri is used, and it is treated as a file name.
            val imageName = imagePath?.lastPathSegment
            val response = imageName?.let {
                val url = ArgsStringHelper.concat(
                    UrlBuilder.getBaseUrl(saveBase64Repository.context, R.string.url_base_utilities),
                    saveBase64Repository.context.getString(R.string.endpoint_utilities_send_base64)
                )
                // The header upload sends whatever AppHelper encodes for that name, with no
                // resizing here. When an existing URL is reused instead, its last slash-separated
                // segment becomes the Image name.
                val base64 = AppHelper.encodeImageToBase64(saveBase64Repository.context, it)
                saveBase64Repository.saveBase64Api.saveProfilePhoto(url, SaveBase64Request(base64)).await()
            }
            // Without an uploaded image, keep the existing one
            response?.body()?.let { body -> Image(ArgsStringHelper.concat(body.folder, body.name), body.uri) }
                ?: workoutHead?.let { Image(it.split("/").last(), it) }
        }
        // The second image is read from filesDir/Pictures under the same file name, then stretched
        // before it is uploaded.
        val croppedResizedImage = withContext(Dispatchers.Default) {
            val imageName = imagePath?.lastPathSegment
            val response = imageName?.let {
                val url = ArgsStringHelper.concat(
                    UrlBuilder.getBaseUrl(saveBase64Repository.context, R.string.url_base_utilities),
                    saveBase64Repository.context.getString(R.string.endpoint_utilities_send_base64)
                )
                // The directory is created if missing. Even so, the file read below is
                // expected to be there already, and decodeFile returns null when it is not. The
                // width access below would then throw, and the outer catch turns that into
                // Failure.
                val picturesDir = File(saveBase64Repository.context.filesDir, "Pictures")
                if (picturesDir.exists().not()) picturesDir.mkdir()
                val file = File(picturesDir, it)
                val imgDecodableString = file.absolutePath
                val bitmap = BitmapFactory.decodeFile(imgDecodableString)

                // The target is a 1.75:1 frame sized from the longer side. Example: an 800x600
                // bitmap gives viewMax 800, so viewWidth is 1400 and viewHeight is 800.
                val factorX = 1.75f
                val factorY = 1.0f
                val viewMax = max(bitmap.width, bitmap.height).toFloat()
                val viewWidth = viewMax * factorX
                val viewHeight = viewMax * factorY
                // Dividing and then multiplying by the same side cancels out up to float rounding,
                // so finalWidth and finalHeight equal viewWidth and viewHeight. For 800x600 that
                // gives 1400x800, and a 600x800 portrait also becomes 1400x800. The image is
                // stretched unevenly rather than padded.
                val finalWidth = viewWidth / bitmap.width * bitmap.width
                val finalHeight = viewHeight / bitmap.height * bitmap.height
                val resized = Bitmap.createScaledBitmap(bitmap, finalWidth.toInt(), finalHeight.toInt(), true)
                // bitmap.width / 2 is integer division before the float subtraction. For 800x600
                // in a 1400x800 frame, the offsets are 700 - 400 = 300 and 400 - 300 = 100.
                val centerInViewX = (finalWidth / 2) - (bitmap.width / 2)
                val centerInViewY = (finalHeight / 2) - (bitmap.height / 2)
                val matrix = Matrix().apply {
                    postTranslate(
                        centerInViewX,
                        centerInViewY
                    )
                }
                // createBitmap sizes its result to the transformed bounds, so a matrix holding
                // only a translation leaves the pixels where they were. The scaled bitmap above is
                // what actually reaches the JPEG.
                val transformated = Bitmap.createBitmap(
                    resized,
                    0,
                    0,
                    resized.width,
                    resized.height,
                    matrix,
                    true
                )

                val outputStream = ByteArrayOutputStream()
                // Quality 100 keeps JPEG loss to a minimum. The whole encoded image is held in
                // memory before encoding.
                transformated.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                // Base64.DEFAULT wraps the output with line breaks. The header upload goes through
                // AppHelper instead, so the two uploads may differ in format.
                val base64 = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)

                // Uses the same upload endpoint as the header image. The response body supplies
                // folder, name and uri for the Image.
                saveBase64Repository.saveBase64Api.saveProfilePhoto(url, SaveBase64Request(base64)).await()
            }
            // This mirrors the header image: with no upload or no response body, the existing
            // miniHead is kept.
            response?.body()?.let { body -> Image(ArgsStringHelper.concat(body.folder, body.name), body.uri) }
                ?: miniHead?.let { Image(it.split("/").last(), it) }
        }
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_edit_my_workout, workoutId)
        // The request carries the title and both images. Either image can be null when nothing was
        // uploaded and no existing path was given.
        workoutApi.editWorkout(url, EditMyWorkoutRequest(title, cropImage, croppedResizedImage)).await()
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * Removes a single exercise detail from its super-serie by detail id, not by workout id.
     */
    suspend fun deleteExerciseToSuperSerie(idWorkoutDetail: String): Result<Unit> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_delete_exercise_to_super_serie, idWorkoutDetail)
        workoutApi.deleteExerciseToSuperSerie(url).await()
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * Deletes the whole saved workout. The response is ignored, and success only means the call
     * did not throw.
     */
    suspend fun deleteMyWorkout(workoutId: String): Result<Unit> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_delete_myworkout, workoutId)
        workoutApi.deleteWorkout(url).await()
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * Returns the service's TagList without mapping.
     */
    suspend fun getTagsList(): Result<TagList> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_get_tags_list)
        val response = workoutApi.getTags(url).await()
        Result.Success(response)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * Routine history uses the url_workout base and getHistoricalExercises. The date string is
     * inserted into the endpoint unchanged, so its format must match what the server expects.
     */
    suspend fun getRoutineHistoricalSeries(
        exerciseId: String,
        memberId: String,
        date: String
    ): Result<List<HistoricalSerie>> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_workout) + context.getString(R.string.endpoint_get_routine_historical_exersice, exerciseId, memberId, date)
        val response = workoutApi.getHistoricalExercises(url).await()
        Result.Success(response.map { it.toHistoricalSerie() })
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /**
     * Same inputs and mapping as the routine variant, but it uses the V2 base and
     * getHistoricalExerciseHistory.
     */
    suspend fun getHistoricalSeries(
        exerciseId: String,
        memberId: String,
        date: String
    ): Result<List<HistoricalSerie>> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(R.string.endpoint_get_historical_exersice, exerciseId, memberId, date)
        val response = workoutApi.getHistoricalExerciseHistory(url).await()
        Result.Success(response.map { it.toHistoricalSerie() })
    } catch (e: Exception) {
        Result.Failure(null, e)
    }
}
