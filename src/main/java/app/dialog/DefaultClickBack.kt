/*
 * Named no-op handler that DialogScreenConfig uses as its default onClickBack.
 */
package app.dialog

object DefaultClickBack : () -> Unit { override fun invoke() {} }
