/*
 * Draws a poll header inside a lazy list item: a closable top bar, a two-line heading from string
 * resources, then a fixed gap. Closing the bar hands the poll's id to onPollAnswer through
 * PollClickAction.
 */
package app.poll2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.polls.PollDataItem
import app.ui.HeaderDobleTextConfig
import app.ui.HeaderDoubleText
import app.ui.TopAppBarView
import app.ui.ToolbarConfig

/** Cabecera de la encuesta: barra superior con cierre, título, subtítulo y espacio. */
class PollItemContent(
    private val onPollAnswer: (String) -> Unit,
    private val poll: PollDataItem,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The close handler is a PollClickAction built on each composition, pairing the callback
        // with this poll.
        TopAppBarView.show(
            config = ToolbarConfig(
                isClose = true,
                onClickClose = PollClickAction(onPollAnswer, poll),
            ),
        )
        HeaderDoubleText(
            HeaderDobleTextConfig(
                title = stringResource(R.string.txt_poll),
                subtitle = stringResource(R.string.txt_would_like_to_know),
            )
        )
        // Fixed 24 dp gap below the heading.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
