/*
 * Base for property references, where equality, hashing and text depend on owner, name, signature
 * and bound receiver. When another KProperty is compared, or when a reflected object exists, the
 * computed object is used instead.
 */
package app.reflect;

import app.dispatch.MiscHelpers;
import app.reflect.model.KCallable;
import app.reflect.model.KProperty;

import com.google.android.gms.internal.measurement.i2_2;

public abstract class PropertyReference extends CallableReference2 implements KProperty {
  public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
    // Only bit 0 of flags is used, passed on as a boolean.
    super(receiver, owner, name, signature, (flags & 1) == 1);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof PropertyReference) {
      PropertyReference other = (PropertyReference) obj;
      return getOwner().equals(other.getOwner()) && name.equals(other.name) && signature.equals(other.signature) && Intrinsics.areEqual(receiver, other.receiver);
    }
    // A KProperty that is not a PropertyReference is compared against this reference's computed
    // reflected object.
    if (obj instanceof KProperty) {
      return obj.equals(compute());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Owner hash 1, name hash 2 and signature hash 3 give (2+31)*31+3 = 1026.
    return signature.hashCode() +
            MiscHelpers.combineHash(name,
                    getOwner().hashCode() * 31,
                    31);
  }

  @Override
  public final String toString() {
    KCallable reflected = compute();
    // A reflected object other than this supplies the text; otherwise the fallback text names the
    // property.
    if (reflected != this) {
      return reflected.toString();
    }
    return i2_2.d(
      new StringBuilder("property "), name, " (Kotlin reflection is not available)"
    );
  }

  public PropertyReference() {
    super(CallableReference2.NoReceiver.INSTANCE, null, null, null, false);
  }
}
