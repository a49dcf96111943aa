package ecc.galois;

import navargs.ArgsStringHelper;
import poly.GfPoly;

/**
 * <p>
 * This class contains utility methods for performing mathematical operations over the
 * Galois Fields. Operations use a given primitive polynomial in calculations.</p>
 *
 */
public final class GaloisField {

  public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);
  public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1);
  public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);
  public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1);
  public static final GaloisField FIELD_256_GEN0 = new GaloisField(0x11d, 256, 0);
  public static final GaloisField FIELD_256 = new GaloisField(0x12d, 256, 1);

  public static final GaloisField DEFAULT_FIELD = FIELD_256;
  public static final GaloisField DEFAULT_SMALL_FIELD = FIELD_64;

  public final int primitive;
  public final int size;
  public final int generatorBase;
  public final int[] expTable;
  public final int[] logTable;
  public final GfPoly zero;
  public final GfPoly one;

  /**
   * Create a representation of GF(size) using the given primitive polynomial.
   *
   * @param primitive irreducible polynomial whose coefficients are represented by
   *  the bits of an int, where the least-significant bit represents the constant
   *  coefficient
   * @param size the size of the field
   * @param b the generator base
   */
  public GaloisField(int primitive, int size, int b) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = b;

    // Both tables have one slot per field element; logTable[0] is never set because zero has no
    // logarithm.
    expTable = new int[size];
    logTable = new int[size];
    int x = 1;
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
      // Once x reaches size, XOR with the primitive reduces the degree and the mask keeps x inside
      // the field. For size 16 with 0x13, x = 16 becomes 16 ^ 0x13 = 3.
      if (x >= size) {
        x ^= primitive;
        x &= size - 1;
      }
    }
    // Only size - 1 entries are filled: the nonzero powers repeat with period size - 1, so
    // expTable[size - 1] equals expTable[0] and would overwrite logTable[1] with size - 1.
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }
    zero = new GfPoly(this, new int[] {0});
    one = new GfPoly(this, new int[] {1});
  }

  /**
   * @return multiplicative inverse of a
   */
  public final int inverse(int a) {
    // Zero has no inverse and its log entry is meaningless, so it is rejected before the table
    // lookup.
    if (a == 0) {
      throw new ArithmeticException();
    }
    // An inverse exponent is size - 1 - log(a); for a = 1 (log 0) this reads expTable[size - 1],
    // which is 1 again.
    return expTable[size - logTable[a] - 1];
  }

  /**
   * @return product of a and b in GF(size)
   */
  public final int multiply(int a, int b) {
    // Zero has no logarithm, so it is handled directly rather than through the tables.
    if (a == 0 || b == 0) {
      return 0;
    }
    // The sum of two logs can reach 2 * (size - 2); reducing mod size - 1 wraps it back into the
    // cyclic group of nonzero elements.
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

  @Override
  public final String toString() {
    return ArgsStringHelper.appendAndBuild(
        new StringBuilder("GF(0x").append(Integer.toHexString(primitive)).append(','), size, ')');
  }

}
