package com.zalnerix.health.services

import android.content.Context
import app.config.CaloriesResultCallback
import app.config.FitResultListener
import app.config.GoogleFitManager
import app.health.SyncDataFitRepository
import com.google.android.gms.fitness.result.DataReadResponse
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.SyncDayDataFit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import util.UrlBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sends today's Google Fit data of this device (steps, active minutes, distance, calories) to the club once the device
 * is registered; the profile's progress starts it.
 */
object SyncDataFitService {

    fun start(context: Context) {
        val repository: SyncDataFitRepository = GlobalContext.get().get()
        val day = SyncDayDataFit(
            day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()),
            deviceId = repository.getSavedDeviceId()
        )
        GoogleFitManager.GoogleFitSession.readFitData(context, Date(), object : FitResultListener {
            override fun onSuccess(result: DataReadResponse?) {
                val points = result?.buckets.orEmpty().flatMap { it.dataSets }.flatMap { it.dataPoints }
                day.steps = GoogleFitManager.GoogleFitSession.countSteps(points)
                day.minutes = GoogleFitManager.GoogleFitSession.countSessions(points)
                day.distance = GoogleFitManager.GoogleFitSession.sumDistance(points)
                GoogleFitManager.GoogleFitSession.readCalories(context, Date(), object : CaloriesResultCallback {
                    override fun onSuccess(response: DataReadResponse?) {
                        day.calories = response?.let { GoogleFitManager.GoogleFitSession.calculateCalories(it) }
                        send(context, repository, day)
                    }

                    override fun onError(exception: Exception?) = send(context, repository, day)
                })
            }

            override fun onFailure(e: Exception?) {
                e?.printStackTrace()
            }
        })
    }

    private fun send(context: Context, repository: SyncDataFitRepository, day: SyncDayDataFit) {
        if (day.isEmpty()) return
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
            context.getString(R.string.endpoint_set_device_day_data, day.deviceId)
        CoroutineScope(Dispatchers.IO).launch { repository.setDeviceDataDays(url, arrayListOf(day)) }
    }
}
