/*
 * Compose UI that shows a QR code image inside a modal dialog. QrCodeDialog composes the Dialog
 * only while visibleDialog is true, so the caller owns visibility and must clear the flag in
 * onClickClose. A back press, a tap outside the dialog and the toolbar close button all reach that
 * one callback. QrCodeContent fills the dialog with a white column: a close toolbar, then a
 * bordered square holding the image, then an explanatory text.
 */
package app.qrcode

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.proyecto.sportclub.custom.R
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import theme.bodyTextStyle

object QrCodeScreens {

    @Composable
    fun QrCodeDialog(
        visibleDialog: Boolean = false,
        image: ImageBitmap? = null,
        onClickClose: () -> Unit,
    ) {
        // When the flag is false nothing is composed, so the dialog vanishes on the next
        // recomposition after the caller flips it.
        if (visibleDialog) {
            Dialog(
                onDismissRequest = { onClickClose() },
            ) {
                QrCodeContent(onClickClose, image)
            }
        }
    }

    @Composable
    fun QrCodeContent(
        onClickClose: () -> Unit,
        image: ImageBitmap? = null
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val titleDialog = stringResource(R.string.txt_code_qr)
            val contentColor = colorResource(id = R.color.white)

            TopAppBarView.show(
                config = ToolbarConfig(
                    isClose = true,
                    onClickClose = onClickClose,
                    titleText = titleDialog,
                    colorComponent = contentColor
                )
            )

            // Inner column sits 76dp below the top of the outer column and 16dp in from each side,
            // and centres its children horizontally.
            Column(
                modifier = Modifier
                    .padding(top = 76.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 172dp square with a 1dp border. The integer passed to RoundedCornerShape is a
                // percent, so the corners round by 4% of the size.
                Box(
                    modifier = Modifier
                        .size(172.dp)
                        .border(
                            BorderStroke(1.dp, colorResource(id = R.color.gray_tint_icon)),
                            RoundedCornerShape(4)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // With a null image the bordered box is still drawn, only empty, so the layout
                    // keeps its size.
                    image?.let {
                        // At 140dp inside the 172dp box the image leaves (172 - 140) / 2 = 16dp of
                        // margin on each side. Crop fills that square, trimming the edges of a
                        // non-square bitmap.
                        Image(
                            bitmap = image,
                            contentDescription = null,
                            modifier = Modifier.size(140.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                Text(
                    text = stringResource(id = R.string.txt_code_qr_used),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp),
                    textAlign = TextAlign.Center,
                    style = bodyTextStyle()
                )
            }
        }
    }
}
