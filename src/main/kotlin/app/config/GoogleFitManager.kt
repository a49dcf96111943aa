/*
 * Reads one day of Google Fit data for the last signed-in Google account and reduces it to the
 * totals the app shows. The companion's request methods pick the data types and pass them to
 * GoogleFitSession. GoogleFitSession looks up the account, builds the midnight-to-midnight range,
 * starts the Fit task and calls back on success or failure. The count, sum and get helpers then
 * filter the returned points or sessions by type before adding them up. fitnessOptions supplies
 * the read scopes, disconnect uses it to revoke them, and no state is kept between calls.
 */
package app.config

import android.content.Context
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessActivities
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.SessionReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.fitness.result.SessionReadResponse
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The link to Google Fit: the Google account that holds the Fit read permissions.
 */
class GoogleFitManager {

    /** The runtime permission that Fit's activity data needs on the device. */
    val requiredPermissions: List<String> = listOf(android.Manifest.permission.ACTIVITY_RECOGNITION)

    companion object {

        /** The Fit data the app reads (activity, body, location and sleep), as sign-in scopes. */
        val fitnessOptions: GoogleSignInOptionsExtension = object : GoogleSignInOptionsExtension {
            // FITNESS marks this as the Fit extension. Its bundle is empty, so the scope list is
            // all it contributes.
            override fun getExtensionType(): Int = GoogleSignInOptionsExtension.FITNESS
            override fun toBundle(): Bundle = Bundle()
            override fun getImpliedScopes(): List<Scope> = listOf(
                Scope("https://www.googleapis.com/auth/fitness.activity.read"),
                Scope("https://www.googleapis.com/auth/fitness.body.read"),
                Scope("https://www.googleapis.com/auth/fitness.location.read"),
                Scope("https://www.googleapis.com/auth/fitness.sleep.read")
            )
        }

        // The property fitnessOptions already compiles to a JVM method getFitnessOptions, so this
        // function gets another JVM name to avoid a clash. Both return the same object.
        @JvmName("fitnessOptionsExtension")
        fun getFitnessOptions(): GoogleSignInOptionsExtension = fitnessOptions

        /** Revokes the Fit permissions of the signed-in Google account, if there is one. */
        fun disconnect(context: Context) {
            // With no Google account there is nothing to revoke, so no client is built.
            if (GoogleSignIn.getLastSignedInAccount(context) == null) return
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .addExtension(fitnessOptions)
                .build()
            // The revoke task is started but not awaited, so disconnect returns before it
            // completes and ignores its outcome.
            GoogleSignIn.getClient(context, options).revokeAccess()
        }

        /** The day's steps, active minutes, distance and heart rate (the sync of SyncDataFitStackData). */
        fun requestStepsData(context: Context, date: Date, callback: CaloriesResultCallback) = GoogleFitSession.read(
            context, date, DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_MOVE_MINUTES, DataType.TYPE_DISTANCE_DELTA,
            DataType.TYPE_HEART_RATE_BPM, onSuccess = { callback.onSuccess(it) }, onError = { callback.onError(it) }
        )

        /** The sessions of the day, among them the nights' sleep. */
        fun requestSleepData(context: Context, date: Date, callback: ResultCallback) =
            GoogleFitSession.readSessionsCount(context, date, callback)

        /** The sessions of the day with the calories burnt in each. */
        fun requestCaloriesData(context: Context, date: Date, callback: ResultCallback) =
            GoogleFitSession.readSessionsCount(context, date, callback, DataType.TYPE_CALORIES_EXPENDED)

        // Points of other types are skipped, so all of a response's points can be passed in.
        fun getSteps(dataPoints: List<DataPoint>): Int = GoogleFitSession.countSteps(dataPoints)

        // Adds up the FIELD_DURATION of the move-minutes points rather than counting sessions.
        fun getMinutes(dataPoints: List<DataPoint>): Int = GoogleFitSession.countSessions(dataPoints)

        // For example, distance points of 1500 and 1000 metres give 2.5 kilometres through
        // sumDistance.
        fun getDistance(dataPoints: List<DataPoint>): Double = GoogleFitSession.sumDistance(dataPoints)

        /** The mean heart rate of the points, 0 without any. */
        fun getBpm(dataPoints: List<DataPoint>): Float = dataPoints.filter { it.dataType == DataType.TYPE_HEART_RATE_BPM }
            .map { it.getValue(Field.FIELD_BPM).asFloat() }.takeIf { it.isNotEmpty() }?.average()?.toFloat() ?: 0f

        /** Minutes asleep: the length of the sleep sessions. */
        fun getSleepTime(sessions: List<Session>): Int = sessions.filter { it.activity == FitnessActivities.SLEEP }
            .sumOf { TimeUnit.MILLISECONDS.toMinutes(it.getEndTime(TimeUnit.MILLISECONDS) - it.getStartTime(TimeUnit.MILLISECONDS)) }
            .toInt()

        /** The calories of all the sessions' data. */
        fun getCalories(response: SessionReadResponse): Double =
            GoogleFitSession.sumCalories(response.sessions.flatMap { response.getDataSet(it) }.flatMap { it.dataPoints }).toDouble()

    }

    /** The day's reads from Google Fit for the signed-in account, and the sums the profile shows. */
    object GoogleFitSession {

