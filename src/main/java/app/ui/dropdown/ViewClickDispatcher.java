/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores an
 * integer case and an owner object, and onClick switches on the case, casts the owner to the type
 * that case expects and runs that screen's action. Cases 0 to 28 each have their own owner type,
 * and any other value falls to the default branch, which treats the owner as a SerieEditListener.
 * The case and the owner must agree: a wrong owner type fails with ClassCastException on the first
 * click, not at construction. Many handlers read the owner's binding, view model or navigation
 * controller at click time rather than when the listener is built.
 */
package app.ui.dropdown;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.k2_2;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.api.training.series.BraroVia;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData;
import com.zalnerix.commonfunctions.ui.EditImageActivity;
import com.zalnerix.diet.ui.fragments.DietLOPDFragment;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.healthtest.ui.activities.HealthTestActivity;
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment;
import com.zalnerix.login.fragment.StepsGenderFragment;
import com.zalnerix.login.fragment.StepsHeightFragment;
import com.zalnerix.profile.ui.fragments.AppFitFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.settings.ui.DataDownloadSettingsFragment;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment;
import com.zalnerix.chat.ui.fragments.VideoCallFragment;

import chat.viewmodel.ScheduledVideoCallViewModel;
import chat.viewmodel.VideoCallServiceDataJob;
import app.diet.viewmodel.DietLopdViewModel;
import app.diet.viewmodel.AcceptLopdCoroutine;
import ui.header.HeaderTestData;
import app.diary.components.HeaderComponent;
import app.diary.components.ShopComponent;
import app.ui.binding.EditPhotoBinding;
import app.ui.binding4.RecyclerBinding;
import app.ui.binding4.DialogDetailsBinding;
import app.induction.listener.PollDetailFragment;
import app.induction.binding.InductionAssistantBindingBase;
import app.register.navigation.LoginFragment;
import app.register.navigation.RegisterFragment;
import app.register.navigation.StepsGenderFragmentArgs;
import app.register.navigation.ActionStepsGenderToStepsBirthdate;
import app.config.DelayedDialogHelper;
import app.config.SortOrder;
import app.login.viewmodel2.LoginViewModelImpl;
import app.login.viewmodel2.LoginListCoroutine;
import app.login.viewmodel2.EmailValidationCoroutine;
import app.login.viewmodel2.RegisterViewModel;
import app.databinding4.AbstractLoginBinding;
import app.databinding4.AbstractSignUpBinding;
import customapp.CustomAppRepository;
import app.dialogs.InfoDialogFragment;
import app.dialogs.SingleSelectorDialog;
import app.shop2.SearchHeaderViewHolder;
import app.shop.filter.CategoryFilterFragment;
import app.shop.filter.OrderByFragment;
import app.schedule.WaitingListOptionsFragment;
import app.databinding3.WaitingListOptionsBinding;
import app.navigation.actions.TypeRegisterSportActivityFragmentArgs;
import app.training.adapters.FilterHeaderViewHolder;
import app.training.adapters.RoutineFilterSelectionListener;
import app.ui.binding2.AssignRoutineBindingBase;
import app.ui.binding2.BraroViaBaseBinding;
import app.training.viewmodel.AddOrReplaceSportActivityViewModel;
import app.training.viewmodel.AddSportCoroutine;
import app.training.viewmodel.ReplaceSportCoroutine;
import app.training.listener.SerieEditListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.g_2;
import text.regex.RegexMatch;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared click listener; caseId selects which handler runs for the given target.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Object the selected handler acts on. Its runtime type must be the one the chosen case casts
     * to; for example, case 16 needs a RegisterFragment and case 26 a FilterHeaderViewHolder.
     */
    public final Object target;
    /**
     * Picks the branch in onClick. Values 0 to 28 select a dedicated handler, and every other
     * value, negative ones included, reaches the default branch.
     */
    public final int caseId;

    /**
     * Nothing is validated here, so a mismatched case and target only fail when the view is
     * clicked.
     */
    public ViewClickDispatcher(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Only case 9 uses the clicked view, comparing its id against the star icons; every other
     * branch ignores the argument and works only from target.
     */
    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0: {
                // Clears the existing Editable in place rather than setting new text, then
                // notifies the owner. Both steps are skipped when there is no editText, and the
                // notification still runs when getText returns null.
                ClearableInput clearableInput = (ClearableInput) target;
                if (clearableInput.editText != null) {
                    Editable text = clearableInput.editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearableInput.notifyCleared();
                }
                return;
            }
            case 1: {
                TagsSecondary tagsSecondary = (TagsSecondary) target;
                if (tagsSecondary.textView != null) {
                    // The caret position is captured before the transformation method is swapped
                    // and set again afterwards, so the caret goes back where it was. A negative
                    // selection end means there is no caret, so it is not restored.
                    int tmpCursorPosition = tagsSecondary.textView.getSelectionEnd();
                    // The field counts as masked only when its current method is a
                    // PasswordTransformationMethod. Each click flips the state: null shows plain
                    // text, and the shared password instance hides it again.
                    boolean masked = tagsSecondary.textView != null
                            && tagsSecondary.textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                    if (masked) {
                        tagsSecondary.textView.setTransformationMethod(null);
                    } else {
                        tagsSecondary.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (tmpCursorPosition >= 0) {
                        tagsSecondary.textView.setSelection(tmpCursorPosition);
                    }
                    // The owner is notified after both the toggle and the caret restore, so a
                    // listener sees the final state.
                    tagsSecondary.notifyChanged();
                }
                return;
            }
            case 2: {
                BottomBarSendMessageComponent bottomBarSendMessageComponent = (BottomBarSendMessageComponent) target;
                Intrinsics.f(bottomBarSendMessageComponent, "this$0");
                // The attach click is forwarded only when a listener has been set on the
                // component; with none the click is dropped silently.
                BottomBarSendMessageComponent.BottomBarListener bottomBarListener = bottomBarSendMessageComponent.listener;
                if (bottomBarListener != null) bottomBarListener.onAttachClick();
                return;
            }
            case 3: {
                ScheduledVideoCallFragment scheduledVideoCallFragment = (ScheduledVideoCallFragment) target;
                Intrinsics.f(scheduledVideoCallFragment, "this$0");
                // Work starts only when the booking carries a schedule-service id. That id and the
                // view model go into a new VideoCallServiceDataJob; with no id the click does
                // nothing.
                String idScheduleService = scheduledVideoCallFragment.getBooking().data.getIdScheduleService();
                if (idScheduleService != null) {
                    ScheduledVideoCallViewModel viewModel = scheduledVideoCallFragment.getViewModel();
                    viewModel.getClass();
                    g_2.f(k2_2.O(viewModel), null, 0, new VideoCallServiceDataJob(viewModel, idScheduleService, null), 3);
                }
                return;
            }
            case 4: {
                ((VideoCallFragment) target).getCallManager().onCallActionClick();
                return;
            }
            case 5: {
                SingleSelectorDialog singleSelectorDialog = (SingleSelectorDialog) target;
                Intrinsics.f(singleSelectorDialog, "this$0");
                singleSelectorDialog.x1(false, false);
                return;
            }
            case 6: {
                EditImageActivity editImageActivity = (EditImageActivity) target;
                Intrinsics.f(editImageActivity, "this$0");
                EditPhotoBinding editPhotoBinding = editImageActivity.binding;
                if (editPhotoBinding != null) {
                    editPhotoBinding.cropImageView.h(90);
                    return;
                } else {
                    // A null binding ends this branch in throw null, so a click that arrives after
                    // the binding is gone raises an exception instead of being ignored. The same
                    // pattern recurs in the handlers below.
                    Intrinsics.l("binding");
                    throw null;
                }
            }
            case 7: {
                ((HeaderComponent) target).navController.i(R.id.nav_to_qr, null);
                return;
            }
            case 8: {
                ShopComponent shopComponent = (ShopComponent) target;
                Intrinsics.f(shopComponent, "this$0");
                RecyclerBinding recyclerBinding = shopComponent.binding;
                if (recyclerBinding != null) {
                    // Opens the shop by broadcasting an Intent with a fixed action from the
                    // binding root's context. Whatever receiver is registered for that exact
                    // action string does the navigation, so both sides must keep the string
                    // identical.
                    recyclerBinding.root.getContext().sendBroadcast(new Intent("com.Zaltalin.TgApp.NAV_TO_SHOP"));
                    return;
                } else {
                    Intrinsics.l("binding");
                    throw null;
                }
            }
            case 9: {
                PollDetailFragment pollDetailFragment = (PollDetailFragment) target;
                // Fills the stars up to the clicked one, stores its index as the poll position,
                // and then enables the confirm button.
                Intrinsics.f(pollDetailFragment, "this$0");
                // Stars up to and including the clicked one are filled, the rest are outlined.
                boolean found = false;
                int length = pollDetailFragment.getIconViews().size();
                int index = 0;
                // Example with five icons and the third one clicked: indexes 0 and 1 get the
                // filled star, index 2 matches the view id so position becomes 2 and it is filled
                // too, and indexes 3 and 4 get the outline. If no icon id matches, every icon is
                // filled and position keeps its earlier value.
                while (index < length) {
                    if (found) {
                        pollDetailFragment.getIconViews().get(index).setImageResource(R.drawable.ic_star_poll_line);
                    } else {
                        // Matching is by view id, so the icons need distinct ids. With duplicates
                        // the first match sets position, because found stops further comparisons.
                        if (pollDetailFragment.getIconViews().get(index).getId() == view.getId()) {
                            pollDetailFragment.position = index;
                            found = true;
                        }
                        pollDetailFragment.getIconViews().get(index).setImageResource(R.drawable.ic_star_poll);
                    }
                    index++;
                }
                DialogDetailsBinding dialogDetailsBinding = pollDetailFragment.binding;
                if (dialogDetailsBinding != null) {
                    // The button is enabled on every star click, whether or not an icon matched
                    // the view.
                    dialogDetailsBinding.button.setEnabled(true);
                    return;
                } else {
                    Intrinsics.l("binding");
                    throw null;
                }
            }
            case 10: {
                DietLOPDFragment dietLOPDFragment = (DietLOPDFragment) target;
                Intrinsics.f(dietLOPDFragment, "this$0");
                // The view model comes from the fragment's lazy centerViewModel holder and is cast
                // to DietLopdViewModel. An AcceptLopdCoroutine is built for it with no input from
                // the screen, so accepting needs no form data.
                DietLopdViewModel dietLopdViewModel = (DietLopdViewModel) dietLOPDFragment.centerViewModel.getValue();
                dietLopdViewModel.getClass();
                g_2.f(k2_2.O(dietLopdViewModel), null, 0, new AcceptLopdCoroutine(dietLopdViewModel, null), 3);
                return;
            }
            case 11: {
                GenerateDietFragment generateDietFragment = (GenerateDietFragment) target;
                Intrinsics.f(generateDietFragment, "this$0");
                // When D0 returns null the click does nothing; otherwise back is pressed on the
                // returned activity. Cases 20 and 21 repeat this for their own fragments.
                ComponentActivity componentActivity = generateDietFragment.D0();
                if (componentActivity != null) {
                    componentActivity.onBackPressed();
                    return;
                }
                return;
            }
            case 12: {
                HeaderTestData headerTestData = (HeaderTestData) target;
                Intrinsics.f(headerTestData, "$data");
                // The listener is used without a null check, so a HeaderTestData built without one
                // fails on click.
                headerTestData.listener.onHeaderClick();
                return;
            }
            case 13: {
                HealthTestActivity healthTestActivity = (HealthTestActivity) target;
                Intrinsics.f(healthTestActivity, "this$0");
                healthTestActivity.hideSnackbar();
                return;
            }
            case 14: {
                InductionAssistantListFragment inductionAssistantListFragment = (InductionAssistantListFragment) target;
                Intrinsics.f(inductionAssistantListFragment, "this$0");
                InductionAssistantBindingBase inductionAssistantBindingBase = inductionAssistantListFragment.binding;
                if (inductionAssistantBindingBase != null) {
                    // Slides the snackbar down with anim_bottom_down, then sets it to GONE (8).
                    // The animation is started first so that it is attached to the view before it
                    // is hidden.
                    View snackbarView = inductionAssistantBindingBase.snackbarInductionAssistant.root;
                    Intrinsics.e(snackbarView, "binding.snackbarInductionAssistant.root");
                    Context context = snackbarView.getContext();
                    Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_down);
                    snackbarView.startAnimation(loadAnimation);
                    snackbarView.setVisibility(8);
                    return;
                }
                Intrinsics.l("binding");
                throw null;
            }
            case 15: {
                LoginFragment loginFragment = (LoginFragment) target;
                Intrinsics.f(loginFragment, "this$0");
                // The delayed dialog, if present, is triggered before the request is built, so it
                // is already pending when the login job starts.
                DelayedDialogHelper dialogHelper = loginFragment.dialogHelper;
                if (dialogHelper != null) dialogHelper.showDelayed();
                LoginViewModelImpl loginViewModel = loginFragment.getViewModel();
                AbstractLoginBinding abstractLoginBinding = loginFragment.binding;
                if (abstractLoginBinding != null) {
                    // Username and password are read at click time, each through its own binding
                    // access; a null binding on either read ends in the exception branch.
                    String user = String.valueOf(abstractLoginBinding.userInput.getText());
                    AbstractLoginBinding abstractLoginBinding2 = loginFragment.binding;
                    if (abstractLoginBinding2 != null) {
                        String password = String.valueOf(abstractLoginBinding2.passwordInput.getText());
                        loginViewModel.getClass();
                        // No validation happens here: the view model gets both strings exactly as
                        // typed, including empty ones, inside a new LoginListCoroutine.
                        g_2.f(k2_2.O(loginViewModel), null, 0, new LoginListCoroutine(loginViewModel, user, password, null), 3);
                        // The event name Evnt_Btn_Login_Member goes to the analytics instance on
                        // every click, after the login job has been created and regardless of its
                        // result.
                        FirebaseAnalytics.getInstance(loginFragment.s1()).a.c(null, "Evnt_Btn_Login_Member", null, false);
                        return;
                    }
                    Intrinsics.l("binding");
                    throw null;
                }
                Intrinsics.l("binding");
                throw null;
            }
            case 16: {
                // Checks email, password, center and NIF in turn, setting or clearing each field's
                // error and collecting the result in valid. Every check runs, so all errors appear
                // together, and the email validation request starts only if valid is still true
                // and a center is selected.
                RegisterFragment registerFragment = (RegisterFragment) target;
                Intrinsics.f(registerFragment, "this$0");
                AbstractSignUpBinding abstractSignUpBinding = registerFragment.binding;
                if (abstractSignUpBinding != null) {
                    String email = String.valueOf(abstractSignUpBinding.emailInput.getText());
                    AbstractSignUpBinding abstractSignUpBinding2 = registerFragment.binding;
                    if (abstractSignUpBinding2 != null) {
                        String nif = String.valueOf(abstractSignUpBinding2.nifInput.getText());
                        Pattern compile = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-.]+[.][a-zA-Z0-9-.]{2,}");
                        Intrinsics.e(compile, "compile(pattern)");
                        Matcher matcher = compile.matcher(email);
                        Intrinsics.e(matcher, "nativePattern.matcher(input)");
                        RegexMatch emailMatch = !matcher.find(0) ? null : new RegexMatch(matcher, email);
                        String matchedEmail = emailMatch != null ? emailMatch.getValue() : null;
                        boolean valid = true;
                        // A failed find gives a null match and marks the email invalid; the
                        // pattern's + quantifiers mean a successful match is never empty.
                        if (matchedEmail == null || matchedEmail.length() == 0) valid = false;
                        if (!valid) {
                            AbstractSignUpBinding abstractSignUpBinding3 = registerFragment.binding;
                            if (abstractSignUpBinding3 != null) {
                                abstractSignUpBinding3.emailLayout.setError(registerFragment.K0(R.string.error_email));
                                valid = false;
                            } else {
                                Intrinsics.l("binding");
                                throw null;
                            }
                        } else {
                            AbstractSignUpBinding abstractSignUpBinding3 = registerFragment.binding;
                            if (abstractSignUpBinding3 != null) {
                                abstractSignUpBinding3.emailLayout.setError(null);
                            } else {
                                Intrinsics.l("binding");
                                throw null;
                            }
                        }
                        // The password is checked only when the only_magic_link string resource
                        // does not parse as true. parseBoolean returns true only for "true" in any
                        // letter case, so any other value keeps the check on.
                        if (!Boolean.parseBoolean(registerFragment.K0(R.string.only_magic_link))) {
                            AbstractSignUpBinding abstractSignUpBinding4 = registerFragment.binding;
                            if (abstractSignUpBinding4 != null) {
                                String password = String.valueOf(abstractSignUpBinding4.passwordInput.getText());
                                // The password must be 8 to 15 characters with at least one digit
                                // and one letter. "abc12345" passes, "abcdefgh" fails for lack of
                                // a digit, and a 16-character value fails on length.
                                if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(password).matches()) {
                                    AbstractSignUpBinding abstractSignUpBinding5 = registerFragment.binding;
                                    if (abstractSignUpBinding5 != null) {
                                        abstractSignUpBinding5.passwordLayout.setError(registerFragment.K0(R.string.txt_format_password_not_valid));
                                        valid = false;
                                    } else {
                                        Intrinsics.l("binding");
                                        throw null;
                                    }
                                } else {
                                    AbstractSignUpBinding abstractSignUpBinding5 = registerFragment.binding;
                                    if (abstractSignUpBinding5 != null) {
                                        abstractSignUpBinding5.passwordLayout.setError(null);
                                    } else {
                                        Intrinsics.l("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.l("binding");
                                throw null;
                            }
                        }
                        AbstractSignUpBinding abstractSignUpBinding6 = registerFragment.binding;
                        if (abstractSignUpBinding6 != null) {
                            // The center error is set when no center is chosen, but valid is not
                            // changed here; the final condition tests selectedCenter again
                            // instead.
                            abstractSignUpBinding6.centerLayout.setError(registerFragment.selectedCenter == null ? registerFragment.K0(R.string.txt_must_center_selected) : null);
                            AbstractSignUpBinding abstractSignUpBinding7 = registerFragment.binding;
                            if (abstractSignUpBinding7 != null) {
                                boolean nifValid = true;
                                // The NIF is validated when the field is non-empty or the
                                // isNifRequired resource parses as true, so an empty optional NIF
                                // skips the pattern and counts as valid.
                                if (String.valueOf(abstractSignUpBinding7.nifInput.getText()).length() > 0 || Boolean.parseBoolean(registerFragment.K0(R.string.isNifRequired))) {
                                    // The anchored pattern allows only letters, digits, hyphens
                                    // and whitespace, so find acts as a full match. "X-123 4"
                                    // passes, "A.B" fails on the dot, and an empty required NIF
                                    // fails because + needs at least one character.
                                    Pattern compile2 = Pattern.compile("^[A-Za-z0-9\\-\\s]+$");
                                    Intrinsics.e(compile2, "compile(pattern)");
                                    Matcher nifMatcher = compile2.matcher(nif);
                                    Intrinsics.e(nifMatcher, "nativePattern.matcher(input)");
                                    RegexMatch nifMatch = !nifMatcher.find(0) ? null : new RegexMatch(nifMatcher, nif);
                                    String matchedNif = nifMatch != null ? nifMatch.getValue() : null;
                                    if (matchedNif == null || matchedNif.length() == 0) {
                                        nifValid = false;
                                    }
                                }
                                if (!nifValid) {
                                    AbstractSignUpBinding abstractSignUpBinding8 = registerFragment.binding;
                                    if (abstractSignUpBinding8 != null) {
                                        abstractSignUpBinding8.nifLayout.setError(registerFragment.K0(R.string.txt_input_characters_not_allowed_in_nif));
                                        valid = false;
                                    } else {
                                        Intrinsics.l("binding");
                                        throw null;
                                    }
                                } else {
                                    AbstractSignUpBinding abstractSignUpBinding9 = registerFragment.binding;
                                    if (abstractSignUpBinding9 != null) {
                                        abstractSignUpBinding9.nifLayout.setError(null);
                                    } else {
                                        Intrinsics.l("binding");
                                        throw null;
                                    }
                                }
                                // The request starts only here. The register button is hidden and
                                // the loading view shown first, so it cannot be pressed again. On
                                // any failed check the method returns with the errors shown and
                                // the button unchanged.
                                if (valid && (registerFragment.selectedCenter != null)) {
                                    AbstractSignUpBinding abstractSignUpBinding10 = registerFragment.binding;
                                    if (abstractSignUpBinding10 != null) {
                                        abstractSignUpBinding10.registerButton.setVisibility(8);
                                        AbstractSignUpBinding abstractSignUpBinding11 = registerFragment.binding;
                                        if (abstractSignUpBinding11 != null) {
                                            abstractSignUpBinding11.loadingView.setVisibility(0);
                                            RegisterViewModel registerViewModel = registerFragment.getViewModel();
                                            CentersToRegisterItem centersToRegisterItem = registerFragment.selectedCenter;
                                            Intrinsics.c(centersToRegisterItem);
                                            String publicToken = centersToRegisterItem.getPublicToken();
                                            registerViewModel.getClass();
                                            Intrinsics.f(publicToken, "centerToken");
                                            // The EmailValidationCoroutine gets the email as typed
                                            // and the public token of the selected center, which
                                            // the surrounding condition has already required to be
                                            // non-null.
                                            g_2.f(k2_2.O(registerViewModel), null, 0, new EmailValidationCoroutine(registerViewModel, email, publicToken, null), 3);
                                            return;
                                        } else {
                                            Intrinsics.l("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.l("binding");
                                        throw null;
                                    }
                                }
                                return;
                            } else {
                                Intrinsics.l("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.l("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.l("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.l("binding");
                    throw null;
                }
            }
            case 17: {
                StepsGenderFragment stepsGenderFragment = (StepsGenderFragment) target;
                Intrinsics.f(stepsGenderFragment, "this$0");
                NavController navController = stepsGenderFragment.navController;
                if (navController != null) {
                    NavArgsLazy navArgs = stepsGenderFragment.navArgs;
                    // The RegisterData object from the nav args is changed in place with gender 0
                    // and then passed, together with the center token, into the action that leads
                    // to the birthdate step.
                    RegisterData registerData = ((StepsGenderFragmentArgs) navArgs.getValue()).registerData;
                    registerData.setGender(0);
                    CenterRegisterInfo centerToken = ((StepsGenderFragmentArgs) navArgs.getValue()).centerToken;
                    ActionStepsGenderToStepsBirthdate actionStepsGenderToStepsBirthdate = new ActionStepsGenderToStepsBirthdate(registerData, centerToken);
                    NavDestination currentDestination = navController.e();
                    // Navigation happens only when the current destination resolves this action
                    // id; otherwise the click has no effect.
                    if (currentDestination != null && currentDestination.h(R.id.action_steps_gender_to_steps_birthdate) != null) {
                        navController.k(actionStepsGenderToStepsBirthdate);
                        return;
                    }
                    return;
                }
                Intrinsics.l("navController");
                throw null;
            }
            case 18: {
                StepsHeightFragment stepsHeightFragment = (StepsHeightFragment) target;
                Intrinsics.f(stepsHeightFragment, "this$0");
                // The dialog text comes from four string resources. The trailing null, 16 and null
                // arguments are passed exactly as shown.
                InfoDataModel infoDataModel = new InfoDataModel(stepsHeightFragment.K0(R.string.txt_information_label), stepsHeightFragment.K0(R.string.txt_requested_data), stepsHeightFragment.K0(R.string.txt_requested_data_explain), stepsHeightFragment.K0(R.string.txt_i_understand), null, 16, null);
                // Both colors come from the CustomAppRepository in the fragment's lazy holder,
                // read once for each color.
                int tintColor = ((CustomAppRepository) stepsHeightFragment.customAppRepository.getValue()).getTintColor();
                int backgroundColor = ((CustomAppRepository) stepsHeightFragment.customAppRepository.getValue()).getBackgroundColor();
                InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
                infoDialogFragment.infoData = infoDataModel;
                infoDialogFragment.tintColor = tintColor;
                infoDialogFragment.backgroundColor = backgroundColor;
                // The data and colors are assigned directly on the new dialog before C1 is called
                // with the fragment's E0 result and the tag INFO_DATA_REQUEST.
                infoDialogFragment.C1(stepsHeightFragment.E0(), "INFO_DATA_REQUEST");
                return;
            }
            case 19: {
                AppFitFragment appFitFragment = (AppFitFragment) target;
                Intrinsics.f(appFitFragment, "this$0");
                appFitFragment.getViewModel().onAppFitClick();
                return;
            }
            case 20: {
                InductionFormFragment inductionFormFragment = (InductionFormFragment) target;
                Intrinsics.f(inductionFormFragment, "this$0");
                ComponentActivity componentActivity2 = inductionFormFragment.D0();
                if (componentActivity2 != null) {
                    componentActivity2.onBackPressed();
                    return;
                }
                return;
            }
            case 21: {
                DataDownloadSettingsFragment dataDownloadSettingsFragment = (DataDownloadSettingsFragment) target;
                Intrinsics.f(dataDownloadSettingsFragment, "this$0");
                ComponentActivity componentActivity3 = dataDownloadSettingsFragment.D0();
                if (componentActivity3 != null) {
                    componentActivity3.onBackPressed();
                    return;
                }
                return;
            }
            case 22: {
                SearchHeaderViewHolder searchHeaderViewHolder = (SearchHeaderViewHolder) target;
                Intrinsics.f(searchHeaderViewHolder, "this$0");
                // The category filter opens only when a category is selected. The categories list
                // is read but not handed to the new fragment, which gets only the selected
                // category and the filter callback.
                ShopCategoryItemDto shopCategoryItemDto = searchHeaderViewHolder.categorySelected.category;
                if (shopCategoryItemDto != null) {
                    Intrinsics.f(searchHeaderViewHolder.categories, "categories");
                    CategoryFilterFragment.FilterCallback filterCallback = searchHeaderViewHolder.listenerFilterBy;
                    Intrinsics.f(filterCallback, "listener");
                    CategoryFilterFragment categoryFilterFragment = new CategoryFilterFragment();
                    categoryFilterFragment.selectedCategory = shopCategoryItemDto;
                    categoryFilterFragment.filterListener = filterCallback;
                    categoryFilterFragment.C1(searchHeaderViewHolder.childFragmentManager, "Shop_FILTER_IN_CATEGORY");
                    return;
                }
                return;
            }
            case 23: {
                OrderByFragment orderByFragment = (OrderByFragment) target;
                Intrinsics.f(orderByFragment, "this$0");
                // This button always selects descending price order on the fragment.
                orderByFragment.selectOrder(SortOrder.PRICE_DESCENDING);
                return;
            }
            case 24: {
                WaitingListOptionsFragment waitingListOptionsFragment = (WaitingListOptionsFragment) target;
                Intrinsics.f(waitingListOptionsFragment, "this$0");
                WaitingListOptionsBinding waitingListOptionsBinding = waitingListOptionsFragment.binding;
                if (waitingListOptionsBinding != null) {
                    // Unchecks firstRadio and enables the confirm button, so a confirm after this
                    // click goes ahead with the first option cleared.
                    waitingListOptionsBinding.firstRadio.setChecked(false);
                    WaitingListOptionsBinding waitingListOptionsBinding2 = waitingListOptionsFragment.binding;
                    if (waitingListOptionsBinding2 != null) {
                        waitingListOptionsBinding2.confirmButton.setEnabled(true);
                        return;
                    } else {
                        Intrinsics.l("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.l("binding");
                    throw null;
                }
            }
            case 25: {
                TypeRegisterSportActivityFragment typeRegisterSportActivityFragment = (TypeRegisterSportActivityFragment) target;
                Intrinsics.f(typeRegisterSportActivityFragment, "this$0");
                NavController navController2 = typeRegisterSportActivityFragment.navController;
                if (navController2 != null) {
                    // The argument Bundle is built by hand with the keys subFilterId and
                    // timeInMillis, which must match the names the target destination reads. The
                    // sub-filter comes from the fragment's current field and the time from its nav
                    // args.
                    int subFilterId = typeRegisterSportActivityFragment.subFilterId;
                    long timeInMillis = ((TypeRegisterSportActivityFragmentArgs) typeRegisterSportActivityFragment.navArgs.getValue()).timeInMillis;
                    Bundle bundle = new Bundle();
                    bundle.putInt("subFilterId", subFilterId);
                    bundle.putLong("timeInMillis", timeInMillis);
                    NavDestination currentDestination = navController2.e();
                    // As in case 17, navigation happens only when the current destination resolves
                    // the action id; otherwise the click is ignored.
                    if (currentDestination != null && currentDestination.h(R.id.action_to_register_logs_in_calendar_fragment) != null) {
                        navController2.i(R.id.action_to_register_logs_in_calendar_fragment, bundle);
                        return;
                    }
                    return;
                }
                Intrinsics.l("navController");
                throw null;
            }
            case 26: {
                FilterHeaderViewHolder filterHeaderViewHolder = (FilterHeaderViewHolder) target;
                Intrinsics.f(filterHeaderViewHolder, "this$0");
                // With an empty map there is nothing to choose and no dialog opens. Example with
                // routines {3: "Legs", 7: "Back"}: the options become "all routines", "Legs",
                // "Back", with "all" always at index 0 and the rest in the map's iteration order.
                Map<Integer, String> map = filterHeaderViewHolder.routinesById;
                if (!map.isEmpty()) {
                    ArrayList objects = new ArrayList();
                    objects.add(filterHeaderViewHolder.itemView.getContext().getString(R.string.txt_all_routine));
                    objects.addAll(map.values());
                    // The selector gets the holder's adapterPosition, null and the option list.
                    // The RoutineFilterSelectionListener holds both the holder and the dialog, so
                    // it can act on both when a choice is made.
                    SingleSelectorDialog newInstance = SingleSelectorDialog.Factory.newInstance(filterHeaderViewHolder.adapterPosition, null, objects);
                    newInstance.listener = new RoutineFilterSelectionListener(filterHeaderViewHolder, newInstance);
                    newInstance.C1(filterHeaderViewHolder.childFragmentManager, "TAG_SINGLE_SELECTOR_OBJECTIVE");
                    return;
                }
                return;
            }
            case 27: {
                ObsaLinExerciseListFragment obsaLinExerciseListFragment = (ObsaLinExerciseListFragment) target;
                Intrinsics.f(obsaLinExerciseListFragment, "this$0");
                AssignRoutineBindingBase assignRoutineBindingBase = obsaLinExerciseListFragment.binding;
                if (assignRoutineBindingBase != null) {
                    // The assign button is hidden and the loading view shown before assignRoutine
                    // runs with the id from the nav args, so the button cannot be pressed twice
                    // while the request runs.
                    assignRoutineBindingBase.assignButton.setVisibility(8);
                    AssignRoutineBindingBase assignRoutineBindingBase2 = obsaLinExerciseListFragment.binding;
                    if (assignRoutineBindingBase2 != null) {
                        assignRoutineBindingBase2.loadingView.setVisibility(0);
                        obsaLinExerciseListFragment.getViewModel().assignRoutine(obsaLinExerciseListFragment.getNavArgs().data.getId());
                        return;
                    }
                    Intrinsics.l("binding");
                    throw null;
                }
                Intrinsics.l("binding");
                throw null;
            }
            case 28: {
                AddOrReplaceSportDetailFragment addOrReplaceSportDetailFragment = (AddOrReplaceSportDetailFragment) target;
                Intrinsics.f(addOrReplaceSportDetailFragment, "this$0");
                BraroViaBaseBinding braroViaBaseBinding = addOrReplaceSportDetailFragment.binding;
                if (braroViaBaseBinding != null) {
                    // The add-or-replace button area slides down, becomes GONE and is replaced by
                    // frameLoading before either request is built, whichever mode is active.
                    View buttonLayout = braroViaBaseBinding.layoutButtonAddOrReplace;
                    Intrinsics.e(buttonLayout, "binding.layoutButtonAddOrReplace");
                    Context context = buttonLayout.getContext();
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_down);
                    buttonLayout.startAnimation(animation);
                    buttonLayout.setVisibility(8);
                    BraroViaBaseBinding braroViaBaseBinding2 = addOrReplaceSportDetailFragment.binding;
                    if (braroViaBaseBinding2 != null) {
                        braroViaBaseBinding2.frameLoading.setVisibility(0);
                        // Mode 0 adds a new sport, using the sport, the basic data, the lazily
                        // built BraroVia and the notes text. Any other mode replaces the activity
                        // with the sport id, using the exercise from the basic data.
                        if (addOrReplaceSportDetailFragment.getArgs().mode == 0) {
                            AddOrReplaceSportActivityViewModel viewModel2 = addOrReplaceSportDetailFragment.getViewModel();
                            Sport sport = addOrReplaceSportDetailFragment.getArgs().sport;
                            AddOrReplaceBasicData basicData = addOrReplaceSportDetailFragment.getArgs().basicData;
                            BraroVia braroVia = (BraroVia) addOrReplaceSportDetailFragment.braroViaLazy$delegate.getValue();
                            BraroViaBaseBinding braroViaBaseBinding3 = addOrReplaceSportDetailFragment.binding;
                            if (braroViaBaseBinding3 != null) {
                                String notes = String.valueOf(braroViaBaseBinding3.notesInput.getText());
                                viewModel2.getClass();
                                Intrinsics.f(sport, "newSport");
                                Intrinsics.f(basicData, "basicData");
                                Intrinsics.f(braroVia, "braroVia");
                                g_2.f(k2_2.O(viewModel2), null, 0, new AddSportCoroutine(viewModel2, sport, basicData, braroVia, notes, null), 3);
                                return;
                            }
                            Intrinsics.l("binding");
                            throw null;
                        } else {
                            AddOrReplaceSportActivityViewModel viewModel3 = addOrReplaceSportDetailFragment.getViewModel();
                            Exercise exercise = addOrReplaceSportDetailFragment.getArgs().basicData.getExercise();
                            int id = addOrReplaceSportDetailFragment.getArgs().sport.getId();
                            // With no exercise in the basic data, no replace job starts and null
                            // is handed to saveSuccess, so its observers still get a value after
                            // the loading view was shown.
                            if (exercise != null) {
                                viewModel3.getClass();
                                g_2.f(k2_2.O(viewModel3), null, 0, new ReplaceSportCoroutine(viewModel3, exercise, id, null), 3);
                                return;
                            } else {
                                viewModel3.saveSuccess.k(null);
                                return;
                            }
                        }
                    } else {
                        Intrinsics.l("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.l("binding");
                    throw null;
                }
            }
            default: {
                // Every caseId outside 0 to 28 ends here. The target must be a SerieEditListener,
                // and onSerieClick is called without any data from the clicked view.
                SerieEditListener serieEditListener = (SerieEditListener) target;
                Intrinsics.f(serieEditListener, "$actions");
                serieEditListener.onSerieClick();
                return;
            }
        }
    }
}
