package app.centertab

/**
 * Shared no-op handler for places that need a callback that does nothing.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}
