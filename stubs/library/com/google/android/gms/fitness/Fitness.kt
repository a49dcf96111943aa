// STAND-IN for com.google.android.gms:play-services-fitness (the Google Fit client), which the registry does not serve.
// Only the calls that app.config.GoogleFitManager makes (the profile's progress and the sync of the days). Google Fit's store of the member's recorded data is kept on
// the device, in memory ([FitStore]): readData aggregates the points recorded in the asked time range by type.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.SessionReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.fitness.result.SessionReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit

object Fitness {
    /**
     * Context and account are ignored, so every caller shares FitStore. Google Fit's clients fail
     * their tasks when the account lacks the fitness permissions.
     */
    fun getHistoryClient(context: Context, account: GoogleSignInAccount) = HistoryClient()
    fun getSessionsClient(context: Context, account: GoogleSignInAccount) = SessionsClient()
}

/** What the device recorded: data points and sessions, in memory. */
object FitStore {
    val points = mutableListOf<DataPoint>()
    val sessions = mutableListOf<Session>()
}

class HistoryClient {
    fun insertData(dataSet: DataSet): Task<Void?> {
        synchronized(FitStore) { FitStore.points.addAll(dataSet.dataPoints) }
        return Tasks.forResult(null)
    }

    /** One bucket for the request's time range, one data set per type asked, each with the points recorded in it. */
    fun readData(request: DataReadRequest): Task<DataReadResponse> {
        val dataSets = request.dataTypes.map { type ->
            DataSet(type, synchronized(FitStore) {
                FitStore.points.filter {
                    it.dataType == type && it.getStartTime(TimeUnit.MILLISECONDS) >= request.startMillis &&
                        it.getEndTime(TimeUnit.MILLISECONDS) <= request.endMillis
                }
            })
        }
        // Always one bucket, whatever the request. Google Fit fills buckets only for a request
        // that set a bucketing, and otherwise returns the data sets directly.
        return Tasks.forResult(DataReadResponse(listOf(Bucket(dataSets))))
    }
}

class SessionsClient {
    fun insertSession(session: Session): Task<Void?> {
        synchronized(FitStore) { FitStore.sessions.add(session) }
        return Tasks.forResult(null)
    }

    /** The sessions within the request's interval, each with the points of the asked types recorded during it. */
    fun readSession(request: SessionReadRequest): Task<SessionReadResponse> = synchronized(FitStore) {
        val sessions = FitStore.sessions.filter {
            it.getStartTime(TimeUnit.MILLISECONDS) >= request.startMillis && it.getEndTime(TimeUnit.MILLISECONDS) <= request.endMillis
        }
        val dataSets = sessions.associateWith { session ->
            request.dataTypes.map { type ->
                DataSet(type, FitStore.points.filter {
                    it.dataType == type && it.getStartTime(TimeUnit.MILLISECONDS) >= session.getStartTime(TimeUnit.MILLISECONDS) &&
                        it.getEndTime(TimeUnit.MILLISECONDS) <= session.getEndTime(TimeUnit.MILLISECONDS)
                })
            }
        }
        Tasks.forResult(SessionReadResponse(sessions, dataSets))
    }
}

/** The names of the activities that sessions record. */
object FitnessActivities {
    const val SLEEP = "sleep"
}
