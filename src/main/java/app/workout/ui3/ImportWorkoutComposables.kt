/*
 * Holds two lazy-list item bodies as stored lambda values rather than functions, so every use
 * reads the same instance.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

object ImportWorkoutComposables {

    /**
     * Bold heading from a string resource, padded 16 dp on start, top and end but not at the
     * bottom.
     */
    val ImportTitleComposable: @Composable LazyItemScope.() -> Unit = {
        val text = resourceString(R.string.txt_load_import_from)

        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            fontWeight = FontWeight.Bold,
            style = defaultTextStyle()
        )
    }

    /**
     * Draws only a 150 dp tall empty Spacer and no button or text.
     */
    val ImportButtonComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(150.dp)
        )
    }
}
