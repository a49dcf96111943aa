/*
 * Shows the induction form screen: the layout is inflated, checked for its navigation host and
 * only then set as the content view.
 */
package com.zalnerix.questionnaires.ui.activities

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R

class InductionFormActivity : BaseScaledActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val view = layoutInflater.inflate(R.layout.activity_induction_form, null, false)
    // The layout must contain the navigation host
    if (view.findViewById<FragmentContainerView>(R.id.induction_nav_host) == null) {
      // The resource name of the missing ID goes into the message, so the failing layout can be
      // identified from the exception alone.
      val resourceName = view.resources.getResourceName(R.id.induction_nav_host)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
    // The cast assumes the layout's root is a ConstraintLayout; any other root throws
    // ClassCastException here.
    setContentView(view as ConstraintLayout)
  }
}
