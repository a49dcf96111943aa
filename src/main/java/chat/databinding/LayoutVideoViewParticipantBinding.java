package chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.twilio.video.VideoTextureView;

/**
 * Base binding for one participant tile with a card, a label and a video texture view.
 */
public abstract class LayoutVideoViewParticipantBinding extends ViewDataBinding
{
    public static final int LAYOUT_ID;
    public final TextView labelView;
    public final CardView rootCard;
    public final VideoTextureView videoView;
    /**
     * Declared but not assigned here; subclasses set both through the abstract setters.
     */
    public int leftIndex;
    public int rightIndex;
    
    public LayoutVideoViewParticipantBinding(final Object o, final View view, final CardView rootCard, final TextView labelView, final VideoTextureView videoView) {
        super(o, view, 0);
        this.rootCard = rootCard;
        this.labelView = labelView;
        this.videoView = videoView;
    }
    
    public abstract void setLeftIndex(final int p0);
    
    public abstract void setRightIndex(final int p0);
    
    static {
        LAYOUT_ID = 0;
    }
}
