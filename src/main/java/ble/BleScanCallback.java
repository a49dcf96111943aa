/*
 * Receives legacy Bluetooth LE scan results, wraps each device and its raw advertising record in a
 * ScannedDevice, and hands it to the server through f unless the UUID array in server.E rules it
 * out. Callbacks with a null device or null record are dropped.
 */
package ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import com.pingwang.bluetoothlib.server.ELinkBleServer;

import scan.ScannedDevice;

import java.util.List;
import java.util.UUID;

public final class BleScanCallback implements BluetoothAdapter.LeScanCallback {
    public final ELinkBleServer server;

    public BleScanCallback(ELinkBleServer server) {
        this.server = server;
    }

    @Override public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        ELinkBleServer server = this.server;
        int i = ELinkBleServer.W;
        if (device != null && scanRecord != null) {
            ScannedDevice scanned = new ScannedDevice(device, scanRecord, server.M);
            UUID[] uuidArr = server.E;
            // With a service filter set, only devices advertising one of those services are reported
            if (uuidArr != null && uuidArr.length > 0) {
                List<ParcelUuid> serviceUuids = scanned.serviceUuids;
                // A device advertising no service UUIDs cannot match a non-empty filter and is
                // dropped.
                if (serviceUuids == null) {
                    return;
                }
                boolean matched = false;
                for (ParcelUuid parcelUuid : serviceUuids) {
                    for (UUID filterUuid : server.E) {
                        // Matching compares string forms ignoring case; the break only leaves the
                        // inner loop, so the outer loop keeps running after a match without
                        // changing the result.
                        if (parcelUuid.toString().equalsIgnoreCase(filterUuid.toString())) {
                            matched = true;
                            break;
                        }
                    }
                }
                if (!matched) {
                    return;
                }
            }
            server.f(scanned);
        }
    }
}
