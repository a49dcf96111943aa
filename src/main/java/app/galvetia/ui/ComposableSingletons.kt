/*
 * Holds two composable lambdas as object fields, so each is built once and reused. Both draw the
 * same centered single-space Text, with a modifier from m1_2.l at 24 dp.
 */
package app.galvetia.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import w.m1_2

internal object ComposableSingletons {
  internal val blankTextLambda: @Composable (() -> Unit) = {
        Text(" ", modifier = m1_2.l(Modifier, 24.dp), textAlign = TextAlign.Center)
    }

  internal val blankTextLambdaAlt: @Composable (() -> Unit) = {
        Text(" ", modifier = m1_2.l(Modifier, 24.dp), textAlign = TextAlign.Center)
    }
}
