/*
 * Shows one shop product with its related products and opens the product's purchase page in a web
 * view. onViewCreated attaches two LiveData observers and requests details for the navigation
 * argument idProduct. The details observer rebuilds the list adapter on every value, and the token
 * observer starts WebViewActivity with the returned URL. webContainer acts as a loading overlay:
 * it is shown before each request, for details or for buying, and hidden when either observer
 * fires. Tapping a related product reloads the details in place on this same screen.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.shop.databinding.ShopBuyBaseBinding
import app.shop2.ProductActionListener
import app.shop2.ProductDetailAdapter
import com.zalnerix.common.ui.activities.WebViewActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.shop.Product
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.ProductDetails
import shop.ShopProductsDetailsViewModel
import shop.getCustomerAccessToken
import shop.searchProductDetails
import shop.categories.ShopProductFragmentArgs

class ShopProductFragment : Fragment(), ProductActionListener {

    private val viewModel by viewModel<ShopProductsDetailsViewModel>()
    private lateinit var binding: ShopBuyBaseBinding
    private lateinit var navController: NavController
    private val args by navArgs<ShopProductFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, not on each return to the screen.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Marketplace_Screen", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_shop_product, null, false)
        binding.setPrimaryColor(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        binding.setSecondaryColor(viewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
        return binding.root
    }

    /**
     * A null value still hides the overlay and shows the buy buttons but keeps the previous
     * adapter; a non-null value replaces the adapter outright.
     */
    private val productObserver = Observer<ProductDetails?> { details ->
        binding.webContainer.visibility = View.GONE
        binding.buttonLayout.visibility = View.VISIBLE
        // The page: the product's header (images, prices, description), then its related
        // products two to a row
        details?.let {
            binding.contentList.adapter = ProductDetailAdapter(
                it.productDetails,
                it.productsHighlights,
                this,
                viewModel.settingsRepository.getCurrency(),
                viewModel.settingsRepository.customAppRepository.getPrimaryColorInt(),
                Color.LTGRAY
            )
        }
    }

    /**
     * The product's page in the web shop, with the customer token, opens in the app's web view;
     * without a token (null) nothing opens.
     */
    private val productUrlObserver = Observer<String?> { url ->
        binding.webContainer.visibility = View.GONE
        url?.let {
            startActivity(Intent(requireContext(), WebViewActivity::class.java).apply {
                putExtra("URL_CUSTOM", it)
                putExtra("CUSTOM_COLOR", viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
            })
        }
    }

    private fun showMessage(message: String) {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.apply {
            setMessage(message)
            setPositiveButton(R.string.positive_welcome_diary_dialog) { _, _ ->
                ActivityCompat.finishAffinity(requireActivity())
            }
            setCancelable(false)
            show()
        }
    }

    override fun onStop() {
        // Both observers are attached only in onViewCreated; removing them here stops either from
        // firing while the screen is stopped.
        viewModel.productDetailsState.removeObserver(productObserver)
        viewModel.accessTokenState.removeObserver(productUrlObserver)
        super.onStop()
    }

    override fun onAction() {
        // Finishes the whole hosting activity, not only this fragment.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        viewModel.productDetailsState.observe(viewLifecycleOwner, productObserver)
        viewModel.accessTokenState.observe(viewLifecycleOwner, productUrlObserver)
        binding.contentList.layoutManager = LinearLayoutManager(requireContext())
        // Buy: the product's page in the web shop, opened with the member's token
        binding.buyButton.setOnClickListener {
            binding.webContainer.visibility = View.VISIBLE
            // The resulting URL, or null, reaches productUrlObserver through accessTokenState.
            viewModel.getCustomerAccessToken()
        }
        // idProduct matches the bundle key CategoriesShopFragment uses when it navigates here.
        viewModel.searchProductDetails(args.idProduct)
    }

    override fun onProductSelected(product: Product) {
        // The buttons stay hidden until productObserver receives the related product's details and
        // shows them again.
        binding.buttonLayout.visibility = View.GONE
        binding.webContainer.visibility = View.VISIBLE
        viewModel.searchProductDetails(product.id)
    }
}
