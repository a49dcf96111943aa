/*
 * Draws the face-ID screen, which shows the member's registered face photo and decides whether to
 * offer a reset of that registration. Colors, personal data and member permission are all read
 * from the view model's settings repository each time the screen composes. If no photo URL exists,
 * a placeholder is shown and the caller's face-configuration navigation runs once. Otherwise the
 * reset button appears when the member may update the photo or when the last update is at least 12
 * hours old, and an explanatory message replaces it otherwise.
 */
package faceid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import app.config.DateUtils
import app.ui.PrimaryButton
import app.ui.DashedCircle
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import theme.bodyTextStyle
import theme.headerTextStyle
import app.viewmodel.facerecognition.FaceRecognitionSettingsViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Both callbacks come from the caller; this screen only triggers them, from the back arrow and the
 * reset button, or automatically when no photo is registered.
 */
@Composable
fun ShowFaceRegistration(
    onBackPressed: () -> Unit,
    onNavConfigFace: () -> Unit,
    faceRecognitionViewModel: FaceRecognitionSettingsViewModel
) {
    val customRepository = faceRecognitionViewModel.settingsRepository
    // The primary color is read once and reused for the dashed ring and the reset button
    // background.
    val customColor = customRepository.customAppRepository.getPrimaryColor()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            val toolbarConfig = ToolbarConfig(
                titleText = stringResource(R.string.txt_id_facial),
                isBack = true,
                onClickBack = onBackPressed,
                colorComponent = colorResource(R.color.white)
            )
            TopAppBarView.show(toolbarConfig)
        }) {
        // The column scrolls vertically, so the content can still be reached on short screens
        // while it stays centered when it fits.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.txt_facial_registry),
                    fontWeight = FontWeight.Bold,
                    style = headerTextStyle()
                )
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_check_circle_green),
                    contentDescription = null,
                    tint = colorResource(R.color.status_green)
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            Box(
                modifier = Modifier
                    .size(227.dp)
                    .clip(CircleShape),
                contentAlignment = Alignment.TopStart
            ) {
                // The image loader needs a Context to build its request, so it is taken from the
                // composition here.
                val customContext = LocalContext.current
                // Without a registered photo, open the face configuration and show a placeholder
                val customImage = customRepository.getPersonalData().urlFacialRecognition ?: run {
                    // LaunchedEffect keyed on Unit runs once while this branch stays in the
                    // composition, so a recomposition does not trigger the navigation again.
                    LaunchedEffect(Unit) { onNavConfigFace() }
                    // The drawable id becomes the image model, so AsyncImage shows the placeholder
                    // resource instead of a URL.
                    R.drawable.nofoto
                }
                AsyncImage(
                    model = ImageRequest.Builder(customContext)
                        .data(customImage)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(10.dp)
                        .clip(CircleShape)
                )
                // This is drawn after the image, so the Box places it on top.
                DashedCircle(customColor)
            }
            Spacer(modifier = Modifier.height(32.dp))

            val permission = customRepository.getMemberPermission()
            // The button is shown by default and is only hidden by the time check below, when the
            // member lacks update permission.
            var showBtnReset = true

            if (!permission.canMemberUpdateFacialRecognitionPhoto) {
                // 60 * 12 * 60 = 43,200 seconds, that is 12 hours.
                val time = 60 * 12 * 60
                // With no recorded last update, the check below falls through to showing the
                // button.
                val watch = permission.lastFacialRecognitionPhotoUpdate
                val cur = DateUtils.formatCurrentDate("yyyy-MM-dd'T'HH:mm:ss'Z'")

                showBtnReset = if (watch != null) {
                    // Both timestamps are parsed with the same pattern, so their millisecond
                    // values can be subtracted directly. For example, an update at 10:00:00 and a
                    // current time of 21:59:59 give 43,199 seconds, which hides the button. At
                    // 22:00:00 the difference reaches 43,200 and the button shows.
                    val curDate  = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).  parse(cur)
                    val watchDate  = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).  parse(watch)!!
                    (curDate!!.time - watchDate.time) / 1000 >= time
                } else {
                    true
                }
            }

            // Exactly one of the two branches is shown: the reset prompt with its button, or the
            // message explaining that a reset is not yet available.
            if (showBtnReset) {
                Text(
                    text = stringResource(R.string.txt_reset_facial_registry),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                    style = bodyTextStyle()
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The reset button reuses the same navigation callback as the missing-photo case,
                // so resetting re-enters face configuration.
                PrimaryButton(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    text = stringResource(R.string.btn_txt_reset_facial_registry),
                    backgroundColor = customColor,
                    contentColor = customRepository.customAppRepository.getButtonTextColor(),
                    onClick = onNavConfigFace,
                    enabled = true
                )
            } else {
                Text(
                    text = stringResource(R.string.txt_reset_facial_msg),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                    style = bodyTextStyle()
                )
            }
        }
    }
}
