/*
 * Adapts a ShopAction handler to a no-argument callback for clicks that open the settings.
 */
package shop.ui

import app.shop.ShopAction

class OpenSettingsActionLambda(
    val onClick: (ShopAction) -> Unit
) : Function0<Unit> {
    /**
     * Sends OpenSettings to onClick each time it runs.
     */
    override fun invoke() {
        onClick(ShopAction.OpenSettings)
    }

}
