/*
 * A Runnable that clears the adapter's k flag and then calls u(), so u() always runs with k
 * already false.
 */
package androidx.viewpager2.adapter;

public final class d_2 implements Runnable {
    public final FragmentStateAdapter w;

    public d_2(FragmentStateAdapter adapter) {
        this.w = adapter;
    }

    @Override
    public final void run() {
        FragmentStateAdapter adapter = this.w;
        adapter.k = false;
        adapter.u();
    }
}
