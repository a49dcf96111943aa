/*
 * Inflates a questionnaire row and finds its name, its answered icon and its action text once, so
 * an adapter can fill them for each item. setPrimaryColor stores the colour and paints only the
 * action text with it.
 */
package app.ui.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * Binding of item_questionnaire: a questionnaire's row, its name, the answered mark and the action
 * (answer it or see the answers), the action in the centre's primary colour.
 */
public final class ItemQuestionnaireBinding implements ViewBinding {
    private final View rootView;

    public final TextView tvQuestionnaireName;

    public final AppCompatImageView ivQuestionnaireAnswered;

    public final TextView tvQuestionnaireAction;

    /**
     * Stays 0 until setPrimaryColor is called; reading it does not reflect the text's real colour.
     */
    private int primaryColor;

    private ItemQuestionnaireBinding(View rootView) {
        this.rootView = rootView;
        this.tvQuestionnaireName = rootView.findViewById(R.id.tv_questionnaire_name);
        this.ivQuestionnaireAnswered = rootView.findViewById(R.id.iv_questionnaire_answered);
        this.tvQuestionnaireAction = rootView.findViewById(R.id.tv_questionnaire_action);
    }

    public static ItemQuestionnaireBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent build layout params from the
        // row's XML. The row joins the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_questionnaire, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemQuestionnaireBinding(root);
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        // Only the action text takes the colour; the name and the icon keep the colours from the
        // layout.
        tvQuestionnaireAction.setTextColor(primaryColor);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
