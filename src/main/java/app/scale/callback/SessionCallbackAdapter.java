/*
 * Implements ScaleEventSink while holding only the BleScaleClient session it was built with.
 */
package app.scale.callback;

import callback.ScaleEventSink;

public final class SessionCallbackAdapter implements ScaleEventSink {
    public final BleScaleClient session;

    public SessionCallbackAdapter(BleScaleClient scaleClient) {
        this.session = scaleClient;
    }
}
