package app.booking.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.services.CategoryServiceDto
import app.services.viewmodels.MainServicesViewModel
import app.ui.LoadingIndicator
import app.ui.TopBar
import app.ui.TopBarData
import app.dialog.MessageDialog
import app.dialog.SimpleResultType
import org.koin.androidx.compose.koinViewModel

@Composable
private fun CategoryList(
    listCategoriesServices: List<CategoryServiceDto>?,
    onBackPressed: () -> Unit,
    navToCategoryList: (categoryId: String, categoryName: String) -> Unit
) {
    // The top bar and the category rows share one LazyColumn, so the bar scrolls away along with
    // the content.
    LazyColumn(
        modifier = Modifier.background(
            color = colorResource(R.color.white)
        )
    ) {
        item {
            TopBar(
                TopBarData(
                    title = stringResource(R.string.txt_book_services),
                    showBackButton = true,
                    onBackPressed = onBackPressed,
                    color = colorResource(R.color.white)
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
        // If the list is null, only the top bar and spacer show, with no rows and no trailing
        // spacer.
        if (listCategoriesServices != null) {
            items(listCategoriesServices) {
                CategoryRow(
                    category = it,
                    onCategoryClick = navToCategoryList
                )
            }
            item{
                SpacerContent()
            }
        }
    }
}

@Composable
fun ServicesScreen(
    primaryColor: Long,
    onBackPressed: () -> Unit,
    onNavToCategoryList: (categoryId: String, categoryName: String) -> Unit,
    mainServicesViewModel: MainServicesViewModel = koinViewModel(),
) {
    val mainServicesUiState by mainServicesViewModel.uiState.collectAsState()

    if (mainServicesUiState.loading) {
        LoadingIndicator(color = primaryColor)
    } else {
        CategoryList(
            listCategoriesServices = mainServicesUiState.categoriesServiceList,
            onBackPressed = onBackPressed,
            navToCategoryList = onNavToCategoryList
        )

        // The dialog is composed whenever loading has finished, and its visibility is driven by
        // responseError. Both dismissing it and accepting it leave the screen through
        // onBackPressed.
        MessageDialog.showMessageDialog(
            show = mainServicesUiState.responseError,
            onDismiss = onBackPressed,
            title = stringResource(R.string.txt_ops),
            simpleResultType = SimpleResultType.WARNING,
            responseTrainymContent = stringResource(R.string.txt_something_didnt_go_well),
            responseTrainymMessage = mainServicesUiState.responseErrorMessage
                ?: stringResource(R.string.txt_generic_error_message),
            textButton = stringResource(R.string.btn_txt_accept),
            positiveAction = onBackPressed
        )
    }
}
