/*
 * Builds lookup tables for arithmetic modulo 929 from successive powers of 3, so multiplying two
 * nonzero elements becomes adding their logarithms. One shared instance is created eagerly, and
 * its constructor also builds the constant zero and one polynomials.
 */
package app.galois;

import polynomial.GfPoly;

public final class GaloisField {

    public final GfPoly zero;
    public final GfPoly one;

    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];

    public static final GaloisField instance = new GaloisField();

    public GaloisField() {
        int element = 1;
        for (int i = 0; i < 929; i++) {
            expTable[i] = element;
            element = (element * 3) % 929;
        }
        // The loop stops at 928 because 929 is prime, so expTable[928] is 3^928 mod 929 = 1, the
        // same as expTable[0]; stopping there keeps the log of 1 at 0.
        for (int i = 0; i < 928; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new GfPoly(this, new int[]{0});
        one = new GfPoly(this, new int[]{1});
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;

        // Exponents wrap at 928, the number of nonzero elements; for example, logs 500 and 600
        // give 1100 % 928 = 172.
        int logSum = (logTable[a] + logTable[b]) % 928;
        return expTable[logSum];
    }

    public final int inverse(int a) {
        if (a == 0) throw new ArithmeticException();

        int logInv = 929 - logTable[a] - 1;
        return expTable[logInv];
    }
}
