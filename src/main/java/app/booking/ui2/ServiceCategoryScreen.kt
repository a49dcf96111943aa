/*
 * Shows the services of one category. The screen collects the view model's UI state and shows a
 * loading indicator while loading. Once loading is over, it renders a lazy list with a header and
 * one card per service, plus an error dialog. Service taps go up through onNavToDetailService, and
 * the back button and dialog buttons call onBack.
 */
package app.booking.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.dialog.SimpleResultType
import app.dialog.MessageDialog
import androidx.compose.ui.res.colorResource
import app.services.viewmodels.CategoryServicesViewModel
import app.ui.LoadingIndicator
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.services.ServiceIntoCategoryDto
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun ServiceCategoryScreen(
    categoryName: String,
    categoryId: String,
    startMillis: Long,
    endMillis: Long,
    onBack: () -> Unit,
    onNavToDetailService: (ServiceIntoCategoryDto) -> Unit,
    viewModel: CategoryServicesViewModel = koinViewModel(parameters = { parametersOf(categoryId) })
) {
    // collectAsState recomposes the screen whenever the view model emits a new state; the default
    // view model comes from Koin with categoryId as its parameter.
    val uiState by viewModel.uiState.collectAsState()

    if (uiState.loading) {
        LoadingIndicator(color = colorResource(R.color.corporate_color))
    } else {

        ServiceList(
            startMillis = startMillis,
            endMillis = endMillis,
            title = categoryName,
            services = uiState.servicesList,
            onBack = onBack,
            onServiceClick = onNavToDetailService
        )

        // The dialog is composed only after loading ends and is visible while responseError is
        // true; both of its buttons leave the screen through onBack, and a null error message
        // falls back to a generic text.
        MessageDialog(
            showDialog = uiState.responseError,
            onDismissButtonListener = onBack,
            title = stringResource(R.string.txt_ops),
            type = SimpleResultType.WARNING,
            titleSecondLine = stringResource(R.string.txt_something_didnt_go_well),
            subtitle = uiState.responseErrorMessage
                ?: stringResource(R.string.txt_generic_error_message),
            dismissButtonTitle = stringResource(R.string.btn_txt_accept),
            onAcceptButtonListener = onBack
        )
    }
}

@Composable
fun ServiceList(
    startMillis: Long,
    endMillis: Long,
    title: String,
    services: List<ServiceIntoCategoryDto>?,
    onBack: () -> Unit,
    onServiceClick: (ServiceIntoCategoryDto) -> Unit
) {
    // The header is always the first lazy item, so the list never renders empty even when there
    // are no services.
    LazyColumn(
        modifier = Modifier.background(colorResource(id = R.color.white)),
        content = {
            item {
                ServiceHeader(title, onBack)
            }

            services?.let {
                // A null list shows only the header; with key null, items are keyed by position,
                // and NullContentType gives every row a null content type.
                items(
                    count = services.size,
                    key = null,
                    contentType = ContentTypeMapper(services, NullContentType()),
                    itemContent = { index -> ServiceItem(services, onServiceClick, index) }
                )
            }
        }
    )
}
