/*
 * Routes a view click to one of twenty-nine handlers, chosen by the integer case id stored at
 * construction. Each handler casts the stored target to the type its case expects and acts on it.
 * Cases 0 to 28 each name a type, and every other id, including negative ones, falls to the
 * default branch. Most handlers step back through an activity, hand work to a view model, or open,
 * close or animate parts of a screen. Some cases work in pairs: case 15 opens the country code
 * selector whose click case 13 handles, and case 24 opens the sort dialog that case 26 acts on.
 */
package ui.clicklisteners;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.k2_2;

import app.reflect.k_2;

import app.config.DelayedDialogHelper;
import app.config.SortOrder;

import util.UrlBuilder;

import questionnaire.viewmodel.CancelAssistantCoroutine;
import questionnaire.viewmodel.InductionFormViewModel;
import questionnaire.viewmodel.QuestionnaireViewModel;
import questionnaire.viewmodel.SaveFormCoroutine;

import com.canhub.cropper.CropImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.components.VideoCallComponent;
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDtoKt;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.api.training.series.BraroVia;
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode;
import com.zalnerix.commonfunctions.ui.EditImageActivity;
import com.zalnerix.diet.ui.fragments.DietFragment;
import com.zalnerix.diet.ui.fragments.DietLOPDFragment;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment;
import com.zalnerix.login.fragment.CreateNewPasswordFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsGenderFragment;
import com.zalnerix.login.fragment.VerifyEmailFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.settings.ui.TermsOfUseSettingsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment;

import e4.o;
import e4.w_2;

import app.shop.databinding.ShopFilterItemBinding;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.dialogs.ConfirmationSingleButtonDialog;
import app.dialogs.DialogConfirmationDataSingleButton;
import app.dialogs.FeeAndCreditsThreeButtonDialog;

import app.calendar.register.CalendarRegisterViewModel;

import app.ui.binding2.AssignRoutineBindingBase;
import app.ui.binding2.BraroViaBaseBinding;

import app.diary.components.LastWeightComponent;
import app.diary.components.LegacyDiaryComponent;

import app.databinding4.AbstractNewPasswordBinding;

import app.ui.binding4.ConstraintBinding;

import app.ui.form.QuestionnaireBinding;

import app.register.navigation.CountryCodeSelectedListener;
import app.register.navigation.RegisterFragment;

import app.login.viewmodel2.CreateNewPasswordCoroutine;
import app.login.viewmodel2.CreateNewPasswordViewModel;
import app.login.viewmodel2.SendNewEmailSuspend;
import app.login.viewmodel2.VerifyViewModel;

import app.nav.QuestionnaireFragmentArgs;

import app.ui.binding.EditPhotoBinding;

import app.settings.binding.LanguageListBinding;
import app.settings.viewmodel.ChangeLanguageViewModel;
import app.settings.viewmodel.LanguageSaveCoroutine;

import app.shop2.CategoryCheckboxViewHolder;
import app.shop2.CategorySelectedProperties;
import app.shop2.SearchHeaderViewHolder;

import app.shop.filter.CategoryFilterFragment;
import app.shop.filter.OrderByFragment;

import app.ui.click.EmptyHolder;

import app.view.animation.ViewHideListener;

import signup2.CountryPhoneCodeFragment;

