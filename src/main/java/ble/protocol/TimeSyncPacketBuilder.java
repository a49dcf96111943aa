/*
 * Builds an 8-byte time packet from the device clock: a fixed leading byte, then year offset,
 * month, day, hour, minute, second and weekday, one byte each. getInstance lazily creates a shared
 * builder, while the static buildTimeSyncPacket needs no instance but first makes sure
 * Singleton.instance exists.
 */
package ble.protocol;

import java.util.ArrayList;
import java.util.Calendar;

import app.util2.Singleton;

public final class TimeSyncPacketBuilder {

   public static TimeSyncPacketBuilder instance;

   /**
    * The class lock is taken only while instance is still null, and the second test stops two
    * racing threads from both creating one.
    */
   public static TimeSyncPacketBuilder getInstance() {
      if(instance == null) {
         synchronized(TimeSyncPacketBuilder.class) {
            if(instance == null) {
               instance = new TimeSyncPacketBuilder();
            }
         }
      }

      return instance;
   }

   public static byte[] buildTimeSyncPacket() {
      if(Singleton.instance == null) {
         synchronized(Singleton.class) {
            if(Singleton.instance == null) {
               Singleton.instance = new Singleton();
            }
         }
      }

      Singleton singleton = Singleton.instance;
      singleton.getClass();
      long now = System.currentTimeMillis();
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(now);
      int year = calendar.get(Calendar.YEAR);
      // Calendar.MONTH counts from 0, so January is sent as 1.
      int month = calendar.get(Calendar.MONTH) + 1;
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      int hour = calendar.get(Calendar.HOUR_OF_DAY);
      int minute = calendar.get(Calendar.MINUTE);
      int second = calendar.get(Calendar.SECOND);
      ArrayList fields = new ArrayList();
      fields.add(Integer.valueOf(year));
      fields.add(Integer.valueOf(month));
      fields.add(Integer.valueOf(day));
      fields.add(Integer.valueOf(hour));
      fields.add(Integer.valueOf(minute));
      fields.add(Integer.valueOf(second));
      ArrayList values = new ArrayList(fields);
      int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
      // Monday is sent as 1 and Sunday as 7
      int weekday = 7;
      // DAY_OF_WEEK gives Sunday 1 through Saturday 7, so subtracting 1 maps Monday's 2 to 1 and
      // Saturday's 7 to 6, while Sunday keeps the default.
      if(dayOfWeek != Calendar.SUNDAY) {
         weekday = dayOfWeek - 1;
      }

      values.add(Integer.valueOf(weekday));
      Singleton current = Singleton.getInstance();
      current.getClass();
      int size = values.size();
      byte[] body = new byte[size];

      for(int i = 0; i < values.size(); ++i) {
         if(i == 0) {
            // the year is sent as an offset from 2000
            int fullYear = ((Integer)values.get(0)).intValue();
            // The cast keeps only the low 8 bits, so years 2000 through 2127 give their plain
            // offset 0 to 127.
            byte shortYear = (byte)(fullYear - 2000);
            body[0] = shortYear;
         } else {
            body[i] = (byte)((Integer)values.get(i)).intValue();
         }
      }

      byte[] packet = new byte[size + 1];
      packet[0] = 55;
      System.arraycopy(body, 0, packet, 1, size);
      return packet;
   }
}
