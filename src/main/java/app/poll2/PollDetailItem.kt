/*
 * Draws the header of a poll detail screen: a closable toolbar, a title block showing the poll's
 * title, and a spacer. When a creation date exists, it also adds a one-row info table with that
 * date, formatted for the given locale and the IANA zone in timeZoneData. The toolbar's close
 * handler is a ClosePollAction built from the same onVote callback and item passed in here.
 */
package app.poll2

import app.date.DateFormatter
import app.table.TableInfoComponents
import app.table.TableSimpleInfo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.HeaderDoubleText
import app.ui.HeaderDobleTextConfig
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.PollDataItem

class PollDetailItem(
    private val item: PollDataItem,
    private val onVote: (String) -> Unit,
    val locale: String,
    val timeZoneData: TimeZoneData
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // TopAppBarView.show runs inside the composable, so the toolbar config is rebuilt on each
        // composition of this item.
        TopAppBarView.show(
            config = ToolbarConfig(
                isClose = true,
                onClickClose = ClosePollAction(onVote, item)
            )
        )
        HeaderDoubleText(
            HeaderDobleTextConfig(
                title = stringResource(id = R.string.txt_poll),
                subtitle = item.tittle
            )
        )
        Spacer(Modifier.height(32.dp))
        // When dateCreation is null the whole date table is skipped, and nothing follows the 32 dp
        // spacer.
        item.dateCreation?.let { date ->
            val listSimpleInfo = listOf(
                TableSimpleInfo(
                    title = stringResource(id = R.string.txt_date_label),
                    subtitle = DateFormatter.formatDate(date, locale, timeZoneData.timeZoneByIana)
                )
            )
            TableInfoComponents.showDataTable(
                modifier = Modifier.padding(horizontal = 16.dp),
                listData = listSimpleInfo
            )
        }
    }
}
