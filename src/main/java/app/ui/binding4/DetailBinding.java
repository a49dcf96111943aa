/*
 * Holds the views of one layout with a LinearLayout root: a header button binding, nested bindings
 * for a chart card and an exercise list, a content container and a question label. getRoot returns
 * the root so callers can attach it to a parent.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.databinding2.ButtonWithIconBinding;

public final class DetailBinding implements ViewBinding {
    public final ButtonWithIconBinding header;
    public final LinearLayout layoutContent;
    public final ChartCardBinding pollDetail;
    public final ExerciseListBinding pollFace;
    public final LinearLayout root;
    public final TextView textQuestion;

    public DetailBinding(LinearLayout root, ButtonWithIconBinding header, ChartCardBinding pollDetail, ExerciseListBinding pollFace, LinearLayout layoutContent, TextView textQuestion) {
        this.root = root;
        this.header = header;
        this.pollDetail = pollDetail;
        this.pollFace = pollFace;
        this.layoutContent = layoutContent;
        this.textQuestion = textQuestion;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
