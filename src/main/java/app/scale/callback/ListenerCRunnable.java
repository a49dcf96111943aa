/*
 * Reports an error to the handler's listener through onError when run; if the listener is null at
 * run time, the task does nothing.
 */
package app.scale.callback;

import listener.ScaleEventListener;

public final class ListenerCRunnable implements Runnable {
    public final ScaleDataHandler handler;

    public ListenerCRunnable(ScaleDataHandler scaleDataHandler) {
        this.handler = scaleDataHandler;
    }

    @Override
    public final void run() {
        ScaleEventListener listener = this.handler.listener;
        if (listener != null) {
            listener.onError();
        }
    }
}
