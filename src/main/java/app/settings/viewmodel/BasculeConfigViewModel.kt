/*
 * Exposes the member's bascule form data built by BasculeConfigFactory through configState, a
 * savedState that BasculeConfigSaveCoroutine fills, and a unit check based on the regional
 * settings.
 */
package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.health.BasculeConfigFactory
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig

class BasculeConfigViewModel(
    val settingsRepository: SettingsRepository,
    val basculeConfigRepository: BasculeConfigFactory
) : ViewModel() {

    val configState = SingleLiveEvent<BasculeConfig>()
    val savedState = SingleLiveEvent<Boolean>()

    /** Fills the form with the member's stored data. */
    fun initSetupUseCase() {
        configState.value = basculeConfigRepository.buildBasculeConfig()
    }

    fun usesImperialUnits(): Boolean {
        // The match is exact and case-sensitive, so any centimeter label other than "cm" counts as
        // imperial.
        return settingsRepository.getRegionalConfiguration().centimetersText != "cm"
    }
}
