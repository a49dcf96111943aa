/*
 * Type 2 packet for BleUuids.CHARACTERISTIC_BOOL on BleUuids.SERVICE; enabled defaults to true,
 * and the byte[] constructor sets data afterward.
 */
package ble.protocol;

import ble.uuid.BleUuids;

public final class BoolCommandPacket extends BasePacket {

   public boolean enabled = true;

   public BoolCommandPacket() {
      super((byte[])null, BleUuids.CHARACTERISTIC_BOOL, 2, BleUuids.SERVICE);
   }

   public BoolCommandPacket(byte[] data) {
      this();
      this.data = data;
   }
}
