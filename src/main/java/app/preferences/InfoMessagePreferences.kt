package app.preferences

import android.content.Context

class InfoMessagePreferences(appContext: Context) {

    /**
     * The file is named "InfoMessagePreferences" while the keys use an "InfoMessagesPreferences_"
     * prefix; both strings address stored data, so each must stay as it is.
     */
    private val preferences = appContext.getSharedPreferences("InfoMessagePreferences", android.content.Context.MODE_PRIVATE)

    private val showInfoMeasurementsKey = "InfoMessagesPreferences_ShowInfoMeasurements"

    private val showInfoFlexibilityKey = "InfoMessagesPreferences_ShowInfoFlexibility"

    private val showInfoCooperKey = "InfoMessagesPreferences_ShowInfoCooper"

    private val showInfoRockportKey = "InfoMessagesPreferences_ShowInfoRockport"

    private val showInfoVo2Key = "InfoMessagesPreferences_ShowInfoVO2"

    private val showInfoStrengthKey = "InfoMessagesPreferences_ShowInfoStrength"

    private val showInfoBloodPressureKey = "InfoMessagesPreferences_ShowInfoBloodPressure"

    private val showSessionsPercentKey = "InfoMessagesPreferences_ShowSessionsPercent"
}