/**
 * Click listener that runs one of several handlers, chosen by the case id
 * given at construction, on the target object.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values 0 to 28 have their own case, and any other
     * value runs the default branch.
     */
    public final int caseId;
    /**
     * Object that each handler acts on. Its runtime type must match the cast in the case that
     * caseId selects, otherwise onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair without any check, so a mismatched id and target only fail when the view is
     * clicked. Both fields are final, so one instance always runs the same handler on the same
     * object.
     */
    public ClickDispatcher(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * No case reads the clicked view v; each handler works only from the stored target.
     */
    @Override
    public void onClick(View v) {
        int caseId = this.caseId;
        Object target = this.target;
        // Flag shared by cases 6 and 7. It starts at 1 and is set to 0 when the current navigation
        // destination is missing or is not main_diary, so those cases navigate only from that
        // screen.
        int onMainDiary = 1;
        switch (caseId) {
            case 0:
                BottomBarSendMessageComponent bottomBarSendMessageComponent = (BottomBarSendMessageComponent) target;
                int bottomBarInitialValue = BottomBarSendMessageComponent.INITIAL_VALUE;
                k_2.f(bottomBarSendMessageComponent, "this$0");
                // The input is reset before the listener hears of the voice click. With no
                // listener set, the click only resets the input.
                bottomBarSendMessageComponent.resetInput();
                BottomBarSendMessageComponent.BottomBarListener bottomBarListener = bottomBarSendMessageComponent.listener;
                if (bottomBarListener != null) {
                    bottomBarListener.onVoiceClick();
                    return;
                }
                return;
            case 1:
                VideoCallComponent.VideoCallConfig videoCallConfig = (VideoCallComponent.VideoCallConfig) target;
                int videoCallInitialValue = VideoCallComponent.INITIAL_VALUE;
                k_2.f(videoCallConfig, "$config");
                // The target here is a config object rather than a fragment; the room id it holds
                // goes to its own accept listener.
                videoCallConfig.acceptListener.invoke(videoCallConfig.idRoom);
                return;
            case 2:
                VideoCallGroupFragment videoCallGroupFragment = (VideoCallGroupFragment) target;
                int videoCallGroupState = VideoCallGroupFragment.DEFAULT_STATE;
                k_2.f(videoCallGroupFragment, "this$0");
                // The click goes straight to the fragment's view model without any change to the
                // view.
                videoCallGroupFragment.getViewModel().onActionClick();
                return;
            case 3:
                EmptyHolder emptyHolder = (EmptyHolder) target;
                int emptyHolderViewType = EmptyHolder.viewType;
                k_2.f(emptyHolder, "this$0");
                emptyHolder.getClass();
                throw null;
            case 4:
                FeeAndCreditsThreeButtonDialog feeAndCreditsThreeButtonDialog = (FeeAndCreditsThreeButtonDialog) target;
                int feeDialogIndex = FeeAndCreditsThreeButtonDialog.DEFAULT_INDEX;
                k_2.f(feeAndCreditsThreeButtonDialog, "this$0");
                // Calls x1(false, false) on the dialog. Cases 13 and 25 end their dialogs' clicks
                // with the same call.
                feeAndCreditsThreeButtonDialog.x1(false, false);
                return;
            case 5:
                EditImageActivity editImageActivity = (EditImageActivity) target;
                int editImageAction = EditImageActivity.INITIAL_ACTION;
                k_2.f(editImageActivity, "this$0");
                EditPhotoBinding editPhotoBinding = editImageActivity.binding;
                if (editPhotoBinding != null) {
                    CropImageView cropImageView = editPhotoBinding.cropImageView;
                    cropImageView.I = !cropImageView.I;
                    cropImageView.b(cropImageView.getWidth(), cropImageView.getHeight(), true, false);
                    return;
                } else {
                    k_2.l("binding");
                    throw null;
                }
            case 6:
                LastWeightComponent lastWeightComponent = (LastWeightComponent) target;
                k_2.f(lastWeightComponent, "this$0");
                // With the scale setting off, the click only shows an information dialog. With it
                // on, the click can navigate to weight registration.
                if (!lastWeightComponent.settingsRepository.getSettings().isActiveScale()) {
                    int confirmationDialogValue = ConfirmationSingleButtonDialog.DEFAULT_VALUE;
                    // Every one of the four reads of binding is checked again before use, and any
                    // null read ends in the k_2.l("binding") branch.
                    ConstraintBinding constraintBinding = lastWeightComponent.binding;
                    if (constraintBinding != null) {
                        // The title, message and button text all come from the root view's
                        // context, so they follow the app's current resources.
                        String string = constraintBinding.root.getContext().getString(R.string.txt_service_active);
                        k_2.e(string, "binding.root.context.get…tring.txt_service_active)");
                        ConstraintBinding constraintBinding2 = lastWeightComponent.binding;
                        if (constraintBinding2 != null) {
                            String string2 = constraintBinding2.root.getContext().getString(R.string.txt_contact_traininer_activate);
                            k_2.e(string2, "binding.root.context.get…ntact_traininer_activate)");
                            ConstraintBinding constraintBinding3 = lastWeightComponent.binding;
                            if (constraintBinding3 != null) {
                                String string3 = constraintBinding3.root.getContext().getString(R.string.btn_txt_it_is_understood);
                                UrlBuilder urlBuilder = new UrlBuilder();
                                ConstraintBinding constraintBinding4 = lastWeightComponent.binding;
                                if (constraintBinding4 != null) {
                                    // The dialog data combines the three strings read above, a new
                                    // UrlBuilder, and the corporate colour resolved through
                                    // b3.a_2.b from the root view's context.
                                    DialogConfirmationDataSingleButton dialogConfirmationDataSingleButton = new DialogConfirmationDataSingleButton(string, string2, string3, urlBuilder, b3.a_2.b(constraintBinding4.root.getContext(), R.color.corporate_color));
                                    ConfirmationSingleButtonDialog confirmationSingleButtonDialog = new ConfirmationSingleButtonDialog();
                                    confirmationSingleButtonDialog.data = dialogConfirmationDataSingleButton;
                                    // The data is set on the dialog before C1 is called with the
                                    // component's fragmentManager and an empty tag.
                                    confirmationSingleButtonDialog.C1(lastWeightComponent.fragmentManager, "");
                                    return;
                                }
                                k_2.l("binding");
                                throw null;
                            }
                            k_2.l("binding");
                            throw null;
                        }
                        k_2.l("binding");
                        throw null;
                    }
                    k_2.l("binding");
                    throw null;
                }
                // Worked case: if the destination's D equals R.id.main_diary, the flag stays 1 and
                // nav_to_register_weight is requested. If there is no destination or D differs,
                // the flag drops to 0 and nothing happens.
                o navController = lastWeightComponent.owner;
                w_2 destination = navController.e();
                if (destination == null || R.id.main_diary != destination.D) {
                    onMainDiary = 0;
                }
                if (onMainDiary != 0) {
                    navController.i(R.id.nav_to_register_weight, null);
                    return;
                }
                return;
            case 7:
                LegacyDiaryComponent legacyDiaryComponent = (LegacyDiaryComponent) target;
                k_2.f(legacyDiaryComponent, "this$0");
                // Uses the same destination test as case 6, but on the diary component's
                // navController, and it leads to nav_to_timetable_booking.
                o diaryNavController = legacyDiaryComponent.navController;
                w_2 diaryDestination = diaryNavController.e();
                if (diaryDestination == null || R.id.main_diary != diaryDestination.D) {
                    onMainDiary = 0;
                }
                if (onMainDiary != 0) {
                    diaryNavController.i(R.id.nav_to_timetable_booking, null);
                    return;
                }
                return;
            case 8:
                DietFragment dietFragment = (DietFragment) target;
                int dietStable = DietFragment.STABLE;
                k_2.f(dietFragment, "this$0");
                // If D0 returns null, the click does nothing. Otherwise the back press goes to
                // that activity.
                ComponentActivity dietActivity = dietFragment.D0();
                if (dietActivity != null) {
                    dietActivity.onBackPressed();
                    return;
                }
                return;
            case 9:
                DietLOPDFragment dietLOPDFragment = (DietLOPDFragment) target;
                int dietLopdStable = DietLOPDFragment.STABLE;
                k_2.f(dietLOPDFragment, "this$0");
                // The diet screen in case 8 goes through onBackPressed, but this screen finishes
                // its activity directly, as case 10 also does.
                Activity dietLopdActivity = dietLOPDFragment.D0();
                if (dietLopdActivity != null) {
                    dietLopdActivity.finish();
                    return;
                }
                return;
            case 10:
                GenerateDietFragment generateDietFragment = (GenerateDietFragment) target;
                int generateDietStable = GenerateDietFragment.STABLE;
                k_2.f(generateDietFragment, "this$0");
                Activity generateDietActivity = generateDietFragment.D0();
                if (generateDietActivity != null) {
                    generateDietActivity.finish();
                    return;
                }
                return;
            case 11:
                ManualRegisterWeightFragment manualRegisterWeightFragment = (ManualRegisterWeightFragment) target;
                int manualRegisterStable = ManualRegisterWeightFragment.STABLE;
                k_2.f(manualRegisterWeightFragment, "this$0");
                // All checks and the sending are left to validateAndSubmit.
                manualRegisterWeightFragment.validateAndSubmit();
                return;
            case 12:
                InductionAssistantListFragment inductionAssistantListFragment = (InductionAssistantListFragment) target;
                int inductionListStable = InductionAssistantListFragment.STABLE;
                k_2.f(inductionAssistantListFragment, "this$0");
                // Same back step as case 8: a null activity makes the click a no-op.
                ComponentActivity inductionListActivity = inductionAssistantListFragment.D0();
                if (inductionListActivity != null) {
                    inductionListActivity.onBackPressed();
                    return;
                }
                return;
            case 13:
                CountryPhoneCodeFragment countryPhoneCodeFragment = (CountryPhoneCodeFragment) target;
                int countryCodeStable = CountryPhoneCodeFragment.STABLE;
                k_2.f(countryPhoneCodeFragment, "this$0");
                // With no selected country the click does nothing. With one, its dial code goes to
                // onCountryChanged, which case 15 sets to a CountryCodeSelectedListener, and
                // x1(false, false) runs after that.
                CountryPhoneCode selectedCountry = countryPhoneCodeFragment.selectedCountry;
                if (selectedCountry != null) {
                    String phone = selectedCountry.getCodeDial();
                    countryPhoneCodeFragment.onCountryChanged.invoke(phone);
                    countryPhoneCodeFragment.x1(false, false);
                    return;
                }
                return;
            case 14:
                CreateNewPasswordFragment createNewPasswordFragment = (CreateNewPasswordFragment) target;
                int newPasswordStable = CreateNewPasswordFragment.STABLE;
                k_2.f(createNewPasswordFragment, "this$0");
                // Submission needs two checks to pass in order. First the password must match the
                // pattern, then the repeated entry must equal it.
                AbstractNewPasswordBinding abstractNewPasswordBinding = createNewPasswordFragment.binding;
                if (abstractNewPasswordBinding == null) {
                    k_2.l("binding");
                    throw null;
                }
                String password = String.valueOf(abstractNewPasswordBinding.formBinding.passwordInput.getText());
                // The pattern needs 8 to 15 characters with at least one digit and one ASCII
                // letter. "abc12345" passes. "abcdefgh" fails because it has no digit, and "ab1"
                // fails because it is too short; both get the explanation error on the password
                // layout and a disabled submit button.
                if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(password).matches()) {
                    AbstractNewPasswordBinding abstractNewPasswordBinding2 = createNewPasswordFragment.binding;
                    if (abstractNewPasswordBinding2 != null) {
                        abstractNewPasswordBinding2.formBinding.passwordLayout.setError(createNewPasswordFragment.K0(R.string.txt_sign_up_password_explain));
                        createNewPasswordFragment.setSubmitEnabled(false);
                        return;
                    } else {
                        k_2.l("binding");
                        throw null;
                    }
                }
                AbstractNewPasswordBinding abstractNewPasswordBinding3 = createNewPasswordFragment.binding;
                if (abstractNewPasswordBinding3 == null) {
                    k_2.l("binding");
                    throw null;
                }
                String newPassword = String.valueOf(abstractNewPasswordBinding3.formBinding.passwordInput.getText());
                AbstractNewPasswordBinding abstractNewPasswordBinding4 = createNewPasswordFragment.binding;
                if (abstractNewPasswordBinding4 == null) {
                    k_2.l("binding");
                    throw null;
                }
                // The repeat field's text is compared with newPassword through k_2.a. When that
                // returns true, the repeat error is cleared and submission goes ahead; otherwise
                // the mismatch path below runs.
                if (k_2.a(newPassword, String.valueOf(((TextInputEditText) abstractNewPasswordBinding4.formBinding.repeatPasswordInput).getText()))) {
                    AbstractNewPasswordBinding abstractNewPasswordBinding5 = createNewPasswordFragment.binding;
                    if (abstractNewPasswordBinding5 == null) {
                        k_2.l("binding");
                        throw null;
                    }
                    ((TextInputLayout) abstractNewPasswordBinding5.formBinding.repeatPasswordLayout).setError(null);
                    DelayedDialogHelper delayedDialogHelper = createNewPasswordFragment.dialogHelper;
                    if (delayedDialogHelper != null) {
                        // The delayed dialog is shown only if a helper exists, but the request
                        // goes out either way.
                        delayedDialogHelper.showDelayed();
                    }
                    CreateNewPasswordViewModel viewModel = createNewPasswordFragment.getViewModel();
                    AbstractNewPasswordBinding abstractNewPasswordBinding6 = createNewPasswordFragment.binding;
                    if (abstractNewPasswordBinding6 != null) {
                        // The password is read from the field once more here and handed to a new
                        // CreateNewPasswordCoroutine. That coroutine is passed, together with the
                        // view model's k2_2.O value, to kotlinx.coroutines.g_2.f.
                        String confirmedPassword = String.valueOf(abstractNewPasswordBinding6.formBinding.passwordInput.getText());
                        viewModel.getClass();
                        kotlinx.coroutines.g_2.f(k2_2.O(viewModel), null, 0, new CreateNewPasswordCoroutine(viewModel, confirmedPassword, null), 3);
                        return;
                    } else {
                        k_2.l("binding");
                        throw null;
                    }
                }
                AbstractNewPasswordBinding abstractNewPasswordBinding7 = createNewPasswordFragment.binding;
                if (abstractNewPasswordBinding7 != null) {
                    ((TextInputLayout) abstractNewPasswordBinding7.formBinding.repeatPasswordLayout).setError(createNewPasswordFragment.K0(R.string.txt_passwords_do_not_match));
                    createNewPasswordFragment.setSubmitEnabled(false);
                    return;
                } else {
                    k_2.l("binding");
                    throw null;
                }
            case 15:
                RegisterFragment registerFragment = (RegisterFragment) target;
                int registerStable = RegisterFragment.STABLE;
                k_2.f(registerFragment, "this$0");
                // The listener wraps the register fragment, so the dial code picked in the
                // selector (case 13) reaches this fragment.
                CountryCodeSelectedListener countryCodeSelectedListener = new CountryCodeSelectedListener(registerFragment);
                CountryPhoneCodeFragment countryCodeSelector = new CountryPhoneCodeFragment();
                countryCodeSelector.onCountryChanged = countryCodeSelectedListener;
                // The selector is given the fragment manager returned by E0 and the tag
                // "COUNTRY_CODE_SELECTOR".
                countryCodeSelector.C1(registerFragment.E0(), "COUNTRY_CODE_SELECTOR");
                return;
            case 16:
                StepsDateBirthdayFragment stepsDateBirthdayFragment = (StepsDateBirthdayFragment) target;
                int birthdayStable = StepsDateBirthdayFragment.STABLE;
                k_2.f(stepsDateBirthdayFragment, "this$0");
                // The picker opens on the current date. Calendar fields 1, 2 and 5 are YEAR, MONTH
                // and DAY_OF_MONTH, and MONTH is zero based as DatePickerDialog expects, so the
                // third month is passed as 2.
                Calendar instance = Calendar.getInstance();
                Context context = stepsDateBirthdayFragment.s1();
                int year = instance.get(1);
                int month = instance.get(2);
                int day = instance.get(5);
                // The fragment itself is passed as the date-set listener, so the chosen date comes
                // back to it.
                new DatePickerDialog(context, stepsDateBirthdayFragment, year, month, day).show();
                return;
            case 17:
                StepsGenderFragment stepsGenderFragment = (StepsGenderFragment) target;
                int stepsGenderStable = StepsGenderFragment.STABLE;
                k_2.f(stepsGenderFragment, "this$0");
                ComponentActivity stepsGenderActivity = stepsGenderFragment.D0();
                if (stepsGenderActivity != null) {
                    stepsGenderActivity.onBackPressed();
                    return;
                }
                return;
            case 18:
                VerifyEmailFragment verifyEmailFragment = (VerifyEmailFragment) target;
                int verifyEmailStable = VerifyEmailFragment.STABLE;
                k_2.f(verifyEmailFragment, "this$0");
                VerifyViewModel verifyViewModel = verifyEmailFragment.getViewModel();
                verifyViewModel.getClass();
                // Only the view model is handed over; the request for a new email runs inside
                // SendNewEmailSuspend.
                kotlinx.coroutines.g_2.f(k2_2.O(verifyViewModel), null, 0, new SendNewEmailSuspend(verifyViewModel, null), 3);
                return;
            case 19:
                InductionFormFragment inductionFormFragment = (InductionFormFragment) target;
                int inductionFormStable = InductionFormFragment.STABLE;
                k_2.f(inductionFormFragment, "this$0");
                InductionFormViewModel inductionFormViewModel = inductionFormFragment.getViewModel();
                inductionFormViewModel.getClass();
                // The cancel coroutine is handed to g_2.f first. After that, the event name
                // Evnt_Btn_InductionSurvey_CancelarAsis goes to the FirebaseAnalytics instance for
                // the context from s1.
                kotlinx.coroutines.g_2.f(k2_2.O(inductionFormViewModel), null, 0, new CancelAssistantCoroutine(inductionFormViewModel, null), 3);
                FirebaseAnalytics.getInstance(inductionFormFragment.s1()).a.c(null, "Evnt_Btn_InductionSurvey_CancelarAsis", null, false);
                return;
            case 20:
                QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) target;
                int questionnaireStable = QuestionnaireFragment.STABLE;
                k_2.f(questionnaireFragment, "this$0");
                QuestionnaireBinding questionnaireBinding = questionnaireFragment.binding;
                if (questionnaireBinding == null) {
                    k_2.l("binding");
                    throw null;
                }
                // Before the save begins, the buttons start a slide-down animation and are set
                // GONE (8) right away. The form view is also hidden while the loading view is
                // shown (0 is VISIBLE).
                View buttonsLayout = questionnaireBinding.buttonsLayout;
                k_2.e(buttonsLayout, "binding.layoutButtons");
                Animation loadAnimation = AnimationUtils.loadAnimation(buttonsLayout.getContext(), R.anim.anim_bottom_down);
                buttonsLayout.startAnimation(loadAnimation);
                buttonsLayout.setVisibility(8);
                QuestionnaireBinding questionnaireBinding2 = questionnaireFragment.binding;
                if (questionnaireBinding2 == null) {
                    k_2.l("binding");
                    throw null;
                }
                questionnaireBinding2.contentForm.loadingView.setVisibility(0);
                QuestionnaireBinding questionnaireBinding3 = questionnaireFragment.binding;
                if (questionnaireBinding3 == null) {
                    k_2.l("binding");
                    throw null;
                }
                questionnaireBinding3.contentForm.formView.setVisibility(8);
                QuestionnaireViewModel questionnaireViewModel = questionnaireFragment.getViewModel();
                QuestionnaireFragmentArgs questionnaireFragmentArgs = (QuestionnaireFragmentArgs) questionnaireFragment.navArgsDelegate.getValue();
                // The questionnaire id comes from the navigation arguments, so SaveFormCoroutine
                // receives the id of the questionnaire chosen when the screen was opened.
                int idQuestionnaire = questionnaireFragmentArgs.questionnaireSelected.getIdQuestionnaire();
                questionnaireViewModel.getClass();
                kotlinx.coroutines.g_2.f(k2_2.O(questionnaireViewModel), null, 0, new SaveFormCoroutine(questionnaireViewModel, idQuestionnaire, null), 3);
                return;
            case 21:
                ChangeLanguageFragment changeLanguageFragment = (ChangeLanguageFragment) target;
                int changeLanguageStable = ChangeLanguageFragment.STABLE;
                k_2.f(changeLanguageFragment, "this$0");
                LanguageListBinding languageListBinding = changeLanguageFragment.binding;
                if (languageListBinding == null) {
                    k_2.l("binding");
                    throw null;
                }
                // The loading frame is made visible before the save coroutine is handed off.
                languageListBinding.loadingFrame.setVisibility(0);
                ChangeLanguageViewModel changeLanguageViewModel = changeLanguageFragment.getViewModel();
                changeLanguageViewModel.getClass();
                kotlinx.coroutines.g_2.f(k2_2.O(changeLanguageViewModel), null, 0, new LanguageSaveCoroutine(changeLanguageViewModel, null), 3);
                return;
            case 22:
                TermsOfUseSettingsFragment termsOfUseSettingsFragment = (TermsOfUseSettingsFragment) target;
                int termsPosition = TermsOfUseSettingsFragment.defaultPosition;
                k_2.f(termsOfUseSettingsFragment, "this$0");
                ComponentActivity termsActivity = termsOfUseSettingsFragment.D0();
                if (termsActivity != null) {
                    termsActivity.onBackPressed();
                    return;
                }
                return;
            case 23:
                CategoryCheckboxViewHolder categoryCheckboxViewHolder = (CategoryCheckboxViewHolder) target;
                int categoryCheckboxType = CategoryCheckboxViewHolder.TYPE_DEFAULT;
                k_2.f(categoryCheckboxViewHolder, "this$0");
                ShopFilterItemBinding shopFilterItemBinding = categoryCheckboxViewHolder.binding;
                // The toggle is keyed on the container's visibility. When it is GONE (8), the
                // container opens with a slide and the arrow rotates right; any other state takes
                // the closing branch.
                if (shopFilterItemBinding.container.getVisibility() == 8) {
                    View view = shopFilterItemBinding.container;
                    k_2.e(view, "binding.contentSubfilterShopCategory");
                    Animation loadAnimation2 = AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_translate_open_card);
                    view.startAnimation(loadAnimation2);
                    // Visibility is set right after the open animation starts, so the sliding
                    // content shows while the animation runs.
                    view.setVisibility(0);
                    View view2 = shopFilterItemBinding.arrowIcon;
                    k_2.e(view2, "binding.ivItemIntakeArrow");
                    Animation loadAnimation3 = AnimationUtils.loadAnimation(view2.getContext(), R.anim.anim_rotate_right);
                    view2.startAnimation(loadAnimation3);
                    return;
                } else {
                    View view3 = shopFilterItemBinding.container;
                    k_2.e(view3, "binding.contentSubfilterShopCategory");
                    Animation loadAnimation4 = AnimationUtils.loadAnimation(view3.getContext(), R.anim.anim_translate_close_card);
                    // This branch sets no visibility itself. Instead, the container is passed to a
                    // ViewHideListener that is attached as the close animation's listener.
                    loadAnimation4.setAnimationListener(new ViewHideListener(view3));
                    view3.startAnimation(loadAnimation4);
                    View view4 = shopFilterItemBinding.arrowIcon;
                    k_2.e(view4, "binding.ivItemIntakeArrow");
                    Animation loadAnimation5 = AnimationUtils.loadAnimation(view4.getContext(), R.anim.anim_rotate_left);
                    view4.startAnimation(loadAnimation5);
                    return;
                }
            case 24:
                SearchHeaderViewHolder searchHeaderViewHolder = (SearchHeaderViewHolder) target;
                int searchHeaderType = SearchHeaderViewHolder.TYPE_DEFAULT;
                k_2.f(searchHeaderViewHolder, "this$0");
                // This same categorySelected object is read and changed here, so a cleared order
                // is seen by later clicks on the header.
                CategorySelectedProperties categorySelectedProperties = searchHeaderViewHolder.categorySelected;
                SortOrder orderBy = categorySelectedProperties.orderBy;
                OrderByFragment.SortSelectionListener listener = searchHeaderViewHolder.listenerOrderBy;
                // If an order is already set, the click clears it: the field becomes null, the
                // label goes back to txt_sort_for and the listener receives null. If no order is
                // set, the sort dialog opens instead.
                if (orderBy != null) {
                    categorySelectedProperties.orderBy = null;
                    searchHeaderViewHolder.binding.sortLabel.setText(searchHeaderViewHolder.a.getContext().getString(R.string.txt_sort_for));
                    listener.onSortSelected(null);
                    return;
                } else {
                    int orderByStable = OrderByFragment.STABLE;
                    // orderBy is null in this branch, so the dialog opens with PRICE_ASCENDING
                    // selected.
                    SortOrder selectedOrder = orderBy == null ? SortOrder.PRICE_ASCENDING : orderBy;
                    k_2.f(listener, "listener");
                    OrderByFragment orderByFragment = new OrderByFragment();
                    // The header's listener and the starting order are stored in the dialog's
                    // fields before C1 is called with childFragmentManager and the tag
                    // Shop_SORT_FOR_DIALOG.
                    orderByFragment.listener = listener;
                    orderByFragment.selectedOrder = selectedOrder;
                    orderByFragment.C1(searchHeaderViewHolder.childFragmentManager, "Shop_SORT_FOR_DIALOG");
                    return;
                }
            case 25:
                CategoryFilterFragment categoryFilterFragment = (CategoryFilterFragment) target;
                int categoryFilterStable = CategoryFilterFragment.STABLE;
                k_2.f(categoryFilterFragment, "this$0");
                // LinkedHashMap keeps insertion order, so ids appear in the order selectedFilters
                // yields them, each followed by whatever getChildren adds to the same map. An id
                // put twice keeps its first position but takes the later name.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Map.Entry entry : categoryFilterFragment.selectedFilters.entrySet()) {
                    ShopCategoryItemDto shopCategoryItemDto = (ShopCategoryItemDto) entry.getKey();
                    String label = (String) entry.getValue();
                    Integer categoryId = shopCategoryItemDto.getId();
                    String name = shopCategoryItemDto.getName();
                    // A category with no name is stored under its id with an empty name, not null.
                    if (name == null) {
                        name = "";
                    }
                    linkedHashMap.put(categoryId, name);
                    // Display labels come from the map value, not the category name, and each one
                    // gets a middle-dot-and-space prefix; for the label "Shoes", the list gains "·
                    // Shoes".
                    categoryFilterFragment.selectedNames.add("\u00b7 " + label);
                    ShopCategoriesDtoKt.getChildren(shopCategoryItemDto, linkedHashMap);
                }
                CategoryFilterFragment.FilterCallback filterListener = categoryFilterFragment.filterListener;
                // The callback is optional, and x1(false, false) runs whether or not one was set.
                if (filterListener != null) {
                    filterListener.onFiltersApplied(linkedHashMap, categoryFilterFragment.selectedNames);
                }
                categoryFilterFragment.x1(false, false);
                return;
            case 26:
                OrderByFragment sortDialog = (OrderByFragment) target;
                int sortDialogStable = OrderByFragment.STABLE;
                k_2.f(sortDialog, "this$0");
                // This button applies ALPHABETICAL_INVERSE whatever order was chosen before.
                sortDialog.updateSortSelection(SortOrder.ALPHABETICAL_INVERSE);
                return;
            case 27:
                RegisterActivityLogsInCalendarDetailsFragment registerActivityLogsInCalendarDetailsFragment = (RegisterActivityLogsInCalendarDetailsFragment) target;
                int calendarDetailsStable = RegisterActivityLogsInCalendarDetailsFragment.STABLE;
                k_2.f(registerActivityLogsInCalendarDetailsFragment, "this$0");
                // Nothing is registered when the screen's arguments mark an edition. Otherwise the
                // loading frame is shown and one of two paths runs.
                if (!registerActivityLogsInCalendarDetailsFragment.getArgs().data.isEdition()) {
                    BraroViaBaseBinding braroViaBaseBinding = registerActivityLogsInCalendarDetailsFragment.binding;
                    if (braroViaBaseBinding == null) {
                        k_2.l("binding");
                        throw null;
                    }
                    braroViaBaseBinding.frameLoading.setVisibility(0);
                    // Sub filter id 13 takes the sport path through addSport$default, and any
                    // other id takes the activity path through addActivity$default. Both paths
                    // pass the stored braroVia and the current observation text.
                    if (registerActivityLogsInCalendarDetailsFragment.getArgs().data.getSubFilterId() == 13) {
                        Sport sport = registerActivityLogsInCalendarDetailsFragment.getArgs().data.getSport();
                        if (sport != null) {
                            CalendarRegisterViewModel sportViewModel = registerActivityLogsInCalendarDetailsFragment.getViewModel();
                            BraroVia braroVia = registerActivityLogsInCalendarDetailsFragment.braroVia;
                            BraroViaBaseBinding braroViaBaseBinding2 = registerActivityLogsInCalendarDetailsFragment.binding;
                            if (braroViaBaseBinding2 != null) {
                                CalendarRegisterViewModel.addSport$default(sportViewModel, sport, braroVia, String.valueOf(braroViaBaseBinding2.observationInput.getText()), 0L, 8);
                                return;
                            } else {
                                k_2.l("binding");
                                throw null;
                            }
                        }
                        return;
                    }
                    // This path runs for every sub filter id other than 13, using the activity
                    // from the arguments.
                    com.zalnerix.common.entities.api.training.addreplace.Activity activity = registerActivityLogsInCalendarDetailsFragment.getArgs().data.getActivity();
                    if (activity != null) {
                        CalendarRegisterViewModel activityViewModel = registerActivityLogsInCalendarDetailsFragment.getViewModel();
                        BraroVia braroVia2 = registerActivityLogsInCalendarDetailsFragment.braroVia;
                        BraroViaBaseBinding braroViaBaseBinding3 = registerActivityLogsInCalendarDetailsFragment.binding;
                        if (braroViaBaseBinding3 != null) {
                            CalendarRegisterViewModel.addActivity$default(activityViewModel, activity, braroVia2, String.valueOf(braroViaBaseBinding3.observationInput.getText()), 0L, 8);
                            return;
                        } else {
                            k_2.l("binding");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            case 28:
                ObsaLinExerciseDetailsFragment obsaLinExerciseDetailsFragment = (ObsaLinExerciseDetailsFragment) target;
                int obsaLinStable = ObsaLinExerciseDetailsFragment.STABLE;
                k_2.f(obsaLinExerciseDetailsFragment, "this$0");
                AssignRoutineBindingBase assignRoutineBindingBase = obsaLinExerciseDetailsFragment.binding;
                if (assignRoutineBindingBase == null) {
                    k_2.l("binding");
                    throw null;
                }
                // The action button is hidden and the loading view shown before the view model
                // learns which exercise, taken from the nav args, was picked.
                assignRoutineBindingBase.actionButton.setVisibility(8);
                AssignRoutineBindingBase assignRoutineBindingBase2 = obsaLinExerciseDetailsFragment.binding;
                if (assignRoutineBindingBase2 == null) {
                    k_2.l("binding");
                    throw null;
                }
                assignRoutineBindingBase2.loadingView.setVisibility(0);
                obsaLinExerciseDetailsFragment.getViewModel().onExerciseSelected(obsaLinExerciseDetailsFragment.getNavArgs().exercise.getId());
                return;
            // Any caseId outside 0 to 28 arrives here, so for those ids the target must be an
            // AddOrReplaceActivityDetailFragment.
            default:
                AddOrReplaceActivityDetailFragment addOrReplaceActivityDetailFragment = (AddOrReplaceActivityDetailFragment) target;
                int addOrReplaceValue = AddOrReplaceActivityDetailFragment.DEFAULT_VALUE;
                k_2.f(addOrReplaceActivityDetailFragment, "this$0");
                // Same back step as cases 8, 12, 17 and 22: nothing happens when D0 returns null.
                ComponentActivity addOrReplaceActivity = addOrReplaceActivityDetailFragment.D0();
                if (addOrReplaceActivity != null) {
                    addOrReplaceActivity.onBackPressed();
                    return;
                }
                return;
        }
    }
}
