/*
 * Wraps a ScaleConnection built from the sender and receiver UUID arrays and callback, queues
 * extra callbacks on its pendingRequests list, and on disconnect closes the current BluetoothGatt
 * before writing state 3 to the core.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import app.connection.BaseConnection;

import app.gatt.GattCallback;

public class GattConnection extends BaseConnection {
	public ScaleConnection core;
	public GattConnection(Context context, String[] uuidsSenders, String[] uuidsReceivers, GattCallback callback) {
		super(context);

		BluetoothAdapter.getDefaultAdapter();
		core = new ScaleConnection(context, uuidsSenders,uuidsReceivers,callback);
	}
	public final void addRequest(GattCallback callback) {
		if(null!=core&&null!=core.pendingRequests) {
			core.pendingRequests.add(callback);
		}
	}
	public final void disconnect() {
		if(core!=null) {
			try {
				BluetoothGatt gatt = core.gatt;
				if (null != gatt) {
					gatt.disconnect();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			core.state = 3;
			core.setState(3);
		}
	}
}
