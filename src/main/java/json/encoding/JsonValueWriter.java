/*
 * Streams values as JSON through an android.util.JsonWriter. add picks a representation by type in
 * a fixed order. Registered encoders call back into this same instance: object encoders through
 * the named-field methods, value encoders through the bare-value methods e and f. Map entries and
 * object fields go through writeNamedValue, which applies the ignoreNullValues rule.
 */
package json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonValueWriter implements td.d_2, td.f_2 {
  public final Map<Class<?>, td.c_2<?>> objectEncoders;
  
  public final Map<Class<?>, td.e_2<?>> valueEncoders;
  
  public final td.c_2<Object> fallbackEncoder;
  
  public final boolean ignoreNullValues;
  
  public final JsonWriter writer;
  
  /**
   * checkActive throws once this is false, which refuses any further writes through this context.
   */
  public boolean active = true;
  
  public JsonValueWriter(final Writer writer, final HashMap objectEncoders, final HashMap valueEncoders, final UnsupportedTypeEncoder fallbackEncoder, final boolean ignoreNullValues) {
    this.writer = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }
  
  @Override
  public final td.d_2 a(final td.b_2 fieldDescriptor, final int value) throws IOException {
    final String name = fieldDescriptor.a;
    this.checkActive();
    final JsonWriter writer = this.writer;
    writer.name(name);
    this.checkActive();
    writer.value(value);
    return this;
  }
  
  @Override
  public final td.d_2 b(final td.b_2 fieldDescriptor, final long value) throws IOException {
    final String name = fieldDescriptor.a;
    this.checkActive();
    final JsonWriter writer = this.writer;
    writer.name(name);
    this.checkActive();
    writer.value(value);
    return this;
  }
  
  @Override
  public final td.d_2 c(final td.b_2 fieldDescriptor, final boolean value) throws IOException {
    final String name = fieldDescriptor.a;
    this.checkActive();
    final JsonWriter writer = this.writer;
    writer.name(name);
    this.checkActive();
    writer.value(value);
    return this;
  }
  
  @Override
  public final td.d_2 d(final td.b_2 fieldDescriptor, final Object o) throws IOException {
    // Object fields share the map-entry path, so a null field is either dropped or written as
    // null, depending on ignoreNullValues.
    return this.writeNamedValue(o, fieldDescriptor.a);
  }
  
  @Override
  public final td.f_2 e(final String s) throws IOException {
    this.checkActive();
    this.writer.value(s);
    return this;
  }
  
  @Override
  public final td.f_2 f(final boolean b) throws IOException {
    this.checkActive();
    this.writer.value(b);
    return this;
  }
  
  /**
   * Order matters. Null and Number are handled before any encoder lookup, so an encoder registered
   * for a Number class is not consulted. Registered encoders come before the Enum check, so an
   * encoder registered for an enum class replaces its name.
   */
  public final JsonValueWriter add(final Object o) throws IOException {
    final JsonWriter writer = this.writer;
    if (o == null) {
      writer.nullValue();
      return this;
    }
    if (o instanceof Number) {
      writer.value((Number)o);
      return this;
    }
    final boolean array = o.getClass().isArray();
    final int start = 0;
    int index = 0;
    if (array) {
      if (o instanceof byte[]) {
        final byte[] value = (byte[])o;
        this.checkActive();
        // Flag 2 is Base64.NO_WRAP, so a byte array becomes one unbroken string rather than a JSON
        // array; for example, {1, 2, 3} is written as "AQID".
        writer.value(Base64.encodeToString(value, 2));
        return this;
      }
      writer.beginArray();
      if (o instanceof int[]) {
        int[] ints;
        for (int length = (ints = (int[])o).length; index < length; ++index) {
          writer.value(ints[index]);
        }
      }
      else if (o instanceof long[]) {
        long[] longs;
        for (int length = (longs = (long[])o).length, j = start; j < length; ++j) {
          final long value = longs[j];
          this.checkActive();
          writer.value(value);
        }
      }
      else if (o instanceof double[]) {
        double[] doubles;
        for (int length = (doubles = (double[])o).length, k = 0; k < length; ++k) {
          writer.value(doubles[k]);
        }
      }
      else if (o instanceof boolean[]) {
        boolean[] booleans;
        for (int length = (booleans = (boolean[])o).length, l = 0; l < length; ++l) {
          final boolean value = booleans[l];
          writer.value(value);
        }
      }
      else if (o instanceof Number[]) {
        Number[] numbers;
        for (int length = (numbers = (Number[])o).length, i = 0; i < length; ++i) {
          // Boxed elements go back through add, so a null element becomes a JSON null and a nested
          // array nests.
          this.add(numbers[i]);
        }
      }
      else {
        Object[] objects;
        for (int length = (objects = (Object[])o).length, i = 0; i < length; ++i) {
          this.add(objects[i]);
        }
      }
      writer.endArray();
      return this;
    }
    if (o instanceof Collection) {
      final Collection collection = (Collection)o;
      writer.beginArray();
      final Iterator iterator = collection.iterator();
      while (iterator.hasNext()) {
        this.add(iterator.next());
      }
      writer.endArray();
      return this;
    }
    if (o instanceof Map) {
      final Map map = (Map)o;
      writer.beginObject();
      final Iterator entries = map.entrySet().iterator();
      while (entries.hasNext()) {
        final Map.Entry entry = (Map.Entry)entries.next();
        final Object key = entry.getKey();
        try {
          // The cast makes any non-String key fail with an EncodingException that names the key
          // and its class. Values still follow ignoreNullValues, so with it set, {"a": null} is
          // written as {}.
          this.writeNamedValue(entry.getValue(), (String)key);
        }
        catch (ClassCastException ex) {
          throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), ex);
        }
      }
      writer.endObject();
      return this;
    }
    final Class<?> objectType = o.getClass();
    // The lookup uses the exact runtime class, so a subclass of a registered type does not match
    // that type's encoder.
    final td.a_2 objectEncoder = this.objectEncoders.get(objectType);
    if (objectEncoder != null) {
      // The encoder writes only the fields; opening and closing the object here wraps them in
      // braces.
      writer.beginObject();
      objectEncoder.a(o, this);
      writer.endObject();
      return this;
    }
    final Class<?> valueType = o.getClass();
    final td.a_2 valueEncoder = this.valueEncoders.get(valueType);
    if (valueEncoder != null) {
      valueEncoder.a(o, this);
      return this;
    }
    if (o instanceof Enum) {
      final String name = ((Enum)o).name();
      this.checkActive();
      writer.value(name);
      return this;
    }
    // When nothing else matches, the fallback runs inside an opened object; the builder's default
    // fallback throws EncodingException.
    writer.beginObject();
    this.fallbackEncoder.a(o, this);
    writer.endObject();
    return this;
  }
  
  /**
   * With ignoreNullValues set, a null returns before the name is written, so no dangling name is
   * left. Otherwise the name is written and a null becomes an explicit JSON null. Any other value
   * is written by add.
   */
  public final JsonValueWriter writeNamedValue(Object value, final String name) throws IOException {
    final boolean ignoreNullValues = this.ignoreNullValues;
    final JsonWriter writer = this.writer;
    if (ignoreNullValues) {
      if (value == null) {
        value = this;
        return (JsonValueWriter)value;
      }
      this.checkActive();
      writer.name(name);
    }
    else {
      this.checkActive();
      writer.name(name);
      if (value == null) {
        writer.nullValue();
        value = this;
        return (JsonValueWriter)value;
      }
    }
    value = this.add(value);
    return (JsonValueWriter)value;
  }
  
  public final void checkActive() throws IOException {
    if (this.active) {
      return;
    }
    throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
  }
}
