/*
 * View-binding holder for a loading calendar layout: it keeps a constraint-layout root, three
 * images, a progress bar and a message text as final fields assigned once in the constructor.
 * getRoot hands back that root layout to meet the ViewBinding contract.
 */
package calendarbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoadingCalendarBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ProgressBar progressBar;
    public final TextView messageView;

    public LoadingCalendarBinding(ConstraintLayout rootLayout, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ProgressBar progressBar, TextView messageView) {
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
