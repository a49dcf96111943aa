package app.focus.rotary

import app.focus.FocusAwareEvent

/**
 * Hands rotary scroll events on to [predicate]. Any other kind of event is an error.
 */
class FocusAwareEventFilter(predicate: (RotaryScrollEvent) -> Boolean) : Function1<FocusAwareEvent, Boolean> {

    val predicate: (RotaryScrollEvent) -> Boolean = predicate

    override fun invoke(event: FocusAwareEvent): Boolean {
        // A non-rotary event here means it was routed to the wrong parent, so this fails loudly
        // instead of returning false.
        if (event !is RotaryScrollEvent) throw IllegalStateException("FocusAwareEvent is dispatched to the wrong FocusAwareParent.")

        return predicate.invoke(event)
    }
}
