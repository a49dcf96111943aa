/*
 * Draws one workout program as a lazy list row. The row stacks a cropped cover image loaded from
 * the program's image URL, an expandable card with its name and description, and a gap below. The
 * item holds no mutable state of its own: the card's expanded flag comes from isHighlighted, and
 * toggles leave through onToggle for the caller to act on.
 */
package app.workout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgram
import app.galvetia.ui.drawExpandableCard
import app.galvetia.ui.TitleSubtitleAndDescriptionConfig

class WorkoutProgramItem(
    private val program: WorkoutProgram,
    private val isEnabled: Boolean,
    private val isHighlighted: Boolean,
    private val onToggle: (Boolean) -> kotlin.Unit,
    private val elapsedTime: Long,
    private val layoutFlags: Int,
)
{

    @Composable
    operator fun invoke(
        item: LazyItemScope,
    )
    {
        Column {
            // Coil loads the image URL asynchronously; ContentScale.Crop fills the full-width, 204
            // dp high box and cuts off whatever does not fit that shape.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(program.imageUrl)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(204.dp),
                contentScale = ContentScale.Crop,
            )

            // The description is capped at two lines, and isHighlighted is passed as the card's
            // isExpanded flag, so the caller must update it after onToggle fires for the card to
            // change.
            drawExpandableCard(
                titleSubtitleAndDescriptionConfig = TitleSubtitleAndDescriptionConfig(
                    title = program.name,
                    description = program.description,
                    maxLinesDescription = 2
                ),
                isEnabled = isEnabled,
                isExpanded = isHighlighted,
                onToggle = onToggle,
                elapsedTime = elapsedTime,
            )
            // This 16 dp spacer sits below the card, separating this row from the next item in the
            // list.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
