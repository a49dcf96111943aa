/*
 * Sets up the screen as a navigation host: it inflates the layout, checks that the navigation
 * container exists, installs the layout, then loads the account selector graph into the hosted
 * navigation controller.
 */
package com.zalnerix.center.activities

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R

class AccountSelectorActivity : BaseScaledActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_account_selector, null, false)
        var viewTmp: FragmentContainerView? = view.findViewById(R.id.fragment_navHost)
        // Fails early with the view's resource name so a broken layout is reported before any
        // navigation setup runs.
        if (viewTmp == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fragment_navHost))
        setContentView(view as CoordinatorLayout)
        // The cast requires the container to hold a NavHostFragment; anything else fails here.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraphInflated = navController.navInflater.inflate(R.navigation.account_selector_graph)
        // Null arguments mean the graph's start destination opens with no arguments.
        navController.setGraph(navGraphInflated, null)

    }
}
