/*
 * Runnable that either only touches a MainDiaryViewModel (modes 0 and 1) or, when built from a
 * GATT callback, handles the GATT's service list. On that path it sets Q to 0 and removes messages
 * 7, 5 and 1 from G. It then either tears the GATT down when it has no services, or records a new
 * GattConnection under the upper-cased device address in D. Recording disconnects any earlier
 * connection for that address and passes the address to T and to every other registered listener.
 */
package ble.protocol;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import androidx.compose.ui.platform.x2;

import app.util2.Logger;

import com.pingwang.bluetoothlib.server.ELinkBleServer;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ui.listeners.ExtendedSessionListener;
import ui.listeners.ListenerBroadcaster;
import ui.listeners.ListenerRegistry;
import ui.listeners.SessionListener;

public final class BleConnectTask implements Runnable {

   public final int mode;

   public final int status;

   public final Object argument;

   public final Object target;

   /**
    * Callers must pass mode 0 or 1; any other mode reaches the default branch and casts the
    * MainDiaryViewModel to ELinkBleServer.d_2.
    */
   public BleConnectTask(MainDiaryViewModel session, int status, Object argument, int mode) {
      this.mode = mode;
      this.target = session;
      this.status = status;
      this.argument = argument;
   }

   /**
    * Always sets mode 2, so run takes the default branch, with argument as the BluetoothGatt and
    * status passed to ELinkBleServer.a on failure.
    */
   public BleConnectTask(ELinkBleServer.d_2 gattCallback, BluetoothGatt gatt, int status) {
      this.mode = 2;
      this.target = gattCallback;
      this.argument = gatt;
      this.status = status;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
      case 1:
         // only checks that the session is set
         ((MainDiaryViewModel)this.target).getClass();
         break;
      default:
         ELinkBleServer.d_2 gattCallback = (ELinkBleServer.d_2)this.target;
         BluetoothGatt gatt = (BluetoothGatt)this.argument;
         int status = this.status;
         int callbackState = ELinkBleServer.d_2.b;
         gattCallback.getClass();
         List<BluetoothGattService> services = gatt.getServices();

         for(BluetoothGattService service : services) {
            int logLevel = ELinkBleServer.W;
            Objects.toString(service.getUuid());
         }

         gattCallback.this$0.Q = 0L;
         gattCallback.this$0.G.removeMessages(7);
         gattCallback.this$0.G.removeMessages(5);
         gattCallback.this$0.G.removeMessages(1);
         // The failure branch reports the address as the device gives it, while the success branch
         // below upper-cases it for the keys of D.
         if(services.size() <= 0) {
            int logLevel = ELinkBleServer.W;
            Logger.logCaller("连接失败:服务读取失败:", true);
            String address = gatt.getDevice().getAddress();
            ELinkBleServer.a(gattCallback.this$0, address, status, gatt);
            gatt.disconnect();
            gatt.close();
            x2.d0(gatt);
            gattCallback.this$0.P = null;
         } else {
            String address = gatt.getDevice().getAddress().toUpperCase();
            // The check, the replacement and both notifications happen while holding D's monitor,
            // so listeners run under that lock.
            synchronized(gattCallback.this$0.D) {
               if(gattCallback.this$0.D.keySet().contains(address)) {
                  GattConnection previous = (GattConnection)gattCallback.this$0.D.get(address);
                  if(previous != null) {
                     previous.disconnect(false);
                     int logLevel = ELinkBleServer.W;
                     Objects.toString(previous.macAddress);
                  } else {
                     int logLevel = ELinkBleServer.W;
                  }
               }

               GattConnection connection = new GattConnection(gatt, address);
               gattCallback.this$0.D.put(address, connection);
               gattCallback.this$0.P = null;
               SessionListener current = gattCallback.this$0.T;
               if(current != null) {
                  current.onMessage(address);
               }

               // tell every other registered listener about the new connection
               ListenerRegistry registry = ListenerBroadcaster.Holder.INSTANCE;
               ExtendedSessionListener active = gattCallback.this$0.T;
               for(Iterator iterator = registry.listeners.iterator(); iterator.hasNext();) {
                  SessionListener other = (SessionListener)iterator.next();
                  // Skipping the entry equal to T keeps the current listener from receiving the
                  // address twice; if T is null, every non-null registered listener is called.
                  if(other != null && other != active) {
                     other.onMessage(address);
                  }
               }
            }
         }
      }

   }
}
