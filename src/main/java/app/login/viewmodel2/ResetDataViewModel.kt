/*
 * Declares the observable state of a reset-data screen: a navigation target, an error message and
 * a loading flag, each exposed as a SingleLiveEvent for the view to observe.
 */
package app.login.viewmodel2

import android.content.Context
import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.navigation7.NavigationScreen
import app.repository.ResetDataAccessRepository
import app.repository.SettingsRepository

class ResetDataViewModel constructor(
    context: Context,
    settingsRepository: SettingsRepository,
    resetDataAccessRepository: ResetDataAccessRepository
) : ViewModel() {

    val navigation = SingleLiveEvent<NavigationScreen>()
    val errorMessage = SingleLiveEvent<String>()
    val loading: SingleLiveEvent<Boolean> = SingleLiveEvent()
}
