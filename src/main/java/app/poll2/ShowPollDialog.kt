/*
 * Wraps one poll in a Compose Dialog and picks its body by comparing the poll's typePoll with
 * PollType ids. Experience surveys with rewards go to PollItem, today's class and attention
 * received go to PollDialog, and our-center and custom polls go to two different pollScreen calls.
 * Every branch gets the same close, send and skip callbacks, so the caller handles results the
 * same way whatever the layout. The Long colours are passed on raw to most layouts and are wrapped
 * in Color for the our-center one.
 */
package app.poll2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollType
import com.zalnerix.common.entities.api.reward.RewardsAppSetting

/**
 * Shows the poll dialog for one poll, choosing the layout by the poll's type. Nothing is drawn
 * while show is false.
 */
@Composable
fun showPollDialog(
    show: Boolean,
    pollItem: PollDataItem?,
    formatDate: String,
    timeZoneData: TimeZoneData,
    centerName: String,
    onClickClose: (idPoll: String) -> Unit,
    onSendCustomPoll: (parameters: ParamsAnswerPoll) -> Unit,
    onClickSkipPoll: (idPoll: String) -> Unit,
    rewardsAppSetting: RewardsAppSetting,
    containerColor: Long,
    contentColor: Long
) {
    // When show turns false, the Dialog leaves composition, so any state remembered inside it is
    // dropped and the next opening starts fresh.
    if (show) {
        // Tapping outside dismisses the dialog, but the back button does not. Either way,
        // dismissal reports the poll id through onClickClose, and "-1" is sent when pollItem is
        // null.
        Dialog(
            onDismissRequest = {
                onClickClose(pollItem?.idPoll ?: "-1")
            },
            properties = DialogProperties(
                dismissOnClickOutside = true,
                dismissOnBackPress = false
            )
        ) {
            // A null pollItem, or a type id that matches no branch, leaves the dialog open with no
            // content. The user can then only close it by tapping outside.
            when (pollItem?.typePoll) {
                // Only this branch passes formatDate, and only this one leaves out
                // rewardsAppSetting.
                PollType.EXPERIENCE_SURVEY_REWARDS.id -> {
                    // PollItem's colour parameters keep the names containerColor and contentColor
                    // and receive the raw Long values.
                    PollItem(
                        pollItem = pollItem,
                        formatDate = formatDate,
                        timeZoneData = timeZoneData,
                        onClickClose = onClickClose,
                        onSendCustomPoll = onSendCustomPoll,
                        onClickSkipPoll = onClickSkipPoll,
                        containerColor = containerColor,
                        contentColor = contentColor
                    )
                }

                // Only the our-center layout receives centerName.
                PollType.OUR_CENTER.id -> {
                    // This call takes centerName, rewardsAppSetting and Color values, so it is a
                    // different pollScreen from the one the custom-poll branch calls.
                    pollScreen(
                        nameCenter = centerName,
                        data = pollItem,
                        onClickClose = onClickClose,
                        onSendCustomPoll = onSendCustomPoll,
                        onClickSkipPoll = onClickSkipPoll,
                        rewardsAppSetting = rewardsAppSetting,
                        primaryColor = Color(containerColor),
                        secondaryColor = Color(contentColor)
                    )
                }

                // Today's class and attention received share one layout.
                PollType.TODAY_CLASS.id, PollType.ATTENTION_RECEIVED.id -> {
                    // PollDialog gets the colours as raw Long values, under the names accentColor
                    // and textColor.
                    PollDialog(
                        data = pollItem,
                        timeZoneData = timeZoneData,
                        onClickClose = onClickClose,
                        onSendCustomPoll = onSendCustomPoll,
                        onClickSkipPoll = onClickSkipPoll,
                        rewardsAppSetting = rewardsAppSetting,
                        accentColor = containerColor,
                        textColor = contentColor
                    )
                }

                // Custom polls take their questions from CustomPollControlViewModel instead of
                // from pollItem alone.
                PollType.CUSTOM_POLL.id -> {
                    // This call matches the list screen in CustomPollScreen, which converts the
                    // Long colours itself with Color(Long) and reads them as ARGB.
                    pollScreen(
                        data = pollItem,
                        onClickClose = onClickClose,
                        onSendCustomPoll = onSendCustomPoll,
                        onClickSkipPoll = onClickSkipPoll,
                        containerColor = containerColor,
                        contentColor = contentColor
                    )
                }
            }
        }
    }
}
