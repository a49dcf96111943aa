/*
 * Serialises one object to a Writer. Each encode builds a new JsonValueWriter from the builder's
 * current maps, fallback and null setting, then writes the value, checks that the context is still
 * active and flushes.
 */
package json.encoding;

import java.io.IOException;
import java.io.Writer;

public final class JsonDataEncoder {
  public final JsonEncoderBuilder config;
  
  public JsonDataEncoder(final JsonEncoderBuilder config) {
    this.config = config;
  }
  
  public final void encode(final Writer writer, final Object object) throws IOException {
    final JsonValueWriter valueWriter = new JsonValueWriter(writer, this.config.objectEncoders, this.config.valueEncoders, this.config.fallbackEncoder, this.config.ignoreNullValues);
    valueWriter.add(object);
    valueWriter.checkActive();
    valueWriter.writer.flush();
  }
}
