/*
 * Shows the weight part of the profile: the latest weight, fat and muscle figures, buttons to
 * weigh in, and a list of health sections that can include synced fitness data.
 * WeightProfileScreen holds the state. It collects ProfileProgressViewModel's progress state,
 * reads units, colours and permissions from settingsRepository, and hands plain values and
 * callbacks to WeightProfileContent. WeightProfileContent only lays these out, in a loading, data
 * or empty layout. A section card starts a sync by launching AppFitSyncActivity for a result, and
 * a return with the sync flag refreshes the view model, as every resume also does.
 */
package app.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.binding.MiscUtils
import app.components.ProfileComponents
import app.profile.progress.ProfileProgressViewModel
import theme.bodyTextStyle
import app.ui.ConfigBoxData
import app.ui.ConfigItemInfo
import app.ui.ConfigThreeBoxData
import app.ui.ConfigurableCard
import app.ui.Content
import uicomponents.TextButton
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabSection
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.common.entities.uimodel.profile.AppFitData
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import com.zalnerix.profile.ui.activities.AppFitSyncActivity
import org.koin.androidx.compose.koinViewModel

/**
 * context defaults to LocalContext.current and is used only to build the intent for
 * AppFitSyncActivity. onClickRegisterWeight gets a Boolean worked out at click time, while
 * onClickManualRegisterWeight and onClickOption are passed through unchanged. For example, with
 * the tab's scale button flag true, isActiveScale true and isActiveBtScale false, the register
 * button is hidden. Record can still show if isActiveManualWeighinButton and isActiveScaleManual
 * are both true.
 */
@Composable
fun WeightProfileScreen(
    viewModel: ProfileProgressViewModel = koinViewModel(),
    onClickOption: (HealthTestArguments) -> Unit,
    onClickRegisterWeight: (isComesFromHealthadTest: Boolean) -> Unit,
    onClickManualRegisterWeight: () -> Unit,
    context: Context = LocalContext.current
) {
    // The state comes from whatever flow getProgressStateFromData() returns at each composition,
    // and collectAsState starts collecting again if that is a different flow object. loading,
    // lastWeightData, tabProfile and googleAppFitData are the fields used below.
    val progressState by viewModel.getProgressStateFromData().collectAsState()
    // The launcher is remembered, so its result callback stays registered across recompositions
    // while AppFitSyncActivity is open. Only the sync card's launch below uses it.
    val startForResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a result that is RESULT_OK and carries IS_GOOGLE_FIT_SYNC set to true triggers
            // a reload. A cancelled sync, a missing extra or a false extra leaves the shown data
            // as it is.
            if (result.data?.getBooleanExtra("IS_GOOGLE_FIT_SYNC", false) == true) {
                viewModel.refreshData()
            }
        }
    }
    // The two show flags are gated by three values: the tab flag, the member's isActiveScale, and
    // a centre permission. The Elvis operator binds tighter than &&, so each reads as (tab flag ?:
    // false) && member && centre. A missing tabProfile therefore hides both buttons. The flags are
    // read on every recomposition, not cached.
    WeightProfileContent(
        kilogramUnit = viewModel.settingsRepository.getRegionalConfiguration().kilogramsText,
        isSyncing = progressState.loading,
        currentWeight = progressState.lastWeightData,
        buttonColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor(),
        contentColor = viewModel.settingsRepository.customAppRepository.getButtonTextColor(),
        highlightText = progressState.tabProfile?.highlightText,
        sections = progressState.tabProfile?.sections ?: emptyList(),
        appFitData = progressState.googleAppFitData,
        showRegisterWeight = progressState.tabProfile?.isActiveScaleWeightButton ?: false
                && viewModel.settingsRepository.getMemberPermission().isActiveScale
                && viewModel.settingsRepository.getCenterSettingAndPermission().centerPermission.isActiveBtScale,
        registerWeightText = progressState.tabProfile?.scaleWeighinButtonText,
        showRecordWeight = progressState.tabProfile?.isActiveManualWeighinButton ?: false
                && viewModel.settingsRepository.getMemberPermission().isActiveScale
                && viewModel.settingsRepository.getCenterSettingAndPermission().centerPermission.isActiveScaleManual,
        recordWeightText = progressState.tabProfile?.manualWeighinButtonText,
        onClickOption = onClickOption,
        onClickRegisterWeight = {
            // Tells the caller whether weighing with the Bluetooth scale is available
            (
                    viewModel.settingsRepository.getMemberPermission().isActiveScale
                            && viewModel.settingsRepository.getCenterSettingAndPermission().centerPermission.isActiveBtScale
            ).apply {
                // The Boolean passed here is recomputed at click time from the member and centre
                // permissions only. The tab's isActiveScaleWeightButton is not part of it. The
                // same click can therefore pass false only if permissions changed after the button
                // was shown.
                onClickRegisterWeight(this)
            }
        },
        onClickManualRegisterWeight = onClickManualRegisterWeight,
        onClickDialogAppFitSync = {
            val intent = Intent(context, AppFitSyncActivity::class.java)
            startForResult.launch(intent)
        }
    )
    // Data is reloaded on every ON_RESUME. Returning from AppFitSyncActivity also resumes this
    // screen, so a successful sync can call refreshData twice: once from the result callback and
    // once from ON_RESUME.
    LifeCycleEventListener { event ->
        when (event) {
            // Other events such as ON_PAUSE and ON_STOP are ignored here.
            Lifecycle.Event.ON_RESUME -> viewModel.refreshData()
            else -> {}
        }
    }
}

