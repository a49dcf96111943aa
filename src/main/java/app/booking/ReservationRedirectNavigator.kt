/*
 * Maps the three actions of a dialog to navigation for TimetableBookingFragment. The primary
 * action and dismissing both open the web view, with the credits and fee redirect query
 * respectively, while the secondary action retries the reservation with true.
 */
package app.booking

import android.os.Bundle
import app.dialogs.ThreeActionListener
import util.UrlBuilder
import com.proyecto.sportclub.custom.R

class ReservationRedirectNavigator(val fragment: TimetableBookingFragment) :
	ThreeActionListener {
	override fun onPrimary() {
		val bundle = Bundle().apply {
			val context = fragment.requireContext()
			val user = fragment.viewModel.loginRepository.getToken()
			val centerId = fragment.viewModel.centersRepository.getCenterId()
			// URL_CUSTOM holds the easy base URL built from the centre id, context and login
			// token, plus the redirect query string.
			putString(
				"URL_CUSTOM",
				UrlBuilder.getUrlBaseEasy(centerId.toInt(), context, user)
						+ context.getString(R.string.url_base_easy_query_redirect_credits)
			)
			// The primary colour is passed as the web view colour.
			putInt("CUSTOM_COLOR", fragment.primaryColor)
		}
		fragment.navController.navigate(R.id.nav_to_webview, bundle)
	}

	override fun onSecondary() {
		fragment.viewModel.retryReservation(true)
	}

	override fun onDismiss() {
		// The bundle is the same as in onPrimary except for the fee query string.
		val bundle = Bundle().apply {
			val context = fragment.requireContext()
			val user = fragment.viewModel.loginRepository.getToken()
			val centerId = fragment.viewModel.centersRepository.getCenterId()
			putString(
				"URL_CUSTOM",
				UrlBuilder.getUrlBaseEasy(centerId.toInt(), context, user)
						+ context.getString(R.string.url_base_easy_query_redirect_fee)
			)
			putInt("CUSTOM_COLOR", fragment.primaryColor)
		}
		fragment.navController.navigate(R.id.nav_to_webview, bundle)
	}
}
