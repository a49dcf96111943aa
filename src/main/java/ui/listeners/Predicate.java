/*
 * Checks Block2 events for a match and adds a completion callback.
 */
package ui.listeners;

import blocks.Block2;

public interface Predicate {

    boolean matches(final Block2 event);

    void onComplete();

}
