/*
 * Holds a LinearLayout root with a CardView and an ImageView, both supplied by the caller and kept
 * as final fields; getRoot returns the LinearLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
    public final CardView card;
    public final ImageView image;
    public final LinearLayout root;

    public ItemCardBinding(LinearLayout root, CardView card, ImageView image) {
        this.root = root;
        this.card = card;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
