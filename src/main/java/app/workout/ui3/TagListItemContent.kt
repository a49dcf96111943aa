/*
 * A lazy list item that draws a tags heading, a divider and a TagChipsGrid. The grid gets two
 * composable lambdas. The header is built from the tag list, the workout and block ids,
 * isExpanded, tagIndex and tagsByKey. The item body is built from the same data plus onTagClick.
 * As a result, expansion state reaches only the header and tag clicks reach only the items.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList
import kotlin.jvm.internal.Lambda
import app.ui.Divider
import ui.loadmore.TagChipsGrid

internal class TagListItemContent(
    private val tagList: TagList,
    private val workoutId: Long,
    private val blockId: Long,
    private val isExpanded: MutableState<Boolean>,
    private val tagIndex: Int,
    private val tagsByKey: Map<String, TagItem>,
    private val onTagClick: (TagItem) -> Unit,
) : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        index: Int,
    ) {
        // Example: index 16 masks to 16, so drawing is skipped when the composer is skipping;
        // index 17 masks to 17, so the item draws. The item scope's bits lie outside the mask.
        if ((index and 0x51) != 16 || composer.skipping.not()) {
            Text(
                text = stringResource(R.string.txt_tags),
                modifier =
                    Modifier.padding(
                        start = 16.dp,
                        top = 32.dp,
                    ),
                style = ad.a_2.J(composer),
            )
            Divider(Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp))
            // The modifier fills the width and caps the height at 200dp, then pads 16dp inside
            // that bound, leaving at most 168dp for the chips. Each child lambda is registered
            // with the composer under its own fixed integer key.
            TagChipsGrid(
                Modifier
                    .fillMaxWidth()
                    .heightIn(max = 200.dp)
                    .padding(16.dp),
                7,
                composableLambda(
                    composer,
                    -531957058,
                    true,
                    TagSectionHeaderContent(tagList, workoutId, blockId, isExpanded, tagIndex, tagsByKey),
                ),
                composableLambda(
                    composer,
                    1841279256,
                    true,
                    TagSectionItemsContent(tagList, tagsByKey, workoutId, blockId, tagIndex, onTagClick),
                ),
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
