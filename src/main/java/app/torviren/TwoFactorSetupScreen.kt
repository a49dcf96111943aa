/*
 * Builds the two-factor setup screen. A route composable reads the view model's UI state and shows
 * a centred loading indicator while loading, or otherwise the instruction content with the QR
 * image and manual key. It also overlays an error dialog whenever the state reports an error. The
 * content lays out three instruction sections in a scrolling column, with a secret-key row between
 * the second and third and a bottom button that calls onNext. Whether the QR dialog is open is
 * remembered state local to the content: the key row's link sets it and the dialog's close action
 * clears it.
 */
package app.torviren

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.brivira.AuthInstructionsViewModel
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.qrcode.QrCodeScreens.QrCodeDialog
import app.ui.LoadingIndicator
import app.ui.PrimaryButton
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import theme.linkTextStyle
import theme.bodyTextStyle
import theme.titleTextStyle
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import org.koin.androidx.compose.koinViewModel

/**
 * qrCode and secretKey default to null so the screen can render without data; in that case the key
 * row shows an empty string and the dialog receives a null image.
 */
@Composable
fun TwoFactorSetupContent(
    onBack: () -> Unit,
    primaryColor: Color,
    secondaryColor: Color,
    onNext: () -> Unit,
    qrCode: ImageBitmap? = null,
    secretKey: String? = null
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBarView(
                ToolbarConfig(
                    titleText = stringResource(R.string.txt_torviren_instruccion_title),
                    isBack = true,
                    onClickBack = onBack,
                    colorComponent = Color.White
                )
            )
        },
        bottomBar = {
            PrimaryButton(
                backgroundColor = primaryColor,
                text = stringResource(R.string.btn_txt_next),
                onClick = onNext,
                modifier = Modifier
                    .background(colorResource(R.color.gray_2_old), RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 27.dp),
                enabled = true,
                contentColor = secondaryColor
            )
        }
    ) { paddingValues ->
        val isQrCodeOpened = remember { mutableStateOf(false) }
        // Scaffold padding comes before the white background and scroll, which keeps the content
        // clear of the top bar and the bottom button, while verticalScroll lets the instructions
        // overflow on short screens.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(Color.White)
                .verticalScroll(rememberScrollState())
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                InstructionSection(
                    title = stringResource(R.string.txt_torviren_step_one_title),
                    description = stringResource(R.string.txt_torviren_step_one_des)
                )
                InstructionSection(
                    title = stringResource(R.string.txt_torviren_step_two_title),
                    description = stringResource(R.string.txt_torviren_step_two_des)
                )
                // A null secretKey becomes an empty string through orEmpty. The QR link only sets
                // the flag that the dialog below reads; it does not touch the image itself.
                SecretKeyRow(
                    textColor = primaryColor,
                    secretKey = secretKey.orEmpty(),
                    onSeeQr = {
                        isQrCodeOpened.value = true
                    }
                )
                InstructionSection(
                    title = stringResource(R.string.txt_torviren_step_three_title),
                    description = stringResource(R.string.txt_torviren_step_three_des)
                )
            }
        }
        // Visibility follows isQrCodeOpened, and closing resets it to false. The flag is created
        // with remember inside this content lambda, so it returns to false whenever this content
        // leaves composition, for example while the route shows the loading indicator.
        QrCodeDialog(
            visibleDialog = isQrCodeOpened.value,
            image = qrCode,
            onClickClose = { isQrCodeOpened.value = false }
        )
    }
}

/**
 * The view model comes from Koin unless a caller passes one in. Each uiState emission recomposes
 * this function, which then chooses between the loading view and the content.
 */
@Composable
fun TwoFactorSetupRoute(
    viewModel: AuthInstructionsViewModel = koinViewModel(),
    primaryColor: Color,
    secondaryColor: Color,
    onBack: () -> Unit,
    onNavToCodeForm: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    // Loading takes priority. While it is true, the content, and with it the QR dialog, is not
    // composed at all, even if qrCode or manualCode are already set.
    when {
        uiState.loading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicator(color = primaryColor)
            }
        }
        else -> {
            TwoFactorSetupContent(
                onBack = onBack,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                onNext = onNavToCodeForm,
                qrCode = uiState.qrCode,
                secretKey = uiState.manualCode
            )
        }
    }
    // This sits outside the when, so the error dialog can appear over either the loading indicator
    // or the content. Its single button calls onBack, so leaving the screen is the only action
    // offered.
    ResultDialog.show(
        visible = uiState.responseError,
        config = DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(R.string.txt_generic_error_message),
            textButton1 = stringResource(R.string.btn_txt_try_again),
            onClickButton1 = onBack
        ),
        type = LevelResultScreen.ERROR
    )
}

/**
 * Draws the title in bold over the body text, with an 8dp gap between them. The 12dp top and
 * bottom padding is appended after any modifier the caller passes.
 */
@Composable
fun InstructionSection(
    modifier: Modifier = Modifier,
    title: String,
    description: String
) {
    Column(
        modifier = modifier.padding(top = 12.dp, bottom = 12.dp)
    ) {
        Text(
            text = title,
            style = titleTextStyle().copy(fontWeight = FontWeight.Bold)
        )
        Text(
            text = description,
            modifier = Modifier.padding(top = 8.dp),
            style = bodyTextStyle()
        )
    }
}

/**
 * Draws a bordered row holding the key text and the copy icon, with a link underneath that calls
 * onSeeQr; both the icon tint and the link colour use textColor.
 */
@Composable
fun SecretKeyRow(
    textColor: Color,
    secretKey: String,
    onSeeQr: () -> Unit
) {
    // The context and clipboard manager are read from composition locals here and passed, together
    // with the key, to CopyCodeAction when the icon's click handler is built.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    Column(
        modifier = Modifier.padding(top = 4.dp, bottom = 12.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    BorderStroke(1.dp, colorResource(R.color.gray_tint_icon)),
                    RoundedCornerShape(4.dp)
                )
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 0.9 leaves the rest of the row to the icon's weight 0.1, so the whole
            // right-hand part of the row is the copy tap target.
            Text(
                text = secretKey,
                modifier = Modifier
                    .weight(0.9f)
                    .padding(end = 4.dp),
                style = bodyTextStyle().copy(fontWeight = FontWeight.Bold)
            )
            // Copies the manual setup key to the clipboard
            Icon(
                painter = painterResource(R.drawable.ic_copy),
                contentDescription = null,
                modifier = Modifier
                    .weight(0.1f)
                    .clickable(onClick = CopyCodeAction(clipboardManager, secretKey, context)),
                tint = textColor
            )
        }
        // clickable comes after padding in the chain, so the 4dp gap above the text is not part of
        // the tap area. A tap calls onSeeQr, which in TwoFactorSetupContent opens the QR dialog.
        Text(
            text = stringResource(R.string.txt_torviren_see_qr),
            modifier = Modifier
                .padding(top = 4.dp)
                .clickable { onSeeQr() },
            style = linkTextStyle().copy(color = textColor, fontWeight = FontWeight.Bold)
        )
    }
}
