/*
 * Tells the handler's listener through onMeasuring that a measurement is in progress; if the
 * listener is null at run time, the task does nothing.
 */
package app.scale.callback;

import listener.ScaleEventListener;

public final class ListenerGRunnable implements Runnable {
    public final ScaleDataHandler handler;

    public ListenerGRunnable(ScaleDataHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        ScaleEventListener listener = this.handler.listener;
        if (listener != null) {
            listener.onMeasuring();
        }
    }
}
