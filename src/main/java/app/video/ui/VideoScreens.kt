/*
 * Renders a video browsing screen in Compose. The screen shows a back header and a search bar.
 * Below them it shows one of three things: an empty-state placeholder, horizontal rows of videos
 * grouped by category, or a single vertical list of videos. VideoListScreen collects the view
 * model's category and video flows as state and picks the branch again on each recomposition.
 * CategoryVideos lays out one category as a titled, divided LazyRow of VideoCard items. Each
 * VideoCard decides on click whether to hand the video to the caller or to open a premium dialog,
 * and it keeps that dialog's visibility in its own remembered state.
 */
package app.video.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import components.ClickableCard
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.Category
import com.zalnerix.common.entities.api.Video
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import components.LineDivider
import dialogs.VideoDialog
import org.koin.androidx.compose.koinViewModel
import theme.compactTitleStyle
import theme.titleStyle
import dalvotix.viewmodel.DalvoTixViewModel

/**
 * A category whose video list is null or empty emits an empty Column, so it takes no visible space
 * in the outer list. The color and both callbacks are passed unchanged to every card in the row.
 */
@Composable
fun CategoryVideos(
    group: Category,
    color: Long,
    onClickCard: (Video) -> Unit,
    onClickDialogConfirm: () -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        if (!group.videos.isNullOrEmpty()) {
            Row {
                Text(
                    text = group.title ?: "",
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp
                    ),
                    style = titleStyle()
                )
            }

            Row(Modifier.fillMaxWidth()) {
                LineDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                )
            }

            // This 8 dp horizontal padding adds to each card's own 16 dp padding, so the first
            // card starts 24 dp from the row's edge.
            LazyRow(
                modifier = Modifier.padding(
                    start = 8.dp,
                    top = 24.dp,
                    end = 8.dp,
                    bottom = 16.dp
                )
            ) {
                // The 16 dp padding is applied before the fixed size, so it sits outside it. Each
                // item therefore occupies 332 by 174 dp.
                items(group.videos) { video ->
                    // The size that the compiled list gives a card (VideoListItems): 300 by 142
                    VideoCard(
                        modifier = Modifier.padding(16.dp).width(300.dp).height(142.dp),
                        color = color,
                        video = video,
                        onClickCard = onClickCard,
                        onClickDialogConfirm = onClickDialogConfirm
                    )
                }
            }
        }
    }
}

/**
 * The card passes the video to onClickCard unless the video is not free and its url is null or
 * empty. Only that combination opens the dialog instead.
 */
