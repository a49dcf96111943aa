/*
 * Binds one contact to a click callback so the pair can be used as a no-argument handler.
 */
package app.centertab

import com.zalnerix.common.entities.api.CenterContactData

class ContactClickAction(
    private val onContactClick: (CenterContactData) -> Unit,
    private val contact: CenterContactData,
) : () -> Unit {
    override fun invoke() {
        onContactClick(contact)
    }
}
