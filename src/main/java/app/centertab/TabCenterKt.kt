/*
 * Renders a center tab that, inside a swipe-to-refresh container, shows a loading indicator, hands
 * off to a diet screen, or lays out action buttons, the center name, section cards and contacts.
 * TabCenter collects the view model's uiState and events flows, works out visibility flags from
 * its repositories, and passes plain values and callbacks to TabCenterList, which builds the
 * LazyColumn. A broadcast receiver and a lifecycle listener both call refresh on the view model,
 * and the resulting state flows back into this composition. QrCenterScreen and two dialogs are
 * composed after the list, and each is given its own show flag.
 */
package app.centertab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.proyecto.sportclub.custom.R
import center.accountselector.MyCenterViewModel
import com.zalnerix.common.entities.api.CenterContactData
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import app.centers.QrCenterScreen
import app.centers.ConfirmDialog
import app.dialog.ResultDialog
import app.dialog.DialogScreenConfig
import app.ui.LoadingIndicator
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.delay

/**
 * Each new uiState or events emission recomposes this function. Most callbacks are forwarded
 * unchanged, but section clicks are intercepted for DIET sections.
 */
@Composable
fun TabCenter(
    mainCenterViewModel: MyCenterViewModel,
    onClickContactAction: (CenterContactData) -> Unit,
    onClickOptionCenterAction: (CenterTabSection) -> Unit,
    onClickDietOptionAction: (DietTodayData) -> Unit,
    onClickQR: () -> Unit,
    onOpenAccountSelector: () -> Unit,
    onClickWallet: () -> Unit
) {
    val currentState by mainCenterViewModel.uiState.collectAsState()
    val customAppEvents by mainCenterViewModel.events.collectAsState()
    // Colors are read from the custom app repository on every recomposition. The primary color
    // tints the refresh indicator, the loading indicator and the dialog text.
    val themeRepository = mainCenterViewModel.settings.customAppRepository
    val swipeIndicatorColor = themeRepository.getPrimaryColor()
    val buttonTextColor = themeRepository.getButtonTextColor()
    // isRefreshing is set to true by a pull. It is set back to false when the list branch is
    // composed, which happens once loading and navToDiet are both false.
    var isRefreshing by remember { mutableStateOf(false) }
    // The swipe state is built from isRefreshing, so the pull indicator stays up until the list
    // branch resets that flag.
    val tabCenterSwipeState = rememberSwipeRefreshState(isRefreshing)
    val intentFilter = IntentFilter("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION")
    // The receiver object is remembered, so the same instance is registered and unregistered.
    val broadcastReceiver = remember { object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION" -> {
                    // The extra defaults to false when it is absent. It is written to the view
                    // model's isRefreshing, not to the local isRefreshing that drives the swipe
                    // indicator.
                    mainCenterViewModel.isRefreshing = intent.getBooleanExtra("THERE_NOTIFICATIONS", false)
                    mainCenterViewModel.refresh()
                }
            }
        }
    } }
    // This flag guards the register path and both unregister paths, so the receiver is not
    // registered twice and not unregistered while unregistered.
    var receiverRegistered by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The change-center click sets this when no token list is stored, and QrCenterScreen's save
    // callback clears it.
    var showAccountSelectorModal by remember {
        mutableStateOf(false)
    }
    // A pull sets isRefreshing and then calls refresh. The flag is not cleared here but by the
    // list branch.
    SwipeRefresh(
        state = tabCenterSwipeState,
        onRefresh = {
            isRefreshing = true
            mainCenterViewModel.refresh()
        },
        indicator = { swipeState, refreshTriggerDistance ->
            SwipeRefreshIndicator(
                state = swipeState,
                refreshTriggerDistance = refreshTriggerDistance,
                scale = true,
                contentColor = swipeIndicatorColor
            )
        },
    ) {
        // Branch order matters. Loading wins over navToDiet, so a diet navigation waits until
        // loading is false.
        if (currentState.loading) {
            LoadingIndicator(
                modifier = Modifier.fillMaxSize(),
                color = swipeIndicatorColor
            )
        } else if (currentState.navToDiet) {
            // Navigation to the diet screen happens in an effect and only when dietTodayData
            // is non-null; with null data this branch draws nothing.
            LaunchedEffect(currentState.dietTodayData) {
                currentState.dietTodayData?.let { dietTodayData ->
                    onClickDietOptionAction.invoke(dietTodayData)
                }
            }
        } else {
            // Clearing isRefreshing here hides the pull indicator once content is drawn. On later
            // recompositions the value is already false.
            isRefreshing = false
            // Null member permissions count as false, so the QR button appears only when
            // isActiveQrReader is true.
            val showQrRead =
                mainCenterViewModel.settings.customAppRepository.getMemberPermissions()?.isActiveQrReader == true
            // Without a stored token the change-center option is always shown,
            // otherwise it depends on the saved multi-account flag
            val tokenPreferences = mainCenterViewModel.accountSelectorRepository.tokenListPreferences
            // For example, a non-blank token list whose enabled key is false hides the option,
            // while a blank list shows it.
            val showChangeCenter = if (tokenPreferences.getTokenList().isNotBlank()) {
                tokenPreferences.getTokenList().isNotBlank() &&
                    tokenPreferences.preferences.getBoolean(tokenPreferences.tokenListEnabledKey, false)
            } else {
                true
            }
            val scrollToContact = currentState.scrollToContact
            val scrollToIndex = currentState.scrollToIndex
            val notificationBadge = currentState.notificationBadge
            // The center name comes from the selected-center repository, not from uiState, and is
            // read again on every recomposition.
            val centerName = mainCenterViewModel.centerSelectedRepository.getCenterName()
            val mainCenterSections = currentState.mainCenterSections
            val secondaryCenterSections = currentState.secundaryCenterSections
            val centerContact = currentState.centerContact
            TabCenterList(
                hasQrCode = showQrRead,
                onClickQR = onClickQR,
                onClickWallet = onClickWallet,
                onClickChangeCenter = {
                    val preferences = mainCenterViewModel.accountSelectorRepository.tokenListPreferences
                    if (preferences.getTokenList().isBlank()) {
                        // These branches follow the same rule as showChangeCenter. A blank token
                        // list opens the modal, and a non-blank list opens the account selector
                        // only when the enabled key is true. Otherwise the click does nothing.
                        showAccountSelectorModal = true
                    } else if (preferences.getTokenList().isNotBlank() &&
                        preferences.preferences.getBoolean(preferences.tokenListEnabledKey, false)
                    ) {
                        onOpenAccountSelector()
                    }
                },
                hasChangeCenter = showChangeCenter,
                walletActive = true,
                scrollToContact = scrollToContact,
                scrollToIndex = scrollToIndex,
                notificationBadge = notificationBadge,
                centerName = centerName,
                mainSections = mainCenterSections,
                secondarySections = secondaryCenterSections,
                contacts = centerContact,
                onClickContactAction = onClickContactAction,
                onClickOptionCenterAction = { customCenterTabSectionResponse ->
                    if (customCenterTabSectionResponse.sectionType == CenterTabCustomizationType.DIET) {
                        // DIET sections are not forwarded. Navigation follows only if uiState
                        // later sets navToDiet together with non-null dietTodayData.
                        mainCenterViewModel.requestDietToday()
                    } else {
                        onClickOptionCenterAction(customCenterTabSectionResponse)
                    }
                },
            )
        }

        // These three composables run on every pass whichever branch above is drawn.
        QrCenterScreen(
            showAccountSelectorModal,
            swipeIndicatorColor,
            buttonTextColor,
            onClickQR = onClickQR,
            onSaveSelectCenter = {
                showAccountSelectorModal = false
            },
        )
        // Shown while the events flow's showContactDialog is true. Only the confirm action does
        // anything, and it calls closeDialog.
        ConfirmDialog(
            show = customAppEvents.showContactDialog,
            title = stringResource(R.string.txt_not_diet),
            infoMsg = stringResource(R.string.txt_contract_diet_message),
            textBtnConfirm = stringResource(R.string.txt_ok),
            textColor = swipeIndicatorColor,
            onClickBtnConfirm = {
                mainCenterViewModel.closeDialog()
            },
            textBtnCancel = "",
            onClickBtnCancel = {},
        )
        // The error dialog's single button calls requestDietToday again, which ties this dialog to
        // the diet request path.
        ResultDialog.show(
            customAppEvents.showDialogError,
            config = DialogScreenConfig(
                title = stringResource(R.string.txt_ops),
                subtitle = stringResource(R.string.txt_something_didnt_go_well),
                descriptionText = stringResource(R.string.txt_generic_error_message),
                textButton1 = stringResource(R.string.btn_txt_accept),
                onClickButton1 = {
                    mainCenterViewModel.requestDietToday()
                },
            ),
            type = LevelResultScreen.ERROR,
        )
    }

    // Keyed on Unit, this effect is set up once per entry into composition. Its onDispose covers
    // leaving the screen without an ON_PAUSE.
    DisposableEffect(key1 = Unit) {
        onDispose {
            // Unregistering uses the remembered receiver instance, only while it is registered.
            if (receiverRegistered) {
                context.unregisterReceiver(broadcastReceiver)
                receiverRegistered = false
            }
        }
    }
    LifeCycleEventListener(onEvent = { event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Replacing the state with a new State(loading = true) resets every other field to
                // the constructor's defaults. The loading indicator then shows until refresh
                // produces new state.
                mainCenterViewModel._uiState.value = MyCenterViewModel.State(loading = true)
            }

            Lifecycle.Event.ON_RESUME -> {
                // Every resume calls refresh, including the first resume after ON_CREATE has set
                // loading.
                mainCenterViewModel.refresh()
                // The receiver is registered on resume and unregistered on pause or when this
                // composable leaves the composition.
                if (!receiverRegistered) {
                    // From API 33 (TIRAMISU) an export flag is passed. RECEIVER_NOT_EXPORTED keeps
                    // the receiver from being reached by other apps.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                    } else {
                        context.registerReceiver(broadcastReceiver, intentFilter)
                    }
                    receiverRegistered = true
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                if (receiverRegistered) {
                    context.unregisterReceiver(broadcastReceiver)
                    receiverRegistered = false
                }
            }

            else -> {}

        }
    })
}

