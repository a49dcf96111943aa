/*
 * Reports a disconnect to the handler's listener through onDisconnected when run; if the listener
 * is null at run time, the task does nothing.
 */
package app.scale.callback;

import listener.ScaleEventListener;

public final class ListenerERunnable implements Runnable {
    public final ScaleDataHandler handler;

    public ListenerERunnable(ScaleDataHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        ScaleEventListener listener = this.handler.listener;
        if (listener != null) {
            listener.onDisconnected();
        }
    }
}
