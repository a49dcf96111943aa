/*
 * Declares two accessors: D returns an m0_2.b_2 and E returns a z3.a_2.
 */
package androidx.lifecycle;

public interface i_2 {
    m0_2.b_2 D();

    z3.a_2 E();
}
