/*
 * Shows a shop category as one scrolling list, with a header adapter for highlights, search,
 * sorting and filters placed ahead of a paged product adapter. The header reports user actions
 * through the ShopHeaderDelegate callbacks. Those callbacks change the shared
 * CategorySelectedProperties object and then call loadShopProducts, which runs a new search from
 * it. Highlighted products arrive separately through a LiveData observer and reach the header by a
 * partial rebind. onViewCreated must run before any callback, because it creates categorySelected,
 * the adapter and the listeners that hide the loading overlay and restore the scroll position.
 */
package com.zalnerix.shop.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.SortOrder
import app.shop.databinding.ShopProductsBaseBinding
import app.shop2.CategorySelectedProperties
import app.shop2.ShopAdapter
import app.shop2.ShopHeaderDelegate
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.ShopProductsViewModel
import java.util.concurrent.atomic.AtomicBoolean

class CategoriesShopFragment : Fragment(), ShopHeaderDelegate {

    private companion object {
        /** A payload, so that the list rebinds the header it shows (with the query being typed) rather than a new one. */
        val HEADER_REBIND = Any()
    }

    private lateinit var binding: ShopProductsBaseBinding
    /**
     * Null when the arguments carry no CATEGORIES_DATA; every use goes through ?. so the screen
     * then shows no list.
     */
    private var categoriesAdapter: ShopAdapter? = null
    private lateinit var navController: NavController

    private val viewModel by viewModel<ShopProductsViewModel>()
    private var loadProductsJob: Job? = null

    private var categoriesData: ShopCategoriesDto? = null
    /**
     * One instance, created in onViewCreated and shared with ShopAdapter; the callbacks mutate it
     * in place, and loadShopProducts reads category, orderBy, filters and typeAdapter from it.
     */
    private lateinit var categorySelected: CategorySelectedProperties

