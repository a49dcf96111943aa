package encoding;

import java.io.IOException;

// A context for encoding fields of an object.
public interface ObjectEncoderContext {

  // Add a value for a given field.
  ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException;

  // Add a value for a given field.
  ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException;

  // Add a value for a given field.
  ObjectEncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException;

  // Add a value for a given field.
  ObjectEncoderContext addObject(FieldDescriptor field, Object value) throws IOException;
}
