/*
 * Routes one View.OnClickListener implementation to thirty click actions. The int type fixed at
 * construction picks a branch in onClick, and that branch casts target to the class it expects.
 * Each branch works only through that target, using its binding, view model, listener or
 * navigation controller. Branches variously navigate, back out of or finish the hosting activity,
 * start view-model work, or change view visibility. A type whose target has the wrong class fails
 * with ClassCastException on the first click, not at construction. Types 0 to 28 have their own
 * cases, and every other value, negatives included, falls to the calendar-register branch.
 */
package ui.clicklisteners;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.k2_2;
import androidx.viewpager2.widget.ViewPager2;

import app.settings.binding.DataDownloadSettingsBaseBinding;

import app.reflect.k_2;

import com.canhub.cropper.CropImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.components.VideoCallComponent;
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment;
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType;
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData;
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace;
import com.zalnerix.commonfunctions.ui.EditImageActivity;
import com.zalnerix.diet.ui.fragments.DietLOPDFragment;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.healthtest.ui.activities.HealthTestActivity;
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment;
import com.zalnerix.login.fragment.CreateNewPasswordFragment;
import com.zalnerix.login.fragment.StepsGenderFragment;
import com.zalnerix.login.fragment.VerifyEmailFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.settings.ui.DataDownloadSettingsFragment;
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;
import com.zalnerix.settings.ui.PrivacyPolicyFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment;

import e4.w_2;

import app.settings.viewmodel.DataDownloadContinuation;
import app.settings.viewmodel.DataDownloadSettingsViewModel;

import app.shop.databinding.HeaderCategoryShopBinding;
import app.shop.databinding.ShopSubsubfilterItemBinding;

import iw.o;

import app.shop.filter.OrderByFragment;
import app.shop.filter.CategoryFilterFragment;

import kotlinx.coroutines.g_2;

import app.calendar.register.CalendarRegisterViewModel;

import app.diary.components.HeaderComponent;
import app.diary.components.AssistantComponent;

import app.ui.form.InductionFormBinding;
import app.ui.form.QuestionnaireBinding;

import app.register.navigation.ActionStepsGenderToStepsBirthdate;
import app.register.navigation.StepsGenderFragmentArgs;
import app.register.navigation.LoginFragment;

import app.diary.nav.ActionToBookingDetailFragment;

import app.config.SortOrder;

import app.view.animation.ViewHideListener;

import app.shop2.CategoryCheckboxViewHolder;
import app.shop2.SearchHeaderViewHolder;
import app.shop2.CategorySelectedProperties;

import app.schedule.WaitingListOptionsFragment;
import app.databinding3.WaitingListOptionsBinding;

import app.ui.binding2.CalendarButtonBindingBase;

import chat.databinding.BottomBarBinding;

import app.ui.binding.EditPhotoBinding;

import app.preferences.InfoMessagePreferences;

import healthtest.HealthTestRepository;
import healthtest.viewmodel.ProfileCustomizationViewModel;

import questionnaire.viewmodel.InductionFormViewModel;
import questionnaire.viewmodel.SendInductionForm;

import ov.t_2;

import app.dialogs.PermissionsDialogFragment;

import signup2.CountryPhoneCodeFragment;

