/*
 * Renders a one-question rating poll as a scrolling page with a header, a message naming the
 * center, a 1-to-10 slider between two face icons, and send and skip buttons. The slider value and
 * an enabled flag are kept in remembered state, and the send button stays disabled until the
 * slider is first moved. On send, the whole-number slider value is matched against the icon field
 * of the first question's answers to build the parameters passed to onSendCustomPoll. If that
 * lookup throws, the screen shows a generic error toast and logs the exception. Close and skip
 * only report the poll id to their callbacks.
 */
package app.poll2

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.PrimaryButton
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import com.zalnerix.common.entities.api.reward.RewardsAppSetting
import app.ui.DrawBrandLogo
import app.ui.HeaderDobleTextConfig
import app.ui.HeaderDoubleText
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import controls.SecondaryButton
import com.Zaltalin.TgApp.Timber
import theme.bodyTextStyle

/**
 * The screen reports back only through the three callbacks; everything it shows comes from data,
 * rewardsAppSetting, nameCenter and the two colors.
 */
@Composable
fun pollScreen(
    nameCenter : String,
    data  : PollDataItem,
    onClickClose: (String) -> Unit,
    onSendCustomPoll: (ParamsAnswerPoll) -> Unit,
    onClickSkipPoll: (String) -> Unit,
    rewardsAppSetting: RewardsAppSetting,
    primaryColor: Color,
    secondaryColor: Color
){
    // Starts at 1, the lowest stop, so an untouched slider would map to the answer whose icon is
    // 1; the disabled send button keeps that default from being sent without user input.
    var sliderPosition by remember { mutableStateOf(1.0f) }
    // Becomes true on the first onValueChange and is never reset, so once the slider has been
    // touched the answer can be sent even if it is moved back to 1.
    var isEnabledSendAnswer by remember { mutableStateOf(false) }
    // Read here during composition because the send onClick lambda runs outside composition and
    // cannot read LocalContext; the error toast needs it.
    val context = LocalContext.current

    // The outer column holds the rating block and the button block, and verticalScroll lets the
    // whole page scroll when it does not fit the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color.White),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            TopAppBarView(
                ToolbarConfig(
                    isClose = true,
                    onClickClose = { onClickClose(data.idPoll) }
                )
            )

            // The subtitle mentions rewards points only when the poll member program is active; in
            // that case pointsPollMemberNPS fills the string's format argument.
            HeaderDoubleText(
                HeaderDobleTextConfig(
                    title = stringResource(id = R.string.txt_value),
                    subtitle = if(rewardsAppSetting.isActivePollMemberProgram){
                        stringResource(
                            id = R.string.txt_experience_with_us_rewards,
                            rewardsAppSetting.pointsPollMemberNPS)
                    } else {
                        stringResource(id = R.string.txt_experience_with_us)
                    }
                )
            )

            // nameCenter is passed as the format argument of the message string.
            Text(
                text = stringResource(
                    id = R.string.txt_experience_with_us_msg,
                    nameCenter
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 32.dp, end = 24.dp),
                textAlign = TextAlign.Center,
                style = bodyTextStyle()
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 17.dp, top = 45.dp, end = 17.dp),
                verticalAlignment = Alignment.CenterVertically
            ){
                // This icon only marks the low end of the scale, so it has no content description.
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_very_bad
                    ),
                    modifier = Modifier.size(28.dp),
                    contentDescription = null
                )
                // The range 1 to 10 with 8 steps gives ten stops, one on each whole number.
                Slider(
                    value = sliderPosition,
                    onValueChange = {
                        isEnabledSendAnswer = true
                        sliderPosition = it
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                    valueRange = 1f..10f,
                    steps = 8,
                    colors = SliderDefaults.colors(
                        thumbColor = primaryColor,
                        activeTrackColor = primaryColor.copy(alpha = 0.3f),
                        inactiveTrackColor = primaryColor.copy(alpha = 0.24f),
                        activeTickColor = primaryColor,
                        inactiveTickColor = primaryColor
                    )
                )
                // This icon only marks the high end of the scale, so it has no content
                // description.
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_very_good
                    ),
                    modifier = Modifier.size(28.dp),
                    contentDescription = null
                )
            }
        }

        Column {
            // Disabled until isEnabledSendAnswer turns true on the first slider change.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 60.dp, end = 16.dp, bottom = 32.dp),
                text = stringResource(id = R.string.txt_send_poll),
                enabled = isEnabledSendAnswer,
                onClick = {
                    try {
                        // Only the first question is answered, and the free-text answer is sent
                        // empty. The answer id comes from the first answer whose icon equals the
                        // truncated slider value; for example, a slider at 7.0 gives toInt 7 and
                        // selects the answer with icon 7. If questions is empty or no answer has
                        // that icon, the index or first() throws and the catch below handles it.
                        onSendCustomPoll(
                            ParamsAnswerPoll(
                                idPoll = data.idPoll,
                                questionAndAnswer = arrayListOf(
                                    QuestionAndAnswer(
                                        answer = "",
                                        idAnswer = data.questions[0].answers.first { answer ->
                                            answer.icon == sliderPosition.toInt()
                                        }.idAnswer,
                                        idQuestion = data.questions[0].idQuestion
                                    )
                                )
                            )
                        )
                    } catch (ex : Exception){
                        // In the error case onSendCustomPoll is never reached, so nothing is sent;
                        // the user sees the generic error message and the exception is logged.
                        Toast.makeText(
                            context,
                            R.string.txt_generic_error_message,
                            Toast.LENGTH_SHORT
                        ).show()
                        Timber.logException(ex)
                    }
                },
                backgroundColor = primaryColor,
                contentColor = secondaryColor
            )
            // Always enabled, so the user can skip without touching the slider; only the poll id
            // is reported.
            SecondaryButton(
                color = primaryColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 42.dp),
                text = stringResource(id = R.string.txt_skip_survey),
                onClick = { onClickSkipPoll(data.idPoll) },
                enabled = true
            )
            DrawBrandLogo()
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

}
