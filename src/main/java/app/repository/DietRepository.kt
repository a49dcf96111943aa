/*
 * Fetches and edits a member's daily diet through DietApi, returning a Result instead of throwing.
 * requestMemberDietDay stores the day in menuDiet, and validateIntake and changeIntake read diet
 * ids, intakes and the date from it, so both fail until a day has been loaded. Every URL joins the
 * same base string resource with a per-call endpoint format.
 */
package app.repository

import android.content.Context
import apiresult.Result
import util.UrlBuilder
import app.diet.DietApi
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.diet.ChangeIntake
import com.zalnerix.common.entities.api.diet.Diet
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.diet.GenerateDiet
import com.zalnerix.common.entities.api.diet.Intake
import com.zalnerix.common.entities.api.diet.MenuDietDay
import com.zalnerix.common.entities.api.diet.ValidateIntake
import com.zalnerix.common.entities.api.diet.ValidateIntakeItem
import retrofit2.HttpException

class DietRepository(
    private val context: Context,
    private val dietApi: DietApi,
) {
    /**
     * Last day fetched by requestMemberDietDay; changed only there.
     */
    var menuDiet: MenuDietDay? = null

    suspend fun requestMemberDietDay(
        date: String,
        useCache: Boolean = true,
        dietPosition: Int? = null,
        fullRequest: Boolean = false,
    ): Result<Any> {
        return try {
            // The stored menu is reused without a network call only when useCache is false and its
            // date matches, with position defaulting to 0; with useCache true the day is always
            // refetched and menuDiet overwritten.
            if (!useCache && menuDiet != null && date == menuDiet!!.date) {
                Result.Success(DietViewData(menuDiet, dietPosition ?: 0))
            } else {
                val url = UrlBuilder.getBaseUrl(context, R.string.url_base_tg_center) +
                        context.getString(R.string.endpoint_full_member_diet, date, fullRequest.toString())
                menuDiet = dietApi.getMenuDay(url).await()

                // An explicit dietPosition wins; otherwise rest intakes validated [false, true]
                // give 1 and [false, false] give 0.
                val menuPosition = dietPosition ?: countUnvalidatedIntakes()
                Result.Success(DietViewData(menuDiet, menuPosition))
            }
        } catch (exception: HttpException) {
            // The first ErrorArray entry becomes the failure message; a parse error or empty
            // errors list returns that parse exception, and a missing error body returns a bare
            // Exception.
            exception.response()?.errorBody()?.let { errorBody ->
                return try {
                    val error = Gson().fromJson<ErrorArray>(errorBody.string(), ErrorArray::class.java)
                    Result.Failure(error.errors[0], exception)
                } catch (e: Exception) {
                    Result.Failure(exception = e)
                }
            } ?: Result.Failure(exception = Exception())
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * Wraps whatever the API returns as Success and leaves menuDiet untouched.
     */
    suspend fun generateDiet(generateDiet: GenerateDiet): Result<Any> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_tg_center) +
                    context.getString(R.string.endpoint_generate_diet)

            Result.Success(dietApi.generateDiet(url, generateDiet).await())
        } catch (exception: HttpException) {
            // Same error-body parsing, except a parse failure or missing body keeps the original
            // HttpException.
            exception.response()?.errorBody()?.let { errorBody ->
                return try {
                    val error = Gson().fromJson<ErrorArray>(errorBody.string(), ErrorArray::class.java)
                    Result.Failure(error.errors[0], exception)
                } catch (e: Exception) {
                    Result.Failure(exception = exception)
                }
            } ?: Result.Failure(exception = exception)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * The response is discarded; HTTP errors come back as plain Failures without reading their
     * body.
     */
    suspend fun acceptLOPD(): Result<Unit> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_tg_center) +
                    context.getString(R.string.endpoint_diet_lopd)

            dietApi.confirmDiet(url).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    suspend fun validateIntake(
        position: Int,
        isValidated: Boolean,
        isWorkoutDay: Boolean,
    ): Result<Unit> {
        return try {
            // Fails before any network call when no day is loaded.
            if (menuDiet == null) return Result.Failure(exception = Throwable())
            val diet = if (isWorkoutDay) menuDiet!!.workoutDiet else menuDiet!!.restDiet
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_tg_center) +
                    context.getString(R.string.endpoint_validate_intake, diet.id, menuDiet!!.date)

            val validateIntake = ValidateIntake()
            // position indexes the chosen diet's intakes; an out-of-range value throws and is
            // returned as a Failure.
            validateIntake.add(ValidateIntakeItem(diet.intakes[position].idIntake, isValidated))

            // menuDiet is not updated here, so it keeps the old flag until the day is refetched.
            dietApi.validateIntake(url, validateIntake).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * Always refetches because useCache is true, and since dietPosition is passed, the position is
     * never derived from intakes. Position 0 selects workoutDiet, any other value restDiet. A
     * failed fetch or null menu becomes a bare Throwable, dropping the original error.
     */
    suspend fun getDietUpdated(
        dietPosition: Int,
        date: String,
    ): Result<Diet> {
        val result = requestMemberDietDay(date, true, dietPosition)

        return ((result as? Result.Success)?.data as? DietViewData)?.let {
            val dietFlow = it.menuDiet
            return if (dietFlow != null) {
                val nameDiet = if (it.dietPosition == 0) {
                    dietFlow.workoutDiet
                } else {
                    dietFlow.restDiet
                }

                return Result.Success(nameDiet)
            } else {
                Result.Failure(exception = Throwable())
            }
        } ?: Result.Failure(exception = Throwable())
    }

    /**
     * Requests a replacement for the intake at position, sending its id and macros; the returned
     * Intake is not written back into menuDiet.
     */
    suspend fun changeIntake(position: Int, isWorkout: Boolean): Result<Intake> {
        return try {
            if (menuDiet == null) return Result.Failure(exception = Throwable())
            val diet = if (isWorkout) menuDiet!!.workoutDiet else menuDiet!!.restDiet
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_tg_center) +
                    context.getString(R.string.endpoint_rand_intake, diet.id, menuDiet!!.date)

            val intake = diet.intakes[position]

            val changeIntake = ChangeIntake(
                idIntake = intake.idIntake,
                fats = intake.fats.toInt(),
                hydratos = intake.hydratos.toInt(),
                proteins = intake.proteins.toInt(),
            )

            val newIntake = dietApi.changeIntake(url, changeIntake).await()
            Result.Success(newIntake)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    // Returns 1 when any rest-day intake is already validated, otherwise 0.
    private fun countUnvalidatedIntakes(): Int {
        if (menuDiet == null) return 0
        // Workout-day intakes never affect the result.
        val unvalidatedIntakes = menuDiet!!.restDiet.intakes.filter { it.isValidated }
        return if (unvalidatedIntakes.isNotEmpty()) 1 else 0
    }
}
