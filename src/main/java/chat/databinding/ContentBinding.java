/*
 * Binds one of two layouts into a shared set of six view fields and records which one in variant.
 * The first constructor wraps a ConstraintLayout with buttons and images (variant 0); the second
 * wraps a CardView with a progress bar and five text views (variant 1). bind only produces variant
 * 1, and getRoot casts the stored root back according to variant.
 */
package chat.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.sportclub.custom.R;

public final class ContentBinding implements ViewBinding
{
    public final View primaryView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView secondaryView;
    public final View tertiaryView;
    public final View quaternaryView;
    public final ViewGroup root;
    /**
     * 0 means the ConstraintLayout constructor built this binding and 1 means the CardView one;
     * getRoot depends on it.
     */
    public final int variant;
    
    /**
     * The fields take the arguments by name, but their types differ from those set by the other
     * constructor, so code that reads a field must know the variant first.
     */
    public ContentBinding(final ConstraintLayout root, final Button primaryView, final Button secondaryView, final ImageView tertiaryView, final ShapeableImageView quaternaryView, final TextView titleView, final TextView subtitleView) {
        this.variant = 0;
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    
    public ContentBinding(final CardView root, final ContentLoadingProgressBar primaryView, final TextView titleView, final TextView subtitleView, final TextView secondaryView, final TextView tertiaryView, final TextView quaternaryView) {
        this.variant = 1;
        this.root = root;
        this.primaryView = primaryView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }
    
    /**
     * Looks up each required child in turn and stops at the first null. id is updated before every
     * lookup, so it names the missing view when the exception is thrown. The Guideline is only
     * checked for presence and is not kept.
     */
    public static ContentBinding bind(final View view) {
        int id = R.id.guideline;
        if ((Guideline)ViewBindings.findChildViewById(view, R.id.guideline) != null) {
            id = R.id.pb_diary_item_info_score_percentage;
            final ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar)ViewBindings.findChildViewById(view, R.id.pb_diary_item_info_score_percentage);
            if (contentLoadingProgressBar != null) {
                id = R.id.tv_diary_item_info_score_percentage_details_action;
                final TextView detailsActionView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_diary_item_info_score_percentage_details_action);
                if (detailsActionView != null) {
                    id = R.id.tv_diary_item_info_score_percentage_score;
                    final TextView scoreView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_diary_item_info_score_percentage_score);
                    if (scoreView != null) {
                        id = R.id.tv_diary_item_info_score_percentage_subtitle;
                        final TextView subtitleTextView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_diary_item_info_score_percentage_subtitle);
                        if (subtitleTextView != null) {
                            id = R.id.tv_diary_item_info_score_percentage_title;
                            final TextView titleTextView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_diary_item_info_score_percentage_title);
                            if (titleTextView != null) {
                                id = R.id.tv_diary_item_info_score_porcentage_subscore;
                                final TextView subscoreView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_diary_item_info_score_porcentage_subscore);
                                if (subscoreView != null) {
                                    // The argument order follows the CardView constructor, so
                                    // titleView gets the details-action text, subtitleView the
                                    // score, secondaryView the subtitle, tertiaryView the title
                                    // and quaternaryView the subscore. view must be a CardView or
                                    // the cast throws ClassCastException.
                                    return new ContentBinding((CardView)view, contentLoadingProgressBar, detailsActionView, scoreView, subtitleTextView, titleTextView, subscoreView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to the score text is found but that one is null, id still
        // holds tv_diary_item_info_score_percentage_score and the message ends with its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(id)));
    }
    
    @Override
    public final View getRoot() {
        final int variant = this.variant;
        final ViewGroup root = this.root;
        // Any variant other than 0 is treated as the CardView layout.
        switch (variant) {
            default: {
                return (View)(CardView)root;
            }
            case 0: {
                return (View)(ConstraintLayout)root;
            }
        }
    }
}
