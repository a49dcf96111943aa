/*
 * Holds one mutable float in a public field; toString prints its current value.
 */
package app.reflect;

import java.io.Serializable;

public final class FloatBox implements Serializable {
  public float value;

  @Override
  public final String toString() {
    return String.valueOf(value);
  }
}
