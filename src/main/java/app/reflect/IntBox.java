/*
 * Holds one mutable int in a public field; toString prints its current value.
 */
package app.reflect;

import java.io.Serializable;

public final class IntBox implements Serializable {
  public int value;

  @Override
  public final String toString() {
    return String.valueOf(value);
  }
}
