/*
 * Handles a click on a questionnaire screen by the action code fixed at construction: code 0 asks
 * the fragment's activity to go back, and any other code moves the fragment's ViewPager2 on by one
 * page.
 */
package app.nav;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.form.QuestionnaireBinding;

import app.reflect.k_2;

import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;

public final class QuestionnaireNavListener implements View.OnClickListener {

    public final int action;
    public final QuestionnaireFragment fragment;

    public QuestionnaireNavListener(QuestionnaireFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        QuestionnaireFragment fragment = this.fragment;
        // Only 0 is matched explicitly, so codes such as 1, 2 or -5 all take the default branch.
        switch (this.action) {
            case 0: {
                // Reading the static field forces class initialization.
                int i = QuestionnaireFragment.classInitMarker;
                k_2.f(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                // getActivity() returns null while the fragment is not attached, and then the
                // click does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            default: {
                k_2.f(fragment, "this$0");
                QuestionnaireBinding questionnaireBinding = fragment.binding;
                if (questionnaireBinding != null) {
                    ViewPager2 viewPager2 = questionnaireBinding.contentForm.leftButton;
                    // Passes the current item plus one with true, so a click on page 2 requests
                    // page 3.
                    viewPager2.b(viewPager2.getCurrentItem() + 1, true);
                    return;
                } else {
                    k_2.l("binding");
                    // With no binding the click cannot return normally: after k_2.l, throw null
                    // raises a NullPointerException.
                    throw null;
                }
            }
        }
    }
}
