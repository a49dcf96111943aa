/*
 * Shared no-op text-change handler, used where a field is read-only.
 */
package app.galvetia.ui

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
