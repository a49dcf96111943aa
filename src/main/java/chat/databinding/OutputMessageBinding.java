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
 * Binding for a message of the member (item_output_message): the date, the text and the button to see a file.
 */
public final class OutputMessageBinding implements ViewBinding {
    private final View rootView;
    public final TextView textHour;
    public final TextView textOutput;
    public final View buttonVisibility;
    public final ImageView iconVisibility;

    /** The tint of the file button and of links, set by the adapter. */
    public int tintColor;

    private OutputMessageBinding(View rootView) {
        this.rootView = rootView;
        this.textHour = rootView.findViewById(R.id.tv_output_message_date);
        this.textOutput = rootView.findViewById(R.id.tv_output_message_message);
        this.buttonVisibility = rootView.findViewById(R.id.bt_output_visibility_file);
        this.iconVisibility = rootView.findViewById(R.id.iv_output_visibility_file);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static OutputMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_output_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new OutputMessageBinding(root);
    }
}