/**
 * This is stateless content. All visibility decisions arrive as flags and all actions as
 * callbacks. The layout has three states: loading, weight data present, and no weight data. Health
 * sections follow in both of the last two states.
 */
@Composable
fun WeightProfileContent(
    buttonColor: Color,
    contentColor: Color,
    isSyncing: Boolean,
    currentWeight: CurrentWeightData? = null,
    highlightText: String? = null,
    sections: List<ProfileTabSection>? = null,
    appFitData: AppFitData? = null,
    showRegisterWeight: Boolean = false,
    registerWeightText: String? = null,
    showRecordWeight: Boolean = false,
    recordWeightText: String? = null,
    kilogramUnit: String,
    onClickOption: (HealthTestArguments) -> Unit,
    onClickRegisterWeight: () -> Unit,
    onClickManualRegisterWeight: () -> Unit,
    onClickDialogAppFitSync: () -> Unit,
) {
    // From top to bottom, this shows either the spinner, or the weight block (highlight text,
    // three figures, weighing buttons, history card), or the empty block (message and buttons).
    // The sections header and cards follow, and then the bottom space. The column sets no scroll
    // or size of its own, so its height follows its content and any scrolling must come from where
    // it is placed.
    Column(
        modifier = Modifier,
    ) {
        // While loading, only a fixed 200dp spinner is drawn in place of the weight block.
        // Sections and their cards are hidden until loading ends.
        if (isSyncing) {
            // The box reserves a fixed 200dp height, so the spinner sits centred in a visible area
            // and does not shrink to its own size.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
            ) {
                // The spinner is tinted with buttonColor, the same colour used for the buttons and
                // cards.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = buttonColor,
                )
            }
        } else {
            // A non-null currentWeight selects the figures layout with its buttons and history
            // card. Null selects the empty layout below, which has no history card.
            if (currentWeight != null) {
                // The text is shown only when highlightText is non-null and non-blank. That check
                // is what makes the !! on the next line hold. Spaces-only text is skipped.
                if (highlightText.isNullOrBlank().not()) {
                    // This text has no bottom padding, so the 32dp top padding of the figures
                    // below sets the gap between them.
                    Text(
                        text = highlightText!!,
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                        style = bodyTextStyle(),
                    )
                }
                // Every value is formatted to one decimal. For example, a weight of 72.46 shows as
                // 72.5 (exact rounding is up to MiscUtils). Weight and muscle use the regional
                // kilogram text, while fat is always shown as a percentage.
                Content(
                    modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
                    configData = ConfigThreeBoxData(
                        leftBox = ConfigBoxData(
                            headText = stringResource(R.string.txt_weight),
                            titleText = MiscUtils.formatDecimal(currentWeight.weight, 1),
                            footerText = kilogramUnit,
                        ),
                        centerBox = ConfigBoxData(
                            headText = stringResource(R.string.txt_grease),
                            titleText = MiscUtils.formatDecimal(currentWeight.massFat, 1),
                            footerText = "%",
                        ),
                        rightBox = ConfigBoxData(
                            headText = stringResource(R.string.txt_muscle),
                            titleText = MiscUtils.formatDecimal(currentWeight.massMuscle, 1),
                            footerText = kilogramUnit,
                        ),
                    ),
                )
                // The same two buttons, with the same fallback texts, are drawn whether or not
                // weight data exists. Any change here should be mirrored in the empty branch
                // below.
                if (showRegisterWeight) {
                    // registerWeightText from the tab replaces the default label. Only a null text
                    // falls back to txt_register_new_weight, so an empty string gives a button
                    // with no label.
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = dimensionResource(R.dimen.margin_general_medium),
                                end = dimensionResource(R.dimen.margin_general_medium),
                                start = dimensionResource(R.dimen.margin_general_medium),
                            ),
                        text = registerWeightText
                            ?: stringResource(id = R.string.txt_register_new_weight),
                        backgroundColor = buttonColor,
                        contentColor = contentColor,
                        onClick = onClickRegisterWeight,
                    )
                }
                // This button is shown independently of the register one, so none, one or both may
                // appear, each with the same top and side margins.
                if (showRecordWeight) {
                    // Its click calls onClickManualRegisterWeight, which WeightProfileScreen
                    // passes through untouched. Register differs, because a Boolean is added to it
                    // at click time.
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = dimensionResource(R.dimen.margin_general_medium),
                                end = dimensionResource(R.dimen.margin_general_medium),
                                start = dimensionResource(R.dimen.margin_general_medium),
                            ),
                        text = recordWeightText
                            ?: stringResource(id = R.string.txt_record_my_weight),
                        backgroundColor = buttonColor,
                        contentColor = contentColor,
                        onClick = onClickManualRegisterWeight,
                    )
                }
                // The weighing history entry always sends a null title and description. Only the
                // WEIGING_HISTORY type identifies it.
                ProfileComponents.ProfileCard(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                    icon = painterResource(id = R.drawable.ic_graphic),
                    text = stringResource(id = R.string.btn_txt_weighing_history),
                    color = buttonColor,
                    onClick = {
                        onClickOption(
                            HealthTestArguments(
                                nameTest = null,
                                description = null,
                                typeHealthTest = ProfileTabCustomizationType.WEIGING_HISTORY,
                            )
                        )
                    },
                    enabled = false,
                )
            } else {
                // The empty-state message appears only if at least one weighing button follows it.
                // Without either button, no hint is shown when there is no weight data.
                if (showRegisterWeight || showRecordWeight) {
                    // With no weight data and both flags false, this branch draws nothing at all,
                    // and the sections list follows straight after.
                    Text(
                        text = stringResource(R.string.txt_not_data_weight_profile_progress),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                        style = bodyTextStyle(),
                    )
                }
                // This mirrors the register button in the data branch, including the fallback text
                // when the tab supplies none.
                if (showRegisterWeight) {
                    // This button calls the same onClickRegisterWeight as the one in the data
                    // branch, so its Boolean is also computed at click time.
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = dimensionResource(R.dimen.margin_general_medium),
                                end = dimensionResource(R.dimen.margin_general_medium),
                                start = dimensionResource(R.dimen.margin_general_medium),
                            ),
                        text = registerWeightText
                            ?: stringResource(R.string.txt_register_new_weight),
                        backgroundColor = buttonColor,
                        contentColor = contentColor,
                        onClick = onClickRegisterWeight,
                    )
                }
                // This matches the record button in the data branch, including the fallback to
                // txt_record_my_weight that applies only when the text is null.
                if (showRecordWeight) {
                    // Like every weighing button here, it uses buttonColor and contentColor, which
                    // WeightProfileScreen takes from getPrimaryColor and getButtonTextColor.
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = dimensionResource(R.dimen.margin_general_medium),
                                end = dimensionResource(R.dimen.margin_general_medium),
                                start = dimensionResource(R.dimen.margin_general_medium),
                            ),
                        text = recordWeightText
                            ?: stringResource(R.string.txt_record_my_weight),
                        backgroundColor = buttonColor,
                        contentColor = contentColor,
                        onClick = onClickManualRegisterWeight,
                    )
                }
            }
            // The header and list appear only for a non-empty list. This check is what makes the
            // later sections!! hold. Null and empty lists are treated alike.
            if (sections.isNullOrEmpty().not()) {
                // The header has 16dp side padding, 24dp above and 8dp below, so the first card
                // starts close under it.
                Text(
                    text = stringResource(R.string.txt_health_information_header),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 24.dp, bottom = 8.dp),
                    style = bodyTextStyle(),
                )
                // Sections render in list order. GOOGLE_FIT gets special handling, and every other
                // type becomes a card that forwards its own name, description and type.
                sections!!.forEach { section ->
                    when (section.type) {
                        // GOOGLE_FIT is the only type laid out apart, and its layout depends on
                        // appFitData rather than on the section's own fields. If the list holds
                        // more than one GOOGLE_FIT section, each one draws its own copy of the
                        // sync card or of the six metric cards.
                        ProfileTabCustomizationType.GOOGLE_FIT -> {
                            // A null or empty appFitData shows a single card that opens the sync
                            // activity. Otherwise, six metric cards replace that entry, so the
                            // sync entry point is no longer shown.
                            if (appFitData == null || appFitData.isEmpty()) {
                                // The sync card's click calls onClickDialogAppFitSync, which
                                // WeightProfileScreen turns into launching AppFitSyncActivity for
                                // a result. The icon and name still come from the section itself.
                                ProfileComponents.ProfileCard(
                                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                                    icon = painterResource(id = section.type.resourceIcon),
                                    text = section.name.orEmpty(),
                                    color = buttonColor,
                                    onClick = { onClickDialogAppFitSync() },
                                    enabled = false,
                                )
                            } else {
                                // Each metric falls back to "--" when its value is null, so a
                                // partial sync still shows all six cards.
                                ConfigurableCard(
                                    modifier = Modifier.padding(16.dp),
                                    config = ConfigItemInfo(
                                        icon = R.drawable.ic_clock,
                                        title = stringResource(R.string.txt_time_active),
                                        subtitle = appFitData.activeTime?.toString() ?: "--",
                                    ),
                                )
                                // caloriesConsumed, like activeTime and steps, is shown through
                                // toString, with no unit or rounding added.
                                ConfigurableCard(
                                    modifier = Modifier.padding(16.dp),
                                    config = ConfigItemInfo(
                                        icon = R.drawable.ic_calories,
                                        title = stringResource(R.string.txt_consumed_calories),
                                        subtitle = appFitData.caloriesConsumed?.toString() ?: "--",
                                    ),
                                )
                                // distanceTraveled and heartRate are used as strings directly, so
                                // any unit must already be part of their text.
                                ConfigurableCard(
                                    modifier = Modifier.padding(16.dp),
                                    config = ConfigItemInfo(
                                        icon = R.drawable.ic_distance,
                                        title = stringResource(R.string.txt_distance_traveled),
                                        subtitle = appFitData.distanceTraveled ?: "--",
                                    ),
                                )
                                // As with distance, a non-null empty string gives an empty
                                // subtitle, because only null falls back to "--".
                                ConfigurableCard(
                                    modifier = Modifier.padding(16.dp),
                                    config = ConfigItemInfo(
                                        icon = R.drawable.ic_heart_fit,
                                        title = stringResource(R.string.txt_heart_rate),
                                        subtitle = appFitData.heartRate ?: "--",
                                    ),
                                )
                                // steps goes through toString, with no grouping or unit added.
                                ConfigurableCard(
                                    modifier = Modifier.padding(16.dp),
                                    config = ConfigItemInfo(
                                        icon = R.drawable.ic_steps,
                                        title = stringResource(R.string.txt_you_take_today),
                                        subtitle = appFitData.steps?.toString() ?: "--",
                                    ),
                                )
                                // Sleep is the only metric formatted before display. It goes
                                // through formatSleepTime, which splits a minute count into whole
                                // hours and the remaining minutes.
                                ConfigurableCard(
                                    modifier = Modifier.padding(16.dp),
                                    config = ConfigItemInfo(
                                        icon = R.drawable.ic_moon,
                                        title = stringResource(R.string.txt_sleep_time_label),
                                        subtitle = appFitData.timeSleep?.let {
                                            // For example, a timeSleep of 95 gives "1h 35min" and
                                            // 45 gives "0h 45min", because the hour part uses
                                            // whole-number division.
                                            formatSleepTime(it)
                                        } ?: "--",
                                    ),
                                )
                            }
                        }
                        else -> {
                            // The section's name may be null. The card text falls back to an empty
                            // string, while the raw nullable name is passed on in the arguments.
                            ProfileComponents.ProfileCard(
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                                icon = painterResource(id = section.type.resourceIcon),
                                text = section.name.orEmpty(),
                                color = buttonColor,
                                onClick = {
                                    onClickOption(
                                        HealthTestArguments(
                                            nameTest = section.name,
                                            description = section.description,
                                            typeHealthTest = section.type,
                                        )
                                    )
                                },
                                enabled = false,
                            )
                        }
                    }

                }
            }
        }
        // This fixed 66dp space is always added at the bottom, in every state, including while
        // loading.
        Spacer(modifier = Modifier.height(66.dp))
    }
}

/** Minutes of sleep as hours and minutes, e.g. 450 gives "7h 30min". */
private fun formatSleepTime(minutes: Int): String = "${minutes / 60}h ${minutes % 60}min"
