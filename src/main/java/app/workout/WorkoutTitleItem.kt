/*
 * Shows a white top bar with a localized workout title and a visible back arrow. Tapping back
 * invokes onClick, which is the item's only callback.
 */
package app.workout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.galvetia.ui.ConfigTopBar
import app.ui.TopBar
import com.proyecto.sportclub.custom.R

@Composable
fun LazyItemScope.WorkoutTitleItem(onClick: () -> Unit) {
    TopBar(
        ConfigTopBar(
            title = stringResource(R.string.txt_workout),
            isBackVisible = true,
            onBackClick = onClick,
            backgroundColor = colorResource(R.color.white),
        ),
    )
}
