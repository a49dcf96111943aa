package encoding;

// A wrapper for Encoder<T, ValueEncoderContext>.
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {}
