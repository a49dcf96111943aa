package app.workout.ui2

/** Invokes the primary action when both flags are set, otherwise the optional fallback. */
class GatedAction(
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val primaryAction: () -> Unit,
    val fallbackAction: (() -> Unit)?,
) : () -> Unit {
    /**
     * Both flags must be true for primaryAction; any other combination goes to fallbackAction, and
     * a null fallback makes the call a no-op.
     */
    override fun invoke() {
        if (firstFlag && secondFlag) {
            primaryAction()
        } else {
            fallbackAction?.invoke()
        }
    }
}
