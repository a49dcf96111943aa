/*
 * Keeps listeners in a copy-on-write set, which drops duplicates.
 */
package ui.listeners;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class ListenerRegistry<T> {

    public volatile CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

}
