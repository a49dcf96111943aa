/*
 * Hosts the settings screens by inflating its layout as the content view.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import app.base.BaseScaledActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.databinding.ActivitySettingsBinding

class SettingsActivity : BaseScaledActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Logs a parameterless analytics event each time the activity is created, recreation
        // included.
        FirebaseAnalytics.getInstance(this).logEvent("Evnt_Btn_Menu_Inferior_ajustes", null)
    }
}
