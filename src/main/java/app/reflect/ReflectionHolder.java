/*
 * Picks one ReflectionFactory once, when the class loads, and provides helpers that build class
 * and package references from Java classes.
 */
package app.reflect;

import app.reflect.model.KClass;

import java.util.Collections;
import java.util.List;

public final class ReflectionHolder {
  public static final ReflectionFactory factory;
  public static final KClass[] emptyKClasses;

  static {
    ReflectionFactory reflectionFactory;
    // Prefer the full reflection implementation when it is on the classpath.
    try {
      reflectionFactory =
        (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl")
          .newInstance();
    } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
      // Any of the caught failures leads to the plain ReflectionFactory being chosen on the next
      // line.
      reflectionFactory = null;
    }
    factory = reflectionFactory == null ? new ReflectionFactory() : reflectionFactory;
    emptyKClasses = new KClass[0];
  }

  /**
   * Always builds a new ClassReference for the class, whatever factory was chosen.
   */
  public static ClassReference createKClass(Class jClass) {
    factory.getClass();
    return new ClassReference(jClass);
  }

  /**
   * Wraps the class reference for the given class together with an empty list.
   */
  public static KPackageImpl createKPackage(Class jClass) {
    ClassReference classReference = createKClass(jClass);
    List list = Collections.emptyList();
    factory.getClass();
    return new KPackageImpl(
      classReference,
      list
    );
  }
}
