/*
 * Builds a BasculeConfig from the stored personal data: birthdate, height converted with toInt(),
 * gender and activity level, all read from the settings repository.
 */
package app.health

import android.content.Context
import app.preferences.BasculeConfigPreferences
import app.repository.CentersRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig

class BasculeConfigFactory(
    val context: Context,
    val centersRepository: CentersRepository,
    val basculeConfigPreferences: BasculeConfigPreferences,
    private val settingsRepository: SettingsRepository
) {

    fun buildBasculeConfig(): BasculeConfig {
        // Each argument calls getPersonalData() again, so the four fields come from four separate
        // reads.
        return BasculeConfig(
            settingsRepository.getPersonalData().birthdate,
            settingsRepository.getPersonalData().height.toInt(),
            settingsRepository.getPersonalData().gender,
            settingsRepository.getPersonalData().activityLevel
        )
    }
}
