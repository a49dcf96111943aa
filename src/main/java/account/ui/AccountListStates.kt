/*
 * Holds two fixed lazy-list item bodies as values, so the builder can pass them straight to
 * item(content = ...). emptySearchItem shows a centred no-results message; spacerItem adds 150 dp
 * of blank space after the last account.
 */
package account.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.messageTextStyle

object AccountListStates {
    /**
     * 32 dp on every side keeps the message clear of the list edges.
     */
    val emptySearchItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.txt_search_without_results),
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 32.dp),
            textAlign = TextAlign.Center,
            style = messageTextStyle()
        )
    }
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(150.dp))
    }
}
