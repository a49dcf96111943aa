/*
 * List item that shows a top app bar with the referrals title, a white back control wired to
 * onBackClick, and 24 dp of bottom padding.
 */
package app.rewards2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import com.proyecto.sportclub.custom.R

class ReferralTitleItem(val onBackClick: () -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Strings and colours are resolved through resources during composition, so they follow
        // the current configuration.
        TopAppBarView(
            ToolbarConfig(
                titleText = stringResource(R.string.txt_referrals_title),
                isBack = true,
                onClickBack = onBackClick,
                colorComponent = colorResource(R.color.white),
            ),
            modifier = Modifier.padding(bottom = 24.dp),
        )
    }
}
