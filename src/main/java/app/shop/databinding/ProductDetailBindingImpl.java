/*
 * Binds the product detail layout. The constructor locates thirteen views through mapBindings,
 * hands twelve of them to the ProductDetailBinding constructor, registers itself on the root and
 * marks everything dirty. Neither color setter stores its value or sets a flag, so executeBindings
 * has nothing to apply and only clears mDirtyFlags. hasPendingBindings therefore reports true from
 * construction until the first executeBindings pass.
 */
package app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.proyecto.sportclub.custom.R;

public final class ProductDetailBindingImpl extends ProductDetailBinding {

    /**
     * Maps layout view ids to slots in the bindings array. Slot 0 is the root LinearLayout and
     * slots 1 to 12 are the ids listed here, so these slot numbers must match the indexes cast in
     * the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_component, 1);
        sViewsWithIds.put(R.id.frame_images_product, 2);
        sViewsWithIds.put(R.id.view_pager_images_product, 3);
        sViewsWithIds.put(R.id.image_indicator_product, 4);
        sViewsWithIds.put(R.id.tv_shop_name_product, 5);
        sViewsWithIds.put(R.id.tv_shop_price_before_discount_product, 6);
        sViewsWithIds.put(R.id.tv_shop_price_product, 7);
        sViewsWithIds.put(R.id.tv_shop_description_label, 8);
        sViewsWithIds.put(R.id.separator_description, 9);
        sViewsWithIds.put(R.id.tv_shop_product_description, 10);
        sViewsWithIds.put(R.id.tv_shop_related_label, 11);
        sViewsWithIds.put(R.id.separator_related, 12);
    }

    public ProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus the twelve ids in sViewsWithIds. The null argument
        // means no included layouts are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (com.zalnerix.common.ui.ToolbarComponent) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Storing this under R.id.dataBinding lets data binding find the existing binding for the
        // root instead of building a second one.
        root.setTag(R.id.dataBinding, this);
        // Sets the invalidate-all flag 0x4 and schedules a rebind. This runs after the mDirtyFlags
        // field initializer, so the field holds 0x4, not all ones, once construction ends.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    }
    @Override
    public final void setSecondaryColor(int secondaryColor) {
    }

    /**
     * Clears every pending flag under the lock without touching any view, which ends the pending
     * state that hasPendingBindings reports.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
