/*
 * Shows the manual weight registration screen by inflating its layout, checking that it holds the
 * fragment container and setting it as the content view.
 */
package com.zalnerix.health.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.proyecto.sportclub.custom.R

class ManualRegisterWeightActivity : AppCompatActivity() {
    /**
     * Method that starts the components of the activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent. The later cast assumes its root is a
        // CoordinatorLayout and throws ClassCastException if it is not.
        val view: View = layoutInflater.inflate(R.layout.activity_manual_register_weight, null, false)
        // The layout must contain the fragment container
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment) == null) {
            // The resource name is looked up only so the error names the missing id.
            val resourceName = view.resources.getResourceName(R.id.fragment)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as CoordinatorLayout)
    }
}
