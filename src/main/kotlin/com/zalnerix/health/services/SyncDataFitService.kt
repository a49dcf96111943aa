/*
 * Looks up SyncDataFitStackData in Koin's global container on each call and starts its
 * lastSyncDataFit; Koin must be started first, or the lookup throws.
 */
package com.zalnerix.health.services

import android.content.Context
import org.koin.core.context.GlobalContext

/**
 * Sends the club this device's Google Fit days since the last sync (steps, active minutes, distance, heart rate,
 * sleep, calories) through SyncDataFitStackData, once the device is registered; the profile's progress starts it.
 */
object SyncDataFitService {

    fun start(context: Context) {
        GlobalContext.get().get<SyncDataFitStackData>().lastSyncDataFit()
    }
}
