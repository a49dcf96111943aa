/*
 * Named no-op handler that DialogScreenConfig uses as its default onClickButton3.
 */
package app.dialog

object DefaultClickButton3 : () -> Unit { override fun invoke() {} }
