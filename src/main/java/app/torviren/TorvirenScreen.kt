/*
 * Renders a screen where the user selects one authentication option and then continues with a
 * button in the bottom bar. Its only local state is whether the option is selected. The option row
 * sets that flag, and the bottom-bar content receives it along with the navigation callback. The
 * body scrolls vertically between a top bar with a back action and the bottom bar. The verified
 * badge follows the caller's isVerified flag alone.
 */
package app.torviren

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import app.ui.TopAppBarView
import app.ui.ToolbarConfig
import theme.descriptionTextStyle
import theme.optionBodyTextStyle
import theme.optionTitleTextStyle
import theme.subtitleTextStyle
import theme.titleTextStyle

/**
 * onBackPressed drives the top bar's back control. onNavToInstrucctions goes to AuthButtonContent
 * together with the current selection, so that composable decides how the flag affects the next
 * step. primaryColor also tints the selected check icon.
 */
@Composable
fun TorvirenScreen(
    primaryColor: Color,
    secondaryColor: Color,
    onBackPressed: () -> Unit,
    onNavToInstrucctions: () -> Unit,
    isVerified: Boolean
){
    // Starts false. remember keeps it across recompositions, but it is not saved state, so it
    // resets when the screen is recreated. Only the option row's click changes it, and only to
    // true.
    var activeAuthOption by remember{ mutableStateOf(false) }

    // The paddingValues passed to the body keep the scrolling content from sliding under the top
    // and bottom bars.
    Scaffold (modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBarView.show(
                ToolbarConfig(
                    titleText = stringResource(R.string.btn_torviren),
                    isBack = true,
                    onClickBack = onBackPressed,
                    colorComponent = Color.White
                ))
        },bottomBar = {
            AuthButtonContent(primaryColor, secondaryColor,onNavToInstrucctions, activeAuthOption, stringResource(R.string.btn_txt_next), Modifier.background(colorResource(R.color.gray_2_old), RectangleShape).padding(16.dp, 27.dp))
        }) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize().background(Color.White).verticalScroll(rememberScrollState()))
        {
            // Gives everything inside the scroll area a 16dp margin.
            Column(modifier = Modifier.padding(16.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = stringResource(R.string.txt_torviren_title_info), modifier = Modifier.padding(end = 8.dp), style = titleTextStyle())
                    // Decorative, so it has no content description.
                    Icon(
                        painter = painterResource(R.drawable.ic_lock_v2),
                        contentDescription = null,
                        tint = colorResource(R.color.block_band)
                    )
                }
                Text(text = stringResource(R.string.txt_torviren_title_description), style = descriptionTextStyle().copy(fontWeight = FontWeight.Bold))
                // The 40dp top padding separates the description block from the option section.
                Text(text = stringResource(R.string.txt_torviren_op_title), modifier = Modifier.padding(top=40.dp, bottom = 16.dp), style = subtitleTextStyle())
                // Modifier order matters here. clip comes before background, so the gray fill gets
                // 4dp rounded corners. clickable comes before the last padding, so the whole
                // padded row takes the tap. The click is disabled once the option is selected, so
                // the choice cannot be cleared here: false goes to true on the first tap, and
                // later taps are ignored.
                Row(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(4.dp)).background(colorResource(R.color.gray))
                    .clickable(enabled = !activeAuthOption, onClick = {activeAuthOption = true}).padding(16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    // Swaps between a filled check and an empty radio icon based on the selection;
                    // both keep the same 16dp end padding.
                    Column {
                        // The white circle behind the tinted icon shows through its transparent mark
                        if (activeAuthOption) Image(
                            imageVector = Icons.Filled.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.padding(end = 16.dp).alpha(1f).background(colorResource(R.color.white), CircleShape),
                            colorFilter = ColorFilter.tint(primaryColor)
                        )
                        else Image(
                            imageVector = Icons.Outlined.RadioButtonUnchecked,
                            contentDescription = null,
                            modifier = Modifier.padding(end = 16.dp),
                            colorFilter = ColorFilter.tint(colorResource(R.color.gray_tint_icon))
                        )
                    }
                    Column {
                        Row(modifier = Modifier.padding(bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(text = stringResource(R.string.txt_torviren_op_des_title), style = optionTitleTextStyle())
                            // The weighted spacer takes the leftover width, pushing the badge to
                            // the end of the row.
                            Spacer(modifier = Modifier.weight(1f))
                            // Appears whenever the caller reports the user as verified, whether or
                            // not the option is selected.
                            if (isVerified) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_check_circle_green),
                                    contentDescription = " ",
                                    modifier = Modifier.size(17.dp),
                                    tint = colorResource(R.color.status_green)
                                )
                            }
                        }
                        // Sits below the title row, which keeps 4dp of bottom padding between
                        // them.
                        Text(text = stringResource(R.string.txt_torviren_op_des_body), style = optionBodyTextStyle())
                    }
                }
            }
        }
    }
}
