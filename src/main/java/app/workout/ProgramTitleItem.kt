/*
 * Wraps a back callback into a lazy-list item that draws the program top bar. The invoke extension
 * needs a LazyItemScope receiver, so it runs inside an item block, where it resolves the program
 * title and white background and builds a back-enabled toolbar that calls onClick.
 */
package app.workout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import com.proyecto.sportclub.custom.R

class ProgramTitleItem(
    private val onClick: () -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val programTitle = stringResource(id = R.string.txt_program)
        val backgroundColor = colorResource(R.color.white)
        TopAppBarView(
            config = ToolbarConfig(
                titleText = programTitle,
                isBack = true,
                onClickBack = onClick,
                backgroundColor = backgroundColor
            )
        )
    }
}
