/*
 * A page callback that calls b(false) on its FragmentStateAdapter.c_2 whenever a(state) or
 * c(position) fires; neither argument is used.
 */
package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

public final class e_2 extends ViewPager2.e_2 {
    public final FragmentStateAdapter.c_2 a;

    public e_2(FragmentStateAdapter.c_2 enforcer) {
        this.a = enforcer;
    }

    @Override
    public final void a(int state) {
        this.a.b(false);
    }

    @Override
    public final void c(int position) {
        this.a.b(false);
    }
}
