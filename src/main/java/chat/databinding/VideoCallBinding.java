/*
 * Concrete binding for the one-to-one video call layout, following the same flag protocol as the
 * group call binding: invalidateAll sets 0x2, setProgress stores the value and ORs in 0x1, and
 * executeBindings clears both under the lock and applies progress as the progress bar's
 * indeterminate tint when either was set.
 */
package chat.databinding;

import android.view.View;


public final class VideoCallBinding extends VideoCallBaseBinding  {

    /**
     * Slots 2 to 9 are found by id; slot 0 (root ConstraintLayout) and slot 1 (progress bar) are
     * found through their binding tags, which the constructor clears afterwards.
     */
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.proyecto.sportclub.custom.R.id.primaryVideoView, 2);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.card_video_secundary, 3);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.thumbnailVideoView, 4);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.frame_loading, 5);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.layout_buttons, 6);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.btn_mute_camera, 7);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.btn_mute_audio, 8);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.btn_hang, 9);
    }

    public VideoCallBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 10 slots fit the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIds));
    }
    private VideoCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (com.twilio.video.VideoView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (com.twilio.video.VideoView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        // Overwrites the initial -1 in mDirtyFlags with 0x2 so the first bind applies a tint built
        // from progress, which is 0 until setProgress is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setProgress(int Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progress = this.progress;
        // Example: setProgress(0xFF00FF00) followed by a bind gives flags 0x1, 0x1 & 0x3 is
        // nonzero, and the bar gets a single opaque green tint.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(progress));
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
