/*
 * Hosts the shop categories navigation graph and passes the categories and the selected category
 * from its own navigation args to the graph as start arguments. The layout is inflated by hand,
 * checked for the nav host container and set as content before the controller is read.
 */
package com.zalnerix.shop.ui.activities

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.viewbinding.ViewBindings
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import app.shop.nav.CategoriesShopActivityArgs

class CategoriesShopActivity : BaseScaledActivity() {

    private val args by navArgs<CategoriesShopActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_categories_shop, null, false)
        // Fails early, naming the resource, when the layout lacks the nav host container.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_navHost) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment_navHost)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(view as CoordinatorLayout)

        val navController =
            (supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment).navController
        val arrayArgs: Map<String, Any?> = mapOf(
            "CATEGORIES_DATA" to args.categories,
            "CATEGORY_SELECTED" to args.categorySelected
        )
        // bundleOf takes pairs, so the map is turned into a pair array and spread.
        navController.setGraph(R.navigation.shop_categories_graph, bundleOf(*arrayArgs.toList().toTypedArray()))
    }

}
