/*
 * Holds one lazy-list item lambda: a header text from the txt_load_import_from string, in label
 * style. It is padded 16 dp at start, top and end, with none at the bottom. Being a val in an
 * object, every access returns the same lambda instance.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.labelTextStyle

object LoadImportHeaderItems {

    val importHeaderContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.txt_load_import_from),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = labelTextStyle()
        )
    }
}
