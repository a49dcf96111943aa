/*
 * Binds the chat assistant layout: the static id table tells mapBindings where to put each view,
 * the private constructor casts the array entries into the base fields, and the dirty-flag methods
 * drive rebinding. invalidateAll marks bit 0x4 and requests a rebind; executeBindings later takes
 * and clears the flags under the object lock and, when bit 0x1 or 0x4 is set, passes the tab
 * layout and 0 to t0_2.F0 and t0_2.G0.
 */
package chat.databinding;

import android.view.View;

import androidx.fragment.app.t0_2;

public final class ChatAssistantBinding extends ChatAssistantBaseBinding  {

    /**
     * Maps each view id to its slot in the 10-entry bindings array; slots 0 and 1 (root and tab
     * layout) are not listed because mapBindings finds them by their binding tags, which the
     * constructor then clears.
     */
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.proyecto.sportclub.custom.R.ViewIds.header_assistant, 2);
        sViewIds.put(com.proyecto.sportclub.custom.R.ViewIds.tv_my_chat_title, 3);
        sViewIds.put(com.proyecto.sportclub.custom.R.ViewIds.group_tab_observation_disable, 4);
        sViewIds.put(com.proyecto.sportclub.custom.R.ViewIds.tv_observation_disable, 5);
        sViewIds.put(com.proyecto.sportclub.custom.R.ViewIds.line_observation_disable, 6);
        sViewIds.put(com.proyecto.sportclub.custom.R.ViewIds.guideline3, 7);
        sViewIds.put(com.proyecto.sportclub.custom.R.ViewIds.search_component, 8);
        sViewIds.put(com.proyecto.sportclub.custom.R.ViewIds.tv_my_chat_filter_without_results, 9);
    }

    public ChatAssistantBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIds));
    }
    private ChatAssistantBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (com.zalnerix.commonfunctions.ui.HeaderAssistant) bindings[2]
            , (com.zalnerix.common.component.SearchComponent) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tabLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding key so it can be looked up
        // from the view.
        root.setTag(com.proyecto.sportclub.custom.R.ViewIds.dataBinding, this);
        // Runs after the field initializer, so the -1 starting value of mDirtyFlags is replaced by
        // 0x4 before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x4, 0x4 & 0x5 is nonzero, so both calls run;
        // a second pass with nothing marked sees 0 and skips them.
        if ((dirtyFlags & 0x5L) != 0) {
            t0_2.F0(this.tabLayout, 0);
            t0_2.G0(this.tabLayout, 0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
