/*
 * Handles a toggle of a checkbox-with-comment item in a questionnaire form. Unchecking clears the
 * comment text. The text box's background colour and enabled state then follow the checked state.
 * After that, all responses are recollected from the holder into the question's result, and a
 * broadcast announces that the finish button may be activated.
 */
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

public final class QuestionnaireCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final TextInputEditText resultEditText;

    public final ItemFormCheckboxWithTextBinding viewCheckText;
    public final Context context;
    /**
     * The index into viewHolder.getViews(); that view only supplies the Context used to resolve
     * the colour.
     */
    public final int position;
    public final CheckBoxCommentState viewHolder;

    public QuestionnaireCheckListener(ItemFormCheckboxWithTextBinding viewCheckText, CheckBoxCommentState viewHolder, int position, TextInputEditText resultEditText, Context context) {
        this.viewCheckText = viewCheckText;
        this.viewHolder = viewHolder;
        this.position = position;
        this.resultEditText = resultEditText;
        this.context = context;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(viewCheckText, "$viewCheckText");
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(resultEditText, "$resultEditText");
        Intrinsics.checkNotNullParameter(context, "$context");
        if (!isChecked) {
            // Cleared before the responses are collected, so an unchecked item no longer carries
            // its old comment into the result.
            resultEditText.setText("");
        }
        // Checked shows a white box and unchecked shows corporate_text_color; the edit text is
        // enabled only while checked.
        viewCheckText.itemTextInputLayout.setBoxBackgroundColor(ContextCompat.getColor(viewHolder.getViews().get(this.position).getContext(), isChecked ? R.color.white : R.color.corporate_text_color));
        viewCheckText.itemFormEditText.setEnabled(isChecked);
        // Every response is gathered again from the holder and replaces the question's result as a
        // whole, not just this item's entry.
        ArrayList<FormMapper.FormResponse> collectResponses = viewHolder.collectResponses();
        viewHolder.getQuestion().setResult(collectResponses);
        // Sent after the result is updated, so any receiver reacting to the broadcast sees the new
        // answers.
        context.sendBroadcast(new Intent("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH"));
    }
}
