/*
 * Declares the calendar network calls as a Retrofit interface. Every method receives its complete
 * endpoint address through @Url, so no path is built here. Each returns a Deferred for the caller
 * to await, which needs a call adapter on the Retrofit instance that produces Deferred. The PUT
 * and POST calls both send a ParamsRegisterNewActivityOrSport body.
 */
package app.api.training

import com.zalnerix.common.entities.api.training.calendar.ObservationsData
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.calendar.RegisterActivityOrSportResponse
import com.zalnerix.common.entities.api.training.calendar.RoutineCalendar
import com.zalnerix.common.entities.api.workout.calendar.WorkoutsInCalendar
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface CalendarApi {

    @GET
    fun getWorkoutsInCalendar(@Url workoutsInCalendarUrl: String): Deferred<WorkoutsInCalendar>

    @GET
    fun getRoutineCalendar(@Url getRoutineCalendarUrl: String): Deferred<RoutineCalendar>

    /**
     * Returns Response<Unit>, so the caller reads the HTTP status itself instead of getting a
     * parsed body.
     */
    @PUT
    fun updateActivityOrSport(
        @Url updateActivityOrSportUrl: String,
        @Body updateExistentParamsActivitySport: ParamsRegisterNewActivityOrSport
    ): Deferred<Response<Unit>>

    @POST
    fun registerActivityOrSport(
        @Url registerActivityOrSportUrl: String,
        @Body registerNewParamsActivitySport: ParamsRegisterNewActivityOrSport
    ): Deferred<RegisterActivityOrSportResponse>

    @GET
    fun getObservations(
        @Url getObservationsUrl: String
    ): Deferred<ObservationsData>
}
