/*
 * Declares the conversation toolbar's views as final fields for a data-binding subclass to fill in
 * constructor-parameter order. Passing 0 to ViewDataBinding declares that no observable local
 * fields are tracked. The avatar is typed as ShapeableImageView. The other views are plain
 * ImageView, TextView or View, and they are set once and never replaced.
 */
package chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ToolbarConversationBindingBase extends ViewDataBinding {
    /**
     * A constant 0 that none of the code shown reads.
     */
    public static final int defaultIndex = 0;
    public final View badge;
    public final ShapeableImageView avatar;
    public final ImageView backButton;
    public final ImageView status;
    public final ImageView videoCallButton;
    public final TextView subtitleText;
    public final TextView titleText;

    public ToolbarConversationBindingBase(Object bindingComponent, View view, View badge, ShapeableImageView avatar, ImageView backButton, ImageView status, ImageView videoCallButton, TextView subtitleText, TextView titleText) {
        // 0 is the number of observable local fields this binding watches.
        super(bindingComponent, view, 0);
        this.badge = badge;
        this.avatar = avatar;
        this.backButton = backButton;
        this.status = status;
        this.videoCallButton = videoCallButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
