/*
 * Hands a body composition record to the handler's listener through onBodyComposition when run,
 * and skips the call if the listener is null then; ScaleDataHandler posts it once it has decoded a
 * second-form packet pair.
 */
package app.scale.callback;

import bodydata.BodyCompositionRecord;
import listener.ScaleEventListener;

public final class ListenerHSecondRunnable implements Runnable {
    public final ScaleDataHandler handler;
    public final BodyCompositionRecord data;

    public ListenerHSecondRunnable(ScaleDataHandler handler, BodyCompositionRecord bodyCompositionRecord) {
        this.handler = handler;
        this.data = bodyCompositionRecord;
    }

    @Override
    public final void run() {
        ScaleEventListener listener = this.handler.listener;
        if (listener != null) {
            listener.onBodyComposition(this.data);
        }
    }
}
