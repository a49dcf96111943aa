/*
 * Shows only the first element of the label pair as text, styled with labelTextStyle.
 */
package app.ui

import androidx.compose.material.Text
import theme.labelTextStyle

class LabelPairLambda(
    val labelPair: kotlin.Pair<String, Boolean>,
) {

    @androidx.compose.runtime.Composable
    fun Content() {
        Text(labelPair.first, style = labelTextStyle())
    }
}
