/*
 * Holds one mutable boolean in a public field; toString prints its current value.
 */
package app.reflect;

import java.io.Serializable;

public final class BooleanBox implements Serializable {
  public boolean value;

  @Override
  public final String toString() {
    return String.valueOf(value);
  }
}
