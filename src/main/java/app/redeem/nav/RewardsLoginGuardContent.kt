package app.redeem.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.rewards2.RewardsTutorialScreen

/** Pantalla del tutorial de recompensas con retorno a la pantalla anterior. */
@Composable
internal fun RewardsLoginGuardContent(
    navController: NavHostController,
    onNotLoggedIn: () -> Unit
) {
    // The Boolean the screen passes is ignored; every exit is treated the same way.
    RewardsTutorialScreen(
        closeTutorial = { _: Boolean ->
            // Vuelve atrás; si no hay pantalla previa, delega en onNotLoggedIn
            if (!navController.popBackStack()) {
                onNotLoggedIn.invoke()
            }
        }
    )
}
