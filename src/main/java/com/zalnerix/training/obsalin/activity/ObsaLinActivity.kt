/*
 * Inflates the self-training layout with no parent. If the navigation host container is missing,
 * it fails fast with that view's resource name. Otherwise it makes the inflated root the
 * activity's content.
 */
package com.zalnerix.training.obsalin.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R

class ObsaLinActivity : BaseScaledActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        val rootView = inflater.inflate(R.layout.activity_self_training, null, false)
        // The layout must contain the navigation host
        if (ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.obsaLinNavHost) == null) {
            val resourceName = rootView.resources.getResourceName(R.id.obsaLinNavHost)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        // The cast throws ClassCastException if the layout's root is anything other than a
        // ConstraintLayout.
        setContentView(rootView as ConstraintLayout)
    }
}
