package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.t2_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.sportclub.custom.R;

import t4.a_2;

public final class HeaderAssistantBinding implements a_2 {
    public final ConstraintLayout rootLayout;

    public final LinearLayout walletButton;

    public final FrameLayout editFrame;

    public final AppCompatImageView editProfileImage;

    public final AppCompatImageView leftArrow;

    public final ShapeableImageView profileImage;

    public final AppCompatImageView rightArrow;

    public final AppCompatImageView walletIcon;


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
        // Inflated without attaching so that parent.addView below decides attachment; parent must
        // not be null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.item_header_assistant, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id tracks the view being looked up so the exception after the chain names the first one
        // not found.
        int id = R.ViewIds.appCompatImageView;
        // Checked for presence only; this view is not kept in the binding.
        AppCompatImageView appCompatImageView = (AppCompatImageView) t2_2.B(id, rootView);
        if (appCompatImageView != null) {
            id = R.ViewIds.btn_wallet;
            LinearLayout walletButton = (LinearLayout) t2_2.B(id, rootView);
            if (walletButton != null) {
                id = R.ViewIds.frame_edit_assistant;
                FrameLayout editFrame = (FrameLayout) t2_2.B(id, rootView);
                if (editFrame != null) {
                    id = R.ViewIds.iv_edit_profile_image_assistant;
                    AppCompatImageView editProfileImage = (AppCompatImageView) t2_2.B(id, rootView);
                    if (editProfileImage != null) {
                        id = R.ViewIds.iv_left_assistant;
                        AppCompatImageView leftArrow = (AppCompatImageView) t2_2.B(id, rootView);
                        if (leftArrow != null) {
                            id = R.ViewIds.iv_profile_assistant;
                            ShapeableImageView profileImage = (ShapeableImageView) t2_2.B(id, rootView);
                            if (profileImage != null) {
                                id = R.ViewIds.iv_right_assistant;
                                AppCompatImageView rightArrow = (AppCompatImageView) t2_2.B(id, rootView);
                                if (rightArrow != null) {
                                    id = R.ViewIds.iv_wallet;
                                    AppCompatImageView walletIcon = (AppCompatImageView) t2_2.B(id, rootView);
                                    if (walletIcon != null) {
                                        // The root cast throws ClassCastException if the layout
                                        // root is not a ConstraintLayout.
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
        // Reached only when a lookup returned null; id is the first missing view.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId2));
    }

}
