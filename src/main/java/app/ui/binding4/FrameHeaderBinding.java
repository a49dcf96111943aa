/*
 * Holds a FrameLayout root and the single header view inside it, both supplied by the caller;
 * getRoot returns the frame.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public final class FrameHeaderBinding implements ViewBinding {
    public final HeaderAssistant header;
    public final FrameLayout root;

    public FrameHeaderBinding(FrameLayout root, HeaderAssistant header) {
        this.root = root;
        this.header = header;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
