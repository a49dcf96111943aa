/*
 * Keeps a draft of the ticked tags inside the dialog and tells the caller only on accept. The
 * draft is remembered while the dialog is shown, keyed on tags. Hiding the dialog drops the draft,
 * and reopening it or passing a different tags list starts again from tags.
 */
package app.workout.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList

/**
 * The tags of the centre to pick from, with the chosen ones ([tags]) ticked; accepting hands the
 * ticked tags to [onTagListClick], the close button leaves them as they were.
 */
@Composable
fun TagSelectionDialog(
    isExpanded: Boolean,
    tags: List<Pair<String, TagItem>>,
    tagList: TagList,
    primaryColor: Color,
    secondaryColor: Color,
    onChevronClick: () -> Unit,
    onCloseTagSection: () -> Unit,
    onTagListClick: (List<TagItem>) -> Unit
) {
    if (!isExpanded) return
    // Only the TagItem half of each pair seeds the draft; the string is not used here.
    val ticked = remember(tags) { mutableStateListOf<TagItem>().apply { addAll(tags.map { it.second }) } }
    // Outside taps and cancel both call onCloseTagSection and hand nothing on, and the title calls
    // onChevronClick. Accept passes a copy of the draft: the original tags first, then added ones
    // in the order they were ticked.
    AlertDialog(
        onDismissRequest = onCloseTagSection,
        title = { Text(stringResource(R.string.txt_tags), modifier = Modifier.clickable(onClick = onChevronClick)) },
        text = {
            Column {
                // Ticks follow TagItem equality: an entry of tagList is ticked when an equal item
                // is in the draft.
                tagList.forEach { tag ->
                    val checked = tag in ticked
                    // The row and the check box flip the tag the same way, from the checked value
                    // read at draw time, ignoring the box's new value.
                    Row(
                        Modifier.fillMaxWidth().clickable { if (checked) ticked.remove(tag) else ticked.add(tag) }
                            .padding(vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(
                            checked = checked,
                            onCheckedChange = { if (checked) ticked.remove(tag) else ticked.add(tag) },
                            colors = CheckboxDefaults.colors(checkedColor = primaryColor)
                        )
                        Text(tag.tag)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onTagListClick(ticked.toList()) }) { Text(stringResource(R.string.btn_txt_accept), color = primaryColor) } },
        dismissButton = { TextButton(onClick = onCloseTagSection) { Text(stringResource(R.string.btn_txt_cancel)) } }
    )
}
