package chat.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.IconTextButton
import com.proyecto.sportclub.custom.R

/**
 * Item appended after the conversation list: a 44 dp spacer followed by a
 * full-width "new conversation" button.
 *
 * @param accentColor ARGB colour for the button tint.
 * @param buttonColor second colour passed to the button.
 * @param onAdd click callback invoked when the user taps the button.
 */
class NewConversationItem(
    private val accentColor: Int,
    private val buttonColor: Color,
    private val onAdd: () -> Unit,
) {
    /**
     * Adds the spacer and the button to the enclosing [LazyItemScope].
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // The spacer and the button share a single lazy item, so the 44 dp gap always stays
            // attached to the button.
            Spacer(modifier = Modifier.height(44.dp))
            // The tint is rebuilt from the ARGB Int, while the background is already a Color and
            // is passed through unchanged.
            IconTextButton(
                modifier = Modifier.fillMaxWidth(),
                icon = painterResource(R.drawable.ic_add),
                text = stringResource(R.string.txt_new_conversation),
                contentColor = Color(accentColor),
                backgroundColor = buttonColor,
                onClick = onAdd,
            )
        }
    }
}
