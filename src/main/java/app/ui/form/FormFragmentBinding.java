/*
 * Abstract data-binding holder for the form screen's views: a ViewPager2 with its TabLayout
 * indicator, the content and loading frames, a progress bar, a ToolbarComponent, and four text
 * views for the form and page names and descriptions. It declares no variables and passes 0 as the
 * local field count. FormFragmentBindingImpl resolves each view from the inflated layout and hands
 * them to this constructor, and QuestionnaireBinding keeps one of these as its included
 * contentForm.
 */
package app.ui.form;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class FormFragmentBinding extends ViewDataBinding {
  public final ViewPager2 formViewpager;

  public final ConstraintLayout frameContent;

  public final FrameLayout frameLoading;

  public final TabLayout pageIndicatorForm;

  public final ProgressBar progressForms;

  public final ToolbarComponent toolbarComponent;

  public final TextView tvDescriptionForm;

  public final TextView tvDescriptionPageForm;

  public final TextView tvNameForm;

  public final TextView tvNamePageForm;

  public FormFragmentBinding(Object _bindingComponent, View _root,
      ViewPager2 formViewpager, ConstraintLayout frameContent, FrameLayout frameLoading,
      TabLayout pageIndicatorForm, ProgressBar progressForms, ToolbarComponent toolbarComponent,
      TextView tvDescriptionForm, TextView tvDescriptionPageForm, TextView tvNameForm,
      TextView tvNamePageForm) {
    // The third argument is the local field count, so no observed fields are registered here.
    super(_bindingComponent, _root, 0);
    this.formViewpager = formViewpager;
    this.frameContent = frameContent;
    this.frameLoading = frameLoading;
    this.pageIndicatorForm = pageIndicatorForm;
    this.progressForms = progressForms;
    this.toolbarComponent = toolbarComponent;
    this.tvDescriptionForm = tvDescriptionForm;
    this.tvDescriptionPageForm = tvDescriptionPageForm;
    this.tvNameForm = tvNameForm;
    this.tvNamePageForm = tvNamePageForm;
  }
}
