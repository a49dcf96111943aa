package app.calendar

// Envoltorio que invoca la acción recibida
class ActionWrapper(
    val action: () -> Unit
) : () -> Unit {
    /**
     * Lets the wrapped lambda be used directly as a function.
     */
    override fun invoke() {
        action()
    }
}
