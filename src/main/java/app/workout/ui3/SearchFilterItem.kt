/*
 * Draws the header item of a lazy workout list: an optional two-tab row, a search area and an
 * only-favorites checkbox, stacked in a Column with fixed spacers. Every shown value comes from a
 * constructor field, and every user input goes straight out through a callback, so nothing is
 * stored here. The caller must pass new field values on the next composition for a change to
 * appear. layoutMode steers both the tab row and the search layout.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.SearchField
import app.ui.TabRow
import app.util.bodyTextStyle
import com.proyecto.sportclub.custom.R
import kotlin.jvm.internal.Lambda

class SearchFilterItem(
    @JvmField val showTabs: Boolean,
    @JvmField val layoutMode: Int,
    @JvmField val dimension: Color,
    @JvmField val onTabSelected: (Int) -> Unit,
    @JvmField val flags: Int,
    @JvmField val query: String,
    @JvmField val onQueryChange: (String) -> Unit,
    @JvmField val selectedTab: Int,
    @JvmField val onSearchClick: () -> Unit,
    @JvmField val onlyFavorites: Boolean,
    @JvmField val onFavoriteToggle: (Boolean) -> Unit,
) : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        Column {
            Spacer(Modifier.height(8.dp))
            // Tabs appear only when showTabs is true. Both entries are built with true as their
            // second value, and layoutMode goes to TabRow along with the tint and the tab
            // callback.
            if (this.showTabs) {
                val str = stringResource(R.string.txt_tab_timetable)
                val str2 = stringResource(R.string.txt_my_workouts)
                TabRow(
                    Modifier.padding(horizontal = 16.dp),
                    listOf(Pair(str, true), Pair(str2, true)),
                    this.layoutMode,
                    this.dimension,
                    this.onTabSelected,
                )
            }
            Spacer(Modifier.height(16.dp))
            // Any mode other than 1 puts the search field and a search button side by side. Mode 1
            // drops the button and lets the field span the padded width. Example: layoutMode 0
            // gives field plus button; 1 gives the field alone.
            if (this.layoutMode != 1) {
                Row(
                    Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Inside Row the receiver is the RowScope, which supplies Modifier.weight, so
                    // class fields are reached through this@SearchFilterItem. Weights 4 and 1 give
                    // the field four fifths of the row's inner width.
                    SearchField(
                        Modifier.weight(4f),
                        stringResource(R.string.txt_filter_search_name),
                        this@SearchFilterItem.query,
                        stringResource(R.string.txt_look_for_workout),
                        this@SearchFilterItem.onQueryChange,
                    )
                    IconButton(
                        onClick = this@SearchFilterItem.onSearchClick,
                        modifier = Modifier.weight(1f)
                            .padding(start = 8.dp)
                            .clip(RoundedCornerShape(5)),
                        content = composableLambda(
                            composer,
                            2121585913,
                            true,
                            IconButtonContent(this@SearchFilterItem.dimension, this@SearchFilterItem.flags),
                        ),
                    )
                }
            } else {
                SearchField(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    stringResource(R.string.txt_filter_search_name),
                    this.query,
                    stringResource(R.string.txt_look_for_workout),
                    this.onQueryChange,
                )
            }
            Row(
                Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The box shows onlyFavorites as given and only reports the new value through
                // onFavoriteToggle, so it stays unchanged until the caller recomposes with an
                // updated flag. The same color is used for checked and unchecked.
                Checkbox(
                    checked = this@SearchFilterItem.onlyFavorites,
                    onCheckedChange = this@SearchFilterItem.onFavoriteToggle,
                    colors = CheckboxDefaults.colors(
                        checkedColor = this@SearchFilterItem.dimension,
                        uncheckedColor = this@SearchFilterItem.dimension,
                    ),
                )
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.txt_show_only_favorite), style = bodyTextStyle())
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}
