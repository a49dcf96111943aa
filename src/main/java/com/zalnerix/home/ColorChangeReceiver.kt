/*
 * Listens for the custom colour-change broadcast and reloads the primary colour from the
 * activity's settings repository into the activity's colorCustom state, so any composable reading
 * that state recomposes with the new colour.
 */
package com.zalnerix.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.ui.graphics.Color

class ColorChangeReceiver(private val activity: HomeActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "com.Zaltalin.TgApp.CHANGE_COLOR_CUSTOM" -> {
                activity.colorCustom.value =
                    Color(activity.viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
            }
        }
    }
}
