/*
 * A shared constraint block that places an element 16 dp below the parent's top and 8 dp in from
 * both sides.
 */
package app.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val TextConstraints : ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, 8.dp)
    top.linkTo(parent.top, 16.dp)
    end.linkTo(parent.end, 8.dp)
}
