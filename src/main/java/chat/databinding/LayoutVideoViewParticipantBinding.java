/*
 * Abstract data-binding base for a participant's video tile. It holds the card, the label and the
 * video view, and declares setters for the label colours. Its static inflate builds a
 * VideoParticipantBinding around a freshly inflated layout.
 */
package chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.twilio.video.VideoTextureView;

public abstract class LayoutVideoViewParticipantBinding extends ViewDataBinding
{
    public static final int LAYOUT_ID;
    public final TextView labelView;
    public final CardView rootCard;
    public final VideoTextureView videoView;
    /**
     * The label's background tint and text colour. Declared but not assigned here; subclasses set
     * both through the abstract setters.
     */
    public int backgroundColor;
    public int textColor;
    
    public LayoutVideoViewParticipantBinding(final Object bindingComponent, final View view, final CardView rootCard, final TextView labelView, final VideoTextureView videoView) {
        super(bindingComponent, view, 0);
        this.rootCard = rootCard;
        this.labelView = labelView;
        this.videoView = videoView;
    }
    
    public abstract void setBackgroundColor(final int backgroundColor);
    
    public abstract void setTextColor(final int textColor);

    /**
     * The attach flag goes straight to the inflater, unlike the view-binding inflate methods that
     * add the view themselves. The binding component is null.
     */
    public static LayoutVideoViewParticipantBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return new VideoParticipantBinding(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.layout_video_view_participant, parent, attachToParent));
    }
    
    static {
        LAYOUT_ID = 0;
    }
}
