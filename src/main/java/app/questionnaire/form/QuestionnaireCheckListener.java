package app.questionnaire.form;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import formbinding.ItemFormCheckboxWithTextBinding;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper;

import java.util.ArrayList;

/**
 * Toggles the comment field of one checkbox answer and stores the updated responses in the
 * question.
 */
public final class QuestionnaireCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final TextInputEditText resultEditText;

    public final ItemFormCheckboxWithTextBinding viewCheckText;
    public final Context context;
    public final int position;
    public final CheckBoxCommentState viewHolder;

    public QuestionnaireCheckListener(ItemFormCheckboxWithTextBinding infoBasicDataBinding, CheckBoxCommentState checkBoxEvaluationViewHolder, int i, TextInputEditText textInputEditText, Context context) {
        this.viewCheckText = infoBasicDataBinding;
        this.viewHolder = checkBoxEvaluationViewHolder;
        this.position = i;
        this.resultEditText = textInputEditText;
        this.context = context;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ItemFormCheckboxWithTextBinding infoBasicDataBinding = this.viewCheckText;
        Intrinsics.checkNotNullParameter(infoBasicDataBinding, "$viewCheckText");
        CheckBoxCommentState checkBoxEvaluationViewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(checkBoxEvaluationViewHolder, "this$0");
        TextInputEditText textInputEditText = this.resultEditText;
        Intrinsics.checkNotNullParameter(textInputEditText, "$resultEditText");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // Unchecking clears the comment so a stale text is not collected with the responses below.
        if (!isChecked) {
            textInputEditText.setText("");
        }
        infoBasicDataBinding.itemTextInputLayout.setBoxBackgroundColor(ContextCompat.getColor(checkBoxEvaluationViewHolder.getViews().get(this.position).getContext(), isChecked ? R.color.white : R.color.corporate_text_color));
        infoBasicDataBinding.itemFormEditText.setEnabled(isChecked);
        // Responses are collected after the field changes so the cleared text is already in them.
        ArrayList<FormMapper.FormResponse> collectResponses = checkBoxEvaluationViewHolder.collectResponses();
        checkBoxEvaluationViewHolder.getQuestion().setResult(collectResponses);
        // The broadcast lets the finish button re-evaluate after every toggle.
        context.sendBroadcast(new Intent("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH"));
    }
}
