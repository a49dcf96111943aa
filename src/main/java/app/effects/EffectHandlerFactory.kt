/*
 * Declares how EffectHandlers are built, and keeps one shared default Factory instance in FACTORY.
 */
package app.effects

import state.State

interface EffectHandlerFactory {

    fun create(sink: EffectSink, state: State): EffectHandler

    companion object {
        @JvmField
        val FACTORY : EffectHandler.Factory = EffectHandler.Factory()
    }
}
