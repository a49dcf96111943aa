/*
 * Hosts the questionnaire screens and closes itself when a sign-off broadcast arrives. The layout
 * is checked for its fragment container before it becomes the content view, and only then is the
 * receiver registered. It is unregistered in onDestroy, so it lives as long as the activity does.
 */
package com.zalnerix.questionnaires.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R

class QuestionnairesActivity : BaseScaledActivity() {

  private val signOffReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      // Only the sign-off action finishes the activity; any other intent is ignored.
      if (intent?.action == "com.Zaltalin.TgApp.SIGN_OFF") {
        finish()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val view = layoutInflater.inflate(R.layout.activity_questionnaires, null, false)
    // The layout must contain the fragment container
    if (view.findViewById<FragmentContainerView>(R.id.fragment3) == null) {
      val resourceName = view.resources.getResourceName(R.id.fragment3)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
    setContentView(view as ConstraintLayout)

    val filter = IntentFilter("com.Zaltalin.TgApp.SIGN_OFF")
    // Not exported, so broadcasts from other apps do not reach this receiver.
    ContextCompat.registerReceiver(this, signOffReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
  }

  override fun onDestroy() {
    unregisterReceiver(signOffReceiver)
    super.onDestroy()
  }
}
