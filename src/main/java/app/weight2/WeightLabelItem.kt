/*
 * Shows one text label with 16 dp padding on every side, styled by the shared label text style.
 */
package app.weight2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.labelTextStyle

@Composable
fun WeightLabelItem(label: String) {
	Text(
		modifier = Modifier.padding(16.dp),
		text = label,
		style = labelTextStyle()
	)
}
