/*
 * Holds one mutable long in a public field; toString prints its current value.
 */
package app.reflect;

import java.io.Serializable;

public final class LongBox implements Serializable {
  public long value;

  @Override
  public final String toString() {
    return String.valueOf(value);
  }
}
