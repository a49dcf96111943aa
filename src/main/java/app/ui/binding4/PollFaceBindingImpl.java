/*
 * Concrete data binding for the rating layout. View ids map to slots, the typed views go to the
 * parent, and executeBindings recolours the button and title according to the dirty bits. The
 * constructor sets those bits through invalidateAll, and no other method here sets them.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.MiscUtils;

import com.google.android.material.slider.Slider;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.TrainigymLabel;

import app.databinding2.HeaderDoubleTextBinding;

public final class PollFaceBindingImpl extends PollFaceBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 3, the header frame, is wrapped in a nested binding rather than passed on as a
        // view; slots 1 and 2 are not listed and are read as the button and the title.
        sparseIntArray.put(R.id.frame_header, 3);
        sViewsWithIds.put(R.id.toolbar_compose_view, 4);
        sViewsWithIds.put(R.id.tv_diary_poll_face_item_question, 5);
        sViewsWithIds.put(R.id.iv_diary_poll_face_very_bad, 6);
        sViewsWithIds.put(R.id.slider_points_center, 7);
        sViewsWithIds.put(R.id.iv_very_good, 8);
        sViewsWithIds.put(R.id.trainigymLabel, 9);
    }

    public PollFaceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots span indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PollFaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing header view gives a null nested binding rather than a call to bind with null.
        super(bindingComponent, root, (CustomButton) bindings[1], (AppCompatTextView) bindings[2], bindings[3] != null ? HeaderDoubleTextBinding.bind((View) bindings[3]) : null, (Slider) bindings[7], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        ImageView imageView = (ImageView) bindings[6];
        imageView = (ImageView) bindings[8];
        ComposeView composeView = (ComposeView) bindings[4];
        TrainigymLabel trainigymLabel = (TrainigymLabel) bindings[9];
        this.button.setTag((Object) null);
        this.textTitle.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Lets the data binding library recover this instance from the root view.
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks every binding dirty; it replaces the -1 that the constructor set before
            // any pass reads the flags.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking a snapshot and resetting under the lock keeps any flags raised during the
            // pass for the next one.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        long flags2 = flags & 5;
        // A pass after invalidateAll has flags 4, so 4 & 6 = 4 and 4 & 5 = 4 run both branches,
        // applying colour 0 to the text and to the button.
        if ((flags & 6) != 0) {
            MiscUtils.applyCustomTextColor(this.button, 0);
            this.textTitle.setTextColor(0);
        }
        if (flags2 != 0) {
            MiscUtils.applyCustomColor(this.button, 0);
        }
    }
}
