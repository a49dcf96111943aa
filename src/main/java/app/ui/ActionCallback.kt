/*
 * Wraps a no-argument lambda so invoking this object runs it.
 */
package app.ui

class ActionCallback(private val onClick : () -> Unit): () -> Unit{
    override fun invoke() {
       onClick()
    }

}
