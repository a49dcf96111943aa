/*
 * Passes a timestamp fixed at construction to the handler's listener through onTimeReceived when
 * run, and does nothing if no listener is set at that moment.
 */
package app.scale.callback;

import listener.ScaleEventListener;

public final class ListenerBRunnable implements Runnable {
    public final ScaleDataHandler handler;
    public final long timestamp;

    public ListenerBRunnable(ScaleDataHandler handler, long timestamp) {
        this.handler = handler;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ScaleEventListener listener = this.handler.listener;
        if (listener != null) {
            listener.onTimeReceived(this.timestamp);
        }
    }
}
