/*
 * Lazy-list item for a workout, made of a cropped banner image 204 dp tall loaded with Coil,
 * followed by an expandable card showing the workout's name and description. The image comes from
 * the workout's URL, or from the given fallback when that URL is missing or blank. The card's
 * description is visible only when the item is enabled and not expanded. The toggle callback and
 * the completed flag are passed straight to the card, so the expanded and completed state are
 * owned by the caller.
 */
package app.workout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import app.galvetia.ui.TitleSubtitleAndDescriptionConfig
import components.drawExpandableCard

class WorkoutItemCardContent(
    private val workoutItem: WorkoutUiData,
    private val fallbackImage: String,
    private val isEnabled: Boolean,
    private val isExpanded: Boolean,
    private val isCompleted: Boolean,
    private val onToggle: (Boolean) -> Unit,
    private val color: Long,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The context is read during composition because ImageRequest.Builder needs an Android
        // Context.
        val context = LocalContext.current
        // A missing or blank workout image falls back to the given image
        val request = ImageRequest.Builder(context)
            .data(workoutItem.urlImage.takeIf { !it.isNullOrBlank() } ?: fallbackImage)
            .build()

        // The image fills the width at a fixed height, and ContentScale.Crop trims whatever does
        // not fit that box.
        AsyncImage(
            model = request,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(204.dp),
            contentScale = ContentScale.Crop,
        )

        // The Box fills the available space and pins the card to its top-start corner.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // With isEnabled = true and isExpanded = false the description is shown; if either
            // condition fails it is hidden. Null names and descriptions become empty strings.
            drawExpandableCard(
                titleSubtitleAndDescriptionConfig = TitleSubtitleAndDescriptionConfig(
                    title = workoutItem.name.orEmpty(),
                    subtitle = workoutItem.description.orEmpty(),
                    2,
                ),
                isVisibleDescription = isEnabled && !isExpanded,
                state = isCompleted,
                onClick = onToggle,
                color = color,
            )
        }
    }
}
