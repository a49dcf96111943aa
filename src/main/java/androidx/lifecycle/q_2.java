/*
 * Supplies, through j, the k_2 lifecycle that j_2.a_2 passes to j_2.a.
 */
package androidx.lifecycle;

public interface q_2 {
    k_2 j();
}
