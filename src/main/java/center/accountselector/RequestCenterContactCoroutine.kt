/*
 * Loads the selected center's contact details on the IO dispatcher and builds one
 * CenterContactData per channel. It drops the entries that cannot be used and stores the rest in
 * the view model's contactList. A Failure replaces the UI state with an error state and leaves
 * contactList unchanged. Every call ends by setting contactsLoaded and calling onRequestFinished,
 * the same pattern requestCenterOptions follows with mainCentersLoaded.
 */
package center.accountselector

import apiresult.Result
import com.zalnerix.common.entities.api.CenterContactData
import com.zalnerix.common.entities.api.TypeContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the center's contact entries from the repository, keeps only usable ones in contactList,
 * and always marks contactsLoaded before onRequestFinished, even on failure.
 */
internal suspend fun requestCenterContact(viewModel: MyCenterViewModel) = with(viewModel) {
    // Only the repository call runs on Dispatchers.IO; the function then resumes on the caller's
    // context, where the view model fields are written.
    val result = withContext(Dispatchers.IO) {
        contactDetailsCenterRepositoryImpl.getContactDetailsCenter()
    }
    if (result is Result.Success) {
        val contactDetails = result.data
        // Entries are added in a fixed order: call, location, email, website, Facebook, Instagram.
        // filter keeps that order, so the survivors reach the UI in this sequence. The location
        // entry takes its name from centerSelectedRepository, not from the contact response.
        contactList = arrayListOf<CenterContactData>().apply {
            add(
                CenterContactData(
                    typeContact = TypeContact.CALL,
                    phoneNumber = contactDetails.phone
                )
            )
            add(
                CenterContactData(
                    typeContact = TypeContact.LOCATION,
                    lat = contactDetails.geolocation.latitude,
                    lng = contactDetails.geolocation.longitude,
                    name = centerSelectedRepository.getCenterName()
                )
            )
            add(
                CenterContactData(
                    typeContact = TypeContact.SEND_EMAIL,
                    email = contactDetails.email
                )
            )
            add(
                CenterContactData(
                    typeContact = TypeContact.WEBSITE,
                    urlSite = contactDetails.web
                )
            )
            add(
                CenterContactData(
                    typeContact = TypeContact.FACEBOOK,
                    facebook = contactDetails.facebook
                )
            )
            add(
                CenterContactData(
                    typeContact = TypeContact.INSTAGRAM,
                    instagram = contactDetails.instagram
                )
            )
        }.filter {
            // The when is exhaustive over TypeContact, so a new enum constant will not compile
            // until it gets a rule here. DATE_TECNICAL and EXTERNAL_LINK entries are never built
            // above, so their branches never match.
            when (it.typeContact) {
                // Phone uses isNullOrBlank, so a whitespace-only number is dropped, while the
                // other fields use isNullOrEmpty, so an email of " " is kept.
                TypeContact.CALL -> !it.phoneNumber.isNullOrBlank()
                TypeContact.LOCATION -> !it.lat.isNullOrEmpty() && !it.lng.isNullOrEmpty()
                TypeContact.SEND_EMAIL -> !it.email.isNullOrEmpty()
                TypeContact.DATE_TECNICAL -> !it.name.isNullOrEmpty()
                TypeContact.FACEBOOK -> !it.facebook.isNullOrEmpty() && it.facebook?.startsWith("https://") == true
                TypeContact.INSTAGRAM -> !it.instagram.isNullOrEmpty() && it.instagram?.startsWith("https://") == true
                TypeContact.WEBSITE -> !it.urlSite.isNullOrEmpty() && it.urlSite?.startsWith("https://") == true
                TypeContact.EXTERNAL_LINK -> !it.urlSite.isNullOrEmpty() && it.urlSite?.startsWith("https://") == true
            }
        }
    } else if (result is Result.Failure) {
        // The new State sets only requestError, so every other field falls back to the State
        // defaults rather than keeping earlier values.
        _uiState.value = MyCenterViewModel.State(
            requestError = true
        )
    }
    // Set on every path, including results that are neither Success nor Failure, so
    // onRequestFinished is not left waiting on this load.
    contactsLoaded.set(true)
    onRequestFinished()
}
