/*
 * Observer with one callback that takes the owner and the k_2.b_2 event.
 */
package androidx.lifecycle;

public interface o extends p_2 {
    void f(q_2 owner, k_2.b_2 event);
}
