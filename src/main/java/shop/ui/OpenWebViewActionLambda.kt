/*
 * Adapts a ShopAction handler to a no-argument callback for clicks that open the web view.
 */
package shop.ui

import app.shop.ShopAction

class OpenWebViewActionLambda(
    val onClick: (ShopAction) -> Unit
) : Function0<Unit> {
    /**
     * Sends OpenWebView to onClick each time it runs.
     */
    override fun invoke() {
        onClick(ShopAction.OpenWebView)
    }

}
