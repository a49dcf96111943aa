/*
 * Carries a payload with its characteristic UUID, an int type and a service UUID, which stays
 * BleUuids.SERVICE when the constructor gets null; flag starts false.
 */
package ble.protocol;

import ble.uuid.BleUuids;

import java.util.UUID;

public class BasePacket {

   public UUID serviceUuid;

   public boolean flag;

   public UUID characteristicUuid;

   public final int type;

   public byte[] data;

   public BasePacket(byte[] data, UUID characteristicUuid, int type, UUID serviceUuid) {
      this.flag = false;
      this.serviceUuid = BleUuids.SERVICE;
      this.data = data;
      this.characteristicUuid = characteristicUuid;
      this.type = type;
      if(serviceUuid != null) {
         this.serviceUuid = serviceUuid;
      }
   }

   public BasePacket() {
      throw null;
   }
}
