/*
 * Abstract base for the main settings layout. It holds seventeen ButtonSettings entries plus the
 * loading frame, progress bar, toolbar and app version text, declares a progressVisibility setter
 * and inflates the layout. A concrete binding supplies the views through the constructor and
 * implements the setter so that the value reaches the screen.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.settings.component.ButtonSettings;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    /**
     * Each ButtonSettings field gets whichever view the subclass passes in that parameter
     * position; assignment is by position only.
     */
    public final ButtonSettings authTwoFactorButton;
    public final ButtonSettings facialIdButton;
    public final ButtonSettings accessInformationButton;
    public final ButtonSettings assistantConfigButton;
    public final ButtonSettings basculeConfigButton;
    public final ButtonSettings biometryButton;
    public final ButtonSettings changeLanguageButton;
    public final ButtonSettings dataDownloadButton;
    public final ButtonSettings deleteAccountButton;
    public final ButtonSettings frequentQuestionsButton;
    public final ButtonSettings notificationButton;
    public final ButtonSettings personalInformationButton;
    public final ButtonSettings privacyPolicyButton;
    public final ButtonSettings signOffButton;
    public final ButtonSettings termsOfUseButton;
    public final ButtonSettings unlinkGoogleFitButton;
    public final ButtonSettings usersInvitedButton;
    public final FrameLayout frameLoading;
    public final ProgressBar progressBar;
    public final ToolbarComponent toolbar;
    public final TextView appVersionText;

    /**
     * Seventeen parameters share the ButtonSettings type, so two passed in swapped order compile
     * and bind the wrong views. Callers must follow this exact order.
     */
    public SettingsBaseBinding(
            Object bindingComponent,
            View rootView,
            ButtonSettings authTwoFactorButton,
            ButtonSettings facialIdButton,
            ButtonSettings accessInformationButton,
            ButtonSettings assistantConfigButton,
            ButtonSettings basculeConfigButton,
            ButtonSettings biometryButton,
            ButtonSettings changeLanguageButton,
            ButtonSettings dataDownloadButton,
            ButtonSettings deleteAccountButton,
            ButtonSettings frequentQuestionsButton,
            ButtonSettings notificationButton,
            ButtonSettings personalInformationButton,
            ButtonSettings privacyPolicyButton,
            ButtonSettings signOffButton,
            ButtonSettings termsOfUseButton,
            ButtonSettings unlinkGoogleFitButton,
            ButtonSettings usersInvitedButton,
            FrameLayout frameLoading,
            ProgressBar progressBar,
            ToolbarComponent toolbar,
            TextView appVersionText) {
        // DEFAULT_INDEX, zero, is the local field count handed to ViewDataBinding, so this binding
        // observes no fields.
        super(bindingComponent, rootView, DEFAULT_INDEX);
        this.authTwoFactorButton = authTwoFactorButton;
        this.facialIdButton = facialIdButton;
        this.accessInformationButton = accessInformationButton;
        this.assistantConfigButton = assistantConfigButton;
        this.basculeConfigButton = basculeConfigButton;
        this.biometryButton = biometryButton;
        this.changeLanguageButton = changeLanguageButton;
        this.dataDownloadButton = dataDownloadButton;
        this.deleteAccountButton = deleteAccountButton;
        this.frequentQuestionsButton = frequentQuestionsButton;
        this.notificationButton = notificationButton;
        this.personalInformationButton = personalInformationButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.signOffButton = signOffButton;
        this.termsOfUseButton = termsOfUseButton;
        this.unlinkGoogleFitButton = unlinkGoogleFitButton;
        this.usersInvitedButton = usersInvitedButton;
        this.frameLoading = frameLoading;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.appVersionText = appVersionText;
    }

    public abstract void setProgressVisibility(int progressVisibility);

    public static SettingsBaseBinding inflate(LayoutInflater inflater) {
        // Inflates fragment_main_settings with no parent and attachToParent false, using the
        // default component, so the returned binding's root is detached. The binding class created
        // is the one data binding maps to that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_settings, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Written by the subclass setter together with its dirty bit; assigning it directly does not
     * refresh the view.
     */
    public int progressVisibility;
}
