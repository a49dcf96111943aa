/*
 * Holds a layout with a LinearLayout root that combines a header button binding, a chat content
 * binding stored as pollFace, an exercise-list binding stored as itemDetail, a content container
 * and a question label. getRoot returns that LinearLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.databinding2.ButtonWithIconBinding;
import chat.databinding.ContentBinding;

public final class ItemTextBinding implements ViewBinding {
    public final ButtonWithIconBinding header;
    public final ExerciseListBinding itemDetail;
    public final LinearLayout layoutContent;
    public final ContentBinding pollFace;
    public final LinearLayout root;
    public final TextView textQuestion;

    public ItemTextBinding(LinearLayout root, ButtonWithIconBinding header, ContentBinding pollFace, ExerciseListBinding itemDetail, LinearLayout layoutContent, TextView textQuestion) {
        this.root = root;
        this.header = header;
        this.pollFace = pollFace;
        this.itemDetail = itemDetail;
        this.layoutContent = layoutContent;
        this.textQuestion = textQuestion;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
