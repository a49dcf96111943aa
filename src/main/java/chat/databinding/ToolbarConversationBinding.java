/*
 * Looks up the conversation toolbar's child views once with findViewById and keeps them in final
 * fields, without the data binding rebind cycle. The inflate method inflates the layout unattached
 * and adds it to the parent itself when asked, then wraps the inflated root. Each field is null if
 * the layout has no view with the matching id.
 */
package chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.proyecto.sportclub.custom.R;

/**
 * Binding for the conversation toolbar (toolbar_conversation).
 */
public final class ToolbarConversationBinding implements ViewBinding {
    private final View rootView;
    public final ImageView backButton;
    public final ImageView avatar;
    public final View badge;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView status;
    public final ImageView videoCallButton;

    /**
     * Private so that instances are made only through inflate, which guarantees rootView is the
     * toolbar layout's own root.
     */
    private ToolbarConversationBinding(View rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.iv_toolbar_conversation_backbutton);
        this.avatar = rootView.findViewById(R.id.iv_toolbar_conversation_avatar);
        this.badge = rootView.findViewById(R.id.iv_badge);
        this.titleText = rootView.findViewById(R.id.tv_toolbar_conversation_title);
        this.subtitleText = rootView.findViewById(R.id.tv_toolbar_conversation_subtitle);
        this.status = rootView.findViewById(R.id.iv_toolbar_conversation_status);
        this.videoCallButton = rootView.findViewById(R.id.iv_toolbar_conversation_videocall);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ToolbarConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes this call return the toolbar root itself, not
        // the parent, so findViewById searches the toolbar's tree.
        View root = inflater.inflate(R.layout.toolbar_conversation, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return new ToolbarConversationBinding(root);
    }
}
