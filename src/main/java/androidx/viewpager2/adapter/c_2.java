/*
 * Carries an adapter, a fragment and its FrameLayout for a c0_2.j_2 callback; all three are fixed
 * at construction, and nothing is overridden here.
 */
package androidx.viewpager2.adapter;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.c0_2;

public final class c_2 extends c0_2.j_2 {
    public final FragmentStateAdapter c;
    public final Fragment a;
    public final FrameLayout b;

    public c_2(FragmentStateAdapter adapter, Fragment fragment, FrameLayout layout) {
        this.c = adapter;
        this.a = fragment;
        this.b = layout;
    }
}
