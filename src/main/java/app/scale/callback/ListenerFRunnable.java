/*
 * Hands a measurement fixed at construction to the handler's listener through onScaleMeasurement
 * when run, and skips the call if the listener is null then; unlike BodyFatDataPostRunnable, it
 * logs nothing.
 */
package app.scale.callback;

import bodydata.ScaleMeasurement;
import listener.ScaleEventListener;

public final class ListenerFRunnable implements Runnable {
    public final ScaleDataHandler handler;
    public final ScaleMeasurement data;

    public ListenerFRunnable(ScaleDataHandler handler, ScaleMeasurement scaleMeasurement) {
        this.handler = handler;
        this.data = scaleMeasurement;
    }

    @Override
    public final void run() {
        ScaleEventListener listener = this.handler.listener;
        if (listener != null) {
            listener.onScaleMeasurement(this.data);
        }
    }
}
