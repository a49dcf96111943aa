/*
 * Turns a tapped center contact entry into an Android intent or a Custom Tab, chosen by its
 * contact type. invoke reads the app's primary color from the view model's settings once, then
 * branches on the type: the dialer for calls, a Custom Tab for website and external links, a mail
 * composer for email, view intents for social links, and a map URI for the location. A branch
 * whose field is null does nothing. An ActivityNotFoundException that a branch does not catch
 * itself reaches the outer handler and is shown as a short toast.
 */
package app.navigation3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import center.accountselector.MyCenterViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.CenterContactData
import com.zalnerix.common.entities.api.TypeContact

/**
 * Implements (CenterContactData) -> Unit, so an instance can be passed wherever a plain click
 * callback is expected and called as action(data).
 */
class CenterContactAction(
    private val context: Context,
    private val viewModel: MyCenterViewModel
) : (CenterContactData) -> Unit {

    override fun invoke(data: CenterContactData) {
        // The color is read before branching, so it is fetched even for types that never open a
        // Custom Tab.
        val toolbarColor =
            viewModel.settings.customAppRepository.getPrimaryColorInt()
        try {
            when (data.typeContact) {
                TypeContact.CALL -> {
                    val phone = data.phoneNumber
                    if (phone != null) {
                        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in
                        // but places no call; for example, phone 600111222 becomes
                        // "tel:600111222".
                        val uri = Uri.parse("tel:$phone")
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        context.startActivity(intent)
                    }
                }

                TypeContact.WEBSITE -> {
                    // The return leaves invoke entirely when there is no URL; nothing follows the
                    // when, so no later step is skipped.
                    val urlSite =
                        data.urlSite ?: return
                    // Any exception from launching the tab, not only a missing browser, ends in
                    // the "browser not found" message.
                    try {
                        CustomTabsIntent.Builder().apply {
                            setToolbarColor(toolbarColor)
                        }.build().launchUrl(
                            context,
                            Uri.parse(urlSite)
                        )
                    } catch (e: Exception) {
                        // If showing the long toast throws ActivityNotFoundException, a short
                        // toast with the same resource is tried instead.
                        try {
                            Toast.makeText(
                                context,
                                context.getString(R.string.txt_url_browser_not_found),
                                Toast.LENGTH_LONG
                            ).show()
                        } catch (e2: ActivityNotFoundException) {
                            Toast.makeText(
                                context, R.string.txt_url_browser_not_found,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                // Shows fixed, untranslated text and starts nothing.
                TypeContact.DATE_TECNICAL -> {
                    Toast.makeText(context, "Work in progress", Toast.LENGTH_SHORT).show()
                }

                // Handled exactly like WEBSITE, using the same urlSite field.
                TypeContact.EXTERNAL_LINK -> {
                    val urlSite =
                        data.urlSite ?: return
                    try {
                        CustomTabsIntent.Builder().apply {
                            setToolbarColor(toolbarColor)
                        }.build().launchUrl(
                            context,
                            Uri.parse(urlSite)
                        )
                    } catch (e: Exception) {
                        try {
                            Toast.makeText(
                                context,
                                context.getString(R.string.txt_url_browser_not_found),
                                Toast.LENGTH_LONG
                            ).show()
                        } catch (e2: ActivityNotFoundException) {
                            Toast.makeText(
                                context, R.string.txt_url_browser_not_found,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                TypeContact.SEND_EMAIL -> {
                    // The inner catch gives a missing email app its own message, so the outer
                    // browser message is not shown for this case.
                    try {
                        val email = data.email
                        if (email != null) {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_SENDTO,
                                    Uri.parse("mailto:$email")
                                )
                            )
                        }
                    } catch (e: ActivityNotFoundException) {
                        try {
                            Toast.makeText(
                                context, R.string.txt_contact_email_center_error,
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(
                                context, R.string.txt_url_browser_not_found,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                }

                // A link with no app to view it throws ActivityNotFoundException, which only the
                // outer handler catches.
                TypeContact.FACEBOOK -> {
                    val facebook = data.facebook
                    if (facebook != null) {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(facebook)
                            )
                        )
                    }
                }

                TypeContact.INSTAGRAM -> {
                    val instagram = data.instagram
                    if (instagram != null) {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(instagram)
                            )
                        )
                    }
                }

                TypeContact.LOCATION -> {
                    // Both coordinates must be present; if either is null, no map is opened.
                    if (data.lat != null && data.lng != null) {
                        // For example, lat 40.4, lng -3.7 and name "Gym" build
                        // "geo:40.4,-3.7?z=16&q=40.4,-3.7(Gym)". Here z sets the map zoom, and q
                        // places a pin labeled with the name at the same point.
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("geo:${data.lat},${data.lng}?z=16&q=${data.lat},${data.lng}(${data.name})")
                            )
                        )
                    }
                }

                else -> {}
            }
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught here; any other exception from a branch
            // without its own handler leaves invoke.
            Toast.makeText(
                context,
                R.string.txt_url_browser_not_found,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