/**
 * Shared click listener; {@code type} selects which screen action runs on {@code target}.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * The object the selected branch casts and acts on. It is held by a strong final reference, so
     * the listener keeps it reachable for as long as the listener itself is reachable.
     */
    public final Object target;
    /**
     * The branch selector for onClick. Both fields are final, so an instance performs the same
     * action on the same target for every click.
     */
    public final int type;

    /**
     * Takes type first and target second. Nothing checks that the two match, so a mismatch only
     * shows when onClick casts target.
     */
    public ViewClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // caseId starts as the type, and several branches later overwrite it with a constant or a
        // register type. Those writes change only this local; the branch has already been chosen
        // by then.
        int caseId = this.type;
        Object obj = this.target;
        // Stays null in the send branch unless the second read of the input returns non-null text.
        CharSequence charSequence = null;
        CharSequence trimmedText;
        GenerateDietFragment generateDietFragment;
        RegisterActivityLogsInCalendarFragment registerFragment;
        // Each case returns or throws, so no case falls through into the next one.
        switch (caseId) {
            case 0:
                BottomBarSendMessageComponent bottomBarSendMessageComponent = (BottomBarSendMessageComponent) obj;
                caseId = BottomBarSendMessageComponent.INITIAL_VALUE;
                k_2.f(bottomBarSendMessageComponent, "this$0");
                BottomBarBinding bottomBarBinding = bottomBarSendMessageComponent.binding;
                Editable text = bottomBarBinding.messageInput.getText();
                if (text != null) {
                    trimmedText = o.k1(text);
                } else {
                    trimmedText = null;
                }
                // The send path runs only when the value from o.k1 is non-null and non-empty. For
                // example, an empty input gives null or a length of 0, so the branch returns
                // without calling the listener or touching either button.
                if ((trimmedText == null || trimmedText.length() == 0 ? 1 : 0) == 0) {
                    BottomBarSendMessageComponent.BottomBarListener bottomBarListener = bottomBarSendMessageComponent.listener;
                    if (bottomBarListener != null) {
                        // The input is read again here instead of reusing trimmedText, so the
                        // listener gets the o.k1 result for the contents at this moment.
                        text = bottomBarBinding.messageInput.getText();
                        if (text != null) {
                            charSequence = o.k1(text);
                        }
                        // String.valueOf on a null charSequence produces the text null instead of
                        // throwing.
                        bottomBarListener.onSendMessage(String.valueOf(charSequence));
                    }
                    // These two lines run whether or not a listener is set. The voice button
                    // becomes VISIBLE (0) and the send button becomes INVISIBLE (4), so it still
                    // takes layout space. The input text is not cleared in this branch.
                    bottomBarBinding.voiceButton.setVisibility(0);
                    bottomBarBinding.sendButton.setVisibility(4);
                    return;
                }
                return;
            case 1:
                VideoCallComponent.VideoCallConfig videoCallConfig = (VideoCallComponent.VideoCallConfig) obj;
                caseId = VideoCallComponent.INITIAL_VALUE;
                k_2.f(videoCallConfig, "$config");
                // Passes the config's idRoom straight to cancelListener.invoke. A null
                // cancelListener would throw NullPointerException here.
                videoCallConfig.cancelListener.invoke(videoCallConfig.idRoom);
                return;
            case 2:
                ScheduledVideoCallFragment scheduledVideoCallFragment = (ScheduledVideoCallFragment) obj;
                caseId = ScheduledVideoCallFragment.INITIAL_VALUE;
                k_2.f(scheduledVideoCallFragment, "this$0");
                // Types 2, 14, 17, 20, 22 and 23 share this back pattern: call onBackPressed on
                // the ComponentActivity returned by D0(), or do nothing when it is null.
                ComponentActivity videoCallActivity = scheduledVideoCallFragment.D0();
                if (videoCallActivity != null) {
                    videoCallActivity.onBackPressed();
                    return;
                }
                return;
            case 3:
                VideoCallGroupFragment videoCallGroupFragment = (VideoCallGroupFragment) obj;
                caseId = VideoCallGroupFragment.INITIAL_VALUE;
                k_2.f(videoCallGroupFragment, "this$0");
                // Hands the click entirely to the view model's onButtonClicked; no view state
                // changes here.
                videoCallGroupFragment.getViewModel().onButtonClicked();
                return;
            case 4:
                PermissionsDialogFragment permissionsDialogFragment = (PermissionsDialogFragment) obj;
                caseId = PermissionsDialogFragment.INITIAL_VALUE;
                k_2.f(permissionsDialogFragment, "this$0");
                // x1(false, false) runs first, then the accept callback. If permissionData or its
                // listener is null, the click does only the x1 call.
                permissionsDialogFragment.x1(false, false);
                PermissionsDialogFragment.PermissionDataModel permissionDataModel = permissionsDialogFragment.permissionData;
                if (permissionDataModel != null) {
                    PermissionsDialogFragment.PermissionListener permissionListener = permissionDataModel.listener;
                    if (permissionListener != null) {
                        permissionListener.onAccept();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                EditImageActivity editImageActivity = (EditImageActivity) obj;
                caseId = EditImageActivity.INITIAL_ACTION;
                k_2.f(editImageActivity, "this$0");
                EditPhotoBinding editPhotoBinding = editImageActivity.binding;
                if (editPhotoBinding != null) {
                    CropImageView cropImageView = editPhotoBinding.cropImageView;
                    // XOR with true flips the boolean H on every click, so two clicks restore its
                    // starting value. b is then called with the view's current width and height.
                    cropImageView.H = cropImageView.H ^ true;
                    cropImageView.b(cropImageView.getWidth(), cropImageView.getHeight(), true, false);
                    return;
                }
                // A null binding never returns normally: k_2.l is called and then throw null runs.
                // The other binding and navController checks below end the same way.
                k_2.l("binding");
                throw null;
            case 6:
                HeaderComponent headerComponent = (HeaderComponent) obj;
                k_2.f(headerComponent, "this$0");
                // Navigates by nav_to_wallet with a null argument bundle. Unlike the other
                // navigation branches, it does not check the current destination first.
                headerComponent.owner.i(R.id.nav_to_wallet, null);
                return;
            case 7:
                AssistantComponent assistantComponent = (AssistantComponent) obj;
                k_2.f(assistantComponent, "this$0");
                // The direction object is built before the destination check, so it is created
                // even when no navigation follows. The config arguments are passed as they stand.
                ActionToBookingDetailFragment actionToBookingDetailFragment = new ActionToBookingDetailFragment(new InductionAssistantConfigData(false, null, null, 7, null));
                e4.o navController = assistantComponent.navController;
                k_2.f(navController, "<this>");
                w_2 navDestination = navController.e();
                // Calls k only when e() returns a destination and its h lookup for
                // action_to_booking_detail_fragment is non-null. Otherwise the click is ignored
                // and the controller never receives an action id it cannot resolve.
                if (navDestination != null && navDestination.h(R.id.action_to_booking_detail_fragment) != null) {
                    navController.k(actionToBookingDetailFragment);
                    return;
                }
                return;
            case 8:
                DietLOPDFragment dietLOPDFragment = (DietLOPDFragment) obj;
                caseId = DietLOPDFragment.RESULT_NONE;
                k_2.f(dietLOPDFragment, "this$0");
                // Types 8 and 10 call finish() on the Activity returned by D0() instead of
                // onBackPressed, so that activity closes outright. A null Activity makes the click
                // a no-op.
                Activity dietActivity = dietLOPDFragment.D0();
                if (dietActivity != null) {
                    dietActivity.finish();
                    return;
                }
                return;
            case 9:
                generateDietFragment = (GenerateDietFragment) obj;
                caseId = GenerateDietFragment.INITIAL_VALUE;
                k_2.f(generateDietFragment, "this$0");
                // All work is delegated to requestDietGeneration; this branch changes no state of
                // its own.
                generateDietFragment.requestDietGeneration();
                return;
            case 10:
                ManualRegisterWeightFragment manualRegisterWeightFragment = (ManualRegisterWeightFragment) obj;
                caseId = ManualRegisterWeightFragment.DEFAULT_ARG;
                k_2.f(manualRegisterWeightFragment, "this$0");
                Activity weightActivity = manualRegisterWeightFragment.D0();
                if (weightActivity != null) {
                    weightActivity.finish();
                    return;
                }
                return;
            case 11:
                HealthTestActivity healthTestActivity = (HealthTestActivity) obj;
                caseId = HealthTestActivity.DEFAULT_TEST_INDEX;
                k_2.f(healthTestActivity, "this$0");
                ProfileCustomizationViewModel viewModel = healthTestActivity.getViewModel();
                // The health test type comes from the activity's current state data. k_2.f then
                // receives it before its ordinal is used.
                ProfileTabCustomizationType typeHealthTest = healthTestActivity.getHealthTestState().data.getTypeHealthTest();
                viewModel.getClass();
                k_2.f(typeHealthTest, "type");
                // Branches on the enum ordinal, so reordering the ProfileTabCustomizationType
                // constants would change which flag gets cleared. Ordinals 5, 7, 8, 9 and anything
                // above 10 reach default and clear nothing, but the snackbar is still hidden.
                int ordinal = typeHealthTest.ordinal();
                HealthTestRepository healthTestRepository = viewModel.healthTestRepository;
                InfoMessagePreferences infoMessagePreferences;
                // Clears the info-message flag that belongs to the selected health test type
                switch (ordinal) {
                    case 4:
                        infoMessagePreferences = healthTestRepository.infoMessagePreferences;
                        // apply() commits to memory at once and writes to disk asynchronously, so
                        // the flag may not be persisted yet when hideSnackbar runs. Every case
                        // writes false under a different key of the same preferences object.
                        infoMessagePreferences.sharedPreferences.edit().putBoolean(infoMessagePreferences.cooperInfoKey, false).apply();
                        break;
                    case 2:
                        infoMessagePreferences = healthTestRepository.infoMessagePreferences;
                        infoMessagePreferences.sharedPreferences.edit().putBoolean(infoMessagePreferences.strengthInfoKey, false).apply();
                        break;
                    case 0:
                        infoMessagePreferences = healthTestRepository.infoMessagePreferences;
                        infoMessagePreferences.sharedPreferences.edit().putBoolean(infoMessagePreferences.flexibilityInfoKey, false).apply();
                        break;
                    case 3:
                        infoMessagePreferences = healthTestRepository.infoMessagePreferences;
                        infoMessagePreferences.sharedPreferences.edit().putBoolean(infoMessagePreferences.rockportInfoKey, false).apply();
                        break;
                    case 10:
                        infoMessagePreferences = healthTestRepository.infoMessagePreferences;
                        infoMessagePreferences.sharedPreferences.edit().putBoolean(infoMessagePreferences.measurementsInfoKey, false).apply();
                        break;
                    case 1:
                        infoMessagePreferences = healthTestRepository.infoMessagePreferences;
                        infoMessagePreferences.sharedPreferences.edit().putBoolean(infoMessagePreferences.bloodPressureInfoKey, false).apply();
                        break;
                    case 6:
                        infoMessagePreferences = healthTestRepository.infoMessagePreferences;
                        infoMessagePreferences.sharedPreferences.edit().putBoolean(infoMessagePreferences.vo2InfoKey, false).apply();
                        break;
                    default:
                        break;
                }
                // Runs after any of the flag writes and after default, so the snackbar is hidden
                // for every type.
                healthTestActivity.hideSnackbar();
                return;
            case 12:
                InductionAssistantListFragment inductionAssistantListFragment = (InductionAssistantListFragment) obj;
                caseId = InductionAssistantListFragment.ZERO_VALUE;
                k_2.f(inductionAssistantListFragment, "this$0");
                e4.o navController2 = inductionAssistantListFragment.navController;
                // A missing navController throws before any destination lookup.
                if (navController2 == null) {
                    k_2.l("navController");
                    throw null;
                }
                navDestination = navController2.e();
                // Reads as a double negative: it navigates to nav_to_qr only when the destination
                // is non-null and its D field equals the induction_assistant_list_fragment id. A
                // click made once D no longer matches does nothing.
                if (!(navDestination == null || R.id.induction_assistant_list_fragment != navDestination.D)) {
                    navController2.i(R.id.nav_to_qr, null);
                    return;
                }
                return;
            case 13:
                androidx.fragment.app.n_2 countryCodeDialog = (CountryPhoneCodeFragment) obj;
                caseId = CountryPhoneCodeFragment.INITIAL_VALUE;
                k_2.f(countryCodeDialog, "this$0");
                // The target is typed as androidx.fragment.app.n_2, which is where x1 is declared.
                // Types 4 and 26 make the same x1(false, false) call.
                countryCodeDialog.x1(false, false);
                return;
            case 14:
                CreateNewPasswordFragment createNewPasswordFragment = (CreateNewPasswordFragment) obj;
                caseId = CreateNewPasswordFragment.DEFAULT_FLAG;
                k_2.f(createNewPasswordFragment, "this$0");
                ComponentActivity passwordActivity = createNewPasswordFragment.D0();
                if (passwordActivity != null) {
                    passwordActivity.onBackPressed();
                    return;
                }
                return;
            case 15:
                LoginFragment loginFragment = (LoginFragment) obj;
                caseId = LoginFragment.INITIAL_VALUE;
                k_2.f(loginFragment, "this$0");
                e4.o navController3 = loginFragment.navController;
                if (navController3 != null) {
                    // An empty Bundle is passed as the navigation arguments, not null.
                    Bundle bundle = new Bundle();
                    navDestination = navController3.e();
                    // Navigation is skipped when the current destination has no
                    // action_login_recover_data_access, but the analytics event below is logged
                    // either way.
                    if (!(navDestination == null || navDestination.h(R.id.action_login_recover_data_access) == null)) {
                        navController3.i(R.id.action_login_recover_data_access, bundle);
                    }
                    // Logs the Evnt_Btn_Recover_Password event on the FirebaseAnalytics instance
                    // obtained from s1(). The event is recorded even when the destination check
                    // blocked navigation.
                    FirebaseAnalytics.getInstance(loginFragment.s1()).a.c(null, "Evnt_Btn_Recover_Password", null, false);
                    return;
                }
                // A null navController throws here, so neither navigation nor analytics happens in
                // that case.
                k_2.l("navController");
                throw null;
            case 16:
                StepsGenderFragment stepsGenderFragment = (StepsGenderFragment) obj;
                caseId = StepsGenderFragment.INITIAL_VALUE;
                k_2.f(stepsGenderFragment, "this$0");
                e4.o navController4 = stepsGenderFragment.navController;
                if (navController4 != null) {
                    StepsGenderFragmentArgs stepsGenderArgs = (StepsGenderFragmentArgs) stepsGenderFragment.args.getValue();
                    // This branch always records gender 1, whatever was set before.
                    Integer gender = 1;
                    RegisterData registerData = stepsGenderArgs.registerData;
                    // setGender changes the RegisterData held in the fragment args, and that same
                    // object goes into the next step's action. The chosen gender therefore moves
                    // forward together with the data gathered so far.
                    registerData.setGender(gender);
                    // args.getValue() is read a second time to get centerToken, which is passed
                    // along unchanged.
                    CenterRegisterInfo centerToken = ((StepsGenderFragmentArgs) stepsGenderFragment.args.getValue()).centerToken;
                    ActionStepsGenderToStepsBirthdate actionStepsGenderToStepsBirthdate = new ActionStepsGenderToStepsBirthdate(registerData, centerToken);
                    navDestination = navController4.e();
                    // Same guard as the other action-based moves: k is called only when the
                    // current destination resolves action_steps_gender_to_steps_birthdate.
                    if (!(navDestination == null || navDestination.h(R.id.action_steps_gender_to_steps_birthdate) == null)) {
                        navController4.k(actionStepsGenderToStepsBirthdate);
                        return;
                    }
                    return;
                }
                k_2.l("navController");
                throw null;
            case 17:
                VerifyEmailFragment verifyEmailFragment = (VerifyEmailFragment) obj;
                caseId = VerifyEmailFragment.DEFAULT_VALUE;
                k_2.f(verifyEmailFragment, "this$0");
                ComponentActivity verifyEmailActivity = verifyEmailFragment.D0();
                if (verifyEmailActivity != null) {
                    verifyEmailActivity.onBackPressed();
                    return;
                }
                return;
            case 18:
                InductionFormFragment inductionFormFragment = (InductionFormFragment) obj;
                caseId = InductionFormFragment.DEFAULT_FLAG;
                k_2.f(inductionFormFragment, "this$0");
                InductionFormBinding inductionFormBinding = inductionFormFragment.binding;
                if (inductionFormBinding != null) {
                    // The content becomes INVISIBLE (still laid out) and the loading frame is
                    // shown before the send starts, so progress appears at once. binding is read
                    // from the field again and null-checked for each step.
                    inductionFormBinding.contentLayout.setVisibility(4);
                    InductionFormBinding inductionFormBinding2 = inductionFormFragment.binding;
                    if (inductionFormBinding2 != null) {
                        inductionFormBinding2.loadingFrame.setVisibility(0);
                        InductionFormViewModel viewModel2 = inductionFormFragment.getViewModel();
                        viewModel2.getClass();
                        // Passes k2_2.O(viewModel2) and a new SendInductionForm for viewModel2 to
                        // g_2.f, then returns at once. This branch never hides the loading frame
                        // or shows the content again.
                        g_2.f(k2_2.O(viewModel2), null, 0, new SendInductionForm(viewModel2, null), 3);
                        return;
                    }
                    k_2.l("binding");
                    throw null;
                }
                k_2.l("binding");
                throw null;
            case 19:
                QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) obj;
                k_2.f(questionnaireFragment, "this$0");
                QuestionnaireBinding questionnaireBinding = questionnaireFragment.binding;
                if (questionnaireBinding != null) {
                    ViewPager2 viewPager2 = questionnaireBinding.contentForm.pager;
                    // Requests currentItem + 1 with the second argument true; for example, from
                    // page 2 it asks for page 3. No upper bound is checked in this branch.
                    viewPager2.b(viewPager2.getCurrentItem() + 1, true);
                    return;
                }
                k_2.l("binding");
                throw null;
            case 20:
                ChangeLanguageFragment changeLanguageFragment = (ChangeLanguageFragment) obj;
                caseId = ChangeLanguageFragment.DEFAULT_VALUE;
                k_2.f(changeLanguageFragment, "this$0");
                ComponentActivity languageActivity = changeLanguageFragment.D0();
                if (languageActivity != null) {
                    languageActivity.onBackPressed();
                    return;
                }
                return;
            case 21:
                DataDownloadSettingsFragment dataDownloadSettingsFragment = (DataDownloadSettingsFragment) obj;
                caseId = DataDownloadSettingsFragment.INITIAL_STATE;
                k_2.f(dataDownloadSettingsFragment, "this$0");
                DataDownloadSettingsBaseBinding dataDownloadSettingsBaseBinding = dataDownloadSettingsFragment.binding;
                if (dataDownloadSettingsBaseBinding != null) {
                    // Shows the loading frame, then passes a new DataDownloadContinuation for the
                    // view model to g_2.f. The frame is not hidden again in this branch.
                    dataDownloadSettingsBaseBinding.frameLoading.setVisibility(0);
                    DataDownloadSettingsViewModel viewModel3 = dataDownloadSettingsFragment.getViewModel();
                    viewModel3.getClass();
                    g_2.f(k2_2.O(viewModel3), null, 0, new DataDownloadContinuation(viewModel3, null), 3);
                    return;
                }
                k_2.l("binding");
                throw null;
            case 22:
                NotificationNoticesSettingsFragment notificationNoticesSettingsFragment = (NotificationNoticesSettingsFragment) obj;
                caseId = NotificationNoticesSettingsFragment.DEFAULT_INDEX;
                k_2.f(notificationNoticesSettingsFragment, "this$0");
                ComponentActivity noticesActivity = notificationNoticesSettingsFragment.D0();
                if (noticesActivity != null) {
                    noticesActivity.onBackPressed();
                    return;
                }
                return;
            case 23:
                PrivacyPolicyFragment privacyPolicyFragment = (PrivacyPolicyFragment) obj;
                caseId = PrivacyPolicyFragment.DEFAULT_INDEX;
                k_2.f(privacyPolicyFragment, "this$0");
                ComponentActivity privacyActivity = privacyPolicyFragment.D0();
                if (privacyActivity != null) {
                    privacyActivity.onBackPressed();
                    return;
                }
                return;
            case 24:
                ShopSubsubfilterItemBinding shopSubsubfilterItemBinding = (ShopSubsubfilterItemBinding) obj;
                caseId = CategoryCheckboxViewHolder.TYPE_DEFAULT;
                // The target here is a binding, not a fragment, so the listener belongs to one
                // sub-filter row.
                k_2.f(shopSubsubfilterItemBinding, "$subFilterView");
                ShopSubsubfilterItemBinding subFilterView = shopSubsubfilterItemBinding;
                View container = subFilterView.container;
                // Expands or collapses the sub-filter list and rotates its arrow accordingly
                if (container.getVisibility() == 8) {
                    container.startAnimation(AnimationUtils.loadAnimation(container.getContext(), R.anim.anim_translate_open_card));
                    // Visibility becomes VISIBLE right after the open animation starts, so the
                    // container is laid out while it slides in. The arrow then turns right.
                    container.setVisibility(0);
                    View arrowIcon = subFilterView.arrowIcon;
                    k_2.e(arrowIcon, "subFilterView.ivItemIntakeArrowSubFilter");
                    arrowIcon.startAnimation(AnimationUtils.loadAnimation(arrowIcon.getContext(), R.anim.anim_rotate_right));
                } else {
                    Animation loadAnimation = AnimationUtils.loadAnimation(container.getContext(), R.anim.anim_translate_close_card);
                    // Unlike the open path, visibility is not changed here. The container is
                    // handed to ViewHideListener, which is set as the close animation's listener,
                    // and the arrow turns left.
                    loadAnimation.setAnimationListener(new ViewHideListener(container));
                    container.startAnimation(loadAnimation);
                    View arrowIcon2 = subFilterView.arrowIcon;
                    k_2.e(arrowIcon2, "subFilterView.ivItemIntakeArrowSubFilter");
                    arrowIcon2.startAnimation(AnimationUtils.loadAnimation(arrowIcon2.getContext(), R.anim.anim_rotate_left));
                    return;
                }
                return;
            case 25:
                SearchHeaderViewHolder searchHeaderViewHolder = (SearchHeaderViewHolder) obj;
                caseId = SearchHeaderViewHolder.TYPE_DEFAULT;
                k_2.f(searchHeaderViewHolder, "this$0");
                CategorySelectedProperties categorySelectedProperties = searchHeaderViewHolder.categorySelected;
                // Both filter fields of the categorySelected object are nulled before the views
                // change, so the selection is empty by the time resetSearchHint and the delegate's
                // onFiltersReset run.
                categorySelectedProperties.filters = null;
                categorySelectedProperties.filtersLabelsTvList = null;
                HeaderCategoryShopBinding shopFiltersBinding2 = searchHeaderViewHolder.binding;
                // Shows the included filter root and hides the applied-filters container as GONE,
                // which removes it from layout.
                shopFiltersBinding2.includedFilter.root.setVisibility(0);
                shopFiltersBinding2.filtersContainer.setVisibility(8);
                searchHeaderViewHolder.resetSearchHint();
                searchHeaderViewHolder.headerShopDelegate.onFiltersReset();
                return;
            case 26:
                androidx.fragment.app.n_2 categoryFilterDialog = (CategoryFilterFragment) obj;
                caseId = CategoryFilterFragment.INITIAL_VALUE;
                k_2.f(categoryFilterDialog, "this$0");
                categoryFilterDialog.x1(false, false);
                return;
            case 27:
                OrderByFragment orderByFragment = (OrderByFragment) obj;
                caseId = OrderByFragment.INITIAL_VALUE;
                k_2.f(orderByFragment, "this$0");
                // Always passes SortOrder.ALPHABETICAL, whatever view was clicked.
                orderByFragment.updateSortSelection(SortOrder.ALPHABETICAL);
                return;
            case 28:
                WaitingListOptionsFragment waitingListOptionsFragment = (WaitingListOptionsFragment) obj;
                caseId = WaitingListOptionsFragment.STABLE;
                k_2.f(waitingListOptionsFragment, "this$0");
                WaitingListOptionsBinding waitingListOptionsBinding = waitingListOptionsFragment.binding;
                if (waitingListOptionsBinding == null) {
                    k_2.l("binding");
                    throw null;
                }
                // Unchecks secondRadio and then enables the confirm button. binding is read from
                // the field twice, and each read throws if it is null.
                waitingListOptionsBinding.secondRadio.setChecked(false);
                waitingListOptionsBinding = waitingListOptionsFragment.binding;
                if (waitingListOptionsBinding != null) {
                    waitingListOptionsBinding.confirmButton.setEnabled(true);
                    return;
                } else {
                    k_2.l("binding");
                    throw null;
                }
            default:
                // Reached by type 29 and by every type outside 0 to 28. A target that is not a
                // RegisterActivityLogsInCalendarFragment fails at this cast.
                registerFragment = (RegisterActivityLogsInCalendarFragment) obj;
                caseId = RegisterActivityLogsInCalendarFragment.DEFAULT_SPORT_FILTER;
                k_2.f(registerFragment, "this$0");
                CalendarButtonBindingBase calendarButtonBindingBase = registerFragment.binding;
                if (calendarButtonBindingBase != null) {
                    // The loading view is shown before registering and is not hidden again in this
                    // branch.
                    calendarButtonBindingBase.loadingView.setVisibility(0);
                    // caseId is reused to hold the registerType from the fragment's register args.
                    caseId = registerFragment.getRegisterArgs().registerType;
                    ElementsToAddOrReplace elementsToAddOrReplace = registerFragment.elementsToAddOrReplace;
                    // Register type 13 registers the selected sports, any other the selected activities
                    if (13 == caseId) {
                        // The selected sports go through t_2.g1 together with the args'
                        // registerDate. The two nulls and the trailing 6 go to the
                        // addSport$default entry point as they stand.
                        CalendarRegisterViewModel.addSport$default(registerFragment.getSportViewModel(), t_2.g1(elementsToAddOrReplace.getElementsSelectedToAddOrReplace().getSportsSelected()), null, null, registerFragment.getRegisterArgs().registerDate, 6);
                        return;
                    } else {
                        // Same call shape as the sports branch, but with the selected activities
                        // passed to addActivity$default.
                        CalendarRegisterViewModel.addActivity$default(registerFragment.getSportViewModel(), t_2.g1(elementsToAddOrReplace.getElementsSelectedToAddOrReplace().getActivitiesSelected()), null, null, registerFragment.getRegisterArgs().registerDate, 6);
                        return;
                    }
                }
                k_2.l("binding");
                throw null;
        }
    }
}
