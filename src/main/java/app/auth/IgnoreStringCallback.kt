package app.auth

// Callback que no hace nada con el texto recibido
object IgnoreStringCallback : (String) -> Unit {
    /**
     * Used where a (String) -> Unit is required but the input must be discarded.
     */
    override fun invoke(ignored: String) { }
}
