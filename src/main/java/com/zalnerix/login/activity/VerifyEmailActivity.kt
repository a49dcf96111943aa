/*
 * Inflates the email verification layout and sets it as content. Before that it fails fast, naming
 * the missing resource, when the layout has no fragment container view.
 */
package com.zalnerix.login.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R

class VerifyEmailActivity : BaseScaledActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_verify_email, null, false)
        // the layout must contain the fragment container
        ViewBindings.findChildViewById<FragmentContainerView>(root, R.id.fragmentContainerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(R.id.fragmentContainerView)
            )
        // The root must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException.
        setContentView(root as ConstraintLayout)
    }
}
