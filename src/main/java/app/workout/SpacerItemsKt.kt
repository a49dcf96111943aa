/*
 * Holds two lazy-list item bodies for the exercise screen: a 24 dp gap placed after the tabs, and
 * a bottom gap made from 110 dp of bottom padding.
 */
package app.workout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val smallSpacer: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.size(24.dp)) }

val bottomSpacer: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.padding(bottom = 110.dp)) }
