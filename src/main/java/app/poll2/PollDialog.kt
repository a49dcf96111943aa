/*
 * Renders a full-screen, scrollable poll dialog with a close toolbar, a subtitle, a star rating,
 * an optional table of class details, and send and skip buttons. The star rating lives in local
 * remembered state. Tapping a star stores the value and also enables the send button, so the user
 * cannot send before picking a rating. On send, the star count is matched against the first
 * question's answers by their icon field, and the result is passed to the caller as a
 * ParamsAnswerPoll. Close and skip only pass the poll id back through their callbacks.
 */
package app.poll2

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.Zaltalin.TgApp.Timber
import app.date.DateFormatter
import app.date.formatDate
import app.table.TableConfig
import app.table.TableInfoScreen
import app.table.TableRowConfig
import app.ui.DrawBrandLogo
import app.ui.PrimaryButton
import controls.SecondaryButton
import app.ui.HeaderDobleTextConfig
import app.ui.HeaderDoubleText
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import theme.bodyTextStyle
import theme.titleTextStyle
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollInfoDetailType
import com.zalnerix.common.entities.api.polls.PollType
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import com.zalnerix.common.entities.api.reward.RewardsAppSetting
import ui.starrating.StarRating

@Composable
fun PollDialog(
    data: PollDataItem,
    timeZoneData: TimeZoneData,
    onClickClose: (String) -> Unit,
    onSendCustomPoll: (ParamsAnswerPoll) -> Unit,
    onClickSkipPoll: (String) -> Unit,
    rewardsAppSetting: RewardsAppSetting,
    accentColor: Long,
    textColor: Long
) {
    val context = LocalContext.current

    // Starts at 0, meaning no star is chosen yet. It only changes through StarRating's
    // onClickStars callback.
    val rating = remember { mutableStateOf(0) }
    // Kept apart from rating. It stays false until the first star tap, and nothing in this dialog
    // sets it back to false afterwards.
    val sendButtonEnabled = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color.White)

    ) {
        TopAppBarView.show(
            ToolbarConfig(
                isClose = true,
                onClickClose = { onClickClose.invoke(data.idPoll) },
            ),
        )

        // There are four subtitle variants: TODAY_CLASS or any other poll type, each with or
        // without the rewards program. The rewards variants insert a points figure, using
        // pointsPollMemberActivity for class polls and pointsPollMemberServices for the others.
        HeaderDoubleText(
            HeaderDobleTextConfig(
                title = stringResource(R.string.txt_comment_on),
                subtitle = if (data.typePoll == PollType.TODAY_CLASS.id) {
                    if (rewardsAppSetting.isActivePollMemberProgram) {
                        stringResource(
                            R.string.txt_today_class_rewards,
                            rewardsAppSetting.pointsPollMemberActivity,
                        )
                    } else {
                        stringResource(R.string.txt_today_class)
                    }
                } else {
                    if (rewardsAppSetting.isActivePollMemberProgram) {
                        stringResource(
                            R.string.txt_attention_received_rewards,
                            rewardsAppSetting.pointsPollMemberServices,
                        )
                    } else {
                        stringResource(R.string.txt_attention_received)
                    }
                }

            )
        )

        Text(
            stringResource(R.string.txt_feedback),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 32.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            style = titleTextStyle()
        )

        StarRating(
            modifier = Modifier
                .padding(start = 17.dp, top = 27.dp, end = 17.dp, bottom = 43.dp),
            rating = rating.value,
            color = Color(accentColor),
            onClickStars = {
                sendButtonEnabled.value = true
                rating.value = it
            }
        )

        // The name and detail table appear only when infoDetail is non-null. Without it, the
        // buttons follow the star rating directly.
        data.infoDetail?.let { infoDetail ->
            Text(
                text = infoDetail.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp)
                    .padding(bottom = 8.dp),
                style = bodyTextStyle()
            )

            // The start date is parsed once and reused for both the date row and the start of the
            // time range. The end date is parsed inline, where the range is built.
            val startDate = DateFormatter.parseDate(infoDetail.dateStart)
            val endDate = infoDetail.dateEnd

            // Rows render in this order: date, start and end time span, room, staff. All times are
            // formatted in timeZoneData's IANA zone, so the date row shows "dd-MM-yyyy" and the
            // duration row shows "HH:mm - HH:mm".
            val table = TableConfig(
                row = arrayListOf(
                    TableRowConfig(
                        resourceImageId = PollInfoDetailType.POLL_INFO_DATE.resourceImage,
                        resourceStringId = PollInfoDetailType.POLL_INFO_DATE.resourceString,
                        value = startDate.formatDate(
                            "dd-MM-yyyy",
                            timeZoneData.timeZoneByIana
                        ),
                    ),
                    TableRowConfig(
                        resourceImageId = PollInfoDetailType.POLL_INFO_DURATION.resourceImage,
                        resourceStringId = PollInfoDetailType.POLL_INFO_DURATION.resourceString,
                        value = "${
                            startDate.formatDate(
                                "HH:mm",
                                timeZoneData.timeZoneByIana
                            )
                        } - ${
                            DateFormatter.parseDate(endDate).formatDate(
                                "HH:mm",
                                timeZoneData.timeZoneByIana
                            )
                        }"
                    ),
                    TableRowConfig(
                        resourceImageId = PollInfoDetailType.POLL_INFO_ROOM.resourceImage,
                        resourceStringId = PollInfoDetailType.POLL_INFO_ROOM.resourceString,
                        value = infoDetail.roomName
                    ),
                    TableRowConfig(
                        resourceImageId = PollInfoDetailType.POLL_INFO_TECHNICAL.resourceImage,
                        resourceStringId = PollInfoDetailType.POLL_INFO_TECHNICAL.resourceString,
                        value = infoDetail.staff
                    ),
                )
            )

            TableInfoScreen.showTable(
                tableConfig = table
            )
        }

        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 60.dp, end = 16.dp, bottom = 32.dp),
            text = stringResource(R.string.txt_send_poll),
            enabled = sendButtonEnabled.value,
            backgroundColor = Color(accentColor),
            contentColor = Color(textColor),
            onClick = {
                try {
                    // Only the first question is answered, and its answer is the one whose icon
                    // equals the star count. For example, a rating of 4 picks the answer with icon
                    // 4. An empty question list, no matching answer, or a throw from the callback
                    // itself all land in the catch below. In that case the user sees a generic
                    // error toast and the exception is logged.
                    onSendCustomPoll(
                        ParamsAnswerPoll(
                            idPoll = data.idPoll,
                            questionAndAnswer = arrayListOf(
                                data.questions[0].let { question ->
                                    QuestionAndAnswer(
                                        answer = "",
                                        idAnswer = question.answers.first { it.icon == rating.value }.idAnswer,
                                        idQuestion = question.idQuestion
                                    )
                                }
                            )
                        )
                    )
                } catch (e: Exception) {
                    // Uses the context captured at composition, because LocalContext cannot be
                    // read inside the onClick lambda.
                    Toast.makeText(
                        context,
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_SHORT
                    ).show()
                    Timber.logException(e)
                }
            }
        )
        // Unlike send, skip is always enabled and needs no rating. It reports only the poll id.
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 42.dp),
            text = stringResource(R.string.txt_skip_survey),
            color = Color(accentColor),
            enabled = true,
            onClick = { onClickSkipPoll.invoke(data.idPoll) }
        )

        DrawBrandLogo()
        Spacer(modifier = Modifier.height(12.dp))
    }
}
