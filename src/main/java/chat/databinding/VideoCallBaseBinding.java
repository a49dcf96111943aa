/*
 * Abstract data binding base for the one-to-one video call screen, holding the call buttons, the
 * loading overlay, the progress bar and two Twilio VideoView renderers. The static inflate builds
 * the concrete VideoCallBinding from fragment_video_call with no parent. setProgress stores a
 * value in progress that the subclass applies as the progress bar's tint color on the next bind.
 */
package chat.databinding;

public abstract class VideoCallBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView hangButton;
    public final android.widget.ImageView muteAudioButton;
    public final android.widget.ImageView muteCameraButton;
    public final android.widget.FrameLayout frameLoading;
    public final com.twilio.video.VideoView primaryVideoView;
    public final android.widget.ProgressBar progressBar;
    public final com.twilio.video.VideoView thumbnailVideoView;
    public VideoCallBaseBinding(Object _bindingComponent, android.view.View _root
        , android.widget.ImageView hangButton, android.widget.ImageView muteAudioButton,
        android.widget.ImageView muteCameraButton, android.widget.FrameLayout frameLoading,
        com.twilio.video.VideoView primaryVideoView, android.widget.ProgressBar progressBar,
        com.twilio.video.VideoView thumbnailVideoView) {
        // No observable local fields are registered.
        super(_bindingComponent, _root, 0);
        this.hangButton = hangButton;
        this.muteAudioButton = muteAudioButton;
        this.muteCameraButton = muteCameraButton;
        this.frameLoading = frameLoading;
        this.primaryVideoView = primaryVideoView;
        this.progressBar = progressBar;
        this.thumbnailVideoView = thumbnailVideoView;
    }
    public abstract void setProgress(int progress);
    /**
     * Written by setProgress and read in executeBindings; starts at 0.
     */
    public int progress;
    public static final int defaultFlags;
    static {
        defaultFlags = 0;
    }



    public static VideoCallBaseBinding inflate(android.view.LayoutInflater inflater) {
        return new VideoCallBinding(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.fragment_video_call, null, false));
    }
}
