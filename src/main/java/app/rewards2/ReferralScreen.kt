/*
 * Builds the referral invitation screen from optional ReferralData. It shows a toolbar with back
 * navigation, a name header, fixed uses and expiry labels, a QR image decoded from Base64 text and
 * an info note. A bottom button shares the referral link through ShareQrAction, and its colours
 * come from SettingsRepository resolved through Koin. When referralData is null, the name is
 * empty, the QR image is skipped and the share button does nothing.
 */
package app.rewards2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import theme.headerTextStyle
import theme.labelTextStyle
import theme.valueTextStyle
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import app.repository.SettingsRepository
import org.koin.compose.koinInject
import app.ui.EnabledState
import app.ui.QrImage
import app.ui.StatefulTextButton
import app.ui.ToolbarConfig
import app.ui.TopAppBarView

/**
 * onBackClick drives the toolbar back arrow; referralData may be null and every use of it below is
 * null-guarded.
 */
@Composable fun ReferralContent(onBackClick: () -> Unit, referralData: ReferralData?) {
  // Resolved from the Koin container during composition; the bottom button reads its container and
  // text colours from the custom app repository inside it.
  val settingsRepository = koinInject<SettingsRepository>()
  val context = LocalContext.current

  // Scaffold hands paddingValues for the top and bottom bars to the content lambda, and the Column
  // applies them before fillMaxSize so scrolling content stays clear of both bars.
  Scaffold(
          topBar = {
              TopAppBarView(
                      ToolbarConfig(
                              titleText = stringResource(R.string.txt_invitation),
                              isBack = true,
                              onClickBack = onBackClick,
                              colorComponent = colorResource(R.color.white)
                      )
              )
          }, bottomBar = {
              Box(modifier = Modifier.fillMaxWidth().background(colorResource(R.color.gray))) {
                  // The state is always ENABLED, so the button can be pressed even without data;
                  // ShareQrAction then returns without sharing when referralData or its qrCodeLink
                  // is null.
                  StatefulTextButton(
                          modifier = Modifier.padding(16.dp),
                          textButton = stringResource(R.string.txt_referrals_share_qr),
                          containerColor = settingsRepository.customAppRepository.getPrimaryColor(),
                          contentColor = settingsRepository.customAppRepository.getButtonTextColor(),
                          state = EnabledState.ENABLED,
                          onClickButton = ShareQrAction(referralData, context)
                  )
              }
          }
  ) { paddingValues ->
      Column(
              modifier = Modifier.padding(
                      paddingValues
              ).fillMaxSize().background(Color.White).verticalScroll(rememberScrollState()),
              verticalArrangement = Arrangement.Center,
              horizontalAlignment = Alignment.CenterHorizontally
      ) {
          // Falls back to an empty header when referralData or its name is null.
          val nameReferral: String = referralData?.nameReferral ?: ""
          Text(
                  text = nameReferral,
                  style = headerTextStyle())

          Row(
                  modifier = Modifier.fillMaxWidth().padding(32.dp),
                  horizontalArrangement = Arrangement.Center
          ) {
              // Label followed by a count built as Char plus String, which puts a leading space
              // before the number.
              Row {
                  Text(text = stringResource(R.string.txt_referrals_uses), style = labelTextStyle())
                  // fixed use count
                  Text(text = ' ' + "1", style = valueTextStyle())
              }
              Spacer(modifier = Modifier.width(32.dp))
              Row {
                  // Here the space is appended to the label instead, and the value text comes from
                  // the btn_txt_no string resource.
                  Text(text = stringResource(R.string.txt_referrals_expired_date) + ' ', style = labelTextStyle())
                  Text(text = stringResource(R.string.btn_txt_no), style = valueTextStyle())
              }
          }
          // The QR block is emitted only when a qrCode string exists; otherwise the info text
          // follows the counters directly.
          referralData?.qrCode?.let {
              // Base64.DEFAULT decoding; malformed Base64 makes decode throw
              // IllegalArgumentException.
              val decodedImage: ByteArray = Base64.decode(it, Base64.DEFAULT)
              // Decodes the whole byte array, from offset 0 to its length, as an image, which
              // asImageBitmap then converts for Compose.
              val bitmap: Bitmap = BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.size)
              QrImage(
                      size = 300,
                      qrImage = bitmap.asImageBitmap()
              )
          }
          // Centered note below the QR, padded 32 dp from above and 24 dp on each side.
          Text(
                  text = stringResource(R.string.txt_referrals_qr_info),
                  modifier = Modifier.fillMaxWidth().padding(top = 32.dp).padding(horizontal = 24.dp),
                  textAlign = TextAlign.Center,
                  style = labelTextStyle()
          )
      }
  }
}
