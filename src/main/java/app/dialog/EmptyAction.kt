package app.dialog

/*
 *  Behaves as a lambda that does nothing.
 */
internal object EmptyAction : () -> Unit {
    /**
     * Gives callers a shared no-op wherever a non-null action is required.
     */
    override fun invoke() {
        /* N.O.P. */
    }
}
