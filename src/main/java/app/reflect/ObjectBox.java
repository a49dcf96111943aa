/*
 * Holds one mutable reference in a public field; toString prints it, and prints "null" when it is
 * unset.
 */
package app.reflect;

import java.io.Serializable;

public final class ObjectBox<T> implements Serializable {
  public T value;

  @Override
  public final String toString() {
    return String.valueOf(value);
  }
}
