/*
 * Concrete data binding for the group video call layout. Construction runs mapBindings over the
 * inflated tree into a 31-slot array, casts the slots into the base class fields, tags the root
 * with this binding and calls invalidateAll. setProgress and invalidateAll each set a bit in
 * mDirtyFlags under the object lock and request a rebind; executeBindings swaps the flags out for
 * 0 and, if either bit was set, applies progress as the progress bar's indeterminate tint.
 */
package chat.databinding;

import android.view.View;


public final class MultiVideoCallBinding extends MultiVideoCallBaseBinding  {

    /**
     * Slots 2 to 30 come from view ids; slot 0 (the root CoordinatorLayout) and slot 1 (the
     * progress bar) are not listed and are located by their binding tags, which is why both tags
     * are cleared in the constructor.
     */
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.proyecto.sportclub.custom.R.id.frame_loading, 2);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.layout_buttons, 3);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.btn_mute_camera, 4);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.btn_mute_audio, 5);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.btn_hang, 6);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.layout_content_three_participants, 7);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.ly_content_local_and_remote_three, 8);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.cv_layout_three_participants_remote_three, 9);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.video_layout_three_remote_three, 10);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.cv_layout_three_participants_local_participant, 11);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.video_layout_three_local_participant, 12);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.cv_layout_three_participants_remote_two, 13);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.video_layout_three_remote_two, 14);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.cv_layout_only_local_participant, 15);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.video_layout_only_local_participant, 16);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.cv_layout_three_participants_remote_one, 17);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.video_layout_three_remote_one, 18);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.guideline_bottom_horizontal, 19);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.guideline_middle_vertical, 20);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.guideline_25_percent_vertical, 21);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.guideline_75_percent_vertical, 22);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.guideline_middle_horizontal, 23);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.layout_content_two_o_more_than_three_participants, 24);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.frame_wait_other_participants, 25);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.card_video_local_participant, 26);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.local_video_participant, 27);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.guideline, 28);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.rv_videocall_other_participants, 29);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.principal_video_participant, 30);
    }

    public MultiVideoCallBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 31 is one more than the highest slot index, 30, so every entry in sViewIds fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewIds));
    }
    private MultiVideoCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.twilio.video.VideoTextureView) bindings[27]
            , (android.widget.LinearLayout) bindings[8]
            , (com.twilio.video.VideoView) bindings[30]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.twilio.video.VideoTextureView) bindings[16]
            , (com.twilio.video.VideoTextureView) bindings[12]
            , (com.twilio.video.VideoTextureView) bindings[18]
            , (com.twilio.video.VideoTextureView) bindings[10]
            , (com.twilio.video.VideoTextureView) bindings[14]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        // Runs after the field initializer, so the starting -1 in mDirtyFlags is overwritten with
        // 0x2 and the first bind applies the tint from progress, which is still 0 at that point.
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
            // Bit 0x1 records a progress change; the OR keeps any pending 0x2 from invalidateAll
            // so both survive until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock that setProgress and invalidateAll use means a
        // flag set after the swap is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progress = this.progress;
        // 0x3 covers both bits. Example: setProgress(0xFFFF0000) sets 0x1, 0x1 & 0x3 is nonzero,
        // and ColorStateList.valueOf gives the progress bar a single opaque red tint; with flags 0
        // nothing is changed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(progress));
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so generic variable setting is refused and the tint is
        // driven through setProgress.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is no field change to react to.
        return false;
    }
}