        /** Midnight to midnight of [date]'s day, in milliseconds. */
        private fun dayRange(date: Date): Pair<Long, Long> {
            // Starts from [date] in the default time zone and clears its time of day.
            val start = Calendar.getInstance().apply {
                time = date
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
            // The end adds 24 hours to that midnight, so 15:30 on a day gives a range from that
            // day's 00:00 to 24 hours later.
            return start.timeInMillis to start.timeInMillis + TimeUnit.DAYS.toMillis(1)
        }

        /**
         * Every data read goes through here. Results and failures arrive only through the two
         * lambdas, once the Fit task finishes.
         */
        internal fun read(context: Context, date: Date, vararg types: DataType, onSuccess: (DataReadResponse) -> Unit, onError: (Exception) -> Unit) {
            // Without a signed-in account, onError gets an IllegalStateException and the read
            // never starts.
            val account = GoogleSignIn.getLastSignedInAccount(context) ?: return onError(IllegalStateException("No Google account"))
            val (start, end) = dayRange(date)
            // Inside apply, read(it) resolves to the builder's read and adds each requested type.
            // No bucketing is set, so the results come back as plain data sets.
            val request = DataReadRequest.Builder().apply { types.forEach { read(it) } }
                .setTimeRange(start, end, TimeUnit.MILLISECONDS).build()
            // The function returns as soon as the task is started.
            Fitness.getHistoryClient(context, account).readData(request)
                .addOnSuccessListener { onSuccess(it) }.addOnFailureListener { onError(it) }
        }

        /** Steps, distance and active minutes of the day. */
        fun readFitData(context: Context, date: Date, listener: FitResultListener) = read(
            context, date, DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_DISTANCE_DELTA, DataType.TYPE_MOVE_MINUTES,
            onSuccess = { listener.onSuccess(it) }, onError = { listener.onFailure(it) }
        )

        /**
         * The same read with calories only; the answer goes to a CaloriesResultCallback.
         */
        fun readCalories(context: Context, date: Date, callback: CaloriesResultCallback) = read(
            context, date, DataType.TYPE_CALORIES_EXPENDED,
            onSuccess = { callback.onSuccess(it) }, onError = { callback.onError(it) }
        )

        /** The sessions (workouts) recorded during the day. */
        fun readSessionsCount(context: Context, date: Date, callback: ResultCallback, vararg types: DataType) {
            // The same account check as in read, reported through the callback's onError.
            val account = GoogleSignIn.getLastSignedInAccount(context) ?: return callback.onError(IllegalStateException("No Google account"))
            val (start, end) = dayRange(date)
            // Each extra type also asks for the sessions' data sets of that type, which
            // getCalories reads. With no extra types only the sessions come back, which is how
            // requestSleepData uses it.
            Fitness.getSessionsClient(context, account)
                .readSession(SessionReadRequest.Builder().setTimeInterval(start, end, TimeUnit.MILLISECONDS).apply { types.forEach { read(it) } }.build())
                .addOnSuccessListener { callback.onSuccess(it) }.addOnFailureListener { callback.onError(it) }
        }

        /**
         * For example, step points of 1200 and 800 give 2000, and points of other types are
         * skipped.
         */
        fun countSteps(dataPoints: List<DataPoint>): Int =
            dataPoints.filter { it.dataType == DataType.TYPE_STEP_COUNT_DELTA }.sumOf { it.getValue(Field.FIELD_STEPS).asInt() }

        /** Minutes of activity among the points. */
        fun countSessions(dataPoints: List<DataPoint>): Int =
            dataPoints.filter { it.dataType == DataType.TYPE_MOVE_MINUTES }.sumOf { it.getValue(Field.FIELD_DURATION).asInt() }

        /**
         * Both overloads erase to a List parameter on the JVM, so this one is renamed; Kotlin
         * callers still call it countSessions.
         */
        @JvmName("countRecordedSessions")
        fun countSessions(sessions: List<Session>): Int = sessions.size

        /** Kilometres travelled (Fit records metres). */
        fun sumDistance(dataPoints: List<DataPoint>): Double =
            dataPoints.filter { it.dataType == DataType.TYPE_DISTANCE_DELTA }.sumOf { it.getValue(Field.FIELD_DISTANCE).asFloat().toDouble() } / 1000

        /**
         * Summed as a Double and narrowed to a Float at the end.
         */
        fun sumCalories(dataPoints: List<DataPoint>): Float =
            dataPoints.filter { it.dataType == DataType.TYPE_CALORIES_EXPENDED }.sumOf { it.getValue(Field.FIELD_CALORIES).asFloat().toDouble() }.toFloat()

        /**
         * Reads only the points inside the response's buckets.
         */
        fun calculateCalories(response: DataReadResponse): Double =
            sumCalories(response.buckets.flatMap { it.dataSets }.flatMap { it.dataPoints }).toDouble()
    }
}

/** The answer to a read of the day's Fit data. */
interface FitResultListener {
    /**
     * Both parameters are declared nullable, so implementations check them before use.
     */
    fun onSuccess(result: DataReadResponse?)
    fun onFailure(e: Exception?)
}

/**
 * Answers the step and calorie reads: the response on success, the exception on failure.
 */
interface CaloriesResultCallback {
    fun onSuccess(response: DataReadResponse?)
    fun onError(exception: Exception?)
}
