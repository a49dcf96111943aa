/*
 * Pairs a product with its highlight products grouped two at a time, the second slot null on an
 * odd count.
 */
package shop

import com.zalnerix.common.entities.api.shop.Product
import java.util.ArrayList

data class ProductDetails(
	val productDetails: Product,
	val productsHighlights: ArrayList<Pair<Product, Product?>>
)
