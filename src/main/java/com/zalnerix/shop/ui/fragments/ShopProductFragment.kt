package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.shop.databinding.ShopBuyBaseBinding
import app.shop2.ProductActionListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.shop.Product
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.ShopProductsDetailsViewModel
import shop.categories.ShopProductFragmentArgs

class ShopProductFragment : Fragment(), ProductActionListener {

    private val viewModel by viewModel<ShopProductsDetailsViewModel>()
    private lateinit var binding: ShopBuyBaseBinding
    private lateinit var navController: NavController
    private val args by navArgs<ShopProductFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once per fragment instance, not on each return to the
        // screen.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Marketplace_Screen", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_shop_product, null, false)
        binding.primaryColor = viewModel.settingsRepository.primaryColor()
        binding.secondaryColor = viewModel.settingsRepository.secondaryColor()
        return binding.root
    }

    /**
     * A loaded product hides the web container and shows the buy buttons again; onProductSelected
     * does the reverse.
     */
    private val productObserver = Observer<Product> {
        binding.webContainer.visibility = View.GONE
        binding.buttonLayout.visibility = View.VISIBLE
    }

    /**
     * Only non-null messages open the dialog.
     */
    private val errorObserver = Observer<String?> { message ->
        message?.let { showMessage(it) }
    }

    private fun showMessage(message: String) {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.apply {
            setMessage(message)
            // Confirming closes every activity in this task, and the dialog cannot be dismissed
            // any other way.
            setPositiveButton(R.string.positive_welcome_diary_dialog) { _, _ ->
                ActivityCompat.finishAffinity(requireActivity())
            }
            setCancelable(false)
            show()
        }
    }

    override fun onStop() {
        // Observers are removed on stop even though they are bound to the view lifecycle, so no
        // update reaches the screen while it is hidden.
        viewModel.productDetailsState.removeObserver(productObserver)
        viewModel.accessTokenState.removeObserver(errorObserver)
        super.onStop()
    }

    override fun onAction() {
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        viewModel.productDetailsState.observe(viewLifecycleOwner, productObserver)
        viewModel.accessTokenState.observe(viewLifecycleOwner, errorObserver)
        // The id comes from the navigation arguments passed by the categories screen.
        viewModel.getProductDetails(args.idProduct)
    }

    override fun onProductSelected(product: Product) {
        // The buttons are hidden and the web container shown while details for the chosen product
        // load.
        binding.buttonLayout.visibility = View.GONE
        binding.webContainer.visibility = View.VISIBLE
        viewModel.getProductDetails(product.id)
    }
}
