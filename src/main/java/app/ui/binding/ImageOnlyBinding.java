/*
 * Wraps a single ImageView, which getRoot returns as the binding's root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import t4.a_2;

public final class ImageOnlyBinding implements a_2 {

    public final ImageView rootImage;

    public ImageOnlyBinding(ImageView rootImage) {
        this.rootImage = rootImage;
    }

    @Override
    public View getRoot() {
        return rootImage;
    }

}
