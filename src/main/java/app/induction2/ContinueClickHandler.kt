/*
 * Handles the continue click by starting registration with an ActionNavHandler, so an INDUCTION
 * result opens the finished dialog through loadingState.
 */
package app.induction2

import androidx.compose.runtime.MutableState
import app.login.viewmodel2.TermsViewModel
import app.navigation7.NavigationScreen

class ContinueClickHandler(
    private val viewModel: TermsViewModel,
    private val onNavigate: (NavigationScreen) -> Unit,
    private val loadingState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        viewModel.register(
            ActionNavHandler(loadingState, onNavigate))
    }

}