/**
 * The LazyColumn items are, in order: the action buttons, the title, one item per main section,
 * one item per pair of secondary sections, a contact title with one item per contact, and a
 * trailing spacer. For example, 3 main sections, 5 secondary sections and 2 contacts give 1 + 1 +
 * 3 + 3 + 1 + 2 + 1 = 12 items.
 */
@Composable
fun TabCenterList(
    hasQrCode: Boolean,
    onClickQR: () -> Unit,
    onClickWallet: () -> Unit,
    onClickChangeCenter: () -> Unit,
    hasChangeCenter: Boolean = false,
    walletActive: Boolean = false,
    scrollToContact: Boolean = false,
    scrollToIndex: Int = 0,
    notificationBadge: Boolean = false,
    centerName: String = "",
    mainSections: List<CenterTabSection> = emptyList(),
    secondarySections: List<CenterTabSection> = emptyList(),
    contacts: List<CenterContactData> = emptyList(),
    onClickContactAction: (CenterContactData) -> Unit,
    onClickOptionCenterAction: (CenterTabSection) -> Unit,
) {
    // The list state is remembered here so the scroll effect below moves this same LazyColumn.
    val listState: LazyListState = rememberLazyListState()

    LazyColumn(state = listState) {
        item {
            // Each item helper is called with its arguments, and its result is then invoked with
            // the item scope through the trailing (this).
            ContactButtonsItem(
                hasQrCode = hasQrCode,
                hasChangeCenter = hasChangeCenter,
                walletActive = walletActive,
                onQrClick = onClickQR,
                onChangeCenterClick = onClickChangeCenter,
                onWalletClick = onClickWallet
            )(this)
        }

        item {
            TitleItem(centerName)(this)
        }

        if (mainSections.isNotEmpty()) {
            // Every item receives the whole mainSections list and its own index, and the helper
            // picks the section by index.
            items(mainSections.size) { index ->
                SectionItems(
                    sections = mainSections, onSectionClick = onClickOptionCenterAction,
                    showNotifications = notificationBadge
                )(this, index)
            }
        }

        if (secondarySections.isNotEmpty()) {
            // The list is copied before use; items only reads it.
            // Two cards a row
            val rows = ArrayList(secondarySections.toMutableList().chunked(2))
            items(rows.size) { index ->
                SectionRowItems(
                    sections = rows, onSectionClick = onClickOptionCenterAction,
                    showNotifications = notificationBadge
                )(this, index)
            }
        }

        if (contacts.isNotEmpty()) {
            item {
                // The contact title is added only alongside a non-empty contact list, so an empty
                // list leaves no header.
                ContactTitleItem(this)
            }
            items(contacts.size) { index ->
                ContactItems(
                    contacts = contacts,
                    onContactClick = onClickContactAction
                )(this, index)
            }
        }

        item {
            // The spacer is always the last item, whatever sections or contacts exist.
            SpacerItem(this)
        }
    }

    // Scrolls close to the given position after a short delay when requested
    LaunchedEffect(key1 = scrollToContact) {
        // The effect restarts only when scrollToContact changes. Staying true while scrollToIndex
        // changes does not scroll again.
        if (scrollToContact) {
            delay(400)
            // The target index is two items before scrollToIndex, with no pixel offset, so an
            // index of 5 scrolls to item 3, counting the button row and title as items 0 and 1.
            listState.animateScrollToItem(scrollToIndex - 2, 0)
        }
    }
}
