/*
 * Delivers one parsed body-fat measurement to the handler's listener on the thread that runs it,
 * logging it first; ScaleDataHandler posts it to the main looper.
 */
package app.scale.callback;

import bodydata.ScaleMeasurement;
import logging.LogHelper;

public final class BodyFatDataPostRunnable implements Runnable {
    public final ScaleDataHandler handler;
    public final ScaleMeasurement data;

    public BodyFatDataPostRunnable(ScaleDataHandler handler, ScaleMeasurement scaleMeasurement) {
        this.handler = handler;
        this.data = scaleMeasurement;
    }

    @Override
    public final void run() {
        ScaleDataHandler handler = this.handler;
        // The listener is looked up when the task runs, not when it is posted, so if it is null by
        // then nothing is delivered.
        if (handler.listener != null) {
            ScaleMeasurement scaleMeasurement = this.data;
            LogHelper.log("ScaleBytesAnalysis", "----接收到了B16测量数据：" + scaleMeasurement);
            handler.listener.onScaleMeasurement(scaleMeasurement);
        }
    }
}
