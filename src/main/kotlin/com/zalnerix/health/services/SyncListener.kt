/*
 * A single-method interface, so callers may pass a lambda for it.
 */
package com.zalnerix.health.services

/** Told when a sync of the Google Fit days ends without more to do (SyncDataFitStackData.listener). */
fun interface SyncListener {
    fun onFailure()
}
