/*
 * Draws the top of the service detail list: a full-width header image with premium and credit
 * badges laid over its bottom edge, pushed to the end. The image URL comes from the navigation
 * arguments' booking action. The badges read the current DetailsUiState value on each composition,
 * so they show or hide as that state changes.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.nav.services.NavDetailsServicesActivityArgs
import app.services.viewmodels.DetailsUiState
import app.ui.components.IconText
import coil.compose.AsyncImage
import com.proyecto.sportclub.custom.R

class ServiceHeaderItem(
    private val staffPhotoSource: NavDetailsServicesActivityArgs,
    private val scheduleState: State<DetailsUiState>
) {
    @Composable
    fun LazyItemScope.Content() {
        Box(contentAlignment = androidx.compose.ui.Alignment.TopStart) {
            // The fixed 204 dp height with Crop scaling fills the band whatever the image's aspect
            // ratio.
            AsyncImage(
                model = staffPhotoSource.bookingAction.urlImage,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(204.dp),
                contentScale = ContentScale.Crop
            )

            // Premium and credit badges over the bottom of the image
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // Comparing with true treats missing activity data or a null flag as not premium.
                if (scheduleState.value.externalActivityData?.isPremiun == true) {
                    IconText(
                        painterIcon = painterResource(R.drawable.ic_premium),
                        text = stringResource(R.string.txt_service_premium)
                    )
                }
                // Null credits count as 0, so the wallet badge appears only for a positive amount:
                // 3 credits shows it and 0 hides it.
                if ((scheduleState.value.externalActivityData?.amountCredits ?: 0) > 0) {
                    // The gap sits before the wallet badge even when no premium badge precedes it.
                    Spacer(modifier = Modifier.width(16.dp))
                    IconText(
                        painterIcon = painterResource(R.drawable.ic_wallet),
                        text = stringResource(
                            R.string.txt_num_credits,
                            "${scheduleState.value.externalActivityData?.amountCredits ?: 0}"
                        )
                    )
                }
            }
        }
    }
}
