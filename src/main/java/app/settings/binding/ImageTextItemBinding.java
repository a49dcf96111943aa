/*
 * Holds the root layout, image view and title view of one image-and-text item, built straight from
 * views the caller already has.
 */
package app.settings.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextItemBinding implements androidx.viewbinding.ViewBinding {
    
    public final ConstraintLayout rootView;
    public final AppCompatImageView imageView;
    public final TextView titleView;

    public ImageTextItemBinding(ConstraintLayout rootView, AppCompatImageView imageView, TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * Returns the layout given to the constructor as it is; nothing checks it for null.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
