/*
 * Shows a recommended-product card in the diary and opens product pages. reset subscribes
 * shopProductsObserver to the recommended product and launches GetProductRecommendedJob. bind sets
 * up the views and the go-to-shop button. onProductSelected, from ProductSelectionListener,
 * navigates to a product. reset does not read the binding, so it may run before bind.
 */
package app.diary.components

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.k2_2
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentShopBinding
import app.dispatch2.CallbackDispatcher
import app.ui.dropdown.ViewClickDispatcher
import app.shop.listener.ProductSelectionListener
import app.diary.legacy.GetProductRecommendedJob
import app.diary.legacy.ShopDiaryViewModel
import diary.DiaryComponent
import kotlinx.coroutines.launch

class ShopComponent(
    private val lifecycleOwner: LifecycleOwner,
    private val navController: NavController,
    private val shopDiaryViewModel: ShopDiaryViewModel
) : DiaryComponent, ProductSelectionListener {

    private val goToShopClickListener = ViewClickDispatcher(8, this)
    private val shopProductsObserver = CallbackDispatcher(14, this)
    private lateinit var binding: ComponentShopBinding

    override fun reset() {
        shopDiaryViewModel.recommendedProduct.observe(lifecycleOwner, shopProductsObserver)
        k2_2.O(shopDiaryViewModel).launch {
            GetProductRecommendedJob(shopDiaryViewModel)
        }
    }

    override fun <T> bind(bindingData: T) {
        binding = bindingData as ComponentShopBinding
        // The go-to-shop button starts with its loading indicator visible, the content shown, and
        // the list and poll card hidden.
        binding.btnShopDiaryGoToShop.loadingLayout.visibility = View.VISIBLE
        binding.layoutContent.visibility = View.VISIBLE
        binding.recyclerList.visibility = View.GONE
        binding.pollFace.card.visibility = View.GONE
        binding.btnShopDiaryGoToShop.itemButtonWithIcon.apply {
            // The click dispatcher is created once with the component, so every bind attaches the
            // same instance.
            setOnClickListener(goToShopClickListener)
            findViewById<TextView>(R.id.tv_text_button_icon).text =
                binding.root.context.getString(R.string.txt_show_more_products)
        }
        binding.btnShopDiaryGoToShop.loadingLayout.visibility = View.VISIBLE
    }

    override fun getComponentType(): DiaryComponentEnum = DiaryComponentEnum.SHOP
    override fun onProductSelected(product: Product) {
        // Navigate only when the current destination offers the product action
        if (navController.currentDestination?.getAction(R.id.action_nav_to_shop_product) != null) {
            val bundle = Bundle().apply {
                // Example: a product with id 42 reaches the product destination as idProduct = 42.
                putInt("idProduct", product.id)
            }
            navController.navigate(R.id.action_nav_to_shop_product, bundle)
        }
    }
}
