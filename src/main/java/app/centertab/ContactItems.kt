/*
 * Renders one contact, picked by lazy-list index, as a horizontally padded button showing the
 * contact type's icon.
 */
package app.centertab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.api.CenterContactData

class ContactItems(
    private val contacts: List<CenterContactData>,
    private val onContactClick: (CenterContactData) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within contacts, or the lookup throws.
        val contact = contacts[index]
        ContactButtonsItemContent(
            modifier = Modifier
                .padding(horizontal = 32.dp),
            painterResource = painterResource(id = contact.typeContact.resourceImage),
            contentDescription = contact.typeContact.resourceString?.let { stringResource(id = it) } ?: contact.name.orEmpty(),
            onItemClicked = ContactClickAction(onContactClick, contact),
        )
    }
}
