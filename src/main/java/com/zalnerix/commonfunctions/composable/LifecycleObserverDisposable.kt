package com.zalnerix.commonfunctions.composable

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * Removes the observer from the lifecycle when the effect is disposed.
 */
class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    /**
     * Called when the effect leaves composition or its key changes, so the observer never outlives
     * the effect.
     */
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
