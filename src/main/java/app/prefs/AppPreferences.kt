/*
 * Gathers the app's separate preference stores into one holder, so code that needs several of them
 * takes a single dependency.
 */
package app.prefs

import app.preferences.AdsPreferences
import app.preferences.BasculeConfigPreferences
import app.preferences.FaceRecognitionPreferences
import app.preferences.InductionAssistantPreferences
import app.preferences.InfoMessagePreferences
import app.preferences.LoginPreferences
import app.preferences.RegisterTokenPreferences
import app.preferences.SelectedCenterPreferences
import app.preferences.SettingsPreferences
import app.preferences.TokenListPreferences
import app.preferences.WorkoutPreferences

/**
 * Holds only the references passed in at construction and adds no behaviour. Every property is a
 * read-only val, so replacing a store means building a new holder.
 */
class AppPreferences(
    val loginPreferences: LoginPreferences,
    val selectedCenterPreferences: SelectedCenterPreferences,
    val settingsPreferences: SettingsPreferences,
    val infoMessagePreferences: InfoMessagePreferences,
    val adsPreferences: AdsPreferences,
    val deviceTokenPreference: RegisterTokenPreferences,
    val basculeConfigPreferences: BasculeConfigPreferences,
    val tokenListPreferences: TokenListPreferences,
    val inductionAssistantPreferences: InductionAssistantPreferences,
    val faceRecognitionPreferences: FaceRecognitionPreferences,
    val workoutPreferences: WorkoutPreferences
)
