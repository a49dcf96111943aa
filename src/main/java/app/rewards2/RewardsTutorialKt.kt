/*
 * Shows the rewards welcome screen, whose single button hands control to the caller through
 * onClickShowTutorial. The SettingsRepository comes from Koin unless passed in, and supplies the
 * button colours and the welcome-gift points setting. A Scaffold puts the brand logo in the bottom
 * bar. Its content is a column holding a toolbar, a two-line header, a centred description and a
 * centred button.
 */
package app.rewards2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.DrawBrandLogo
import app.ui.EnabledState
import app.ui.StatefulTextButton
import com.proyecto.sportclub.custom.R
import app.ui.HeaderDobleTextConfig
import app.ui.HeaderDoubleText
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import org.koin.compose.koinInject
import app.repository.SettingsRepository
import theme.descriptionTextStyle

@Composable
public fun RewardsTutorialScreen(
    settingsRepository: SettingsRepository = koinInject(),
    onClickShowTutorial: () -> Unit
) {
    // The primary colour fills the button container and the button-text colour is used for its
    // label.
    val primaryColor = settingsRepository.customAppRepository.getPrimaryColor()
    val secondaryColor = settingsRepository.customAppRepository.getButtonTextColor()
    // The content lambda's padding value is applied to the column, which keeps the content from
    // being drawn under the logo bottom bar.
    Scaffold(
        bottomBar = {
            DrawBrandLogo()
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
            ) {
                TopAppBarView(ToolbarConfig())
                // The subtitle depends on pointsWelcomeGitfMember. For example, with 100 the
                // txt_give_you_points string is formatted with 100. With 0 or a negative value the
                // generic tutorial title is shown. The setting is read twice, once for the test
                // and once for the format argument.
                val header = if (settingsRepository.getRewardsSetting().pointsWelcomeGitfMember > 0) {
                    HeaderDobleTextConfig(
                        title = stringResource(R.string.txt_welcome),
                        subtitle = stringResource(
                            R.string.txt_give_you_points,
                            settingsRepository.getRewardsSetting().pointsWelcomeGitfMember
                        )
                    )
                } else {
                    HeaderDobleTextConfig(
                        title = stringResource(R.string.txt_welcome),
                        subtitle = stringResource(R.string.txt_rewards_tutorial_title)
                    )
                }

                HeaderDoubleText(header)
                // The fixed 40dp gap separates the header from the description text.
                Spacer(modifier = Modifier.height(40.dp))
                Text(
                    text = stringResource(R.string.txt_rewards_tutorial_description),
                    modifier = Modifier.padding(horizontal = 48.dp),
                    textAlign = TextAlign.Center,
                    style = descriptionTextStyle()
                )
                // The Box fills the space left in the column, so the button is centred in that
                // leftover area rather than at the bottom. Its padding is 32dp above and below and
                // the general medium margin on each side.
                Box(modifier = Modifier.fillMaxSize()) {
                    StatefulTextButton(
                        textButton = stringResource(R.string.btn_view_tutorial),
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.margin_general_medium),
                                top = 32.dp,
                                end = dimensionResource(R.dimen.margin_general_medium),
                                bottom = 32.dp
                            )
                            .align(Alignment.Center),
                        containerColor = primaryColor,
                        contentColor = secondaryColor,
                        state = EnabledState.ENABLED,
                        onClickButton = onClickShowTutorial
                    )
                }
            }
        }
    )
}
