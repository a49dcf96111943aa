/*
 * Shows a full-screen result dialog whose colours follow a LevelResultScreen outcome. show reads
 * all text, flags and callbacks from a DialogScreenConfig. It lays out a coloured toolbar, a
 * two-line coloured header, a description, an optional extra message, and up to three buttons
 * pushed toward the bottom. screenColor maps each outcome to a colour resource id, and show calls
 * it for the toolbar, the header and every button so they share one accent. Back presses and
 * outside taps are ignored, so closing depends on the caller clearing visible, usually through the
 * callbacks in config.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import app.ui.HeaderDobleTextConfig
import app.ui.HeaderDoubleText
import app.ui.PrimaryButton
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import theme.bodyTextStyle
import theme.captionTextStyle

@OptIn(ExperimentalComposeUiApi::class)
object ResultDialog {
    /**
     * This is static for Java callers but must be invoked from composition, and it emits nothing
     * while visible is false.
     */
    @JvmStatic
    @Composable
    fun show(
        visible: Boolean,
        config: DialogScreenConfig,
        type: LevelResultScreen
    ) {
        if (visible) {
            // The empty onDismissRequest and both dismiss flags turned off lock the dialog open.
            // With no platform width cap, the Column below fills the whole window.
            Dialog(
                onDismissRequest = {},
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = false
                )
            ) {
                Column(
                    modifier = Modifier.fillMaxSize().background(Color.White),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The toolbar's back and close controls come from the config flags and
                    // callbacks. colorComponent takes a resolved Color, while colorIcons takes a
                    // raw resource id.
                    TopAppBarView.show(
                        ToolbarConfig(
                            isBack = config.isBackable,
                            onClickBack = config.onClickBack,
                            isClose = config.isClosable,
                            onClickClose = config.onClickClose,
                            colorComponent = colorResource(screenColor(type)),
                            colorIcons = R.color.white,
                        ),
                    )
                    // Unlike the toolbar, the header config takes both colours as resource ids, so
                    // screenColor's Int is passed directly. For example, WARNING gives
                    // R.color.status_yellow with R.color.white text.
                    HeaderDoubleText(
                        HeaderDobleTextConfig(
                            title = config.title,
                            subtitle = config.subtitle,
                            color = screenColor(type),
                            textColor = R.color.white
                        )
                    )
                    Text(
                        text = config.descriptionText,
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 32.dp, end = 16.dp),
                        textAlign = TextAlign.Center,
                        style = bodyTextStyle(),
                    )
                    // additionalMsg is optional. When it is null nothing is drawn, and the
                    // description is followed directly by the weighted spacer.
                    config.additionalMsg?.let {
                        Text(
                            text = it,
                            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
                            textAlign = TextAlign.Center,
                            style = captionTextStyle(),
                        )
                    }
                    // This single weighted spacer absorbs all free height and pushes the buttons
                    // down toward the fixed 64dp gap at the bottom.
                    Spacer(modifier = Modifier.weight(1f))
                    // Each button appears only when its text is non-null, so a config can show
                    // zero to three buttons. Spacing is fixed per slot: if textButton1 is null and
                    // textButton2 is set, the first visible button has only 16dp of top padding
                    // instead of 32dp.
                    config.textButton1?.let{
                        PrimaryButton(
                            colorResource(screenColor(type)),
                            colorResource(R.color.white),
                            Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp).fillMaxWidth(),
                            it,
                            config.onClickButton1,
                            true
                        )
                    }
                    config.textButton2?.let {
                        PrimaryButton(
                            colorResource(screenColor(type)),
                            colorResource(R.color.white),
                            Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth(),
                            it,
                            config.onClickButton2,
                            true
                        )
                    }
                    config.textButton3?.let {
                        PrimaryButton(
                            colorResource(screenColor(type)),
                            colorResource(R.color.white),
                            Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth(),
                            it,
                            config.onClickButton3,
                            true
                        )
                    }
                    // This fixed 64dp margin stays below the last button, and it remains even when
                    // no buttons are shown.
                    Spacer(modifier = Modifier.height(64.dp))
                }
            }
        }
    }

    /**
     * Returns a colour resource id, not a Color, so callers wrap it in colorResource when they
     * need a Color. The when has no else branch, so adding a case to LevelResultScreen stops this
     * from compiling until the new case is mapped.
     */
    @JvmStatic
    fun screenColor(screen: LevelResultScreen): Int {
        return when (screen) {
            LevelResultScreen.SUCCESS -> R.color.status_green
            LevelResultScreen.WARNING -> R.color.status_yellow
            LevelResultScreen.ERROR -> R.color.text_red
        }
    }
}
