/*
 * Runnable that, when run, notifies the server's current listener T by calling onCancel and then
 * onLegacyEvent, and does nothing if T is null.
 */
package ble;

import com.pingwang.bluetoothlib.server.ELinkBleServer;

import ui.listeners.ExtendedSessionListener;

public final class ServerStopTask implements Runnable {
    public final ELinkBleServer server;

    public ServerStopTask(ELinkBleServer server, int id, long delay) {
        this.server = server;
    }

    @Override public final void run() {
        ELinkBleServer server = this.server;
        ExtendedSessionListener extendedSessionListener = server.T;
        if (extendedSessionListener != null) {
            extendedSessionListener.onCancel();
            server.T.onLegacyEvent();
        }
    }
}
