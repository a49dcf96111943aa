/*
 * Compose UI for a full-screen star-rating feedback dialog driven by a DialogRatingBarConfig.
 * RatingBarDialog shows the Dialog only while isVisible is true and passes everything to
 * RatingBarDialogContent. That function lays out a top bar, a header, a description, an optional
 * extra message, the stars and two actions in one white column. The selected star count is kept in
 * state remembered by the content; it starts at 0 and is handed to onClickButton1 when the send
 * button is pressed. startOffset and endOffset are passed on to the buttons, and startOffset also
 * sets the star color.
 */
package app.ratingdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.binding.MiscUtils
import app.ui.BrandLogo
import app.components.Header
import app.components.HeaderProps
import app.components.TopBar
import app.components.TopBarProps
import app.theme.additionalMsgTextStyle
import app.theme.descriptionTextStyle
import app.widgets.SolidButton
import com.proyecto.sportclub.custom.R

@Composable
fun RatingBarDialog(
    isVisible: Boolean,
    dialogConfig: DialogRatingBarConfig,
    startOffset: Long,
    endOffset: Long,
) {
    // When isVisible becomes false the Dialog leaves composition and the remembered selection is
    // dropped, so reopening the dialog starts again from 0.
    if (isVisible) {
        // onDismissRequest is empty, so closing the dialog depends on the caller setting isVisible
        // to false, usually from a config callback. usePlatformDefaultWidth false lets the content
        // fill the full width.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
            ),
            content = {
                RatingBarDialogContent(
                    config = dialogConfig,
                    startOffset = startOffset,
                    endOffset = endOffset,
                )
            }
        )
    }

}

@Composable
fun RatingBarDialogContent(
    config: DialogRatingBarConfig,
    startOffset: Long,
    endOffset: Long,
) {
    // Holds the star count chosen by the user; it is read both for drawing the stars and by the
    // send button.
    val selectedIndex: MutableState<Int> = remember { mutableStateOf(0) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same gray is given to TopBar as a resolved Color, while Header receives the resource
        // id.
        val background = colorResource(id = R.color.gray)
        TopBar(
            props = TopBarProps(
                colorComponent = background,
                isBack = config.isBackable,
                onClickBack = config.onClickBack,
                isClose = config.isClosable,
                onClickClose = config.onClickClose,
                colorIcons = R.color.black
            )
        )
        Header(
            props = HeaderProps(
                color = R.color.gray,
                textColor = R.color.black,
                title = config.title,
                subtitle = config.subtitle
            )
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 32.dp, 16.dp, 0.dp),
            text = config.descriptionText,
            textAlign = TextAlign.Center,
            style = descriptionTextStyle()
        )

        // additionalMsg is a val of a data class, so after this null check it smart-casts to
        // String below.
        if (config.additionalMsg != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 24.dp, 16.dp, 16.dp),
                text = config.additionalMsg,
                textAlign = TextAlign.Center,
                style = additionalMsgTextStyle()
            )
        }

        Spacer(Modifier.height(24.dp))

        // startOffset is read as a packed Compose Color value, so the caller must pass a Color's
        // packed bits and not a plain ARGB int.
        StarRating(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp),
            rating = selectedIndex.value,
            color = Color(startOffset.toULong()),
            onClickStar = { index ->
                selectedIndex.value = index
            }
        )

        // The weighted spacer takes all leftover height in the full-size column, which pushes the
        // buttons and the logo to the bottom.
        Spacer(Modifier.weight(1f))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // The button is always enabled, so sending without tapping a star calls onClickButton1
            // with 0.
            SolidButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.btn_txt_send_feedback),
                onClick = {
                    config.onClickButton1(selectedIndex.value)
                },
                isEnabled = true,
                startOffset = startOffset,
                endOffset = endOffset
            )

            Spacer(Modifier.height(24.dp))
            // The skip row calls onClickButton2 and does not pass the selected rating.
            MiscUtils.ActionTitleRow(
                title = stringResource(id = R.string.btn_txt_omit_feedback),
                onClickAction = config.onClickButton2,
                startOffset = startOffset
            )
        }

        // The logo is the last child, so it sits below the action buttons at the bottom of the
        // screen.
        BrandLogo.DrawBrandLogo(
            modifier = Modifier
                .padding(top = 34.dp)
        )
    }

}
