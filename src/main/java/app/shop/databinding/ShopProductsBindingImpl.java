/*
 * Binds the product list screen with two colors. The constructor maps seven views, hands six to
 * ShopBuyBaseBinding, clears their tags and schedules a first rebind. Each color setter stores its
 * value, sets its own flag bit and requests a rebind. executeBindings then applies only the colors
 * whose bit, or the invalidate-all bit, is set. The primary color goes to the button through
 * MiscUtils.applyCustomColor and to secondaryLoadingIndicator; the secondary color goes to the
 * button text and to loadingIndicator.
 */
package app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.res.ColorStateList;

import app.binding.MiscUtils;

import com.proyecto.sportclub.custom.R;

public final class ShopProductsBindingImpl extends ShopBuyBaseBinding {

    /**
     * Slots 4 to 6 are filled from these ids. Slots 0 to 3 are the tagged CoordinatorLayout root,
     * the button and two progress bars, matching the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_shop_products, 4);
        sViewsWithIds.put(R.id.layout_btn_buy_from_web, 5);
        sViewsWithIds.put(R.id.frame_loading, 6);
    }

    public ShopProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, root included. The null argument means no included layouts are
        // tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ShopProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.zalnerix.common.customutils.CustomButton) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.secondaryLoadingIndicator.setTag(null);
        this.loadingIndicator.setTag(null);
        this.buyButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which both masks in executeBindings contain, so one pass
                // reapplies both colors.
                mDirtyFlags = 0x4L;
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
    public final void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
    @Override
    public final void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during this pass
        // sets a fresh bit and requests a new rebind rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int primaryColor = this.primaryColor;
        int secondaryColor = this.secondaryColor;
        // 0x5 covers primaryColor and invalidate-all. Example: setSecondaryColor alone leaves the
        // flags at 0x2, so 0x2 & 0x5 is 0 and this block is skipped while the next one runs.
        if ((dirtyFlags & 0x5L) != 0) {
                MiscUtils.applyCustomColor(this.buyButton, primaryColor);
                this.secondaryLoadingIndicator.setIndeterminateTintList(ColorStateList.valueOf(primaryColor));
        }
        // 0x6 covers secondaryColor and invalidate-all. After construction the flags are 0x4, so
        // both blocks run, and the colors are still 0 unless a setter ran before the pass.
        if ((dirtyFlags & 0x6L) != 0) {
                MiscUtils.applyCustomTextColor(this.buyButton, secondaryColor);
                this.loadingIndicator.setIndeterminateTintList(ColorStateList.valueOf(secondaryColor));
        }
    }
    // No variables are set by id here: the fragment calls setPrimaryColor/setSecondaryColor.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryColor
        flag 1 (0x2L): secondaryColor
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
