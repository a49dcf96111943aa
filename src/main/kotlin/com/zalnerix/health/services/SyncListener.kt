package com.zalnerix.health.services

/** Told when a sync of the Google Fit days fails (SyncDataFitStackData.listener). */
fun interface SyncListener {
    fun onFailure()
}
