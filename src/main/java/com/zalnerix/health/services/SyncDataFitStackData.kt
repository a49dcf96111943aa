/*
 * Works out which calendar days still need health data, reads sleep, calories and steps for each
 * of those days through GoogleFitManager, and uploads the collected days to the server in one
 * batch. lastSyncDataFit asks the repository for the last sync dates, fills currentStack and
 * starts syncNextDay. Each day's three reads report through listener objects that write into the
 * shared currentSyncDataFit and set their own AtomicBoolean. checkAllLoaded moves on to the next
 * day once all three flags are set. When the stack is empty, syncDayDataList is posted, and a
 * failed read or failed repository call is reported through listener.onFailure.
 */
package com.zalnerix.health.services

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.config.CaloriesResultCallback
import app.config.GoogleFitManager
import app.config.ResultCallback
import app.health.SyncDataFitRepository
import app.preferences.DeviceIdPreferences
import apiresult.Result
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.fitness.result.SessionReadResponse
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.SyncDayDataFit
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Stack
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.round
import kotlin.math.roundToInt
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navargs.ArgsStringHelper
import app.config.DateUtils
import utils.isValidDate

class SyncDataFitStackData(
    private val context: Context,
    private val deviceIdPreferences: DeviceIdPreferences,
    private val syncDataFitRepository: SyncDataFitRepository
) : ViewModel() {

    var listener: SyncListener? = null
    /**
     * Days are popped from the top, so the last date pushed is the first one synced; the order
     * therefore depends on how each branch below fills the stack.
     */
    private var currentStack = Stack<Date>()
    /**
     * Collects one entry for each day that returned data, and is sent as a whole once every queued
     * day has been read.
     */
    private val syncDayDataList = ArrayList<SyncDayDataFit>()

    /**
     * These three flags belong to the day being read; syncNextDay clears them, and the day counts
     * as finished only when all three are true.
     */
    private val stepsLoaded = AtomicBoolean(false)
    private val sleepLoaded = AtomicBoolean(false)
    private val caloriesLoaded = AtomicBoolean(false)

    /**
     * Both values are lateinit and are first assigned by syncNextDay, which must run before any
     * listener touches them; each new day replaces them.
     */
    private lateinit var currentSyncDataFit: SyncDayDataFit
    private lateinit var requestDate: Date

    fun lastSyncDataFit() {
        GlobalScope.launch {
            val url = ArgsStringHelper.concat(
                context.getString(R.string.url_base_members),
                context.getString(R.string.endpoint_get_data_last_sync, deviceIdPreferences.getDeviceId())
            )
            // The repository call runs on the IO dispatcher, and the result is handled back in the
            // launched coroutine.
            val result = withContext(Dispatchers.IO) { syncDataFitRepository.getLastSyncDate(url) }
            if (result is Result.Success) {
                try {
                    val lastSyncDate = result.data
                    // A non-empty completeSyncDate takes precedence, and lastSyncDate is read only
                    // when completeSyncDate is empty.
                    if (TextUtils.isEmpty(lastSyncDate.completeSyncDate)) {
                        if (TextUtils.isEmpty(lastSyncDate.lastSyncDate)) {
                            // With no sync date at all, the stack holds today underneath
                            // yesterday, so yesterday is read first and today second.
                            currentStack = Stack()
                            currentStack.push(Calendar.getInstance().time)
                            val calendar: Calendar = Calendar.getInstance()
                            calendar.add(Calendar.DAY_OF_MONTH, -1)
                            currentStack.push(calendar.time)
                        } else {
                            if (DateUtils.isValidDate(lastSyncDate.lastSyncDate!!)) {
                                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                val startDate = simpleDateFormat.parse(lastSyncDate.lastSyncDate!!)
                                startDate?.let {
                                    val calendar: Calendar = Calendar.getInstance()
                                    calendar.time = it
                                    // Queue every day from the last sync up to today
                                    val dates = Stack<Date>()
                                    // The start day itself is included, and the loop keeps adding
                                    // days until the calendar passes the current moment. For
                                    // example, a lastSyncDate two days back pushes that day, then
                                    // yesterday, then today, so today is popped first.
                                    do {
                                        dates.push(calendar.time)
                                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                                    } while (calendar.after(Calendar.getInstance()).not())
                                    currentStack = dates
                                }
                            } else {
                                // An invalid lastSyncDate falls back to the last seven days.
                                currentStack = buildLastSevenDays()
                            }
                        }
                    } else {
                        if (DateUtils.isValidDate(lastSyncDate.completeSyncDate!!)) {
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val startDate = simpleDateFormat.parse(lastSyncDate.completeSyncDate!!)
                            startDate?.let {
                                val calendar: Calendar = Calendar.getInstance()
                                calendar.time = it
                                // Start with the day after the last complete sync
                                calendar.add(Calendar.DAY_OF_MONTH, 1)
                                val dates = Stack<Date>()
                                // Because the test runs after the push, at least one day is always
                                // queued here.
                                do {
                                    dates.push(calendar.time)
                                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                                } while (calendar.after(Calendar.getInstance()).not())
                                currentStack = dates
                            }
                        } else {
                            // An invalid completeSyncDate falls back to the same seven-day window.
                            currentStack = buildLastSevenDays()
                        }
                    }
                    // Only the first day is started here; every later day is started from
                    // checkAllLoaded. Exceptions in this block are only printed and do not reach
                    // listener.
                    syncNextDay()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (result is Result.Failure) {
                listener?.onFailure()
            }
        }
    }

    private fun syncNextDay() {
        requestDate = currentStack.pop()
        // A fresh entry for each day keeps values from the previous day from carrying over.
        currentSyncDataFit = SyncDayDataFit()
        // The flags are reset before any request is issued, so no stale true flag from the
        // previous day can satisfy checkAllLoaded.
        stepsLoaded.set(false)
        sleepLoaded.set(false)
        caloriesLoaded.set(false)
        // Each listener keeps a reference to this view model and writes its results into
        // currentSyncDataFit.
        GoogleFitManager.requestSleepData(context, requestDate, SleepDataListener(this))
        GoogleFitManager.requestCaloriesData(context, requestDate, CaloriesDataListener(this))
        GoogleFitManager.requestStepsData(context, requestDate, StepsDataListener(this))
    }

    // Runs once the steps, sleep and calories reads of the current day have all finished
    private fun checkAllLoaded(viewModel: SyncDataFitStackData) {
        // Each of the three listeners calls this method, and only the call that finds all three
        // flags set goes past this check.
        if (viewModel.stepsLoaded.get() && viewModel.sleepLoaded.get() && viewModel.caloriesLoaded.get()) {
            viewModel.apply {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // The day is stored in the same yyyy-MM-dd form that is used to parse the server's
                // sync dates.
                currentSyncDataFit.day = simpleDateFormat.format(requestDate).orEmpty()
                currentSyncDataFit.deviceId = deviceIdPreferences.getDeviceId()
                // A day that reports no data is not uploaded, but syncing still moves on to the
                // next day.
                if (currentSyncDataFit.isEmpty().not()) {
                    syncDayDataList.add(currentSyncDataFit)
                }

                // The loop over days runs through callbacks: each finished day starts the next one
                // until the stack is empty.
                if (currentStack.empty().not()) {
                    viewModel.syncNextDay()
                } else {
                    GlobalScope.launch {
                        val url = ArgsStringHelper.concat(
                            context.getString(R.string.url_base_members),
                            context.getString(R.string.endpoint_set_device_day_data, deviceIdPreferences.getDeviceId())
                        )
                        val result = withContext(Dispatchers.IO) {
                            // All collected days are sent in a single request.
                            syncDataFitRepository.setDeviceDataDays(url, syncDayDataList)
                        }
                        // Only an upload that failed is reported as a failure.
                        if (result is Result.Failure) listener?.onFailure()
                    }
                }
            }
        }
    }

    /**
     * Fills steps, active minutes, distance and heart rate for the current day. On error it
     * reports failure and never sets its flag, so that day never completes.
     */
    class StepsDataListener(private val viewModel: SyncDataFitStackData) : CaloriesResultCallback {
        override fun onError(e: Exception?) {
            e?.printStackTrace()
            viewModel.listener?.onFailure()
        }

        override fun onSuccess(response: DataReadResponse?) {
            viewModel.apply {
                try {
                    if (response != null) {
                        // Buckets are flattened into data sets and then into one list of data
                        // points for the GoogleFitManager helpers.
                        val dataPoints = response.buckets.flatMap {
                            it.dataSets
                        }.flatMap {
                            it.dataPoints
                        }
                        currentSyncDataFit.steps = GoogleFitManager.getSteps(dataPoints)
                        currentSyncDataFit.minutes = GoogleFitManager.getMinutes(dataPoints)
                        currentSyncDataFit.distance = GoogleFitManager.getDistance(dataPoints)
                        // roundToInt rounds ties upward, so 72.5 becomes 73.
                        currentSyncDataFit.lpm = GoogleFitManager.getBpm(dataPoints).roundToInt()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The flag is set even for a null response or a parsing error, so the day still
                // completes with whatever values were filled.
                stepsLoaded.set(true)
                checkAllLoaded(this)
            }
        }
    }

    class SleepDataListener(private val viewModel: SyncDataFitStackData) : ResultCallback {
        override fun onSuccess(result: SessionReadResponse?) {
            viewModel.apply {
                // A null response records zero sleep.
                currentSyncDataFit.timeSleep = result?.let {
                    GoogleFitManager.getSleepTime(result.sessions)
                } ?: 0
                sleepLoaded.set(true)
                checkAllLoaded(this)
            }
        }

        override fun onError(e: Exception?) {
            e?.printStackTrace()
            viewModel.listener?.onFailure()
        }
    }

    class CaloriesDataListener(private val viewModel: SyncDataFitStackData) : ResultCallback {
        override fun onSuccess(result: SessionReadResponse?) {
            viewModel.apply {
                try {
                    val value: Double = result?.let { GoogleFitManager.getCalories(result) } ?: 0.0
                    // kotlin.math.round rounds ties to the even neighbour, so 250.5 becomes 250.0
                    // and 251.5 becomes 252.0.
                    currentSyncDataFit.calories = round(value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                caloriesLoaded.set(true)
                checkAllLoaded(this)
            }
        }

        override fun onError(e: Exception?) {
            e?.printStackTrace()
            viewModel.listener?.onFailure()
        }
    }

    companion object {
        /**
         * Pushes today, then each of the six previous days, at the current time of day. The oldest
         * day ends up on top and is synced first.
         */
        private fun buildLastSevenDays(): Stack<Date> {
            val dates = Stack<Date>()
            val calendar: Calendar = Calendar.getInstance()
            for (i in 0 until 7) {
                dates.push(calendar.time)
                calendar.add(Calendar.DAY_OF_MONTH, -1)
            }
            return dates
        }
    }
}
