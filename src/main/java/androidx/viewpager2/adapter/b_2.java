/*
 * A layout-change listener that waits for its FrameLayout to gain a parent. The first change that
 * sees one unregisters the listener and then passes the holder to the adapter's w, so w runs once;
 * changes seen while there is no parent keep it waiting.
 */
package androidx.viewpager2.adapter;

import android.view.View;
import android.widget.FrameLayout;

public final class b_2 implements View.OnLayoutChangeListener {
    public final FragmentStateAdapter y;
    public final g_2 x;
    public final FrameLayout w;

    public b_2(FragmentStateAdapter adapter, FrameLayout layout, g_2 holder) {
        this.y = adapter;
        this.w = layout;
        this.x = holder;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        View container = this.w;
        if (container.getParent() != null) {
            container.removeOnLayoutChangeListener(this);
            this.y.w(this.x);
        }
    }
}
