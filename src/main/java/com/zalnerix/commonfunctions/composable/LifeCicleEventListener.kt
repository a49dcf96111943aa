/*
 * Passes each event of the current LifecycleOwner to onEvent while this composable stays in
 * composition. The effect is keyed on the owner, so a new owner removes the old observer and
 * registers a new one.
 */
package com.zalnerix.commonfunctions.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun LifeCycleEventListener(onEvent: (Lifecycle.Event) -> Unit) {

    // A changed handler does not restart the effect, because only owner is a key.
    val innerOnEvent by rememberUpdatedState(onEvent)
    val owner by rememberUpdatedState(LocalLifecycleOwner.current)

    DisposableEffect(owner) {
        val lifecycle = owner.lifecycle
        // Reads the latest handler on every event
        val observer = LifecycleEventObserver { _, event -> innerOnEvent(event) }
        // A newly added observer first receives the events that bring it up to the lifecycle's
        // current state.
        lifecycle.addObserver(observer)

        LifecycleObserverDisposable(
            lifecycle = lifecycle,
            observer = observer
        )
    }
}
