/*
 * Binds the main tabs screen, a CoordinatorLayout holding a TabLayout and header images, and keeps
 * the TabLayout in step with the selectedPage field. setSelectedPage stores the page, marks bit
 * 0x1, calls Y() and requests a rebind. executeBindings then passes the TabLayout and page to two
 * t0_2 calls. The constructor's invalidateAll sets bit 0x2, so the page is applied on the first
 * bind.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.t0_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportclub.custom.R;

public final class MainTabsBinding extends MainTabsBindingBase  {

    /**
     * Slots 2 to 5 come from these ids. Slots 0 and 1, the CoordinatorLayout and the TabLayout,
     * are the tagged views cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_login_imageView_header, 2);
        sViewsWithIds.put(R.id.iv_login_ic_launcher, 3);
        sViewsWithIds.put(R.id.iv_tg_ic_launcher, 4);
        sViewsWithIds.put(R.id.initViewPager, 5);
    }

    /**
     * Bit 0x1 marks a selectedPage change and 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes headerImage and slot 4 launcherImage. Slots 2 and 5 are mapped but not
        // kept.
        super(bindingComponent, root, (ShapeableImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (TabLayout) bindings[1]
            );
        this.coordinatorLayout.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 and the setter's 0x1 each satisfy the 0x3 mask used in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setSelectedPage(int Selected) {
        this.selectedPage = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        Y();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a page set during binding schedule
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedPage = this.selectedPage;

        // Any pending bit runs both calls with the current selectedPage. Example: flags 0x1 give
        // 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

            t0_2.F0(this.tabLayout, selectedPage);
            t0_2.G0(this.tabLayout, selectedPage);
        }
    }
}
