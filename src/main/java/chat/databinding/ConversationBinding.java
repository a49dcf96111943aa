package chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.components.ToolbarConversationComponent;
import com.zalnerix.chat.ui.components.VideoCallComponent;

/**
 * Base binding for the conversation screen; subclasses supply the views and implement
 * setCurrentValue.
 */
public abstract class ConversationBinding extends ViewDataBinding
{
    public static final int LAYOUT_ID;
    public final BottomBarSendMessageComponent componentView;
    public final FrameLayout filesFrameView;
    public final RecyclerView messagesList;
    public final VideoCallComponent videoCallView;
    public final ToolbarConversationComponent toolbarView;
    public final ProgressBar progressView;
    public final CardView sendButtonView;
    /**
     * Not assigned here; only subclasses can set it.
     */
    public int currentValue;
    
    public ConversationBinding(final Object o, final View view, final BottomBarSendMessageComponent componentView, final CardView sendButtonView, final FrameLayout filesFrameView, final VideoCallComponent videoCallView, final ProgressBar progressView, final RecyclerView messagesList, final ToolbarConversationComponent toolbarView) {
        super(o, view, 0);
        this.componentView = componentView;
        this.sendButtonView = sendButtonView;
        this.filesFrameView = filesFrameView;
        this.videoCallView = videoCallView;
        this.progressView = progressView;
        this.messagesList = messagesList;
        this.toolbarView = toolbarView;
    }
    
    public abstract void setCurrentValue(final int p0);
    
    static {
        LAYOUT_ID = 0;
    }
}
