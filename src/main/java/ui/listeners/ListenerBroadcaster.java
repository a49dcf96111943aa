/*
 * Session-listener registry singleton, created lazily by the nested Holder.
 */
package ui.listeners;

public final class ListenerBroadcaster extends ListenerRegistry<SessionListener> {

    public static final class Holder {
        public static final ListenerBroadcaster INSTANCE = new ListenerBroadcaster();
    }

}
