package encoding;

import java.io.IOException;

// A context for encoding a single value.
public interface ValueEncoderContext {

  // Encodes a string value in current position.
  ValueEncoderContext addString(String value) throws IOException;

  // Encodes a boolean value in current position.
  ValueEncoderContext addBoolean(boolean value) throws IOException;
}
