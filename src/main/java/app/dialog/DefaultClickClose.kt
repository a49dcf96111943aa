/*
 * Named no-op handler that DialogScreenConfig uses as its default onClickClose.
 */
package app.dialog

object DefaultClickClose : () -> Unit { override fun invoke() {} }
