package app.chat.callbacks

/**
 * Callback para la propagación de eventos de ciclo de vida
 * */

interface LifecycleListener {
    /**
     * Called when the owner finishes loading; no return value is expected.
     */
    fun onLoad()
    fun onRefresh()
    fun onDispose()
}
