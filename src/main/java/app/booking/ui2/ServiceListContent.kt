/*
 * Holds four lazy-list item lambdas for a services list: two 16 dp horizontal gaps, one 16 dp
 * vertical gap and a centered no-data message. Each lambda is created once in its nested object
 * and re-exposed through a top-level property, so every caller gets the same instance.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.defaultTextStyle

object ServiceListContent {
    val itemOneContent: @Composable LazyItemScope.() -> Unit = ServiceListItemOne.instance
    val itemTwoContent: @Composable LazyItemScope.() -> Unit = ServiceListItemTwo.instance
    val itemThreeContent: @Composable LazyItemScope.() -> Unit = ServiceListItemThree.instance
    val emptyMessageContent: @Composable LazyItemScope.() -> Unit = EmptyServicesMessage.instance

    object ServiceListItemOne {
        /**
         * This spacer sets only its width, so it takes horizontal room and adds no height.
         */
        val instance: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.width(16.dp))
        }
    }

    object ServiceListItemTwo {
        val instance: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.width(16.dp))
        }
    }

    object ServiceListItemThree {
        /**
         * Unlike the two spacers above, this one sets height, so it adds vertical space.
         */
        val instance: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    object EmptyServicesMessage {
        val instance: @Composable LazyItemScope.() -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 24.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.txt_services_msg_nodata),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = defaultTextStyle().copy(color = colorResource(id = R.color.health_status_card_border))
                )
            }
        }
    }
}
