/*
 * Wraps content in an elevated gray Surface with rounded top corners and square bottom corners,
 * which QuestionContent uses as its card.
 */
package poll.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

@Composable
fun PaddedContent(
    modifier: Modifier = Modifier,
    content: @Composable() () -> Unit
) =
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = 6.dp,
            topEnd = 6.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        color = colorResource(id = R.color.gray),
        elevation = 3.dp,
        content = content
    )
