/*
 * Marks a product listener that can also receive a general action callback.
 */
package app.shop2

import app.shop.listener.ProductSelectionListener

interface ProductActionListener : ProductSelectionListener {
    fun onAction()
}
