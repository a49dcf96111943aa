/*
 * Wraps a ToolbarConfig as a plain function, so each invocation calls its onClickBack.
 */
package app.ui

class ClickDelegate(private val owner: ToolbarConfig) : () -> Unit {
    override fun invoke() {
        owner.onClickBack()
    }
}
