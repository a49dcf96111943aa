/*
 * Binds the inflated header layout to typed view fields and pushes one color into its title,
 * subtitle and tabs. The static tables fix nineteen slots: slot 2 hosts an include whose own
 * binding goes to slot 5, and VIEW_IDS places plain views in slots 6 to 18. The public constructor
 * fills the slots with mapBindings and hands them to the private one, which passes them to the
 * base class, links the include, clears tags and calls invalidateAll. Setters mark bits in
 * dirtyFlags under the object lock, and executeBindings takes and clears those bits before
 * touching views.
 */
package app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.component.SearchComponent;

import app.databinding2.CardOptionBinding;

/**
 * Filters-screen binding that also owns the included option-card binding in slot 5.
 */
public final class HeaderCategoryShopBindingImpl extends HeaderCategoryShopBinding {

    /**
     * Built once in the static block and shared by every instance through mapBindings.
     */
    public static final IncludedLayouts INCLUDES;
    /**
     * Slots 0 to 5 are not listed here: 0 to 4 are the views whose tags the private constructor
     * clears, and 5 is the include's binding.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        // Nineteen slots; slot 2 holds one include whose own binding lands in slot 5.
        INCLUDES = new IncludedLayouts(19);
        // The three arrays are parallel, one entry per include under slot 2: its layout name, its
        // binding slot and its layout resource.
        INCLUDES.setIncludes(2,
                new String[]{"item_option_button_with_text"},
                new int[]{5},
                new int[]{R.layout.item_option_button_with_text});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.searchComponent, 6);
        VIEW_IDS.put(R.id.line_observation_disable, 7);
        VIEW_IDS.put(R.id.tv_shop_hightlights_title_label, 8);
        VIEW_IDS.put(R.id.rv_shop_highlights, 9);
        VIEW_IDS.put(R.id.content_shop_filters_selected, 10);
        VIEW_IDS.put(R.id.tv_shop_filter_by_title, 11);
        VIEW_IDS.put(R.id.tv_shop_filters_names, 12);
        VIEW_IDS.put(R.id.iv_shop_item_intake_arrow, 13);
        VIEW_IDS.put(R.id.tv_shop_products_title, 14);
        VIEW_IDS.put(R.id.group_sorted_labels, 15);
        VIEW_IDS.put(R.id.tv_shop_sorted_for_title, 16);
        VIEW_IDS.put(R.id.tv_shop_sorted_name, 17);
        VIEW_IDS.put(R.id.separator_sorted, 18);
    }

    /**
     * All bits set before the constructor runs; invalidateAll replaces this with 0x8.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings returns an array indexed by slot, which the private constructor casts entry by
     * entry.
     */
    public HeaderCategoryShopBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // Slot count 19 must match INCLUDES and the highest id in VIEW_IDS (18) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }


    /**
     * Slot 0 is the root ConstraintLayout; it is not passed to the base class and only has its tag
     * cleared.
     */
    private HeaderCategoryShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (CardOptionBinding) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[10],
                (LinearLayout) bindings[2],
                (AppCompatImageView) bindings[13],
                (View) bindings[7],
                (RecyclerView) bindings[9],
                (SearchComponent) bindings[6],
                (TabLayout) bindings[1],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[8],
                (TextView) bindings[14],
                (TextView) bindings[16],
                (TextView) bindings[17]);

        // Link the included layout's binding back to this one
        if (includedFilter != null) {
            // Back-reference from the included binding to this one; set only when slot 5 resolved
            // to a binding.
            setContainedBinding(includedFilter);
        }
        // The tags on slots 0 to 4 are only needed to find these views during mapBindings, so they
        // are cleared once the fields hold them.
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.sortedContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tabs.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last so every field and tag is in place before the first bind is scheduled.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, dropping any pending color bit; that loses nothing because
     * executeBindings acts on 0x8 just as on 0x4.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Invalidate-all bit is 0x8; the color bit is 0x4.
            dirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full refresh reaches both layouts.
        includedFilter.invalidateAll();
        requestRebind();
    }

    /**
     * Reads the flags under the same lock as the setters, then asks the included binding outside
     * that lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a flush does not stop
        // early.
        if (includedFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The field is written before the bit is set, so a pass that sees 0x4 also reads the new
     * color. Example: setColor(0xFF0000) sets 0x4, and the next executeBindings finds 0x4 & 0xc
     * nonzero and recolors both labels and the tabs.
     */
    @Override
    public final void setColor(int color) {
        this.color = color;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public final void setTint(int tint) {}

    /**
     * Copying and zeroing the flags inside the lock means a setColor arriving mid-pass sets a
     * fresh bit and leads to another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int color = this.color;
        // 0xc is the color bit (0x4) plus invalidate-all (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleLabel.setTextColor(color);
            this.subtitleLabel.setTextColor(color);
            this.tabs.setSelectedTabIndicatorColor(color);
            // Keeps the current default tab text color and changes only the selected-tab color.
            this.tabs.setTabTextColors(this.tabs.getTabTextColors().getDefaultColor(), color);
        }
        // The included binding is run on every pass, even when no flag here is set.
        executeBindingsOn(includedFilter);
    }

    // No variables are set by id here: the screens call the setters.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never asks for a rebind.
        return false;
    }
}
