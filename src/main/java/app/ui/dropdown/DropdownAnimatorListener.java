/*
 * Chains the dropdown controller's animations: when one ends, the icon state is refreshed and the
 * controller's followUpAnimator is started.
 */
package app.ui.dropdown;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class DropdownAnimatorListener extends AnimatorListenerAdapter {

    public final DropdownController dropdown;

    public DropdownAnimatorListener(DropdownController dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        DropdownController dropdown = this.dropdown;
        dropdown.updateIconState();
        dropdown.followUpAnimator.start();
    }
}
