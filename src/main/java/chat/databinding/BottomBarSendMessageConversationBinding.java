/*
 * Data-binding form of the message bar. The constructor passes slots of an object array to the
 * parent constructor, clears the tags of the root and the progress view, registers itself on the
 * view and marks itself dirty. pendingFlags is the dirty mask: L0 sets it, J0 tests it and G0
 * consumes it, all under the instance lock.
 */
package chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.t0_2;

import com.google.android.material.textfield.TextInputEditText;
import com.proyecto.sportclub.custom.R;

public final class BottomBarSendMessageConversationBinding extends BottomBarBinding
{
    /**
     * Maps each view id to its slot in the array the constructor reads. For example, the send
     * button's id maps to 5, which is cast to the first ImageView argument.
     */
    public static final SparseIntArray VIEW_IDS;
    public long pendingFlags;
    
    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.frame_conversation_files, 2);
        BottomBarSendMessageConversationBinding.VIEW_IDS.put(R.id.btn_conversation_search_files, 3);
        BottomBarSendMessageConversationBinding.VIEW_IDS.put(R.id.btn_conversation_reset_files, 4);
        BottomBarSendMessageConversationBinding.VIEW_IDS.put(R.id.btn_consersation_send_message, 5);
        BottomBarSendMessageConversationBinding.VIEW_IDS.put(R.id.frame_conservation_message, 6);
        BottomBarSendMessageConversationBinding.VIEW_IDS.put(R.id.et_conversation_message, 7);
    }
    
    public BottomBarSendMessageConversationBinding(final androidx.databinding.b_2 component, final View view) {
        this(component, view, ViewDataBinding.N0(component, view, 8, null, BottomBarSendMessageConversationBinding.VIEW_IDS));
    }
    
    private BottomBarSendMessageConversationBinding(final androidx.databinding.b_2 component, final View view, final Object[] array) {
        super(component, view, (ImageView)array[5], (ImageView)array[4], (ImageView)array[3], (TextInputEditText)array[7], (ProgressBar)array[1]);
        // The L0 call at the end of the constructor overwrites this with 2, which leaves only bit
        // 1 pending.
        this.pendingFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        ((BottomBarBinding)this).progressView.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.L0();
    }
    
    @Override
    public final void G0() {
        final long pendingFlags;
        synchronized (this) {
            // Reading and clearing under the lock keeps a concurrent L0 from being lost: a mark
            // made after the clear stays for the next pass.
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // Mask 3 covers bits 0 and 1. After L0 the mask is 2, and 2 & 3 = 2, so the progress view
        // is updated.
        if ((pendingFlags & 0x3L) != 0x0L) {
            t0_2.E0(((BottomBarBinding)this).progressView, 0);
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
