/*
 * Hands a measurement fixed at construction to the handler's listener through onScaleMeasurementV2
 * when run, a different callback from the one ListenerFRunnable uses; the call is skipped if the
 * listener is null.
 */
package app.scale.callback;

import bodydata.ScaleMeasurement;
import listener.ScaleEventListener;

public final class ListenerLRunnable implements Runnable {
    public final ScaleDataHandler handler;
    public final ScaleMeasurement data;

    public ListenerLRunnable(ScaleDataHandler handler, ScaleMeasurement data) {
        this.handler = handler;
        this.data = data;
    }

    @Override
    public final void run() {
        ScaleEventListener listener = this.handler.listener;
        if (listener != null) {
            listener.onScaleMeasurementV2(this.data);
        }
    }
}
