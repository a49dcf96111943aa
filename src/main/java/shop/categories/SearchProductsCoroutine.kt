/*
 * Searches shop products for a query and streams paged results into the categories adapter. Pages
 * of 20 come from a ShopSearchPagingSource that calls the search endpoint appended to the base
 * URL. The flow is cached in the view model's scope, and collect keeps the caller suspended while
 * the flow emits.
 */
package shop.categories

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.settings.state.ShopSearchPagingSource
import app.url.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment

internal suspend fun CategoriesShopFragment.searchProducts(query: String) {
    val idCategory = categorySelected.category?.id

    val viewModel = getViewModel()
    val repository = viewModel.shopRepository
    val repositoryContext = repository.context
    val url = UrlBuilder.getBaseUrl(repositoryContext, R.string.url_base_tg_center) +
        repositoryContext.getString(R.string.endpoint_search_doofinder)

    // The factory lambda builds a new paging source each time the pager asks for one, always with
    // the same url, repository and query.
    Pager(PagingConfig(20)) { ShopSearchPagingSource(url, repository, query) }
        .flow
        .cachedIn(viewModel.viewModelScope)
        .collect {
            categoriesAdapter?.submitData(it)
        }
}
