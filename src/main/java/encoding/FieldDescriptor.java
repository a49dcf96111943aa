package encoding;

import java.util.Collections;
import java.util.Map;

// Descriptor for a field of an encodable class: its name and its properties.
public final class FieldDescriptor {
  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  /**
   * Builds a descriptor with no properties; two such descriptors are equal when their names are.
   */
  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
  }

  // Two descriptors are equal when both their name and properties are equal.
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) o;
    // Both fields are read without null checks, so name and properties must not be null.
    return this.name.equals(that.name) && this.properties.equals(that.properties);
  }

  @Override
  public final int hashCode() {
    // Must stay consistent with equals: it mixes exactly the two fields that equals compares.
    return name.hashCode() * 31 + properties.hashCode();
  }

  @Override
  public final String toString() {
    // Only the property values are printed, not their class keys.
    return "FieldDescriptor{"
        + "name="
        + this.name
        + ", properties="
        + this.properties.values()
        + "}";
  }
}
