/*
 * Renders a top bar through the shared header component: the left back-arrow icon fires
 * onBackClick and the right configuration icon fires onSettingsClick.
 */
package app.weight2

import com.proyecto.sportclub.custom.R
import app.ui.HeaderAssistantConfig
import app.ui.HeaderAssistantContent
import androidx.compose.runtime.Composable

@Composable
fun WeightTopBarItem(
	onBackClick: () -> Unit,
	onSettingsClick: () -> Unit
) {
	HeaderAssistantContent(
		HeaderAssistantConfig(
			iconLeft = R.drawable.ic_arrow_left_back,
			iconRight = R.drawable.ic_configuration,
			onClickLeftIcon = onBackClick,
			onClickRightIcon = onSettingsClick
		)
	)
}
