/*
 * Exposes an o0_2 store through M, which j_2.a_2 requires of owners.
 */
package androidx.lifecycle;

public interface p0_2 {
    o0_2 M();
}
