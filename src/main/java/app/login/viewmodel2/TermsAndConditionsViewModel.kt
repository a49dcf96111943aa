/*
 * Keeps the terms screen's toggles for notifications, LOPD and biometrics in one immutable state
 * object, published through a state flow, with a separate flow for loading and error events. Each
 * setter copies the state with one field changed and re-emits it, keeping termsAcepted equal to
 * lopdActive. register saves the notification choice and the LOPD answer concurrently, stores the
 * notification preference when that save succeeds, and, if LOPD acceptance succeeds, hands the
 * next screen (2FA, induction or home) to the caller's navigation handler.
 */
package app.login.viewmodel2

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.induction2.ActionNavHandler
import app.navigation7.NavigationScreen
import app.repository.AcceptLopdRepository
import app.repository.CentersRepository
import app.repository.NotificationNoticesSettingsRepository
import app.repository.SettingsRepository
import apiresult.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TermsAndConditionsViewModel(
    settingsRepository: SettingsRepository,
    private val centersRepository: CentersRepository,
    private val acceptLopdRepository: AcceptLopdRepository,
    private val notificationRepository: NotificationNoticesSettingsRepository
) : TermsViewModel(settingsRepository) {

    // Built on first use: the stored settings are read when the terms screen asks for its state,
    // not when the view model is created.
    private val termsStateFlow: MutableStateFlow<TermsAndConditionsState> by lazy { MutableStateFlow(termsState) }
    /**
     * Starts idle; register sets loading, then idle on success or errorLopd on failure.
     */
    private val statusFlow = MutableStateFlow(
        TermsAndConditionEvent()
    )

    /**
     * Cache behind termsState, null until the state is first read.
     */
    private var storedState: TermsAndConditionsState? = null
    /**
     * The getter builds the initial state from stored preferences once and caches it; setters
     * replace the whole copy.
     */
    private var termsState: TermsAndConditionsState
        get() = storedState ?: initialState().also { storedState = it }
        set(value) {
            storedState = value
        }

    /**
     * Rows already on are hidden. Example: stored LOPD accepted gives lopdActive true, lopdVisible
     * false, termsAcepted true. The biometric row shows only when the center enables biometric
     * LOPD and the member has not answered.
     */
    private fun initialState() = TermsAndConditionsState(
        notificationActive = notificationRepository.settingsPreferences.preferences
            .getBoolean(
                notificationRepository.settingsPreferences.memberPreferenceSettingsNotificationKey, false
            ),
        notificationsVisible = !notificationRepository.settingsPreferences.preferences
            .getBoolean(
                notificationRepository.settingsPreferences.memberPreferenceSettingsNotificationKey, false
            ),
        lopdActive = settingsRepository.getMemberPreferences().terms.isAcceptedLOPD,
        lopdVisible = !settingsRepository.getMemberPreferences().terms.isAcceptedLOPD,
        biometricActive = settingsRepository.getMemberPreferences().terms.isAceptedBiometricLOPD,
        biometricVisible = settingsRepository
            .getCenterSettingAndPermission().centerSetting.isActiveBiometricLOPD &&
                !settingsRepository.getMemberPreferences().terms.isAnsweredBiometrics,
        termsAcepted = settingsRepository.getMemberPreferences().terms.isAcceptedLOPD
    )


    /**
     * Goes through emitTermsState so that termsAcepted follows the new LOPD value.
     */
    override fun setLopdEnabled(enable: Boolean) {
        termsState = termsState.copy(
            lopdActive = enable
        )
        emitTermsState()
    }

    override fun getEventFlow(): StateFlow<TermsAndConditionEvent> {
        return statusFlow.asStateFlow()
    }

    override fun getStateFlow(): StateFlow<TermsAndConditionsState> {
        return termsStateFlow.asStateFlow()
    }

    // Resets the event back to its idle state
    override fun saveTerms() {
        statusFlow.value = TermsAndConditionEvent()
    }

    override fun register(actionNavHandler: ActionNavHandler) {
        // Loading is published before the coroutine starts, so the screen can show progress at
        // once.
        statusFlow.value = TermsAndConditionEvent(loading = true)
        this.viewModelScope.launch {
            // Both requests run concurrently and read termsState when they start; toggles changed
            // afterwards are not sent.
            val notificationResult = async {
                notificationRepository.checkNotification(termsState.notificationActive)
            }
            val deferred = async {
                acceptLopdRepository.acceptLopd(
                    accept = termsState.lopdActive,
                    biometry = termsState.biometricActive
                )
            }
            // The notification preference is written only when this save succeeds; on failure the
            // stored value stays as it was.
            val noticeId = notificationResult.await()

            if (noticeId is Result.Success) {
                // Stored value is on only when notifications are active and the save succeeded
                val notificationsEnabled =
                    termsState.notificationActive && notificationResult.await() is Result.Success
                notificationRepository.settingsPreferences.preferences.edit {
                    putBoolean(
                        notificationRepository.settingsPreferences.memberPreferenceSettingsNotificationKey,
                        notificationsEnabled
                    )
                }
            }
            // Navigation depends only on the LOPD result, so a failed notification save does not
            // block it.
            when (val result = deferred.await()) {
                is Result.Success -> {
                    statusFlow.value = TermsAndConditionEvent()
                    // The terms step is skipped because it has just been completed; the order is
                    // otherwise the same: 2FA before induction.
                    val navigateTo = when {
                        !settingsRepository.getMemberPermission().isEnabledTOTP2FA &&
                                centersRepository.isRequiredMember2FA -> {
                            NavigationScreen.CONFIG_2FA
                        }

                        !settingsRepository.getMemberPermission().isAnsweredOnBoarding &&
                                settingsRepository.getMemberPermission().isActiveOnBoarding -> {
                            NavigationScreen.INDUCTION
                        }

                        else -> {
                            NavigationScreen.HOME
                        }
                    }
                    actionNavHandler(navigateTo)
                }

                else -> {
                    // Any non-Success result replaces the loading event with errorLopd, which also
                    // ends loading.
                    statusFlow.value = TermsAndConditionEvent(errorLopd = true)
                }
            }
        }
    }

    override fun setNotificationActive(enable: Boolean) {
        termsState = termsState.copy(
            notificationActive = enable
        )
        emitTermsState()
    }

    override fun setBiometricActive(enable: Boolean) {
        termsState = termsState.copy(
            biometricActive = enable
        )
        emitTermsState()
    }

    private fun emitTermsState() {
        // Example: setLopdEnabled(false) leaves termsAcepted false before the state is emitted.
        termsState = termsState.copy(
            termsAcepted = termsState.lopdActive
        )
        // A StateFlow does not re-emit a value equal to its current one, so an unchanged toggle
        // produces no update.
        termsStateFlow.value = termsState
    }
}
