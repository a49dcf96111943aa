/*
 * Always throws EncodingException naming the value's canonical class name, which is null for
 * anonymous or local classes.
 */
package json.encoding;

import com.google.firebase.encoders.EncodingException;

public final class UnsupportedTypeEncoder implements td.c_2 {
  @Override
  public final void a(final Object obj, final Object o) {
    throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
