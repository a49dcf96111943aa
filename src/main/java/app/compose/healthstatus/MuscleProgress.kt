/*
 * Draws a one-row legend with three entries in fixed order: muscle, grease and others. Each entry
 * is a 16 dp filled circle in its own color resource, followed by its string label. A 16 dp spacer
 * separates one entry from the next.
 */
package app.compose.healthstatus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

@Composable
fun MuscleProgressContent(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so its settings come before fillMaxWidth; vertical
    // centering lines each 16 dp dot up with its text.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The CircleShape passed to background clips the fill into a round dot, with no separate
        // clip modifier.
        Box(
            modifier = Modifier
                .size(16.dp)
                .background(colorResource(R.color.background_color_progressbar_muscle_start), CircleShape)
        )
        // The 4 dp start padding keeps the label clear of its dot.
        Text(
            text = stringResource(R.string.txt_muscle),
            modifier = Modifier.padding(start = 4.dp),
            style = MaterialTheme.typography.bodyMedium
        )
        // This wider gap marks where one legend entry ends and the next begins.
        Spacer(modifier = Modifier.width(16.dp))
        Box(
            modifier = Modifier
                .size(16.dp)
                .background(colorResource(R.color.background_color_progressbar_grease), CircleShape)
        )
        Text(
            text = stringResource(R.string.txt_grease),
            modifier = Modifier.padding(start = 4.dp),
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.width(16.dp))
        Box(
            modifier = Modifier
                .size(16.dp)
                .background(colorResource(R.color.background_color_progressbar_other), CircleShape)
        )
        Text(
            text = stringResource(R.string.txt_others),
            modifier = Modifier.padding(start = 4.dp),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