    /**
     * Hands the highlighted products to the list's header (rebound to show them); a null value
     * leaves the adapter as it is but still hides the loading overlay.
     */
    private val productsObserver = Observer<ShopHighlightsProducts?> { products ->
        products?.let { categoriesAdapter?.highlights = it; categoriesAdapter?.header?.notifyItemChanged(0, HEADER_REBIND) }
        binding.loadingContainer.visibility = View.GONE
    }
    /**
     * Scroll position captured before a sort or filter reload; the load state listener restores it
     * when the refresh ends and then clears it, so it applies a single time.
     */
    private var recyclerLayoutState: Parcelable? = null
    /**
     * True until the first finished refresh after creation, or after onCategorySelected sets it
     * again; only that refresh scrolls the list back to the top.
     */
    private val isFirstLoad = AtomicBoolean(true)
    /**
     * Taken when the fragment object is built and never reset, so each onStop logs the seconds
     * since construction, not since the last start; integer division turns 125,900 ms into 125.
     */
    private val startTime = System.currentTimeMillis()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_categories_shop, null, false)
        binding.loadingIndicator.indeterminateTintList =
            ColorStateList.valueOf(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        return binding.root
    }

    override fun onSearchSubmitted(query: String) {
        // The change and the reload are posted to the main looper, so they run after the current
        // message rather than inside the header's own callback.
        Handler(Looper.getMainLooper()).post {
            categorySelected.typeAdapter = Pair(ModeShopAdapterTypeEnum.SEARCHED, query)
            loadShopProducts()
        }
    }

    override fun onStop() {
        viewModel.highlightsProducts.removeObserver(productsObserver)
        val timeInSeconds = (System.currentTimeMillis() - startTime) / 1000
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "TimeView_Marketplace_Screen",
            bundleOf("timeInSeconds" to timeInSeconds)
        )
        super.onStop()
    }

    /**
     * Reloads highlights and products with the orderBy and filters now held in categorySelected
     * and keeps the current scroll position; onFilterByClicked takes exactly the same steps.
     */
    override fun onOrderByClicked() {
        binding.loadingContainer.visibility = View.VISIBLE
        recyclerLayoutState = binding.productsList.layoutManager?.onSaveInstanceState()
        viewModel.getHighlightsProducts(categorySelected.category?.id)
        loadShopProducts()
    }

    override fun onFilterByClicked() {
        binding.loadingContainer.visibility = View.VISIBLE
        recyclerLayoutState = binding.productsList.layoutManager?.onSaveInstanceState()
        viewModel.getHighlightsProducts(categorySelected.category?.id)
        loadShopProducts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)

        val nullableCategory: ShopCategoryItemDto? = arguments?.getParcelable("CATEGORY_SELECTED")
        categorySelected = CategorySelectedProperties(
            category = nullableCategory,
            typeAdapter = Pair(ModeShopAdapterTypeEnum.GETPRODUCTS, null)
        )

        categoriesData = arguments?.getParcelable("CATEGORIES_DATA")
        binding.loadingContainer.visibility = View.VISIBLE
        categoriesAdapter = categoriesData?.let {
            ShopAdapter(
                this,
                childFragmentManager,
                categorySelected,
                it,
                viewModel.settingsRepository.getCurrency(),
                viewModel.settingsRepository.customAppRepository.getPrimaryColorInt(),
                viewModel.settingsRepository.customAppRepository.getButtonTextColorInt()
            )
        }
        categoriesAdapter?.addLoadStateListener { loadStates ->
            if (loadStates.refresh !is LoadState.Loading) {
                binding.loadingContainer.visibility = View.GONE
                recyclerLayoutState?.let { binding.productsList.layoutManager?.onRestoreInstanceState(it) }
                recyclerLayoutState = null
                // The header tells whether a search found anything
                if (categorySelected.typeAdapter.first != ModeShopAdapterTypeEnum.GETPRODUCTS) {
                    binding.productsList.post { categoriesAdapter?.header?.notifyItemChanged(0, HEADER_REBIND) }
                }
            }
        }
        binding.productsList.layoutManager = LinearLayoutManager(requireContext())
        binding.productsList.setHasFixedSize(true)
        // The header comes first, so it is item 0 of the header adapter, the position every
        // notifyItemChanged(0, HEADER_REBIND) call targets.
        binding.productsList.adapter = categoriesAdapter?.let { ConcatAdapter(it.header, it) }

        viewModel.highlightsProducts.observe(viewLifecycleOwner, productsObserver)
        viewModel.getHighlightsProducts(categorySelected.category?.id)
        lifecycleScope.launch {
            // After a new category is loaded, the list starts again from the top
            categoriesAdapter?.loadStateFlow?.collect { loadStates ->
                if (loadStates.refresh is LoadState.NotLoading && isFirstLoad.getAndSet(false)) {
                    binding.productsList.scrollToPosition(0)
                }
            }
        }
        loadShopProducts()
    }

    fun loadShopProducts() {
        // Cancelling the previous collection keeps an older search from still submitting pages
        // after a newer one has started.
        loadProductsJob?.cancel()
        loadProductsJob = lifecycleScope.launch {
            categorySelected.category?.id
            // The sort order defaults to PRICE_ASCENDING. Categories are the filter keys when
            // filters are set, so keys 5 and 9 give [5, 9]; otherwise category id 3 gives [3], and
            // with neither the value is null. The query is sent only outside GETPRODUCTS mode and
            // only when non-empty: (SEARCHED, "boots") sends "boots", while (GETPRODUCTS, "boots")
            // sends null.
            viewModel.search(
                sortOrder = categorySelected.orderBy ?: SortOrder.PRICE_ASCENDING,
                listCategories = categorySelected.filters?.keys?.toList()?.toMutableList()
                    ?: categorySelected.category?.id?.let { mutableListOf(it) },
                query = categorySelected.typeAdapter.second
                    .takeIf { categorySelected.typeAdapter.first != ModeShopAdapterTypeEnum.GETPRODUCTS && !it.isNullOrEmpty() }
            ).collect {
                categoriesAdapter?.submitData(it)
            }
        }
    }

    /**
     * Clears sort, filters, their labels and any search so the new category starts plain, and sets
     * isFirstLoad again so its first page shows from the top; no scroll state is saved here.
     */
    override fun onCategorySelected(category: ShopCategoryItemDto) {
        binding.loadingContainer.visibility = View.VISIBLE
        isFirstLoad.set(true)
        categorySelected.category = category
        categorySelected.orderBy = null
        categorySelected.filters = null
        categorySelected.filtersLabelsTvList = null
        categorySelected.typeAdapter = Pair(ModeShopAdapterTypeEnum.GETPRODUCTS, "")
        viewModel.getHighlightsProducts(category.id)
        loadShopProducts()
    }

    override fun onProductSelected(product: Product) {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Btn_Product_Marketplace", null)
        val idProduct = product.id
        // NavController.navigate throws when the current destination has no such action, so the
        // tap does nothing unless the action is reachable from the current destination.
        if (navController.currentDestination?.getAction(R.id.action_nav_to_shop_product_detail) != null) {
            navController.navigate(R.id.action_nav_to_shop_product_detail, bundleOf("idProduct" to idProduct))
        }
    }
}
