/*
 * Concrete data binding for the details dialog: it maps the inflated view tree into a slot array,
 * passes the typed views to the parent and recolours the button and title when a rebind runs.
 * mDirtyFlags is written under the instance lock by invalidateAll and read and cleared by
 * executeBindings. The constructor ends with invalidateAll, so the first scheduled pass runs both
 * colour branches. No variable feeds the colours, so each branch applies the fixed value 0.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import app.binding.MiscUtils;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.TrainigymLabel;

public final class DialogDetailsBindingImpl extends DialogDetailsBinding {
    /**
     * Maps view ids to slots 3 to 15 of the array that mapBindings builds; slots 0 to 2 are not
     * listed and are read by the constructor as the root layout, the button and the title.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.toolbar_compose_view, 4);
        sViewsWithIds.put(R.id.headerComponent, 5);
        sViewsWithIds.put(R.id.frame_content, 6);
        sViewsWithIds.put(R.id.tv_diary_dialog_with_details_item_question, 7);
        sViewsWithIds.put(R.id.iv_start_1, 8);
        sViewsWithIds.put(R.id.iv_start_2, 9);
        sViewsWithIds.put(R.id.iv_start_3, 10);
        sViewsWithIds.put(R.id.iv_start_4, 11);
        sViewsWithIds.put(R.id.iv_start_5, 12);
        sViewsWithIds.put(R.id.tv_diary_dialog_with_details_class_name, 13);
        sViewsWithIds.put(R.id.ly_poll_detail_content, 14);
        sViewsWithIds.put(R.id.trainigymLabel, 15);
    }

    public DialogDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots cover indices 0 to 15, the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private DialogDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomButton) bindings[1], (AppCompatTextView) bindings[2], (HeaderDoubleText) bindings[5], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (LinearLayout) bindings[14], (TextView) bindings[13], (TextView) bindings[7]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[6];
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[3];
        ComposeView composeView = (ComposeView) bindings[4];
        TrainigymLabel trainigymLabel = (TrainigymLabel) bindings[15];
        this.button.setTag((Object) null);
        this.textTitle.setTag((Object) null);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        // Storing this binding on the root view under the dataBinding id lets the data binding
        // library find this instance again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change flagged during the
            // pass sets a fresh bit for the next pass instead of being wiped out.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        long flags2 = flags & 5;
        // Bits 2 and 4 select the text colour and bits 1 and 4 select the background, so the value
        // 4 from invalidateAll runs both branches: 4 & 6 = 4 and 4 & 5 = 4.
        if ((flags & 6) != 0) {
            MiscUtils.applyCustomTextColor(this.button, 0);
            this.textTitle.setTextColor(0);
        }
        if (flags2 != 0) {
            MiscUtils.applyCustomColor(this.button, 0);
        }
    }
}
