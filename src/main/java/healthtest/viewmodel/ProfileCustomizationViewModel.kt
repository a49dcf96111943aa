package healthtest.viewmodel

import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import healthtest.HealthTestRepository

class ProfileCustomizationViewModel (
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * Single-shot Boolean event: whether the test's information message shows.
     */
    val booleanState: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /** The test type's information message key; types without one show no message. */
    fun infoKey(type: ProfileTabCustomizationType): String? = with(healthTestRepository.infoMessagePreferences) {
        when (type) {
            ProfileTabCustomizationType.MEASUREMENTS -> showInfoMeasurementsKey
            ProfileTabCustomizationType.FLEXIBILITY_TEST -> showInfoFlexibilityKey
            ProfileTabCustomizationType.COOPER_TEST -> showInfoCooperKey
            ProfileTabCustomizationType.ROCKPORT_TEST -> showInfoRockportKey
            ProfileTabCustomizationType.VO2_MAX_TEST -> showInfoVo2Key
            ProfileTabCustomizationType.ONE_RM_TEST -> showInfoStrengthKey
            ProfileTabCustomizationType.BLOOD_PRESSURE -> showInfoBloodPressureKey
            else -> null
        }
    }

    /** Whether the test's information message shows: until the member closes it once. */
    fun getBooleanState(type: ProfileTabCustomizationType) {
        val key = infoKey(type)
        booleanState.value = key != null && healthTestRepository.infoMessagePreferences.preferences.getBoolean(key, true)
    }


}
