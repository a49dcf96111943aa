/*
 * Builds a four-page rewards tutorial. RewardsTutorialScreen defines the pages and reads the app's
 * primary colour through the view model. It hosts a horizontal pager whose page content comes from
 * TutorialPagerContent, with a page-indicator row and the brand logo in the bottom bar. The pager
 * and the indicator share one pager state, so a swipe moves both. TutorialPageContent lays out a
 * single page (a toolbar with close action, a two-line header, a centred icon and a centred
 * message) from the resource ids held in a RewardsTutorialPage.
 */
package app.rewards2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.rewards.viewmodels.RewardsTutorialPage
import app.rewards.viewmodels.RewardsTutorialViewModel
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.graphics.toArgb
import app.ui.DrawBrandLogo
import app.ui.HeaderDobleTextConfig
import app.ui.HeaderDoubleText
import app.ui.PagedRow
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import theme.bodyTextStyle
import com.proyecto.sportclub.custom.R
import org.koin.androidx.compose.koinViewModel

/**
 * Text and icon are resolved from resource ids in page at composition time, so a page carries ids
 * rather than strings. When the caller passes no tint, it defaults to the corporate colour
 * resource.
 */
@Composable
fun TutorialPageContent(
    page: RewardsTutorialPage,
    isClose: Boolean,
    tint: Color = colorResource(id = R.color.corporate_color),
    closeTutorial: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        TopAppBarView(
            ToolbarConfig(
                isClose = isClose,
                onClickClose = closeTutorial,
            )
        )
        HeaderDoubleText(
            HeaderDobleTextConfig(
                title = stringResource(id = page.title),
                subtitle = stringResource(id = page.subtitle),
            )
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Drawn at a fixed 58 by 63 dp. contentDescription is null, so accessibility services
            // treat the icon as decorative and the message below carries the meaning.
            Icon(
                painter = painterResource(page.icon),
                contentDescription = null,
                modifier = Modifier.size(58.dp, 63.dp),
                tint = tint
            )
        }
        Text(
            text = stringResource(id = page.message),
            modifier = Modifier.padding(32.dp),
            textAlign = TextAlign.Center,
            style = bodyTextStyle(),
        )
    }
}

@Composable
fun RewardsTutorialScreen(
    viewModel: RewardsTutorialViewModel = koinViewModel(),
    closeTutorial: (finishTutorial: Boolean) -> Unit,
) {
    // List order is the swipe order. Adding an entry grows both the pager and the indicator,
    // because both read items.size.
    val items = listOf(
        RewardsTutorialPage(
            title = R.string.txt_present,
            subtitle = R.string.txt_only_rewards,
            icon = R.drawable.ic_cup,
            message = R.string.txt_rewards_tutorial_description_1
        ),
        RewardsTutorialPage(
            title = R.string.txt_how_to_get_points,
            subtitle = R.string.txt_rewards_share_and_gain,
            icon = R.drawable.ic_user,
            message = R.string.txt_rewards_tutorial_description_2
        ),
        RewardsTutorialPage(
            title = R.string.txt_how_to_share,
            subtitle = R.string.txt_very_easy,
            icon = R.drawable.ic_share,
            message = R.string.txt_rewards_tutorial_description_3
        ),
        RewardsTutorialPage(
            title = R.string.txt_what_else_can_i_do,
            subtitle = R.string.txt_total_control,
            icon = R.drawable.ic_line_visibility,
            message = R.string.txt_rewards_tutorial_description_4
        )
    )
    // Read on each recomposition rather than remembered; the same colour goes to the indicator row
    // and to every pager page.
    val tint = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    // pageCount is a lambda read by the pager; with these four pages the valid indices are 0 to 3.
    val pagerState = rememberPagerState(pageCount = { items.size })

    // The pager fills the body minus the bottom-bar padding. For each index it builds a
    // TutorialPagerContent over all pages and invokes it with the pager scope and that index,
    // passing closeTutorial on as onResult.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            Column {
                // The indicator takes its colour as a Long. toArgb gives a signed 32-bit ARGB Int,
                // which is widened to Long, so a fully opaque colour becomes a negative number.
                PagedRow(
                    pagesQty = items.size,
                    pagerState = pagerState,
                    modifier = Modifier.padding(top = 24.dp, bottom = 42.dp),
                    color = tint.toArgb().toLong(),
                )
                DrawBrandLogo()
            }
        },
        content = { paddingValues ->
            HorizontalPager(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                state = pagerState,
            ) { index ->
                TutorialPagerContent(
                    pages = items,
                    color = tint,
                    viewModel = viewModel,
                    onResult = closeTutorial,
                ).invoke(this, index)
            }
        }
    )
}
