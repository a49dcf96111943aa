/*
 * Looks up each child of the inflated conversation layout once by id and keeps it in a public
 * field, alongside the root that getRoot returns.
 */
package chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.components.ToolbarConversationComponent;
import com.zalnerix.chat.ui.components.VideoCallComponent;

/**
 * Binding for the conversation screen (fragment_conversation): the toolbar, the messages, the
 * loading indicator, the video call card, the button to scroll to the newest message and the bar
 * to write.
 */
public final class ConversationBinding implements ViewBinding {
    private final View rootView;
    public final ToolbarConversationComponent toolbarComponent;
    public final RecyclerView messagesList;
    public final ProgressBar progressBar;
    public final CardView cardVideocallComponent;
    public final VideoCallComponent videoCallComponent;
    public final View scrollButton;
    public final BottomBarSendMessageComponent bottomBarComponent;

    private ConversationBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup returns null if the id is absent. If the view found is not of the field's
        // type, the cast inserted for the generic findViewById throws ClassCastException. The
        // progressBar field is looked up under frame_loading.
        this.toolbarComponent = rootView.findViewById(R.id.toolbar_conversation);
        this.messagesList = rootView.findViewById(R.id.rv_conversation);
        this.progressBar = rootView.findViewById(R.id.frame_loading);
        this.cardVideocallComponent = rootView.findViewById(R.id.card_videocall_component);
        this.videoCallComponent = rootView.findViewById(R.id.item_videocall_component);
        this.scrollButton = rootView.findViewById(R.id.iv_conversation_scroll_down);
        this.bottomBarComponent = rootView.findViewById(R.id.bottom_bar_conversation);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the root is added to parent afterwards only when
        // attachToParent is true, which then requires a non-null parent. The binding always wraps
        // the inflated root, not the parent.
        View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ConversationBinding(root);
    }
}
