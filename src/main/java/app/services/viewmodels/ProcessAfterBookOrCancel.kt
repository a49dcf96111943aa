/*
 * Turns the result of a book or cancel request into the next UI step. A failure becomes a single
 * DetailServiceUiEvent chosen from the BookingException it carries. A success reloads the selected
 * day's slots through GetSlotsInDaySelected in the given scope. The selectedSlot set by
 * ShowConfirmationBook is passed back with the premium credits dialog events.
 */
package app.services.viewmodels

import apiresult.Result
import app.services.viewmodels.BookServiceViewModel.DetailServiceUiEvent
import com.zalnerix.common.entities.api.signalr.BookingException
import com.zalnerix.common.entities.uimodel.services.BookResponseTypes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProcessAfterBookOrCancel(
    private val scope: CoroutineScope,
    private val result: Result<Any>,
    private val viewModel: BookServiceViewModel
) {
    operator fun invoke() {
        when (result) {
            is Result.Failure -> {
                // When the failure carries null data, the result is a plain error dialog; the cast
                // throws if the data is some other type.
                val error = result.data as BookingException?
                viewModel.uiEventFlow.value =
                    if (error != null) {
                        // Known response codes are checked first, in order. Only when the code
                        // matches none of them do actionFee and actionCredits decide the dialog,
                        // so an error with both set shows the premium credits dialog.
                        when {
                            error.code == BookResponseTypes.BLOCKED_RESERVE.id -> {
                                DetailServiceUiEvent(showServiceDateInfo = true, message = error.message)
                            }

                            error.code == BookResponseTypes.SUBSCRIBE_OR_BUY_PACK.id -> {
                                DetailServiceUiEvent(
                                    slotSelected = viewModel.selectedSlot,
                                    showPremiumCreditsDialog = true,
                                )
                            }

                            error.code == BookResponseTypes.SUBSCRIBE.id -> {
                                DetailServiceUiEvent(
                                    showPremiumFeeDialog = true,
                                    message = error.message
                                )
                            }

                            error.code == BookResponseTypes.INSUFFICIENT_CREDITS.id -> {
                                DetailServiceUiEvent(
                                    showAcquireCreditsDialog = true,
                                    message = error.message
                                )
                            }

                            // This test must come before the single-field branches, since either
                            // of those would also match an error carrying both fields.
                            error.actionFee != null && error.actionCredits != null -> {
                                DetailServiceUiEvent(
                                    slotSelected = viewModel.selectedSlot,
                                    showPremiumCreditsDialog = true,
                                    message = error.message
                                )
                            }

                            error.actionCredits != null -> {
                                DetailServiceUiEvent(
                                    showAcquireCreditsDialog = true,
                                    message = error.message
                                )
                            }

                            error.actionFee != null -> {
                                DetailServiceUiEvent(
                                    showPremiumFeeDialog = true,
                                    message = error.message
                                )
                            }

                            else -> DetailServiceUiEvent(
                                showErrorDialog = true,
                                message = error.message
                            )
                        }
                    } else {
                        DetailServiceUiEvent(showErrorDialog = true)
                    }
            }

            is Result.Success -> scope.launch {
                GetSlotsInDaySelected(viewModel, null)()
            }
        }
    }
}
