/*
 * AdsBanner shows an ad as a full-width dialog with a close bar on top, the ad image in the body
 * and an optional call-to-action button at the bottom. All exits report through the one
 * onClickCommercial callback. Dismissing passes the ad id with null target and url. The close icon
 * goes through AdsCloseAction, and the button goes through AdsClickDispatcher. The Scaffold's body
 * padding keeps the image between the two bars.
 */
package app.centers

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ads.AdsData
import components.HorizontalDivider
import components.TopBar
import components.TopBarState
import components.TgButton
import navigation.YspaceInternal

/**
 * Renders nothing while visible is false. A Compose Dialog does not hide itself on dismiss, so the
 * dialog stays up until the caller sets visible back to false.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AdsBanner(
    visible: Boolean,
    ads: AdsData,
    backgroundColor: Color,
    textColor: Color,
    onClickCommercial: (id: String, yspaceInternal: YspaceInternal?, url: String?) -> Unit
) {
    if (visible) {
        // usePlatformDefaultWidth set to false lets the dialog span the full screen width instead
        // of the platform's narrower default dialog width.
        Dialog(
            onDismissRequest = { onClickCommercial(ads.id, null, null) },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Scaffold measures the top and bottom bars and hands their sizes to the body as
            // paddingValues, so the image is laid out in the space left between them.
            Scaffold(
                topBar = {
                    AdsCardContent(
                        ads = ads, onClick = onClickCommercial
                    )
                },
                bottomBar = {
                    CtaButtonContent(ads, onClickCommercial, backgroundColor, textColor)
                }
            ) { paddingValues ->
                AdImageContent(paddingValues, ads)
            }
        }
    }
}

/**
 * When ctaText is null the padded Box is still laid out but holds no button, so the ad then has no
 * tap target besides close and dismiss.
 */
@Composable
private fun CtaButtonContent(
    ad: AdsData,
    onClick: (id: String, yspaceInternal: YspaceInternal?, url: String?) -> Unit,
    backgroundColor: Color,
    textColor: Color
) {
    Box(
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp, bottom = 48.dp)
            .fillMaxWidth()
    ) {
        ad.ctaText?.let {  cta ->
            TgButton(
                modifier = Modifier.align(Alignment.Center),
                text = cta,
                onClick = AdsClickDispatcher(ad, onClick),
                enabled = true,
                backgroundColor = backgroundColor,
                textColor = textColor
            )
        }
    }
}

/**
 * The close icon delegates to AdsCloseAction with the same ad and callback, so closing reports to
 * the caller rather than hiding anything here.
 */
@Composable
private fun AdsCardContent(
    ads: AdsData,
    onClick: (id: String, yspaceInternal: YspaceInternal?, url: String?) -> Unit
) {
    Column {
        TopBar(
            TopBarState(
                showCloseButton = true,
                onCloseClick = AdsCloseAction(ads, onClick),
                closeIconColor = colorResource(R.color.white)
            ),
            0
        )
        HorizontalDivider(Modifier.padding(horizontal = 16.dp))
    }
}

/**
 * The image fills the area inside the scaffold padding plus a further 24dp margin on every side.
 */
@Composable
private fun AdImageContent(paddingValues: PaddingValues, ad: AdsData) {
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .padding(24.dp)
            .fillMaxSize()
    ) {
        // A missing photo url falls back to a fixed placeholder image. Crop scaling fills the box
        // and cuts off edges when aspect ratios differ. A null contentDescription marks the image
        // as decorative for accessibility services.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(Uri.parse(ad.photo?.url ?: "https://images.example/tasks/no-photo.jpg"))
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
