/*
 * Two stateless table composables that draw one full-width row per list entry, with a divider only
 * between rows. showTable takes TableConfig rows, each with an icon, a label from a string
 * resource and a value. showDataTable takes plain title and subtitle strings. In both, the label
 * takes the remaining width and the value is right-aligned at the end.
 */
package app.table

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.bodyTextStyle
import theme.labelTextStyle

/** One row of an information table: an icon, its label (string resource) and the value. */
data class TableRowConfig(
    val resourceImageId: Int,
    val resourceStringId: Int,
    val value: String
)

data class TableConfig(val row: List<TableRowConfig>)

/** A table of labelled values, one row each, with a line between rows. */
object TableInfoScreen {

    @Composable
    fun showTable(tableConfig: TableConfig, modifier: Modifier = Modifier) {
        // The caller's modifier comes first; full width and 16dp side padding are added to it.
        Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            tableConfig.row.forEachIndexed { index, row ->
                if (index > 0) Divider()
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // No content description, so accessibility services skip the icon and read the
                    // label.
                    Image(
                        painter = painterResource(row.resourceImageId),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                    // weight(1f) gives the label all the width the icon and value leave, which
                    // pushes the value to the end.
                    Text(
                        text = stringResource(row.resourceStringId),
                        style = labelTextStyle(),
                        modifier = Modifier.weight(1f).padding(horizontal = 12.dp)
                    )
                    Text(text = row.value, style = bodyTextStyle(), textAlign = TextAlign.End)
                }
            }
        }
    }
}

/** One row of a plain information table: a label and its value. */
data class TableSimpleInfo(val title: String, val subtitle: String)

/** A table of labelled values with no icons. */
object TableInfoComponents {

    @Composable
    fun showDataTable(modifier: Modifier = Modifier, listData: List<TableSimpleInfo>) {
        // Unlike showTable, there is no side padding here; the caller's modifier supplies any.
        Column(modifier = modifier.fillMaxWidth()) {
            listData.forEachIndexed { index, row ->
                if (index > 0) Divider()
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
                    Text(text = row.title, style = labelTextStyle(), modifier = Modifier.weight(1f))
                    Text(text = row.subtitle, style = bodyTextStyle(), textAlign = TextAlign.End)
                }
            }
        }
    }
}
