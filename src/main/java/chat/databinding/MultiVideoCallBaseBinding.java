/*
 * Abstract data binding base for the group video call screen, holding the call controls, the
 * loading overlay, the containers for the three-participant and two-or-more layouts, the
 * participant list and the Twilio Video renderer views. The static inflate builds the concrete
 * MultiVideoCallBinding from fragment_video_call_group with no parent and no binding component,
 * and that subclass fills every field from its mapped views. setProgress is the one variable
 * setter; the subclass stores its value in progress and schedules a rebind.
 */
package chat.databinding;

public abstract class MultiVideoCallBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView hangButton;
    public final android.widget.ImageView muteAudioButton;
    public final android.widget.ImageView muteCameraButton;
    public final androidx.cardview.widget.CardView cardOnlyLocal;
    public final androidx.cardview.widget.CardView cardRemoteThree;
    public final android.widget.FrameLayout frameLoading;
    public final android.widget.LinearLayout frameWaitParticipants;
    public final androidx.constraintlayout.widget.ConstraintLayout contentThreeParticipants;
    public final androidx.constraintlayout.widget.ConstraintLayout contentTwoOrMore;
    public final com.twilio.video.VideoTextureView localVideoView;
    public final android.widget.LinearLayout localAndRemoteThreeLayout;
    public final com.twilio.video.VideoView principalVideoView;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView otherParticipantsRecycler;
    public final com.twilio.video.VideoTextureView onlyLocalVideo;
    public final com.twilio.video.VideoTextureView threeLocalVideo;
    public final com.twilio.video.VideoTextureView threeRemoteOneVideo;
    public final com.twilio.video.VideoTextureView threeRemoteThreeVideo;
    public final com.twilio.video.VideoTextureView threeRemoteTwoVideo;
    public MultiVideoCallBaseBinding(Object _bindingComponent, android.view.View _root
        , android.widget.ImageView hangButton, android.widget.ImageView muteAudioButton,
        android.widget.ImageView muteCameraButton, androidx.cardview.widget.CardView cardOnlyLocal,
        androidx.cardview.widget.CardView cardRemoteThree, android.widget.FrameLayout frameLoading,
        android.widget.LinearLayout frameWaitParticipants,
        androidx.constraintlayout.widget.ConstraintLayout contentThreeParticipants,
        androidx.constraintlayout.widget.ConstraintLayout contentTwoOrMore,
        com.twilio.video.VideoTextureView localVideoView, android.widget.LinearLayout localAndRemoteThreeLayout,
        com.twilio.video.VideoView principalVideoView, android.widget.ProgressBar progressBar,
        androidx.recyclerview.widget.RecyclerView otherParticipantsRecycler,
        com.twilio.video.VideoTextureView onlyLocalVideo, com.twilio.video.VideoTextureView threeLocalVideo,
        com.twilio.video.VideoTextureView threeRemoteOneVideo,
        com.twilio.video.VideoTextureView threeRemoteThreeVideo,
        com.twilio.video.VideoTextureView threeRemoteTwoVideo) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked, which matches
        // onFieldChange returning false in the subclass.
        super(_bindingComponent, _root, 0);
        this.hangButton = hangButton;
        this.muteAudioButton = muteAudioButton;
        this.muteCameraButton = muteCameraButton;
        this.cardOnlyLocal = cardOnlyLocal;
        this.cardRemoteThree = cardRemoteThree;
        this.frameLoading = frameLoading;
        this.frameWaitParticipants = frameWaitParticipants;
        this.contentThreeParticipants = contentThreeParticipants;
        this.contentTwoOrMore = contentTwoOrMore;
        this.localVideoView = localVideoView;
        this.localAndRemoteThreeLayout = localAndRemoteThreeLayout;
        this.principalVideoView = principalVideoView;
        this.progressBar = progressBar;
        this.otherParticipantsRecycler = otherParticipantsRecycler;
        this.onlyLocalVideo = onlyLocalVideo;
        this.threeLocalVideo = threeLocalVideo;
        this.threeRemoteOneVideo = threeRemoteOneVideo;
        this.threeRemoteThreeVideo = threeRemoteThreeVideo;
        this.threeRemoteTwoVideo = threeRemoteTwoVideo;
    }
    /**
     * Implementations store the value in progress and mark it dirty; the concrete binding then
     * applies it as the progress bar's tint color.
     */
    public abstract void setProgress(int progress);
    /**
     * Last value given to setProgress, read during executeBindings; it starts at 0.
     */
    public int progress;
    public static final int defaultFlags;
    static {
        defaultFlags = 0;
    }



    /**
     * Inflating with a null parent returns the layout root unattached, so the caller must add
     * getRoot() to a container itself.
     */
    public static MultiVideoCallBaseBinding inflate(android.view.LayoutInflater inflater) {
        return new MultiVideoCallBinding(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.fragment_video_call_group, null, false));
    }
}
