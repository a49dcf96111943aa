/*
 * Routes View clicks from many screens through one listener class. Each instance pairs an integer
 * kind with a target object. onClick switches on kind, casts target to the type that branch
 * expects, and runs that screen's handler, reading and writing the target's own fields, bindings
 * and view model. Kind and target must agree: a mismatched pair fails with ClassCastException only
 * when the view is clicked. Any throwable raised inside a branch, checked or not, is rethrown
 * unchanged through sneakyThrow, unless cases 15 and 19 catch it first as a NumberFormatException.
 */
package app.args;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.k2_2;
import androidx.viewpager2.widget.ViewPager2;

import com.canhub.cropper.CropImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.chat.ui.fragments.VideoCallFragment;
import com.zalnerix.common.component.AddElementButton;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig;
import com.zalnerix.commonfunctions.ui.EditImageActivity;
import com.zalnerix.health.ui.fragments.WeighFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsHeightFragment;
import com.zalnerix.profile.ui.fragments.AppFitFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.questionnaires.ui.fragments.SelectQuestionnairesFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment;
import com.zalnerix.settings.ui.PersonalInformationSettingsFragment;
import com.zalnerix.timetablebooking.ui.fragment.MainTimetableBookingFragment;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseDetailFragment;

import app.adapters.BookingDetailViewHolder;
import app.view.animation.AnimationEndListener;
import app.view.animation.ViewHideListener;
import app.callbacks.DeleteAccountListener;
import app.poll.ToggleViewHolder;
import app.ui.click.EmptyHolder;
import app.ui.binding.EditPhotoBinding;
import app.diary.components.ChatComponent;
import app.diary.components.DietTodayComponent;
import app.diary.components.TrainingPlanComponent;
import app.config.ScaleConstants;
import app.ui.binding4.DetailBinding;
import app.ui.binding4.ItemCardBinding;
import app.ui.binding4.ItemTextBinding;
import app.dialogs.ConfirmationDialog;
import app.dialogs.DialogObligationData;
import app.dialogs.ResultScreenFragment;
import app.dialogs.TimeDurationPickerDialog;
import app.brarovia.SerieParameterModel;
import app.shop.filter.OrderByFragment;
import ui.header.TabHeaderTestData;
import app.databinding.ItemTableTestInfoBinding;
import app.healthtest.adapters.HeaderViewHolder;
import app.healthtest.adapters.RowViewHolder;
import app.training.listener.SerieEditListener;
import app.databinding4.HeightFormBinding;
import app.media.AppHelper;
import app.diary.nav.ActionCallback;
import app.diary.nav.PollDialogAction;
import app.ui.form.QuestionnaireBinding;
import app.register.navigation.ActionStepsHeightToSignUpTermsConditions;
import app.reservation.ui.ScheduleSearchViewHolder;
import app.schedule.ScheduleDescriptionFragment;
import app.settings.binding.BasculeFormBinding;
import app.settings.viewmodel.BasculeConfigSaveCoroutine;
import app.settings.viewmodel.BasculeConfigViewModel;
import app.shop2.ProductImagesViewHolder;
import signup2.CenterSelectionListener;
import signup2.CentersToRegisterFragment;
import app.ui.binding2.ButtonPairBaseBinding;
import util.IntHashes;
import videocall.VideoCallViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implements View.OnClickListener so one instance can be passed to a view. Which handler runs is
 * fixed when the instance is built, because both fields are final.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 28 each have their own case; any other value,
     * negative ones included, reaches the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch works on. Its runtime type must be the one that branch casts
     * to, or onClick throws ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a wrong pairing of kind and target shows up
     * only at click time.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The View argument is never read. Each branch works only from target, the objects reachable
     * from it and the static values it reads.
     */
    @Override
    public final void onClick(View v) {
        // The outer try wraps every branch, so a throwable from any of them passes through
        // sneakyThrow. That includes the checked ParseException that case 19 can raise.
        try {
            switch (kind) {
                case 0: { // VideoCallFragment: sets the view model's call flag
                    VideoCallFragment fragment = (VideoCallFragment) target;
                    int defaultValue = VideoCallFragment.DEFAULT_VALUE;
                    aw.k_2.f(fragment, "this$0");
                    VideoCallViewModel viewModel = fragment.getViewModel();
                    // The call arguments come from the fragment's args holder, cast to
                    // TagsSecondary. Their id is only passed to aw.k_2.f and is not handed to the
                    // view model.
                    TagsSecondary callArgs = (TagsSecondary) fragment.args.getValue();
                    viewModel.getClass();
                    aw.k_2.f(callArgs.id, "id");
                    // TRUE is handed to the view model's startCallEvent through its k method.
                    // Nothing else in the fragment or view model is changed by this branch.
                    viewModel.startCallEvent.k(Boolean.TRUE);
                    return;
                }
                case 1: { // EmptyHolder: the handler always throws
                    EmptyHolder holder = (EmptyHolder) target;
                    int viewType = EmptyHolder.viewType;
                    aw.k_2.f(holder, "this$0");
                    throw null;
                }
                case 2: { // AddElementButton click
                    AddElementButton.AddElementListener listener = (AddElementButton.AddElementListener) target;
                    int defaultValue = AddElementButton.DEFAULT_VALUE;
                    aw.k_2.f(listener, "$listener");
                    // Forwards the click to the listener the button holds and does nothing else.
                    listener.onAddElementClick();
                    return;
                }
                case 3: { // TimeDurationPickerDialog dismiss
                    TimeDurationPickerDialog dialog = (TimeDurationPickerDialog) target;
                    int defaultValue = TimeDurationPickerDialog.DEFAULT_VALUE;
                    aw.k_2.f(dialog, "this$0");
                    // Cases 3, 23 and 25 all make this same x1(false, false) call on their target.
                    // Case 13 makes it too, but only after a center has been handed on.
                    dialog.x1(false, false);
                    return;
                }
                case 4: { // EditImageActivity crop-by-action-type
                    EditImageActivity activity = (EditImageActivity) target;
                    int initialAction = EditImageActivity.INITIAL_ACTION;
                    aw.k_2.f(activity, "this$0");
                    EditPhotoBinding editPhotoBinding = activity.binding;
                    // A null binding is passed to aw.k_2.l with its name. If that call returns,
                    // throw null raises a NullPointerException. The same guard recurs before each
                    // binding or navController read in the branches below.
                    if (editPhotoBinding == null) {
                        aw.k_2.l("binding");
                        throw null;
                    }
                    // The progress bar is shown before the crop call, and this branch does not
                    // hide it again.
                    editPhotoBinding.progressBar.setVisibility(View.VISIBLE);
                    // A temporary image URI is made in the pictures directory. That same uri is
                    // passed to CropImageView.d in all three branches below.
                    Uri uri = AppHelper.createTempImageUri(activity, AppHelper.getPicturesDirectory(activity));
                    int actionType = activity.actionType;
                    // actionType 0 leaves index at -1 and skips the lookup. Any other value is
                    // mapped through IntHashes.ordinal into indexMap to pick the arguments for d.
                    int index = -1;
                    if (actionType != 0) {
                        index = EditImageActivity.ActionTypeMap.indexMap[IntHashes.ordinal(actionType)];
                    }
                    // Indexes 1 and 2 call d with 600, 600, 0 and 16. Index 3 and every other
                    // index, -1 included, call it with 0, 0, 1 and 12, so the index-3 branch and
                    // the else branch give the same call.
                    if (index == 1 || index == 2) {
                        EditPhotoBinding b = activity.binding;
                        if (b == null) { aw.k_2.l("binding"); throw null; }
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        CropImageView cropImageView = b.cropImageView;
                        aw.k_2.e(cropImageView, "cropImageView");
                        CropImageView.d(cropImageView, format, 600, 600, 0, uri, 16);
                    } else if (index == 3) {
                        EditPhotoBinding b = activity.binding;
                        if (b == null) { aw.k_2.l("binding"); throw null; }
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        CropImageView cropImageView = b.cropImageView;
                        aw.k_2.e(cropImageView, "cropImageView");
                        CropImageView.d(cropImageView, format, 0, 0, 1, uri, 12);
                    } else {
                        EditPhotoBinding b = activity.binding;
                        if (b == null) { aw.k_2.l("binding"); throw null; }
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        CropImageView cropImageView = b.cropImageView;
                        aw.k_2.e(cropImageView, "cropImageView");
                        CropImageView.d(cropImageView, format, 0, 0, 1, uri, 12);
                    }
                    return;
                }
                case 5: { // ToggleViewHolder custom poll button
                    ActionCallback customPollAction = (ActionCallback) target;
                    int initialValue = ToggleViewHolder.INITIAL_VALUE;
                    aw.k_2.f(customPollAction, "$customPollAction");
                    // Sends PollDialogAction.SEND_POLL to the callback captured with the holder;
                    // the holder itself is not touched.
                    customPollAction.onAction(PollDialogAction.SEND_POLL);
                    return;
                }
                case 6: { // ChatComponent navigate to chat
                    ChatComponent cc = (ChatComponent) target;
                    aw.k_2.f(cc, "this$0");
                    ItemCardBinding itemCardBinding = cc.binding;
                    if (itemCardBinding == null) { aw.k_2.l("binding"); throw null; }
                    // The move to the chat is requested by a broadcast Intent sent from the
                    // binding root's context. It only takes effect where a receiver for that
                    // action is registered; this branch does nothing else.
                    itemCardBinding.root.getContext().sendBroadcast(new Intent("com.Zaltalin.TgApp.NAV_TO_CHAT"));
                    return;
                }
                case 7: { // DietTodayComponent scroll to contact
                    DietTodayComponent dtc = (DietTodayComponent) target;
                    aw.k_2.f(dtc, "this$0");
                    ItemTextBinding itemTextBinding = dtc.binding;
                    if (itemTextBinding == null) { aw.k_2.l("binding"); throw null; }
                    // Same broadcast pattern as case 6, with a different action string, sent from
                    // this component's binding root.
                    itemTextBinding.root.getContext().sendBroadcast(new Intent("com.Zaltalin.TgApp.SCROLL_TO_CONTACT"));
                    return;
                }
                case 8: { // TrainingPlanComponent navigate to training
                    TrainingPlanComponent tpc = (TrainingPlanComponent) target;
                    aw.k_2.f(tpc, "this$0");
                    e4.o navController = tpc.navController;
                    aw.k_2.f(navController, "<this>");
                    // nav_to_training is requested through i only when navController.e() returns a
                    // non-null destination whose D equals main_diary. From any other destination,
                    // only the analytics event below happens.
                    e4.w_2 destination = navController.e();
                    if (destination != null && R.id.main_diary == destination.D) {
                        navController.i(R.id.nav_to_training, null);
                    }
                    DetailBinding detailBinding = tpc.binding;
                    if (detailBinding == null) { aw.k_2.l("binding"); throw null; }
                    Context context = detailBinding.root.getContext();
                    aw.k_2.e(context, "binding.root.context");
                    // The analytics event is logged on every click, whether or not navigation was
                    // requested. Its context comes from the binding root, not the navigation
                    // controller.
                    FirebaseAnalytics.getInstance(context).a.c(null, "Evnt_Btn_HomeScreen_EmpezarYa", null, false);
                    return;
                }
                case 9: { // WeighFragment finish activity
                    WeighFragment weighFragment = (WeighFragment) target;
                    int initialState = WeighFragment.INITIAL_STATE;
                    aw.k_2.f(weighFragment, "this$0");
                    // The result of D0 is used only when it is non-null; otherwise the click does
                    // nothing. Cases 14, 21, 26 and the default branch follow the same pattern
                    // with onBackPressed.
                    Activity activity = weighFragment.D0();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
                case 10: { // RowViewHolder toggle content visibility
                    RowViewHolder holder = (RowViewHolder) target;
                    int viewType = RowViewHolder.VIEW_TYPE_ROW;
                    aw.k_2.f(holder, "this$0");
                    ItemTableTestInfoBinding itemTableTestInfoBinding = holder.binding;
                    // Here GONE is the collapsed state. Opening rotates the arrow right, plays the
                    // open animation and sets VISIBLE at once. Any other visibility, INVISIBLE
                    // included, is treated as open and takes the closing branch.
                    if (itemTableTestInfoBinding.contentLayout.getVisibility() == View.GONE) {
                        View arrow = itemTableTestInfoBinding.arrowIcon;
                        aw.k_2.e(arrow, "itemBinding.ivTableTestInfoArrow");
                        arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_right));
                        View view = itemTableTestInfoBinding.contentLayout;
                        aw.k_2.e(view, "itemBinding.layoutContentTable");
                        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_translate_open_card));
                        view.setVisibility(View.VISIBLE);
                    } else {
                        View arrow2 = itemTableTestInfoBinding.arrowIcon;
                        aw.k_2.e(arrow2, "itemBinding.ivTableTestInfoArrow");
                        arrow2.startAnimation(AnimationUtils.loadAnimation(arrow2.getContext(), R.anim.anim_rotate_left));
                        View view2 = itemTableTestInfoBinding.contentLayout;
                        aw.k_2.e(view2, "itemBinding.layoutContentTable");
                        Animation loadAnimation = AnimationUtils.loadAnimation(view2.getContext(), R.anim.anim_translate_close_card);
                        // This branch does not change the content's visibility. The view is handed
                        // to ViewHideListener, which is set as the close animation's listener.
                        loadAnimation.setAnimationListener(new ViewHideListener(view2));
                        view2.startAnimation(loadAnimation);
                    }
                    return;
                }
                case 11: { // HeaderViewHolder: notifies the header listener
                    TabHeaderTestData td = (TabHeaderTestData) target;
                    int viewType = HeaderViewHolder.VIEW_TYPE_HEADER;
                    aw.k_2.f(td, "$headerTestData");
                    // The listener is read from the header data object captured with the click,
                    // not from the view holder.
                    td.listener.onHeaderClick();
                    return;
                }
                case 12: { // BookingDetailViewHolder toggle detail content
                    BookingDetailViewHolder holder = (BookingDetailViewHolder) target;
                    aw.k_2.f(holder, "$holder");
                    View view3 = holder.a;
                    // The content and arrow views are looked up by id under holder.a on every
                    // click. The layout is cast to LinearLayout without a null check, so the item
                    // view needs a ly_booking_detail_content child.
                    LinearLayout layout = (LinearLayout) view3.findViewById(R.id.ly_booking_detail_content);
                    // Unlike case 10, VISIBLE is the open state here. Closing fades out, passes
                    // the layout to AnimationEndListener and rotates the arrow left. Opening fades
                    // in, sets VISIBLE at once and rotates the arrow right.
                    if (layout.getVisibility() == View.VISIBLE) {
                        Animation loadAnimation2 = AnimationUtils.loadAnimation(layout.getContext(), R.anim.anim_fade_out);
                        loadAnimation2.setAnimationListener(new AnimationEndListener(layout, null));
                        layout.startAnimation(loadAnimation2);
                        View findViewById = view3.findViewById(R.id.iv_booking_detail_arrow);
                        aw.k_2.e(findViewById, "holder.itemView.findView….iv_booking_detail_arrow)");
                        ImageView imageView3 = (ImageView) findViewById;
                        imageView3.startAnimation(AnimationUtils.loadAnimation(imageView3.getContext(), R.anim.anim_rotate_left));
                    } else {
                        layout.startAnimation(AnimationUtils.loadAnimation(layout.getContext(), R.anim.anim_fade_in));
                        layout.setVisibility(View.VISIBLE);
                        View findViewById2 = view3.findViewById(R.id.iv_booking_detail_arrow);
                        aw.k_2.e(findViewById2, "holder.itemView.findView….iv_booking_detail_arrow)");
                        ImageView imageView4 = (ImageView) findViewById2;
                        imageView4.startAnimation(AnimationUtils.loadAnimation(imageView4.getContext(), R.anim.anim_rotate_right));
                    }
                    return;
                }
                case 13: { // CentersToRegisterFragment select center
                    CentersToRegisterFragment fragment = (CentersToRegisterFragment) target;
                    int defaultFlag = CentersToRegisterFragment.DEFAULT_FLAG;
                    aw.k_2.f(fragment, "this$0");
                    // Nothing happens until selectedCenter is set. The listener is optional: when
                    // it is null, x1(false, false) still runs as long as a center is selected.
                    CentersToRegisterItem center = fragment.selectedCenter;
                    if (center != null) {
                        CenterSelectionListener listener = fragment.listener;
                        if (listener != null) {
                            listener.onCenterSelected(center);
                        }
                        fragment.x1(false, false);
                    }
                    return;
                }
                case 14: { // StepsDateBirthdayFragment back navigation
                    StepsDateBirthdayFragment fragment = (StepsDateBirthdayFragment) target;
                    int defaultValue = StepsDateBirthdayFragment.DEFAULT_VALUE;
                    aw.k_2.f(fragment, "this$0");
                    ComponentActivity activity = fragment.D0();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
                case 15: { // StepsHeightFragment finish height step
                    StepsHeightFragment fragment = (StepsHeightFragment) target;
                    int defaultValue = StepsHeightFragment.DEFAULT_VALUE;
                    aw.k_2.f(fragment, "this$0");
                    // A NumberFormatException from any of the parses below, such as an empty field
                    // or stray letters, ends in showHeightError instead of leaving onClick.
                    try {
                        double height;
                        // The unit system comes from the view model's centerRegisterInfo. Imperial
                        // reads the feet and inches fields; metric reads the single
                        // signUpHeightInput field as centimetres.
                        if (fragment.getViewModel().centerRegisterInfo.isImperialMetric()) {
                            HeightFormBinding hb = fragment.fragmentBinding;
                            if (hb == null) { aw.k_2.l("binding"); throw null; }
                            // Commas become dots, so "5,5" parses as 5.5. Minus signs are removed,
                            // so "-5" parses as 5. iw.o.k1 is then applied and its toString taken.
                            String feet = iw.o.k1(iw.k_2.F0(iw.k_2.F0(String.valueOf(hb.feetInput.getText()), ",", "."), "-", "")).toString();
                            HeightFormBinding hb2 = fragment.fragmentBinding;
                            if (hb2 == null) { aw.k_2.l("binding"); throw null; }
                            String inches = iw.o.k1(iw.k_2.F0(iw.k_2.F0(String.valueOf(hb2.inchesInput.getText()), ",", "."), "-", "")).toString();
                            // Inches count as twelfths of a foot, so 5 feet 10 inches is 5.83 feet.
                            double heightInFeet = Double.parseDouble(feet) + Double.parseDouble(inches) / 12;
                            // Dividing feet by 0.0328... (feet per centimetre) gives centimetres,
                            // rounded up: 5.83 / 0.0328084 is about 177.8, stored as 178.
                            height = Math.ceil(heightInFeet / 0.03280839895013123);
                        } else {
                            HeightFormBinding hb3 = fragment.fragmentBinding;
                            if (hb3 == null) { aw.k_2.l("binding"); throw null; }
                            // The metric text gets the same comma and minus replacement, so
                            // "177,5" becomes 177.5 before the cast below.
                            String heightInput = iw.k_2.F0(iw.k_2.F0(String.valueOf(hb3.signUpHeightInput.getText()), ",", "."), "-", "");
                            height = Double.parseDouble(heightInput);
                        }
                        // The cast truncates toward zero. Imperial values were already rounded up,
                        // while a metric entry of 177.9 becomes 177.
                        int heightInt = (int) height;
                        fw.h_2 range = ScaleConstants.HEIGHT_RANGE;
                        int w = range.w;
                        // heightInt must be at least range.w and at most range.x, both ends
                        // included. Those bounds come from ScaleConstants.HEIGHT_RANGE, the same
                        // constant case 19 checks against.
                        boolean inRange = heightInt <= range.x && w <= heightInt;
                        if (!inRange) {
                            fragment.showHeightError();
                        } else {
                            // All three layouts have their errors cleared, whichever unit system
                            // was used, so a message left from the other unit system does not stay
                            // on screen.
                            HeightFormBinding hb4 = fragment.fragmentBinding;
                            if (hb4 == null) { aw.k_2.l("binding"); throw null; }
                            hb4.inchesLayout.setError(null);
                            HeightFormBinding hb5 = fragment.fragmentBinding;
                            if (hb5 == null) { aw.k_2.l("binding"); throw null; }
                            hb5.feetLayout.setError(null);
                            HeightFormBinding hb6 = fragment.fragmentBinding;
                            if (hb6 == null) { aw.k_2.l("binding"); throw null; }
                            hb6.signUpHeightLayout.setError(null);
                            e4.o navController = fragment.navController;
                            // A null navController stops the branch here, before registerData is
                            // changed.
                            if (navController == null) { aw.k_2.l("navController"); throw null; }
                            RegisterData registerData = fragment.getViewModel().registerData;
                            // The height is written into the view model's registerData before the
                            // action is built. The stored value stays even when the navigation
                            // check below fails.
                            registerData.setHeight(heightInt);
                            nv.k_2 unit = nv.k_2.a;
                            CenterRegisterInfo centerRegisterInfo = fragment.getViewModel().centerRegisterInfo;
                            aw.k_2.f(centerRegisterInfo, "centerToken");
                            ActionStepsHeightToSignUpTermsConditions action = new ActionStepsHeightToSignUpTermsConditions(registerData, centerRegisterInfo);
                            e4.w_2 destination = navController.e();
                            // navController.k runs only when the destination from e() returns
                            // non-null from h for action_steps_height_to_sign_up_terms_conditions.
                            // Otherwise the user stays on this step with errors cleared and the
                            // height saved.
                            if (destination != null && destination.h(R.id.action_steps_height_to_sign_up_terms_conditions) != null) {
                                navController.k(action);
                            }
                        }
                    } catch (NumberFormatException e) {
                        fragment.showHeightError();
                    }
                    return;
                }
                case 16: { // AppFitFragment invoke callback
                    AppFitFragment fragment = (AppFitFragment) target;
                    int defaultValue = AppFitFragment.DEFAULT_VALUE;
                    aw.k_2.f(fragment, "this$0");
                    zv.a_2<nv.k_2> callback = fragment.onPermissionGranted;
                    // onPermissionGranted is optional; with no callback set, the click does
                    // nothing.
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
                case 17: { // QuestionnaireFragment prev page
                    QuestionnaireFragment fragment = (QuestionnaireFragment) target;
                    int defaultFlag = QuestionnaireFragment.DEFAULT_FLAG;
                    aw.k_2.f(fragment, "this$0");
                    QuestionnaireBinding questionnaireBinding = fragment.binding;
                    if (questionnaireBinding == null) { aw.k_2.l("binding"); throw null; }
                    ViewPager2 viewPager2 = questionnaireBinding.contentForm.viewPager;
                    // Passes getCurrentItem() - 1 and true to the pager's b method. On the first
                    // page, that value is -1.
                    viewPager2.b(viewPager2.getCurrentItem() - 1, true);
                    return;
                }
                case 18: { // SelectQuestionnairesFragment navigate to settings
                    SelectQuestionnairesFragment fragment = (SelectQuestionnairesFragment) target;
                    int defaultFlag = SelectQuestionnairesFragment.DEFAULT_FLAG;
                    aw.k_2.f(fragment, "this$0");
                    e4.o navController = fragment.navController;
                    if (navController == null) { aw.k_2.l("navController"); throw null; }
                    e4.w_2 destination = navController.e();
                    // Same guard as case 8: nav_to_settings is requested only while the
                    // destination's D is select_questionnaires, so a click from any other
                    // destination does nothing.
                    if (destination != null && R.id.select_questionnaires == destination.D) {
                        navController.i(R.id.nav_to_settings, null);
                    }
                    return;
                }
                case 19: { // BasculeConfigFragment validate and save scale config
                    BasculeConfigFragment fragment = (BasculeConfigFragment) target;
                    int defaultValue = BasculeConfigFragment.DEFAULT_VALUE;
                    aw.k_2.f(fragment, "this$0");
                    try {
                        double height;
                        // Here the unit flag comes from the view model's usesImperialUnits.
                        // secondInput and thirdInput hold feet and inches, and fourthInput holds
                        // the metric value, which, unlike case 15, also goes through iw.o.k1.
                        if (fragment.getViewModel().usesImperialUnits()) {
                            BasculeFormBinding fb = fragment.binding;
                            if (fb == null) { aw.k_2.l("binding"); throw null; }
                            // Same feet and inches sum as the signup height step: 5 and 10 make
                            // 70 inches (178 cm).
                            String feet = iw.o.k1(iw.k_2.F0(iw.k_2.F0(String.valueOf(fb.secondInput.getText()), ",", "."), "-", "")).toString();
                            BasculeFormBinding fb2 = fragment.binding;
                            if (fb2 == null) { aw.k_2.l("binding"); throw null; }
                            String inches = iw.o.k1(iw.k_2.F0(iw.k_2.F0(String.valueOf(fb2.thirdInput.getText()), ",", "."), "-", "")).toString();
                            double heightInFeet = Double.parseDouble(feet) + Double.parseDouble(inches) / 12;
                            height = Math.ceil(heightInFeet / 0.03280839895013123);
                        } else {
                            BasculeFormBinding fb3 = fragment.binding;
                            if (fb3 == null) { aw.k_2.l("binding"); throw null; }
                            String heightInput = iw.o.k1(iw.k_2.F0(iw.k_2.F0(String.valueOf(fb3.fourthInput.getText()), ",", "."), "-", "")).toString();
                            height = Double.parseDouble(heightInput);
                        }
                        int heightInt = (int) height;
                        BasculeFormBinding fb4 = fragment.binding;
                        if (fb4 == null) { aw.k_2.l("binding"); throw null; }
                        // The date is parsed with the user's configured format; a text that does
                        // not match, or an empty one, parses to null.
                        String dateStr = String.valueOf(fb4.firstInput.getText());
                        String format = fragment.getViewModel().settingsRepository.getFormatSettings().getDate();
                        aw.k_2.f(format, "format");
                        Date parsed = new SimpleDateFormat(format, Locale.getDefault()).parse(dateStr, new java.text.ParsePosition(0));
                        Date now = new Date();
                        int age = 0;
                        if (parsed != null) {
                            // Age counts whole 365-day years since the parsed date. Milliseconds
                            // become seconds, minutes, hours, days and then years, each by long
                            // integer division. For example, 3,650 days gives 10 and 1,824 days
                            // gives 4. An unparsed date leaves age at 0.
                            age = (int) ((((now.getTime() - parsed.getTime()) / 1000) / 60) / 60 / 24 / 365);
                        }
                        fw.h_2 range = ScaleConstants.HEIGHT_RANGE;
                        int w = range.w;
                        boolean inRange = heightInt <= range.x && w <= heightInt;
                        // Height is checked before age, so when both are wrong only the height
                        // dialog appears. An age below 5, including an empty or unmatched date
                        // that left age at 0, shows the confirmation dialog and saves nothing.
                        if (!inRange) {
                            fragment.showHeightDialog();
                        } else if (age < 5) {
                            String string = fragment.K0(R.string.txt_important);
                            aw.k_2.e(string, "getString(R.string.txt_important)");
                            String string2 = fragment.K0(R.string.txt_bascule_age_message);
                            aw.k_2.e(string2, "getString(R.string.txt_bascule_age_message)");
                            String string3 = fragment.K0(R.string.btn_txt_accept);
                            // The dialog gets the title, message and accept-button texts and the
                            // user's main color. It is then passed to C1 with E0 and the tag
                            // AGE_DIALOG_OBLIGATION.
                            DialogObligationData obligationData = new DialogObligationData(string, string2, string3);
                            int userColor = fragment.getViewModel().settingsRepository.appColors.getMainColor();
                            ConfirmationDialog confirmationDialog = new ConfirmationDialog();
                            confirmationDialog.data = obligationData;
                            confirmationDialog.customColor = userColor;
                            confirmationDialog.C1(fragment.E0(), "AGE_DIALOG_OBLIGATION");
                        } else {
                            BasculeFormBinding fb5 = fragment.binding;
                            if (fb5 == null) { aw.k_2.l("binding"); throw null; }
                            String dateStr2 = String.valueOf(fb5.firstInput.getText());
                            String format2 = fragment.getViewModel().settingsRepository.getFormatSettings().getDate();
                            aw.k_2.f(format2, "format");
                            // The date text is parsed again with parse(String), which throws
                            // ParseException when nothing matches; that exception leaves onClick
                            // through sneakyThrow. On success it is rewritten as yyyy-MM-dd, for
                            // example 31/12/1990 under a dd/MM/yyyy setting becomes 1990-12-31.
                            String reformatted = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat(format2).parse(dateStr2));
                            aw.k_2.e(reformatted, "formatter.format(parser.parse(date))");
                            // The mode is stored as selectedMode + 1, so a selection of 0 is sent
                            // as 1. selectedRange and the truncated height are passed unchanged.
                            BasculeConfig basculeConfig = new BasculeConfig(reformatted, heightInt, fragment.selectedRange, fragment.selectedMode + 1);
                            BasculeFormBinding fb6 = fragment.binding;
                            if (fb6 == null) { aw.k_2.l("binding"); throw null; }
                            // The loading frame is shown before the save starts; nothing in this
                            // branch hides it.
                            fb6.loadingFrame.setVisibility(View.VISIBLE);
                            BasculeConfigViewModel viewModel = fragment.getViewModel();
                            viewModel.getClass();
                            // The save runs as a BasculeConfigSaveCoroutine passed to
                            // kotlinx.coroutines.g_2.f with k2_2.O(viewModel). onClick returns
                            // right after this call, without waiting for the save.
                            kotlinx.coroutines.g_2.f(k2_2.O(viewModel), null, 0, new BasculeConfigSaveCoroutine(viewModel, basculeConfig, null), 3);
                        }
                    } catch (NumberFormatException e) {
                        // Unparseable height text, an empty field included, shows the same height
                        // dialog as an out-of-range value.
                        fragment.showHeightDialog();
                    }
                    return;
                }
                case 20: { // DeleteAccountSettingsFragment confirm account deletion
                    DeleteAccountSettingsFragment fragment = (DeleteAccountSettingsFragment) target;
                    int initialState = DeleteAccountSettingsFragment.INITIAL_STATE;
                    aw.k_2.f(fragment, "this$0");
                    // The constructor gets nulls, one false and the value 8388607. The setters
                    // below then fill the texts, type, level and first listener this dialog uses.
                    ResultData resultData = new ResultData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 8388607, null);
                    resultData.setTitle(fragment.K0(R.string.txt_warning));
                    resultData.setSubtitle(fragment.K0(R.string.btn_txt_delete_account));
                    resultData.setText1(fragment.K0(R.string.txt_delete_account_confirm));
                    resultData.setTextButton1(fragment.K0(R.string.btn_txt_yes));
                    resultData.setTextButton2(fragment.K0(R.string.btn_txt_no));
                    resultData.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
                    resultData.setLevel(LevelResultScreen.WARNING);
                    // Only listener1 is set, to a DeleteAccountListener holding this fragment.
                    // Deletion therefore hangs off the first button, labelled with btn_txt_yes;
                    // this branch sets no listener for the second, "no" button.
                    resultData.setListener1(new DeleteAccountListener(fragment));
                    ResultScreenFragment resultScreenFragment = new ResultScreenFragment();
                    resultScreenFragment.resultData = resultData;
                    // Passed to C1 with E0 and the tag QUESTION_DELETE_ACCOUNT, the same way case
                    // 19 passes its dialog.
                    resultScreenFragment.C1(fragment.E0(), "QUESTION_DELETE_ACCOUNT");
                    return;
                }
                case 21: { // PersonalInformationSettingsFragment back
                    PersonalInformationSettingsFragment fragment = (PersonalInformationSettingsFragment) target;
                    int defaultIndex = PersonalInformationSettingsFragment.DEFAULT_INDEX;
                    aw.k_2.f(fragment, "this$0");
                    ComponentActivity activity = fragment.D0();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
                case 22: { // ProductImagesViewHolder click
                    ProductImagesViewHolder holder = (ProductImagesViewHolder) target;
                    int typeDefault = ProductImagesViewHolder.TYPE_DEFAULT;
                    aw.k_2.f(holder, "this$0");
                    // Forwards the click to the holder's delegate; no position or image data is
                    // passed along.
                    holder.delegate.onImageClick();
                    return;
                }
                case 23: { // OrderByFragment dismiss
                    OrderByFragment dialog = (OrderByFragment) target;
                    int defaultIndex = OrderByFragment.DEFAULT_INDEX;
                    aw.k_2.f(dialog, "this$0");
                    dialog.x1(false, false);
                    return;
                }
                case 24: { // ScheduleSearchViewHolder search
                    ScheduleSearchViewHolder holder = (ScheduleSearchViewHolder) target;
                    int viewType = ScheduleSearchViewHolder.VIEW_TYPE;
                    aw.k_2.f(holder, "this$0");
                    // Forwards the click to the holder's listener with no arguments; the holder
                    // itself is not changed.
                    holder.listener.onSearchClick();
                    return;
                }
                case 25: { // ScheduleDescriptionFragment dismiss
                    ScheduleDescriptionFragment fragment = (ScheduleDescriptionFragment) target;
                    int stable = ScheduleDescriptionFragment.STABLE;
                    aw.k_2.f(fragment, "this$0");
                    fragment.x1(false, false);
                    return;
                }
                case 26: { // MainTimetableBookingFragment back
                    MainTimetableBookingFragment fragment = (MainTimetableBookingFragment) target;
                    int defaultTabIndex = MainTimetableBookingFragment.DEFAULT_TAB_INDEX;
                    aw.k_2.f(fragment, "this$0");
                    ComponentActivity activity = fragment.D0();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
                case 27: { // TypeRegisterSportActivityFragment select type 0
                    TypeRegisterSportActivityFragment fragment = (TypeRegisterSportActivityFragment) target;
                    int defaultType = TypeRegisterSportActivityFragment.DEFAULT_TYPE;
                    aw.k_2.f(fragment, "this$0");
                    // Choosing the left option sets selectedType to 0, checks the left button and
                    // unchecks the right one. Only one of the two stays checked.
                    fragment.selectedType = 0;
                    ButtonPairBaseBinding buttonPairBaseBinding = fragment.binding;
                    if (buttonPairBaseBinding == null) { aw.k_2.l("binding"); throw null; }
                    buttonPairBaseBinding.leftButton.checkButton.setChecked(true);
                    ButtonPairBaseBinding b = fragment.binding;
                    if (b == null) { aw.k_2.l("binding"); throw null; }
                    b.rightButton.checkButton.setChecked(false);
                    ButtonPairBaseBinding b2 = fragment.binding;
                    if (b2 == null) { aw.k_2.l("binding"); throw null; }
                    // The action button's enabled state is computed from selectedType != -1. On
                    // this path it is always true, since selectedType was just set to 0.
                    boolean enabled = fragment.selectedType != -1;
                    b2.actionButton.setEnabled(enabled);
                    return;
                }
                case 28: { // SerieParameterModel adds serie
                    SerieParameterModel model = (SerieParameterModel) target;
                    aw.k_2.f(model, "this$0");
                    SerieEditListener listener = model.listener;
                    // The listener is optional; with none set, the click does nothing.
                    if (listener != null) {
                        listener.onSerieAdded();
                    }
                    return;
                }
                default: { // AddOrReplaceExerciseDetailFragment: back
                    // Every kind without its own case, including negatives and values above 28,
                    // lands here and casts target to AddOrReplaceExerciseDetailFragment.
                    AddOrReplaceExerciseDetailFragment fragment = (AddOrReplaceExerciseDetailFragment) target;
                    int defaultMode = AddOrReplaceExerciseDetailFragment.DEFAULT_MODE;
                    aw.k_2.f(fragment, "this$0");
                    ComponentActivity activity = fragment.D0();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Each caught throwable is passed to sneakyThrow, which always throws it as-is. The
            // throw here never receives a returned value; it only marks that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as itself, not
        // wrapped, with its type and stack trace intact. The declared RuntimeException return type
        // lets a caller write throw sneakyThrow(thrown).
        throw (T) thrown;
    }
}
