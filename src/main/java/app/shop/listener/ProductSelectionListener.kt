/*
 * Callback interface through which a selected Product is handed to its implementer.
 */
package app.shop.listener

import com.zalnerix.common.entities.api.shop.Product

interface ProductSelectionListener {
    fun onProductSelected(product: Product)
}
