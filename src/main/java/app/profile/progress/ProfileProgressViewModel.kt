/*
 * Backs the profile progress screen: construction immediately refreshes, launching the
 * health-options and last-weight requests and, when the signed-in Google account holds the Fit
 * permissions, re-registering the sync device if needed and starting three Fit reads whose
 * callbacks update googleAppFitData. Results are published through updateUiState, which rebuilds
 * one immutable State from the current fields into progressState.
 */
package app.profile.progress

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.GoogleFitManager
import app.health.SyncDataFitRepository
import app.repository.SettingsRepository
import apiresult.Result
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.zalnerix.common.entities.api.customapp.toProfileTabCustomization
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomization
import com.zalnerix.common.entities.uimodel.profile.AppFitData
import com.zalnerix.health.services.SyncDataFitService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.home.CurrentWeightRepository
import java.util.Date

class ProfileProgressViewModel(
    private val context: Context,
    internal val currentWeightRepository: CurrentWeightRepository,
    private val syncDataFitRepository: SyncDataFitRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Set when device registration does not return Success; reported to the UI as errorRequest.
     */
    internal var registrationFailed = false

    /**
     * Mutable only inside the module; screens collect the read-only view from
     * getProgressStateFromData.
     */
    internal val progressState = MutableStateFlow(State())
    fun getProgressStateFromData(): StateFlow<State> = progressState.asStateFlow()

    data class State(
        val loading: Boolean = false,
        val errorRequest: Boolean = false,
        val lastWeightData: CurrentWeightData? = null,
        val tabProfile: ProfileTabCustomization? = null,
        val googleAppFitData: AppFitData? = null
    )

    /**
     * Kept as a field so each updateUiState call can include it in the rebuilt State.
     */
    internal var lastWeightData: CurrentWeightData? = null
    var googleAppFitData = AppFitData()

    /**
     * Data loading starts as soon as the view model is created, with no call needed from the
     * screen.
     */
    init {
        refreshData()
    }

    fun refreshData() {
        // The two requests run as separate coroutines, so neither waits for the other or for the
        // Fit branch below.
        viewModelScope.launch {
            RequestOptionsHealthProgress(this@ProfileProgressViewModel).requestOptionsHealthProgress()
        }
        viewModelScope.launch {
            RequestLastWeightData(this@ProfileProgressViewModel).requestLastWeightData()
        }
        val currentGoogleAccount = GoogleSignIn.getLastSignedInAccount(context)
        if (GoogleSignIn.hasPermissions(currentGoogleAccount, GoogleFitManager.getFitnessOptions())) {
            val centerId = syncDataFitRepository.getCenterId()
            val currentDevice = syncDataFitRepository.getSavedDeviceId()
            // Re-registers when no device id is saved or the saved id does not contain the center
            // id's text: center 42 with saved id dev-17 clears it and registers again.
            if (TextUtils.isEmpty(currentDevice) || !currentDevice.contains(
                    centerId.toString()
                )
            ) {
                syncDataFitRepository.clearDeviceId()
                if (!TextUtils.isEmpty(centerId.toString())) {
                    viewModelScope.launch {
                        // Registration runs on the IO dispatcher; the result is handled back in
                        // the view model's scope.
                        val result = withContext(Dispatchers.IO) {
                            syncDataFitRepository.registerDeviceId()
                        }
                        if (result is Result.Success) {
                            // Only on success is the new device id stored and the Fit sync service
                            // started.
                            syncDataFitRepository.saveCurrentDeviceId(
                                syncDataFitRepository.currentDevice
                            )
                            SyncDataFitService.start(context)
                        } else {
                            registrationFailed = true
                        }
                    }
                }
            }
            // These reads are asynchronous, so each following updateUiState may publish data from
            // before its callback completes; each callback publishes again once it has the data.
            GoogleFitManager.GoogleFitSession.readFitData(
                context,
                Date(),
                FitDataCallback(this@ProfileProgressViewModel)
            )
            updateUiState()
            GoogleFitManager.GoogleFitSession.readCalories(
                context,
                Date(),
                CaloriesCallback(this@ProfileProgressViewModel)
            )
            updateUiState()
            GoogleFitManager.GoogleFitSession.readSessionsCount(
                context,
                Date(),
                SessionsCountCallback(this@ProfileProgressViewModel)
            )
            updateUiState()
        }
    }

    /**
     * Each call replaces the whole State, so loading is always false afterwards and tabProfile
     * falls back to both weight buttons inactive when the custom app has no profile.
     */
    internal fun updateUiState() {
        progressState.value = State(
            tabProfile = settingsRepository.getCustomApp()?.profile?.toProfileTabCustomization()
                ?: ProfileTabCustomization(isActiveScaleWeightButton = false, isActiveManualWeighinButton = false),
            lastWeightData = lastWeightData,
            googleAppFitData = googleAppFitData,
            loading = false,
            errorRequest = registrationFailed
        )
    }
}