@Composable
fun VideoCard(
    modifier: Modifier = Modifier,
    color: Long,
    video: Video,
    onClickCard: (Video) -> Unit,
    onClickDialogConfirm: () -> Unit
) {
    // Each card composition has its own flag. Because this is plain remember, the flag is dropped
    // when a lazy list disposes the item after it scrolls away.
    var isShowingDialog by remember {
        mutableStateOf(false)
    }
    ClickableCard(
        modifier = modifier,
        onClick = {
            if (!video.isFree) {
                // A premium video with a url is treated like a free one and passed straight to
                // onClickCard.
                if (video.url.isNullOrEmpty()) {
                    isShowingDialog = true
                } else {
                    onClickCard.invoke(video)
                }
            } else {
                onClickCard.invoke(video)
            }
        }
    ) {
        // Premium videos without a playable URL are shown dimmed
        Row(
            modifier = Modifier
                .fillMaxSize()
                .alpha(
                    if (!video.isFree && video.url.isNullOrEmpty()) 0.4f else 1f
                )
        ) {
            // The 4.8 and 5.2 weights split the row 48 to 52. On a 300 dp wide row, the image gets
            // 144 dp and the text column 156 dp.
            Box(Modifier.weight(4.8f)) {
                // The gray background shows behind the image while it loads, or if it never
                // arrives. Crop fills the box and trims the overflow.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(video.image.url)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(colorResource(id = R.color.gray)),
                    contentScale = ContentScale.Crop
                )
                // The size is set before the background, and the padding comes after it. This
                // makes a 36 dp white circle with a 26 dp icon inside. absoluteOffset moves it 9
                // dp left and 9 dp down from the top-end corner without mirroring in right-to-left
                // layouts.
                if (!video.isFree) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_premium),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.TopEnd)
                            .absoluteOffset(x = (-9).dp, y = 9.dp)
                            .background(Color.White, RoundedCornerShape(50))
                            .padding(5.dp)
                    )
                }
            }
            Box(
                Modifier
                    .weight(5.2f)
                    .fillMaxHeight()
            ) {
                // The title is limited to four lines at the top start of the text column.
                Text(
                    text = video.title ?: "Title not found",
                    modifier = Modifier
                        .padding(start = 13.dp, top = 8.dp, end = 12.dp, bottom = 2.dp)
                        .align(Alignment.TopStart),
                    maxLines = 4,
                    style = compactTitleStyle()
                )
                // The padding comes after the 38 dp size, so the drawn play icon is 28 dp wide and
                // 32 dp high.
                Image(
                    painter = painterResource(id = R.drawable.ic_play_virtual),
                    contentDescription = null,
                    modifier = Modifier
                        .size(38.dp)
                        .padding(start = 10.dp, bottom = 6.dp)
                        .align(Alignment.BottomStart)
                )

                // When shown, the check mark shares the bottom edge with the play icon, at the
                // opposite corner, tinted with the status green color.
                if (video.isValidated) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_check_cicle_line),
                        contentDescription = null,
                        modifier = Modifier
                            .size(38.dp)
                            .padding(end = 12.dp)
                            .align(Alignment.BottomEnd),
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.status_green))
                    )
                }
            }
        }
    }
    // The dialog is declared for every card, and the show flag decides whether it appears.
    // Confirming calls the caller's onClickDialogConfirm, while dismissing resets the card's flag.
    VideoDialog(
        show = isShowingDialog,
        dialogTitle = stringResource(id = R.string.txt_content_premium),
        dialogText = stringResource(id = R.string.txt_content_premium_subscription),
        confirmText = stringResource(id = R.string.btn_txt_accept),
        dismissText = stringResource(id = R.string.btn_txt_cancel),
        color = color,
        onConfirmation = onClickDialogConfirm,
        onDismissRequest = {
            isShowingDialog = false
        },
    )
}

@Composable
fun VideoListScreen(
    onClickBack: () -> Unit,
    onClickCard: (Video) -> Unit,
    viewModel: DalvoTixViewModel = koinViewModel(),
    onClickDialogConfirm: () -> Unit,
) {
    // collectAsState subscribes to the flows, so any new emission recomposes the screen and may
    // switch branches.
    val categories = viewModel.categories.collectAsState()
    val videos = viewModel.classes.collectAsState()
    // The primary color is read again on each recomposition and widened from Int to Long to match
    // the color parameters of the cards and the dialog.
    val color = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt().toLong()
    // The query lives here rather than inside SearchBar, so its text survives SearchBar
    // recompositions and the state object is handed to it.
    val query = remember { mutableStateOf("") }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        item {
            BackHeader(
                onClickBack = onClickBack
            )
        }
        item {
            Divider()
        }
        item {
            SearchBar(
                viewModel = viewModel,
                videos = videos,
                query = query
            )
        }
        // An empty category list shows the placeholder even if videos are present. Categories with
        // no videos show the grouped rows. Any videos at all show the flat list and ignore
        // categories. For example, 3 categories and 0 videos give three CategoryVideos, and 0
        // categories with 5 videos give the placeholder.
        if (categories.value.isEmpty()) {
            item {
                NoDalvoTixContent()
            }
        } else if (videos.value.isEmpty()) {
            items(categories.value) {
                CategoryVideos(
                    group = it,
                    color = color,
                    onClickCard = onClickCard,
                    onClickDialogConfirm = onClickDialogConfirm
                )
            }
        } else {
            // Here each card fills the list width and is 142 dp high. With its 16 dp padding, each
            // item takes 174 dp of height.
            items(videos.value) {
                // The size that the compiled list gives a card (VideoCardItems): the width, 142 high
                VideoCard(
                    modifier = Modifier.padding(16.dp).height(142.dp).fillMaxWidth(),
                    color = color,
                    video = it,
                    onClickCard = onClickCard,
                    onClickDialogConfirm = onClickDialogConfirm
                )
            }
        }
    }
    // Reload the classes whenever the screen is resumed
    LifeCycleEventListener { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // The result of the request is only seen on this screen if it reaches the categories
            // or classes flows collected above.
            viewModel.requestDalvoTix()
        }
    }
}
