package app.redeem.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import extensions.getParcelableCompat
import app.rewards2.RewardRedeemScreen

/** Pantalla de detalle para el canje de una recompensa concreta. */
@Composable
internal fun RewardRedeemDetailContent(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    onNotLoggedIn: () -> Unit
) {
    // 1) Obtiene los argumentos de la ruta
    val args = backStackEntry.arguments

    // 2) Recupera el producto de recompensa desde los argumentos
    val rewardProduct = args?.getParcelableCompat(
        "rewardProduct",
        RewardRedeemProduct::class.java
    )

    // 3) Recupera los puntos actuales del usuario (por defecto 0)
    val currentPoints = args?.getInt("currentPoints") ?: 0

    // rewardProduct may be null when the arguments or the key are missing, so the screen has to
    // cope with null.
    RewardRedeemScreen(
        userPoints = currentPoints,
        product = rewardProduct,
        onBackClick = {
            if (!navController.popBackStack()) onNotLoggedIn()
        }
    )
}
