/*
 * Builds the shop tab in Compose from three StateFlows of MainShopViewModel, which it asks once on
 * entry to load their data. The currency is read once from settings. Each section is a lazy item
 * shown only when its data is present and non-empty. Product and category cards are view layouts
 * embedded with AndroidViewBinding; a binder object fills each one and turns its clicks into
 * ShopAction values for onNavigate.
 */
package shop.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.shop.ShopAction
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import shop.MainShopViewModel
import shop.getHighlightsProducts
import shop.getProductRecommended
import shop.getShopCategories

/**
 * The marketplace home: a bar with the QR, settings and club web actions, then the highlighted
 * products, the categories and the recommended products. Sections without data are omitted.
 * Every click is handed to onNavigate as a ShopAction.
 */
@Composable
fun ShopContent(
    onNavigate: (ShopAction) -> Unit,
    viewModel: MainShopViewModel,
) {
    val highlights by viewModel.highlightsProductsFlow.collectAsState()
    val recommended by viewModel.recommendedProductsFlow.collectAsState()
    val categories by viewModel.shopCategoriesFlow.collectAsState()
    // remember keeps the first value read for the life of this composition, so a currency change
    // made while the screen is shown is not picked up here.
    val currency = remember { viewModel.settingsRepository.getCurrency() }

    // The three sections load once when the tab is first shown.
    LaunchedEffect(Unit) {
        viewModel.getHighlightsProducts()
        viewModel.getProductRecommended()
        viewModel.getShopCategories()
    }

    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBarView(
            ToolbarConfig(
                titleText = stringResource(R.string.txt_shop_title),
                iconRight = {
                    Row {
                        IconButton(onClick = ScanQrActionLambda(onNavigate)) {
                            Icon(painterResource(R.drawable.ic_qr), stringResource(R.string.txt_shop_scan_qr))
                        }
                        IconButton(onClick = OpenSettingsActionLambda(onNavigate)) {
                            Icon(painterResource(R.drawable.ic_settings_weight), stringResource(R.string.txt_shop_settings))
                        }
                        IconButton(onClick = OpenWebViewActionLambda(onNavigate)) {
                            Icon(painterResource(R.drawable.ic_external_link), stringResource(R.string.txt_shop_web))
                        }
                    }
                }
            )
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The check is on the inner list, so a response whose productsHighlights is null or
            // empty hides the whole section, title included.
            highlights?.takeIf { !it.productsHighlights.isNullOrEmpty() }?.let { products ->
                item { HighlightsSection(products, onNavigate, currency) }
            }
            // A null or empty category list hides the section the same way.
            categories?.takeIf { it.isNotEmpty() }?.let { items ->
                item { CategoriesSection(items, onNavigate) }
            }
            // Read from the inner productsRecommended list; null at either level, or an empty
            // list, hides the section.
            recommended?.productsRecommended?.takeIf { it.isNotEmpty() }?.let { items ->
                item { RecommendedSection(items, onNavigate) }
            }
        }
    }
}

/**
 * Bold 18sp heading padded at the start and top, shared by all three sections.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp)
    )
}

/**
 * A horizontal row of highlight cards, each an inflated view filled by HighlightProductBinder.
 */
@Composable
fun HighlightsSection(
    products: ShopHighlightsProducts,
    onClick: (ShopAction) -> Unit,
    currency: Currency,
) {
    Column {
        SectionTitle(stringResource(R.string.txt_shop_highlights))
        LazyRow {
            // Each product gets its own inflated view. The binder block runs after inflation and
            // again on recomposition, so it must set every field afresh.
            items(products.productsHighlights) { product ->
                AndroidViewBinding(HighlightProductInflater) {
                    HighlightProductBinder(product, onClick, currency).invoke(this)
                }
            }
        }
    }
}

/**
 * One tile per category; a click opens the category with the whole list beside it.
 */
@Composable
fun CategoriesSection(
    items: List<ShopCategoryItemDto>,
    onItemClick: (ShopAction) -> Unit,
) {
    Column {
        SectionTitle(stringResource(R.string.txt_shop_categories))
        // A plain forEach in a Column rather than a lazy list, because this sits inside an item of
        // the outer LazyColumn, which cannot host a nested vertical lazy list. All tiles are
        // composed at once.
        items.forEach { item ->
            AndroidViewBinding(CategoryItemInflater, modifier = Modifier.fillMaxWidth()) {
                CategoryItemBinder(item, onItemClick, items).invoke(this)
            }
        }
    }
}

/**
 * The recommended products two to a row, each cell filled by ProductItemBinder.
 */
@Composable
fun RecommendedSection(
    items: ArrayList<Product>,
    onClick: (ShopAction) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 8.dp)) {
        SectionTitle(stringResource(R.string.txt_shop_recommended))
        // chunked(2) splits, for example, five products into rows of 2, 2 and 1.
        items.chunked(2).forEach { pair ->
            Row(modifier = Modifier.fillMaxWidth()) {
                pair.forEach { product ->
                    AndroidViewBinding(ProductItemInflater, modifier = Modifier.weight(1f)) {
                        ProductItemBinder(product, onClick).invoke(this)
                    }
                }
                // An empty weighted cell fills the missing half, so a lone last product keeps half
                // the width instead of stretching across the row.
                if (pair.size == 1) Column(modifier = Modifier.weight(1f)) {}
            }
        }
    }
}
