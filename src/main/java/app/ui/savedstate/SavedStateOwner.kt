/*
 * A lifecycle owner that also exposes a StateHolder for saving state.
 */
package app.ui.savedstate

import androidx.lifecycle.LifecycleOwner
import app.util2.StateHolder

interface SavedStateOwner : LifecycleOwner {

    fun getStateHolder(): StateHolder
}
