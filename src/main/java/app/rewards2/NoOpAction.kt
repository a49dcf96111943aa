package app.rewards2

// Acción vacía usada como clic de la tarjeta de puntos
object NoOpAction : () -> Unit {
    /**
     * The empty body is deliberate; a single shared object is reused instead of allocating a new
     * empty lambda each time.
     */
    override fun invoke() {
    }
}
