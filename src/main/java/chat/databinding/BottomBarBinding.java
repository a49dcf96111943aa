/*
 * Holds the five controls of the message bar, looked up by id once when the binding is built,
 * together with the root they came from.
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
 * Binding for the conversation's bar to write (bottom_bar_send_message).
 */
public final class BottomBarBinding implements ViewBinding {
    private final View rootView;
    public final ImageView attachButton;
    public final TextInputEditText messageInput;
    public final ProgressBar sendingIndicator;
    public final ImageView voiceButton;
    public final ImageView sendButton;

    private BottomBarBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id that is absent from the layout, so a field can be
        // null. A view of another type makes the assignment's cast throw ClassCastException.
        this.attachButton = rootView.findViewById(R.id.btn_conversation_search_files);
        this.messageInput = rootView.findViewById(R.id.et_conversation_message);
        this.sendingIndicator = rootView.findViewById(R.id.pb_conversation_sending);
        this.voiceButton = rootView.findViewById(R.id.btn_conversation_voice);
        this.sendButton = rootView.findViewById(R.id.btn_consersation_send_message);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BottomBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added only when asked, so parent must
        // be non-null if attachToParent is true. The binding always wraps the inflated view, not
        // the parent.
        View root = inflater.inflate(R.layout.bottom_bar_send_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BottomBarBinding(root);
    }
}
