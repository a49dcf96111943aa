/*
 * Binds a video participant tile and colors its label from two separate values: a background tint
 * and a text color. The constructor maps a 4-slot array, passes the card, label and video view to
 * the superclass, and calls invalidateAll. Each setter stores its value and sets its own dirty
 * bit, then notifies observers and requests a rebind. executeBindings takes and clears the bits
 * under the lock and applies only the properties whose bit, or the invalidate-all bit, is set.
 */
package chat.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;
import com.twilio.video.VideoTextureView;

public final class VideoParticipantBinding extends LayoutVideoViewParticipantBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Bit 1 means the background color changed, bit 2 means the text color changed and bit 4 means
     * rebind everything. The starting value of -1 is replaced by 4 in the constructor.
     */
    public long dirtyFlags = -1;

    static {
        // Slots 2 and 3 come from ids, while slots 0 (the root) and 1 (the label) come from
        // binding tags.
        idToIndex.put(R.id.frame_initial_participant, 2);
        idToIndex.put(R.id.video_view_participant, 3);
    }

    public VideoParticipantBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, idToIndex));
    }

    private VideoParticipantBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (CardView) views[2], (TextView) views[1], (VideoTextureView) views[3]);
        ((CoordinatorLayout) views[0]).setTag(null);
        this.labelView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Clearing under the lock means a setter that runs during this pass sets its bit for
            // the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int backgroundColor = this.backgroundColor;
        int textColor = this.textColor;
        long textColorFlags = flags & 6;
        // Mask 5 is the background bit or the invalidate-all bit. setBackgroundTintList exists on
        // View only from API 21, so older devices skip the tint. For example, flags 2 & 5 = 0 skip
        // this step.
        if ((flags & 5) != 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.labelView.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        }
        // Mask 6 is the text bit or the invalidate-all bit: after setTextColor only, 2 & 6 = 2
        // applies the text color, and after invalidateAll, 4 & 6 = 4 applies both colors.
        if (textColorFlags != 0) {
            this.labelView.setTextColor(textColor);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 4 sets only the invalidate-all bit, which both masks in executeBindings include.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of this binding before the rebind is scheduled.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id, so colors are set only through the two typed setters.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
