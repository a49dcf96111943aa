/*
 * Handles a tap on one answer row of a poll question. It syncs every row's radio button and
 * free-text field to the tapped index, then asks the holder for the resulting answer and, when
 * there is one, broadcasts it within the app. Row state comes from holder.itemViews and
 * holder.question, which must list answers in the same order because both are read with the same
 * index.
 */
package app.diary.components;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer;

import app.reflect.Intrinsics;
import app.ui.binding4.RadioFieldBinding;
import app.databinding2.DynamicFormItemBinding;
import app.util.ContextCompat;

import java.util.ArrayList;

public final class AnswerClickListener implements View.OnClickListener {
    public final PollQuestionHolder pollView;

    /**
     * Position of the tapped row in holder.itemViews; an index past the end leaves every radio
     * button unchecked.
     */
    public final int selectedIndex;

    public final RadioFieldBinding pollComponentBinding;

    public final DynamicFormItemBinding binding;

    public AnswerClickListener(PollQuestionHolder holder, int index, RadioFieldBinding pollComponentBinding, DynamicFormItemBinding binding) {
        this.pollView = holder;
        this.selectedIndex = index;
        this.pollComponentBinding = pollComponentBinding;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        PollQuestionHolder holder = this.pollView;
        // Despite its name this holds the colour resource id chosen for a free-text row, not an
        // answer value.
        int answer = 0;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        RadioFieldBinding pollComponentBinding = this.pollComponentBinding;
        Intrinsics.checkNotNullParameter(pollComponentBinding, "$pollComponentBinding");
        DynamicFormItemBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        ArrayList<View> answers = holder.itemViews;
        int count = answers.size();
        // Every row is visited so that only the tapped one ends up checked; with three rows and
        // selectedIndex 1, only the second button is checked.
        for (int i = 0; i < count; i++) {
            ((RadioButton) answers.get(i).findViewById(R.id.rb_diary_item_poll_radio_button)).setChecked(i == this.selectedIndex);
            // Free-text answers are editable and highlighted only while selected
            if (holder.question.getAnswers().get(i).getType() == 1) {
                View items = answers.get(i).findViewById(R.id.tv_diary_item_poll_edit_text);
                boolean isSelected = i == this.selectedIndex ? true : false;
                ((EditText) items).setEnabled(isSelected);
                View findViewById = answers.get(i).findViewById(R.id.tv_diary_item_text_input_layout);
                TextInputLayout textInputLayout = (TextInputLayout) findViewById;
                Context context = answers.get(i).getContext();
                if(i == this.selectedIndex)
                    answer = R.color.white;
                else {
                    // Each free-text row that is not the tapped one empties
                    // pollComponentBinding.inputEditText.
                    pollComponentBinding.inputEditText.setText("");
                    answer = R.color.corporate_text_color;
                }
                int contextCompat2 = ContextCompat.getColor(context,answer);
                textInputLayout.setBoxBackgroundColor(contextCompat2);
            }
        }
        // buildAnswer runs only after all views are updated; a null result sends nothing.
        QuestionAndAnswer questionAndAnswer = holder.buildAnswer();
        if (questionAndAnswer != null) {
            Context contex =binding.getConstraintLayout().getContext();
            Intent sendBroadcast = new Intent("com.Zaltalin.TgApp.CHECK_POLL");
            // setPackage limits delivery to receivers in this app's own package.
            sendBroadcast.setPackage(contex.getPackageName());
            // putExtra only accepts this value if QuestionAndAnswer is Parcelable or Serializable.
            sendBroadcast.putExtra("POLL_ANSWERS",questionAndAnswer);
            contex.sendBroadcast(sendBroadcast);
        }
    }
}
