package app.induction2

import androidx.compose.runtime.MutableState
import app.navigation7.NavigationScreen

class ActionNavHandler(
    private val loadingState: MutableState<Boolean>,
    private val onNavigate: (NavigationScreen) -> Unit,
) : (NavigationScreen) -> Unit {

    // The induction action opens the finished dialog instead of navigating directly.
    override fun invoke(actionNav: NavigationScreen) {
        // Every screen but INDUCTION is passed straight to the caller's navigation.
        when (actionNav) {
            // Holds back navigation until the user picks an option in the finished dialog.
            NavigationScreen.INDUCTION -> loadingState.value = true
            else -> onNavigate(actionNav)
        }
    }

}
