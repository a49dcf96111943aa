/*
 * Type 2 packet with no data, addressed to BleUuids.CHARACTERISTIC_DEFAULT on BleUuids.SERVICE.
 */
package ble.protocol;

import ble.uuid.BleUuids;

public final class DefaultPacket extends BasePacket {

   public DefaultPacket() {
      super((byte[])null, BleUuids.CHARACTERISTIC_DEFAULT, 2, BleUuids.SERVICE);
   }
}
