package app.ui

import kotlin.jvm.internal.Lambda

/**
 * Invokes the tab click callback with this tab's index.
 */
class TabClickLambda(
    val index: Int,
    val onClickTab: (Int) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Captures the index at creation, so each tab reports its own position.
     */
    override fun invoke() = onClickTab(index)
}
