/*
 * Contract for data-access recovery view models: expose a state flow, start recovery for an email,
 * and reset to defaults.
 */
package app.recoverdata

import androidx.lifecycle.ViewModel
import customapp.CustomAppRepository
import kotlinx.coroutines.flow.StateFlow

abstract class RecoverDataAccessViewModelBase (
  val customAppRepository: CustomAppRepository,
) : ViewModel() {
  abstract val state: StateFlow<RecoverDataAccessState>

  abstract fun recoverDataAccess(email: String)

  abstract fun resetState()
}
