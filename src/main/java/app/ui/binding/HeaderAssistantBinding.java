/*
 * Holds the views of the assistant header layout, which inflate builds. It inflates the layout
 * without attaching it, optionally adds it to the parent, then looks up each required child in a
 * fixed order. The first lookup that returns null ends the chain with an exception. Otherwise the
 * found views go to the constructor, with the root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.sportclub.custom.R;

import androidx.viewbinding.ViewBinding;

public final class HeaderAssistantBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout rootLayout;

    public final LinearLayout walletButton;

    public final FrameLayout editFrame;

    public final AppCompatImageView editProfileImage;

    public final AppCompatImageView leftArrow;

    public final ShapeableImageView profileImage;

    public final AppCompatImageView rightArrow;

    public final AppCompatImageView walletIcon;


    /**
     * Stores the views as given; inflate checks each one for null before calling this.
     */
    public HeaderAssistantBinding(ConstraintLayout rootLayout,
                                  LinearLayout walletButton,
                                  FrameLayout editFrame, AppCompatImageView editProfileImage,
                                  AppCompatImageView leftArrow,
                                  ShapeableImageView profileImage,
                                  AppCompatImageView rightArrow,
                                  AppCompatImageView walletIcon) {
        this.rootLayout = rootLayout;
        this.walletButton = walletButton;
        this.editFrame = editFrame;
        this.editProfileImage = editProfileImage;
        this.leftArrow = leftArrow;
        this.profileImage = profileImage;
        this.rightArrow = rightArrow;
        this.walletIcon = walletIcon;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Infla item_header_assistant y enlaza sus vistas; lanza NullPointerException si falta alguna.
     */
    public static HeaderAssistantBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false, so attaching happens only through the addView below,
        // which needs a non-null parent when attachToParent is true.
        View rootView = inflater.inflate(R.layout.item_header_assistant, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id always holds the ID currently being looked up, so when a lookup returns null, the
        // exception names exactly that view.
        int id = R.id.appCompatImageView;
        // This view is only checked for presence; it is not stored in the binding.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {
            id = R.id.btn_wallet;
            LinearLayout walletButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (walletButton != null) {
                id = R.id.frame_edit_assistant;
                FrameLayout editFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (editFrame != null) {
                    id = R.id.iv_edit_profile_image_assistant;
                    AppCompatImageView editProfileImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (editProfileImage != null) {
                        id = R.id.iv_left_assistant;
                        AppCompatImageView leftArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (leftArrow != null) {
                            id = R.id.iv_profile_assistant;
                            ShapeableImageView profileImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                            if (profileImage != null) {
                                id = R.id.iv_right_assistant;
                                AppCompatImageView rightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (rightArrow != null) {
                                    id = R.id.iv_wallet;
                                    AppCompatImageView walletIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (walletIcon != null) {
                                        // The cast requires the layout's top element to be a
                                        // ConstraintLayout.
                                        return new HeaderAssistantBinding((ConstraintLayout) rootView,
                                                walletButton,
                                                editFrame, editProfileImage,
                                                leftArrow, profileImage,
                                                rightArrow, walletIcon);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if iv_left_assistant is absent,
        // id still holds R.id.iv_left_assistant, and its resource name goes into the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId2));
    }

}
