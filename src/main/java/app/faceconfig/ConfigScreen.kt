/*
 * Shows a full-screen facial recognition setup prompt in a dialog and reports the user's choice
 * through one callback as a ConfigAction. ConfigDialog draws the dialog only while openDialog is
 * true and never changes that flag itself, so the caller must set it to false after handling an
 * action to close the dialog. ConfigContent lays out a toolbar, a header, an icon, an explanation
 * and three buttons. Each button sends its own action: CONFIG_NOW, CONFIG_MORE_LATER or
 * NOT_SHOW_MORE. The toolbar back arrow and any dialog dismissal also send CONFIG_MORE_LATER, so
 * the caller cannot tell them apart from the "later" button.
 */
package app.faceconfig

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import app.components.ButtonComponents

import app.config.ConfigAction

import app.layout.DialogButtons

import theme.bodyTextStyle

import app.ui.HeaderDobleTextConfig
import app.ui.HeaderDoubleText
import app.ui.TopAppBarView
import app.ui.ToolbarConfig

import app.utils.ColorButton

import com.proyecto.sportclub.custom.R

@Composable
fun ConfigDialog(openDialog: Boolean, onClickAction:(action: ConfigAction) -> Unit, secondaryColor: Color, auxiliaryColor: Color) {

     // When openDialog is false, nothing is composed, so the remembered scroll state inside is
     // dropped and starts again at the top the next time the dialog opens.
     if (openDialog) {

        // A back press (enabled here) and, by the Dialog defaults, a tap outside both call
        // onDismissRequest, which reports CONFIG_MORE_LATER.
        Dialog(
            onDismissRequest = {
                onClickAction(ConfigAction.CONFIG_MORE_LATER)
            },
            properties = DialogProperties(dismissOnBackPress = true)
        ) {
            ConfigContent(onClickAction, secondaryColor, auxiliaryColor)
        }
    }
}

/**
 * Has no open or closed state of its own; every user choice is passed to onClickAction, and
 * secondaryColor and auxiliaryColor set the accent colors of the icon and buttons.
 */
@Composable
fun ConfigContent(onClickAction: (action: ConfigAction) -> Unit, secondaryColor: Color, auxiliaryColor: Color) {
    // The bottom bar is the logo lambda from configDialogContent, and the body is padded by the
    // Scaffold's paddingValues so scrolled content does not sit under that bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = configDialogContent(),
        content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

                ) {
                    // The back arrow sends the same action as dismissing the dialog, not a
                    // separate cancel action.
                    TopAppBarView.show(
                            ToolbarConfig(
                                isBack = true,
                                onClickBack = {
                                    onClickAction(ConfigAction.CONFIG_MORE_LATER)
                                })
                        )
                    var txtSayHello = stringResource(R.string.txt_say_hello)
                    var txtFacial = stringResource(R.string.txt_facial_recognition)
                    HeaderDoubleText(
                        HeaderDobleTextConfig(
                            title = txtSayHello,
                            subtitle = txtFacial
                        )
                    )

                }
                // Puts a fixed 37dp gap between the header and the face icon.
                var modifier = Modifier.height(37.dp)
                Spacer(modifier)

                var modifierImage = Modifier
                    .size(45.dp)
                    .align(Alignment.CenterHorizontally)

                val iconFace = painterResource(R.drawable.ic_face_recognition)
                // The tint recolors the whole drawable with secondaryColor, so the icon follows
                // the caller's accent color whatever colors the drawable uses.
                val colorFilter = ColorFilter.tint(secondaryColor)
                // contentDescription is null, so accessibility services skip the icon and the
                // header text is what they read.
                Image(
                    painter = iconFace,
                    contentDescription = null,
                    modifier = modifierImage,
                    colorFilter = colorFilter
                )

                var txtConfigDescription = stringResource(R.string.txt_facial_recognition_explain)

                // The side padding of 16dp matches the buttons below, and the 27dp top padding
                // spaces the text from the icon.
                var modifierText = Modifier
                      .fillMaxWidth()
                      .padding(start = 16.dp, top = 27.dp, end = 16.dp)
                Text(
                    text = txtConfigDescription,
                    modifier = modifierText,
                    textAlign = TextAlign.Center,
                    style = bodyTextStyle()
                )

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    var txtRegisterNow = stringResource(R.string.btn_txt_config_now)

                    var modifierRegisterNow = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 16.dp
                        )
                    // This is the only button filled with secondaryColor, with its label in
                    // auxiliaryColor; it reports CONFIG_NOW.
                    ColorButton(
                        backgroundColor = secondaryColor,
                        textColor = auxiliaryColor,
                        modifier = modifierRegisterNow,
                        label = txtRegisterNow,
                        onClick = {
                            onClickAction.invoke(ConfigAction.CONFIG_NOW)
                        },
                        enabled = true
                    )

                    var txtRegisterMoreLater =
                        stringResource(R.string.btn_txt_config_more_later)

                    var modifierTextMoreLater = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                    // It reports CONFIG_MORE_LATER, the same action as the toolbar back arrow and
                    // a dismissal.
                    DialogButtons.TintedButton(
                        color = secondaryColor,
                        modifier = modifierTextMoreLater,
                        label = txtRegisterMoreLater,
                        onClick = {
                            onClickAction.invoke(ConfigAction.CONFIG_MORE_LATER)
                        },
                        enabled = true
                    )

                    var txtRegisterNotShowMore =
                        stringResource(R.string.btn_txt_not_show_more)

                    var modifierTextNotShowMore = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                    // It reports NOT_SHOW_MORE; nothing here stores that choice, so keeping the
                    // dialog hidden from now on is left to the caller.
                    ButtonComponents.PlainButton(
                        textColor = secondaryColor,
                        modifier = modifierTextNotShowMore,
                        label = txtRegisterNotShowMore,
                        onClick = {
                            onClickAction.invoke(ConfigAction.NOT_SHOW_MORE)
                        },
                        enabled = true
                    )
                }
            }
        }
    )


}
