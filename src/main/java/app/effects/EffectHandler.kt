/*
 * Turns one State into one EffectSink callback: a data state starts a load with its data, and an
 * action state reports failure with its payload.
 */
package app.effects

import state.State
import state.StateWithAction
import state.StateWithData

class EffectHandler (
    @JvmField val sink : EffectSink,
    @JvmField val state : State
){

    fun dispatch(){
        // Any other state does nothing, and the data branch is checked first.
        when(state){
            is StateWithData -> sink.onLoadStarted(content = state.data)
            is StateWithAction -> sink.onLoadFailed(state.payload())
        }
    }

    class Factory : EffectHandlerFactory{

        override fun create(sink: EffectSink, state: State): EffectHandler {
            return EffectHandler(sink, state)
        }

        /**
         * Factories hold no state, so all of them are equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is Factory
        }

        override fun hashCode(): Int {
            return Factory::class.java.hashCode()
        }
    }

}
