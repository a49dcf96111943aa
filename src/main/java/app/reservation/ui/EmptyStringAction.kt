/*
 * Singleton (String) -> Unit callback that ignores its argument entirely.
 */
package app.reservation.ui

object EmptyStringAction : Function1<String, Unit> {
    override fun invoke(value: String) {}
}
