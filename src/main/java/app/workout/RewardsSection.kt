/*
 * Lazy-list header that picks one of two toolbars by isRequested. When requested, it shows a
 * workout toolbar whose back, QR and detail actions call onRequest, onCancel and onDetail, with
 * sync enabled while isLoading is true. Otherwise it shows a plain top bar with a back action that
 * calls onRequest and an action slot holding a retry item tinted with color.
 */
package app.workout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import app.galvetia.ui.ConfigTopBar
import app.galvetia.ui.WorkoutToolbarConfig
import app.ui.ToolbarConfig
import app.ui.TopAppBarView

class RewardsSection(
    private val isRequested: Boolean,
    private val onRequest: () -> Unit,
    private val onCancel: () -> Unit,
    private val onDetail: () -> Unit,
    private val isLoading: Boolean,
    private val color: Long,
    private val onRetry: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Both branches use the same title string, so only the toolbar style and actions change
        // with isRequested.
        if (isRequested) {
            ConfigTopBar(
                config = WorkoutToolbarConfig(
                    titleText = stringResource(R.string.txt_detail_rewards_requested),
                    onClickBack = onRequest,
                    onClickReadQR = onCancel,
                    onClickDetail = onDetail,
                    isSyncEnabled = isLoading,
                    isQrEnabled = true,
                    colorComponent = colorResource(R.color.white),
                ),
                0,
                color,
            )
            // The early return keeps the plain top bar from also being composed below the
            // configured one.
            return
        }

        TopAppBarView(
            ToolbarConfig(
                titleText = stringResource(R.string.txt_detail_rewards_requested),
                isBack = true,
                onClickBack = onRequest,
                colorComponent = colorResource(R.color.white),
                content = {
                    ActionBarItem(onRetry, color)
                },
            ),
            0,
        )
    }
}
