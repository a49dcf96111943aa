package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/**
 * View binding for a layout with four images and a title under a ConstraintLayout root.
 */
public final class ImageGridBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final TextView textTitle;

    public ImageGridBinding(ConstraintLayout rootView, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, TextView textTitle) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.textTitle = textTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
