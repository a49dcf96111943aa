/*
 * Diary tab entry point; it passes the view model and the action callback unchanged to
 * HomeTabScreen.
 */
package app.hometab

import androidx.compose.runtime.Composable
import app.diary.viewmodel.TabDiaryViewModel
import app.navigation.NavAction

/**
 * The diary (home) tab of the bottom navigation: HomeTabScreen, whose actions the host turns into
 * screens (NavActionHandler).
 */
@Composable
fun DiaryTab(viewModel: TabDiaryViewModel, onAction: (NavAction) -> Unit) {
    HomeTabScreen(viewModel, onAction)
}
