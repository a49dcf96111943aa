/*
 * View binding for a layout with four images and a caption under a ConstraintLayout root. bind
 * looks each child up by id and stops at the first missing one. It then hands the found views to
 * the constructor in lookup order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.sportclub.custom.R;

public final class ImageGridBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final ImageView imageThird;

    public final ImageView imageFourth;

    public final TextView captionView;

    public ImageGridBinding(ConstraintLayout rootLayout, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth, TextView captionView) {
        this.rootLayout = rootLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.captionView = captionView;
    }

    /**
     * Looks up the four images and the title of toolbar_layout; the first one missing throws
     * NullPointerException with its resource name.
     */
    public static ImageGridBinding bind(View rootView) {
        // This order sets the constructor arguments: indices 0 to 3 become the four images and
        // index 4 the caption, so reordering the ids reorders the fields.
        int[] ids = {R.id.toolbar_image_first, R.id.toolbar_image_second, R.id.toolbar_image_third,
                R.id.toolbar_image_fourth, R.id.toolbar_caption};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Example: if the third id is missing, the loop stops at i = 2 and the message names
            // that id; later ids are never looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
        return new ImageGridBinding((ConstraintLayout) rootView, (ImageView) views[0], (ImageView) views[1],
                (ImageView) views[2], (ImageView) views[3], (TextView) views[4]);
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
