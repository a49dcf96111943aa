/*
 * Index callback that ignores its argument; used as the tab selection handler.
 */
package app.video.ui

internal object IgnoreIndexAction : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
