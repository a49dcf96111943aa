/*
 * Hosts a shop navigation graph and moves on to the product screen, passing the product id from
 * the activity's navigation args. The layout is inflated, checked for the nav host container and
 * set as content before the controller is read.
 */
package com.zalnerix.shop.ui.activities

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.viewbinding.ViewBindings
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import app.shop.nav.ShopProductActivityArgs

class ShopProductActivity : BaseScaledActivity() {

    private val args by navArgs<ShopProductActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_shop_product, null, false)
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_navHost) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment_navHost)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(view as CoordinatorLayout)
        val navController =
            (supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment).navController
        val destination = navController.currentDestination
        // Navigates only if this action is reachable from the current destination; with no
        // destination or no such action, the graph's start screen stays.
        if (destination?.getAction(R.id.action_to_shop_product) != null) {
            val bundle = Bundle()
            // Stored under the key idProduct.
            bundle.putInt("idProduct", args.idProduct)
            navController.navigate(R.id.action_to_shop_product, bundle)
        }

    }
}
