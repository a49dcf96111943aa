package app.viewmodel.diet

import android.content.Context
import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.CentersRepository
import app.repository.SettingsRepository

class CentersViewModel(
    context: Context,
    centersRepository: CentersRepository,
    settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Both states are untyped single-shot events, so observers must check the payload type.
     */
    val centersState = SingleLiveEvent<Any?>()

    val centerState = SingleLiveEvent<Any?>()

}
