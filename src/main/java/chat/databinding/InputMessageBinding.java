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
 * Binding for a message of the other person (item_input_message): their photo, the date, the text and the button to see a file.
 */
public final class InputMessageBinding implements ViewBinding {
    private final View rootView;
    public final TextView textHour;
    public final ImageView photoOutput;
    public final TextView textOutput;
    public final View buttonVisibility;
    public final ImageView iconVisibility;

    /** The tint of the file button and of links, set by the adapter. */
    public int tintColor;

    private InputMessageBinding(View rootView) {
        this.rootView = rootView;
        this.textHour = rootView.findViewById(R.id.tv_input_message_date);
        this.photoOutput = rootView.findViewById(R.id.iv_input_message_avatar);
        this.textOutput = rootView.findViewById(R.id.tv_input_message_message);
        this.buttonVisibility = rootView.findViewById(R.id.bt_input_visibility_file);
        this.iconVisibility = rootView.findViewById(R.id.iv_input_visibility_file);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static InputMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_input_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new InputMessageBinding(root);
    }
}
