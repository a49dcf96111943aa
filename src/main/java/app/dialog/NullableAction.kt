package app.dialog

/*
 * Wrapper for nullable lambdas.
 * Behaves as a just [() -> Unit] but behind the scene
 * that only invokes inner action if it is not null.
 *
 * If action is null then does nothing.
 */
internal class NullableAction(private val onClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        // A null action is skipped silently, so invoking never throws.
        onClick?.invoke()
    }
}
