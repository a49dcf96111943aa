/*
 * Signals readiness to the handler's listener through onReady when run; if the listener is null at
 * run time, the task does nothing.
 */
package app.scale.callback;

import listener.ScaleEventListener;

public final class ListenerJRunnable implements Runnable {
    public final ScaleDataHandler handler;

    public ListenerJRunnable(ScaleDataHandler scaleDataHandler) {
        this.handler = scaleDataHandler;
    }

    @Override
    public final void run() {
        ScaleEventListener listener = this.handler.listener;
        if (listener != null) {
            listener.onReady();
        }
    }
}
