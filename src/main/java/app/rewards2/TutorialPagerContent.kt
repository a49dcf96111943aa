/*
 * Binds the pages, colour, view model and result callback once, so a pager can call the instance
 * for each page with only its index.
 */
package app.rewards2

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.rewards.viewmodels.RewardsTutorialPage
import app.rewards.viewmodels.RewardsTutorialViewModel

/**
 * Renders one pager page, telling it whether it is the last one
 */
class TutorialPagerContent(
    private val pages: List<RewardsTutorialPage>,
    private val color: Color,
    private val viewModel: RewardsTutorialViewModel,
    private val onResult: (Boolean) -> Unit
) {
    /**
     * The index must lie within pages or the lookup throws; with three pages, only index 2 is
     * flagged as last. Each call builds a new TutorialCheckAction.
     */
    @Composable
    operator fun invoke(
        page: PagerScope,
        index: Int,
    ) = TutorialPageContent(
        pages[index],
        index == pages.size - 1,
        color,
        TutorialCheckAction(viewModel, onResult)
    )
}
