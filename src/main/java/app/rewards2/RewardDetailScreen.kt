/*
 * Shows the details of a requested reward and lets the user cancel the request. RewardDetailScreen
 * reads the button colours, the regional date pattern and the time zone from the view model's
 * settings repository. It passes them, along with the reward, to RewardDetailContent, which draws
 * the screen. Cancelling takes two steps: the bottom button raises a warning flag local to
 * RewardDetailContent, and only the dialog's "yes" button runs onConfirmCancel. That callback
 * calls cancelRequiredRewards, handing it a ConfirmResultHandler built from the error flag and the
 * back callback. The error flag is owned by RewardDetailScreen and passed down as a plain Boolean
 * together with onDismissError, which clears it.
 */
package app.rewards2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.rewards.viewmodels.ShowRewardDetailsViewModel
import app.date.DateFormatter
import app.ui.Divider
import app.ui.EnabledState
import app.ui.StatefulTextButton
import app.ui.TopAppBarView
import app.ui.ToolbarConfig
import theme.bodyTextStyle
import theme.dateTextStyle
import theme.pointsTextStyle
import theme.subtitleTextStyle
import theme.titleTextStyle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import org.koin.androidx.compose.koinViewModel

@Composable
fun RewardDetailScreen(
    data: RedeemViewData?,
    viewModel: ShowRewardDetailsViewModel = koinViewModel(),
    onBackClick: () -> Unit
) {
    // The error flag is kept here rather than in RewardDetailContent because the result handler
    // given to the view model needs the same state object that the error dialog reads.
    val showError = remember { mutableStateOf(false) }
    val backgroundColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    val contentColor = viewModel.settingsRepository.customAppRepository.getButtonTextColor()

    // With no reward to show, the screen leaves through onBackClick and composes nothing, so
    // RewardDetailContent can take a non-null RedeemViewData.
    if (data == null){
        onBackClick.invoke()
        return
    }

    // The cancel call is wrapped in a lambda, so it runs only when the confirmation dialog calls
    // onConfirmCancel, never during composition.
    RewardDetailContent(
        data = data,
        date = viewModel.settingsRepository.getRegionalConfiguration().date,
        timeZoneData = viewModel.settingsRepository.getTimeZoneData(),
        showError = showError.value,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        onDismissError = { showError.value = false },
        onBackClick = onBackClick,
        onConfirmCancel = {
            viewModel.cancelRequiredRewards(
                idReward = data.idRewardRedeem,
                idRewardRedeem = data.idRedeem,
                onResult = ConfirmResultHandler(showError, onBackClick)
            )
        }
    )
}

/**
 * Draws the reward from its parameters alone, apart from the warning flag it keeps itself. It can
 * therefore be composed with fixed data and colours, without a view model.
 */
@Composable
fun RewardDetailContent(
    data: RedeemViewData,
    date: String,
    timeZoneData: TimeZoneData,
    showError: Boolean,
    backgroundColor: Color,
    contentColor: Color,
    onDismissError: () -> Unit,
    onBackClick: () -> Unit,
    onConfirmCancel: () -> Unit
) {
    // Kept local because only this composable opens and closes the warning dialog; recomposition
    // keeps it, but leaving the screen loses it.
    val showWarning = remember { mutableStateOf(false) }

    // The bottom bar pins the cancel button, and applying the Scaffold padding to the Column stops
    // the scrolling content from drawing under it.
    Scaffold(
        bottomBar = {
            // Bottom button that opens the cancel confirmation dialog
            StatefulTextButton(
                textButton = stringResource(R.string.btn_txt_detail_rewards_requested_cancel),
                state = EnabledState.ENABLED,
                onClickButton = SetTrueAction(showWarning),
                containerColor = backgroundColor,
                contentColor = contentColor
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            TopAppBarView(
                config = ToolbarConfig(
                    titleText = stringResource(R.string.txt_detail_rewards_requested),
                    isBack = true,
                    onClickBack = onBackClick,
                    colorComponent = colorResource(id = R.color.white)
                )
            )

            Divider()

            val context = LocalContext.current
            // The photo fills the full width at a fixed 192dp height and is cropped to fit. The
            // null content description makes accessibility services pass over it.
            AsyncImage(
                model = ImageRequest.Builder(context).data(data.photo).build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(192.dp),
                contentScale = ContentScale.Crop
            )

            // SpaceBetween pushes the points to the start edge and the request date to the end
            // edge of one row, both centred vertically.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = dimensionResource(R.dimen.margin_general_low),
                        end = dimensionResource(R.dimen.margin_general_medium)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.txt_points_count, data.points),
                    style = pointsTextStyle()
                )
                // The stored date is rendered with the user's regional date pattern and the IANA
                // time zone from settings, so the shown day follows the configured zone.
                Text(
                    text = stringResource(
                        R.string.txt_rewards_detail_requested_date,
                        DateFormatter.formatDate(data.date, date, timeZoneData.timeZoneByIana)
                    ),
                    style = dateTextStyle()
                )
            }
            Text(
                text = data.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = dimensionResource(R.dimen.margin_general_low),
                        end = dimensionResource(R.dimen.margin_general_medium)
                    ),
                style = titleTextStyle()
            )
            Text(
                text = stringResource(R.string.txt_description),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.margin_general_medium),
                    top = 45.dp,
                    end = dimensionResource(R.dimen.margin_general_medium)
                ),
                style = subtitleTextStyle()
            )
            Text(
                text = data.description,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.margin_general_medium),
                    top = 24.dp,
                    end = dimensionResource(R.dimen.margin_general_medium)
                ),
                style = bodyTextStyle()
            )

            // Adds 150dp of empty space after the description, so the end of the scroll stops well
            // short of the last line of text.
            Spacer(Modifier.height(150.dp))

            // The dialogs are placed inside the Column but draw only while their flag is true.
            // "Yes" goes through HideAndCallbackAction with the flag and onConfirmCancel. "No" and
            // the close control also get the flag, through SetFalseAction and ClearFlagAction.
            ResultDialog.show(
                showWarning.value,
                config = DialogScreenConfig(
                    title = stringResource(R.string.txt_warning),
                    subtitle = stringResource(R.string.txt_cancel_requested_rewards),
                    descriptionText = stringResource(R.string.txt_cancel_requested_rewards_warning),
                    textButton1 = stringResource(R.string.btn_txt_yes),
                    textButton2 = stringResource(R.string.btn_txt_no),
                    onClickButton1 = HideAndCallbackAction(showWarning, onConfirmCancel),
                    onClickButton2 = SetFalseAction(showWarning),
                    isClosable = true,
                    onClickClose = ClearFlagAction(showWarning)
                ),
                type = LevelResultScreen.WARNING
            )

            // This dialog is driven by the flag held in RewardDetailScreen. Both the try-again
            // button and the close control only call onDismissError, so neither one repeats the
            // cancel request; the user has to confirm again.
            ResultDialog.show(
                showError,
                config = DialogScreenConfig(
                    title = "",
                    subtitle = stringResource(R.string.txt_weigh_error_title),
                    descriptionText = stringResource(R.string.txt_msg_modal_error_try_again),
                    textButton1 = stringResource(R.string.btn_txt_try_again),
                    onClickButton1 = onDismissError,
                    isClosable = true,
                    onClickClose = onDismissError
                ),
                type = LevelResultScreen.ERROR
            )
        }
    }
}
