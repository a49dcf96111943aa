/*
 * Inflates fragment_app_fit with no parent, finds its toolbar, header, card and two texts once in
 * the constructor, and exposes them as public fields; setPrimaryColor recolours the card
 * afterwards.
 */
package databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

/** Binding of fragment_app_fit (Google Fit linking); primaryColor tints the switch. */
public final class FragmentAppFitBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ToolbarComponent toolbar;
    public final HeaderDoubleText headerTitleSubtitle;
    public final MaterialCardView btnAppFitResponsePositive;
    public final TextView txtTitleFitSwitch;
    public final TextView txtRedirectFitTerms;

    private FragmentAppFitBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole tree under rootView; an id absent from the layout leaves
        // its field null.
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.headerTitleSubtitle = rootView.findViewById(R.id.header_title_subtitle);
        this.btnAppFitResponsePositive = rootView.findViewById(R.id.btn_app_fit_response_positive);
        this.txtTitleFitSwitch = rootView.findViewById(R.id.txt_title_fit_switch);
        this.txtRedirectFitTerms = rootView.findViewById(R.id.txt_redirect_fit_terms);
    }

    public void setPrimaryColor(int primaryColor) {
        // ColorStateList.valueOf gives one colour for every state, so the checked icon keeps
        // primaryColor whatever its state; the stroke takes the same int.
        btnAppFitResponsePositive.setCheckedIconTint(ColorStateList.valueOf(primaryColor));
        btnAppFitResponsePositive.setStrokeColor(primaryColor);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppFitBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not applied, so
        // whoever adds getRoot() to a container sets its layout params.
        return new FragmentAppFitBinding((LinearLayout) inflater.inflate(R.layout.fragment_app_fit, null, false));
    }
}
