package encoding;

// A wrapper for Encoder<T, ObjectEncoderContext>.
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
