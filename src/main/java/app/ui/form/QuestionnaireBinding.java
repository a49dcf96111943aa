/*
 * Abstract data-binding holder for the questionnaire screen: left and right buttons, their
 * container, and the included form binding contentForm. The int variables mTextColor and
 * mButtonValue are set through abstract setters, and inflate builds QuestionnaireBindingImpl from
 * fragment_questionnaire with no parent.
 */
package app.ui.form;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class QuestionnaireBinding extends ViewDataBinding {
  public static final int NO_VALUE;

  public final FormFragmentBinding contentForm;

  public final Button btnFormLeft;

  public final CustomButton btnFormRight;

  public final LinearLayout layoutButtons;

  public int mTextColor;

  public int mButtonValue;

  static {
    NO_VALUE = 0;
  }

  public QuestionnaireBinding(Object _bindingComponent, View _root,
      Button btnFormLeft, CustomButton btnFormRight, FormFragmentBinding contentForm,
      LinearLayout layoutButtons) {
    // Passes 1 as the local field count, where the other bindings in this package pass 0.
    super(_bindingComponent, _root, 1);
    this.btnFormLeft = btnFormLeft;
    this.btnFormRight = btnFormRight;
    this.contentForm = contentForm;
    this.layoutButtons = layoutButtons;
  }

  public abstract void setTextColor(int textColor);

  public abstract void setButtonValue(int buttonValue);

  public static QuestionnaireBinding inflate(android.view.LayoutInflater inflater) {
    return new QuestionnaireBindingImpl(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.fragment_questionnaire, null, false));
  }
}
