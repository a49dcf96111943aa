/*
 * Data binding for a category card. The constructor casts slots of a four-slot array into the
 * image and two text fields, clears the tags of the card and title, attaches itself to the view
 * and marks itself dirty. G0 then consumes the dirty mask and applies the title's text colour.
 */
package chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class ItemProfessionalCategoryBinding extends ImageTextBinding
{
    public static final SparseIntArray VIEW_IDS;
    public long pendingFlags;
    
    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.iv_professional_category_card, 2);
        ItemProfessionalCategoryBinding.VIEW_IDS.put(R.id.tv_profession_category_title, 3);
    }
    
    public ItemProfessionalCategoryBinding(final androidx.databinding.b_2 component, final View view) {
        this(component, view, ViewDataBinding.N0(component, view, 4, null, ItemProfessionalCategoryBinding.VIEW_IDS));
    }
    
    private ItemProfessionalCategoryBinding(final androidx.databinding.b_2 component, final View view, final Object[] array) {
        super(component, view, (ImageView)array[2], (TextView)array[1], (TextView)array[3]);
        this.pendingFlags = -1L;
        ((CardView)array[0]).setTag((Object)null);
        ((ImageTextBinding)this).titleView.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.L0();
    }
    
    @Override
    public final void G0() {
        final long pendingFlags;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // Bits 0 and 1 trigger the update. L0 leaves 2 pending, so the first G0 after construction
        // sets the title colour to 0.
        if ((pendingFlags & 0x3L) != 0x0L) {
            ((ImageTextBinding)this).titleView.setTextColor(0);
        }
    }
    
    @Override
    public final boolean J0() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }
    
    @Override
    public final void L0() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        this.O0();
    }
}
