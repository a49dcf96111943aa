/*
 * Reads the header's picture and the wallet's visibility from the settings preferences, building a
 * new SettingsPreferences on every call.
 */
package com.zalnerix.commonfunctions.ui

import android.content.Context
import app.preferences.SettingsPreferences
import com.google.gson.Gson

/** The member's picture for the header: the photo, else the avatar, as the settings stored them. */
fun Context.getAllProfileImage(): String? {
    val settings = SettingsPreferences(this)
    // Each value is stored as a JSON string, so it is decoded with Gson. A missing or blank value
    // counts as absent, so a blank photo falls through to the avatar, and with neither the result
    // is null.
    fun stored(key: String): String? =
        settings.preferences.getString(key, null)?.let { Gson().fromJson(it, String::class.java) }?.takeIf { it.isNotBlank() }
    return stored(settings.urlPhotoKey) ?: stored(settings.urlAvatarKey)
}

/** The header's wallet shows where the member's centre runs the rewards programme (its settings are stored). */
fun Context.showWalletButton(): Boolean {
    val settings = SettingsPreferences(this)
    // Only presence is checked: any non-empty stored rewards settings show the button, and their
    // content is never read.
    return !settings.preferences.getString(settings.rewardsSettingsKey, null).isNullOrEmpty()
}
