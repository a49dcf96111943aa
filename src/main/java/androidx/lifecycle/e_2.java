/*
 * Narrows g_2 by redeclaring its owner callbacks a, b and c with @Override.
 */
package androidx.lifecycle;

public interface e_2 extends g_2 {
    @Override
    void a(q_2 owner);

    @Override
    void b(q_2 owner);

    @Override
    void c(q_2 owner);
}
