/*
 * Renders a full-width footer with two text actions in the given colours. The options action
 * launches a coroutine on the supplied scope that calls j on state, and the finalize action calls
 * resetState on the view model.
 */
package app.workout.program

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.DualTextRow
import app.workout.program2.BaseViewModel
import com.proyecto.sportclub.custom.R
import f0.p3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProgramFooterComposable(
    private val contentColor: Long,
    private val accentColor: Long,
    private val scope: CoroutineScope,
    private val state: p3_2,
    private val viewModel: BaseViewModel
) {
    @Composable
    operator fun invoke() {
        val textMenu = stringResource(R.string.txt_options)
        val textButton = stringResource(R.string.btn_txt_finalize)
        DualTextRow(
            modifier = Modifier.fillMaxWidth(),
            startText = textMenu,
            onStartClick = {
                scope.launch {
                    // This call runs inside the launched coroutine, so the click handler returns
                    // at once.
                    state.j()
                }
            },
            startTextColor = contentColor,
            endText = textButton,
            endTextColor = accentColor,
            onEndClick = { viewModel.resetState() },
        )
    }
}
