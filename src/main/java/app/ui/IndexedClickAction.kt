/*
 * Binds a fixed index so a no-argument invocation calls onClick(index).
 */
package app.ui

class IndexedClickAction(private val index: Int,  private val onClick : (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        onClick(index)
    }
}
