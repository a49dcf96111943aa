/*
 * Collects encoders keyed by exact class into two maps: object encoders that write JSON objects
 * and value encoders that write a bare value. Each registration removes the class from the other
 * map, so the later registration wins. String, Boolean and Date start as value encoders.
 */
package json.encoding;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonEncoderBuilder implements ud.a_2<JsonEncoderBuilder> {
  public static final UnsupportedTypeEncoder unsupportedEncoder = new UnsupportedTypeEncoder();
  
  public static final StringEncoder stringEncoder = new StringEncoder();
  
  public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
  
  public static final UtcDateEncoder dateEncoder = new UtcDateEncoder();
  
  public final HashMap objectEncoders = new HashMap();
  
  public final HashMap valueEncoders = new HashMap();
  
  public final UnsupportedTypeEncoder fallbackEncoder = unsupportedEncoder;
  
  public boolean ignoreNullValues = false;
  
  public JsonEncoderBuilder() {
    this.valueEncoders.put(String.class, stringEncoder);
    this.objectEncoders.remove(String.class);
    this.valueEncoders.put(Boolean.class, booleanEncoder);
    this.objectEncoders.remove(Boolean.class);
    this.valueEncoders.put(Date.class, dateEncoder);
    this.objectEncoders.remove(Date.class);
  }
  
  /**
   * Registers an object encoder, drops any value encoder for the same class, and returns this so
   * that calls chain.
   */
  public final ud.a_2 a(final Class clazz, final td.c_2 objectEncoder) {
    this.objectEncoders.put(clazz, objectEncoder);
    this.valueEncoders.remove(clazz);
    return this;
  }
  
  /**
   * Formats a Date as year-month-day, a literal T, then hours, minutes and seconds with
   * three-digit milliseconds and a literal Z, always in UTC whatever the device's time zone.
   */
  public static final class UtcDateEncoder implements td.e_2 {
    public static final SimpleDateFormat isoFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    
    static {
      isoFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    
    @Override
    public final void a(final Object obj, final Object o) throws IOException {
      final String format;
      final Date date = (Date)obj;
      format = UtcDateEncoder.isoFormatter.format(date);
      final td.f_2 valueEncoderContext = (td.f_2)o;
      valueEncoderContext.e(format);
    }
  }
}
