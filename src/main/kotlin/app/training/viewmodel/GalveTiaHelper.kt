package app.training.viewmodel

import app.repository.SettingsRepository

/** The club's colours that the routine session's screen and its list paint with. */
class GalveTiaHelper(private val settingsRepository: SettingsRepository) {
    /** The club's primary colour. */
    fun getPrimaryColor(): Int = settingsRepository.customAppRepository.getPrimaryColorInt()

    /** The colour of text on the club's primary colour. */
    fun getButtonTextColor(): Int = settingsRepository.customAppRepository.getButtonTextColorInt()

    /** The club's rewards settings: whether a finished session earns points. */
    fun getRewardsSetting() = settingsRepository.getRewardsSetting()
}
