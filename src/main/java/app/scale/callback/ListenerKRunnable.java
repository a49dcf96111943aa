/*
 * Signals the start of a measurement to the handler's listener through onMeasureStart when run; if
 * the listener is null at run time, the task does nothing.
 */
package app.scale.callback;

import listener.ScaleEventListener;

public final class ListenerKRunnable implements Runnable {
    public final ScaleDataHandler handler;

    public ListenerKRunnable(ScaleDataHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        ScaleEventListener listener = this.handler.listener;
        if (listener != null) {
            listener.onMeasureStart();
        }
    }
}
