/*
 * Renders an editable notes section inside a lazy list: a label, a multi-line text field bound to
 * a MutableState, and a caption row with a live character counter. The caller owns textState.
 * Accepted edits are written into it here and then passed to onValueChange, so the shown text and
 * the caller's copy stay the same. When readOnly is true the field is disabled, and the counter
 * shows only while the text has a non-blank character.
 */
package app.workout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import app.ui.FormTextField
import app.ui.captionStyle
import app.ui.sectionLabelStyle

class NotesFieldItem(
    private val readOnly: Boolean,
    private val maxLength: Int,
    private val textState: MutableState<String>,
    private val onValueChange: (String) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(id = R.string.txt_annotations_label),
                style = sectionLabelStyle()
            )

            // The change handler is remembered with maxLength, textState and onValueChange as
            // keys, so a new lambda is built only when one of them changes. An edit that would go
            // past the limit is dropped whole rather than cut short. With maxLength 200, pasting
            // 250 characters leaves the previous value in place.
            FormTextField(
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                value = textState.value,
                enabled = !readOnly,
                singleLine = false,
                onValueChange = remember(maxLength, textState, onValueChange) {
                    // Input longer than maxLength is ignored
                    { text: String ->
                        if (text.length <= maxLength) {
                            // textState is written first so the field redraws with the accepted
                            // text, and only then is the caller notified.
                            textState.value = text
                            onValueChange(text)
                        }
                    }
                },
            )

            Row(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.txt_max_characters_observations),
                    modifier = Modifier.padding(start = 8.dp),
                    style = captionStyle()
                )
                // The weighted spacer takes all remaining width, pushing the counter to the row's
                // end edge.
                Spacer(modifier = Modifier.weight(1f))
                // Blank or whitespace-only text hides the counter. For example, 12 characters with
                // maxLength 200 shows "12 / 200".
                if (textState.value.isNotBlank()) {
                    Text(
                        text = "${textState.value.length} / $maxLength",
                        modifier = Modifier.padding(end = 8.dp),
                        style = captionStyle()
                    )
                }
            }
        }
    }
}
