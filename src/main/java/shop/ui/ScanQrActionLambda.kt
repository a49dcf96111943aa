/*
 * Adapts a ShopAction handler to a no-argument callback for clicks that start QR scanning.
 */
package shop.ui

import app.shop.ShopAction

class ScanQrActionLambda(
    val onClick: (ShopAction) -> Unit
) : Function0<Unit> {
    /**
     * Sends ScanQr to onClick each time it runs.
     */
    override fun invoke() {
        onClick(ShopAction.ScanQr)
    }

}
