/*
 * Hands a body composition record fixed at construction to the handler's listener through
 * onBodyComposition when run; the listener is looked up at run time and the call is skipped if it
 * is null.
 */
package app.scale.callback;

import bodydata.BodyCompositionRecord;
import listener.ScaleEventListener;

public final class ListenerHRunnable implements Runnable {
    public final ScaleDataHandler handler;
    public final BodyCompositionRecord data;

    public ListenerHRunnable(ScaleDataHandler handler, BodyCompositionRecord bodyCompositionRecord) {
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
