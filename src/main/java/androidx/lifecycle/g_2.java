/*
 * Callback contract of six methods, where every method except l receives the q_2 owner.
 */
package androidx.lifecycle;

public interface g_2 extends p_2 {
    void a(q_2 owner);

    void b(q_2 owner);

    void c(q_2 owner);

    void l();

    void m(q_2 owner);

    void p(q_2 owner);
}
