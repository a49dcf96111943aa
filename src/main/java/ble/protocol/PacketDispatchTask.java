/*
 * Decodes one received payload for a GattConnection and drives the callbacks of its PacketHandler.
 * Byte 0 picks the packet type and byte 1 an action. Each type branch first checks that the
 * handler's callback is non-null, reads extra bytes only when the payload is long enough, and then
 * calls one or more callback methods. Nothing happens when the connection has no callback.
 */
package ble.protocol;

import app.binding.MiscUtils;

import ble.callbacks.PacketHandler;

import ui.listeners.ConnectionListener;

public final class PacketDispatchTask implements Runnable {

   public final byte[] payload;

   /**
    * Its callback, when set, must be a PacketHandler, or the cast in run throws
    * ClassCastException.
    */
   public final GattConnection listener;

   public PacketDispatchTask(GattConnection listener, byte[] payload, int status, String address) {
      this.listener = listener;
      this.payload = payload;
   }

   @Override
   public final void run() {
      GattConnection gattConnection = this.listener;
      ConnectionListener gattConnectionCallback = gattConnection.callback;
      if(gattConnectionCallback != null) {
         PacketHandler self = (PacketHandler)gattConnectionCallback;
         byte spare;
         // When the handler has a callback, onDataReceived runs for every payload before the
         // length check, so even empty payloads reach it.
         if(self.callback != null) {
            byte[] value = this.payload;
            MiscUtils.bytesToHex(value);
            self.callback.onDataReceived();
         }

         // Packets shorter than 2 bytes are ignored.
         if(this.payload.length < 2) {
            return;
         }
         int first = this.payload[0];
         // Masking with 255 reads the byte as unsigned: 0x82 gives 130 and 0xFF gives 255,
         // matching the type checks below instead of negative values.
         int type = first & 255;
         byte third = this.payload[1];
         int action = third & 255;
         byte fourth;
         int value;
         // Types 1, 2, 3, 4, 15, 130 and 255 are handled; any other type calls no further
         // callback.
         if(type != 1) {
            if(type != 2) {
               if(type != 3) {
                  if(type != 4) {
                     // Types 15, 130 and 255 only pass the type to onCommandReceived.
                     if(type != 15) {
                        if(type != 130) {
                           if(type == 255) {
                              if(self.callback != null) {
                                 self.callback.onCommandReceived(type);
                              }
                           }
                        } else {
                           if(self.callback != null) {
                              if(this.payload.length >= 3) {
                                 byte unknown = this.payload[2];
                              }
                              self.callback.onCommandReceived(type);
                           }

                        }
                     } else {
                        if(self.callback != null) {
                           self.callback.onCommandReceived(type);
                        }

                     }
                  } else {
                     // Type 4 calls onCommandReceived and then onTimeReceived, the latter without
                     // arguments whatever the payload length.
                     if(self.callback != null) {
                        self.callback.onCommandReceived(type);
                     }

                     if(self.callback != null) {
                        fourth = this.payload[1];
                        if(this.payload.length >= 5) {
                           byte hour = this.payload[2];
                           byte minute = this.payload[3];
                           short minuteValue = (short)((this.payload[4] & 240) >> 4);
                        }

                        if(this.payload.length >= 5) {
                           byte seconds = this.payload[4];
                        }

                        if(this.payload.length >= 5) {
                           spare = this.payload[4];
                        }

                        self.callback.onTimeReceived();
                     }

                  }
               } else {
                  // Type 3 always reports the type, and calls onStatusReceived only when the
                  // action byte is 2.
                  if(self.callback != null) {
                     self.callback.onCommandReceived(type);
                  }

                  if(2 == action && self.callback != null) {
                     if(this.payload.length >= 3) {
                        spare = this.payload[2];
                     }
                     self.callback.onStatusReceived();
                  }

               }
            } else {
               if(self.callback != null) {
                  if(this.payload.length >= 3) {
                     byte statusByte = this.payload[2];
                  }
                  self.callback.onCommandReceived(type);
               }

               // Action 3 builds a big-endian 32-bit value from bytes 3 to 6, but only for
               // payloads of 9 or more bytes: bytes 00 00 01 00 give 256, and shorter payloads
               // give 0.
               if(action == 3 && self.callback != null) {
                  if(this.payload.length >= 9) {
                     fourth = this.payload[3];
                     value = (fourth & 255) << 24;
                     byte next = this.payload[4];
                     value += (next & 255) << 16;
                     byte fifth = this.payload[5];
                     value += (fifth & 255) << 8;
                     byte sixth = this.payload[6];
                     value += sixth & 255;
                  } else {
                     value = 0;
                  }

                  // Bytes 2 and 7 are read only when present; a missing byte 2 gives a step of
                  // 0.
                  byte stepByte = this.payload.length >= 3 ? this.payload[2] : 0;
                  int step = stepByte & 255;
                  if(this.payload.length >= 8) {
                     byte seventh = this.payload[7];
                  }
                  self.callback.onValueReceived(value, step);
               }

            }
         } else {
            if(self.callback != null) {
               float value1;
               // Needs at least 6 bytes; bytes 2 to 4 form a big-endian 24-bit count. With 00 04
               // D2 and byte 5 equal to 0x21, the count is 1234, scale 2 turns it into 12.34 and
               // the lower nibble is 1.
               if(this.payload.length >= 6) {
                  byte high = this.payload[2];
                  value = (high & 255) << 16;
                  byte mid = this.payload[3];
                  value += (mid & 255) << 8;
                  byte low = this.payload[4];
                  value += low & 255;
                  byte flags = this.payload[5];
                  // upper nibble tells how many decimal places the value has
                  short scale = (short)((flags & 240) >> 4);
                  if(scale == 1) {
                     value1 = (float)value / 10.0F;
                  } else if(scale == 2) {
                     value1 = (float)value / 100.0F;
                  } else if(scale == 3) {
                     value1 = (float)value / 1000.0F;
                  } else {
                     value1 = (float)value;
                  }
               } else {
                  // A short payload reports -1.0 as the measurement and -1 as the lower-nibble
                  // value.
                  value1 = -1.0F;
               }

               if(this.payload.length >= 6) {
                  byte unitByte = this.payload[5];
                  // The lower nibble of byte 5 reuses value, so the second onMeasurement argument
                  // is this nibble, not the 24-bit count.
                  value = unitByte & 15;
               } else {
                  value = -1;
               }

               if(this.payload.length >= 6) {
                  byte extra = this.payload[5];
               }

               // Type 1 passes the action byte first to onMeasurement and reports the type
               // afterward, unlike types 2 to 4, which report the type first.
               self.callback.onMeasurement(action, value, value1);
               self.callback.onCommandReceived(type);
            }

         }
         gattConnection.callback.getClass();
      }

   }
}
