/*
 * Shows the weight registration screen and closes it when a sign-off broadcast arrives. onCreate
 * checks and sets the layout, then registers the receiver for the sign-off action, and onDestroy
 * unregisters it. Because the receiver is an inner class, its finish call closes this activity.
 */
package com.zalnerix.health.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R

class RegisterWeightActivity : BaseScaledActivity() {

    /**
     * One instance lives as long as the activity, so the same object is registered in onCreate and
     * unregistered in onDestroy.
     */
    val signOffReceiver = SignOffReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_register_weight, null, false)
        // The layout must contain the fragment container
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment2) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment2)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as ConstraintLayout)
        val intentFilter = IntentFilter("com.Zaltalin.TgApp.SIGN_OFF")
        // As a not-exported receiver it only gets broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, signOffReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        // This undoes the registration from onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(signOffReceiver)
        super.onDestroy()
    }

    inner class SignOffReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents with any other action, or a null intent, are ignored.
            if (intent?.action == "com.Zaltalin.TgApp.SIGN_OFF") {
                finish()
            }
        }
    }
}
