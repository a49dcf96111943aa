/*
 * Opens a private store and exposes eight key names, from measurements and flexibility to blood
 * pressure and sessions percent, each prefixed InfoMessagesPreferences_. The class reads and
 * writes none of them, so the type stored under each key is set by callers.
 */
package app.preferences

import android.content.Context

class InfoMessagePreferences(appContext: Context) {

    val preferences = appContext.getSharedPreferences("InfoMessagePreferences", android.content.Context.MODE_PRIVATE)

    val showInfoMeasurementsKey = "InfoMessagesPreferences_ShowInfoMeasurements"

    val showInfoFlexibilityKey = "InfoMessagesPreferences_ShowInfoFlexibility"

    val showInfoCooperKey = "InfoMessagesPreferences_ShowInfoCooper"

    val showInfoRockportKey = "InfoMessagesPreferences_ShowInfoRockport"

    val showInfoVo2Key = "InfoMessagesPreferences_ShowInfoVO2"

    val showInfoStrengthKey = "InfoMessagesPreferences_ShowInfoStrength"

    val showInfoBloodPressureKey = "InfoMessagesPreferences_ShowInfoBloodPressure"

    val showSessionsPercentKey = "InfoMessagesPreferences_ShowSessionsPercent"
}
