/*
 * Lists service categories two per row under a toolbar, with a loading state and an error dialog
 * driven by MainServicesViewModel's uiState flow. ServicesScreen collects that flow and either
 * shows a loader or hands the category list to CategoryList, which chunks it into rows and turns a
 * click into onNavToCategoryList with the category's id and name. Back presses and both dialog
 * buttons all call onBackPressed.
 */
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
import app.ui.TopAppBarView
import app.ui.ToolbarConfig
import app.dialog.MessageDialog
import androidx.compose.ui.graphics.Color
import app.dialog.SimpleResultType
import org.koin.androidx.compose.koinViewModel

@Composable
private fun CategoryList(
    listCategoriesServices: List<CategoryServiceDto>?,
    onBackPressed: () -> Unit,
    navToCategoryList: (categoryId: String, categoryName: String) -> Unit
) {
    LazyColumn(
        modifier = Modifier.background(
            color = colorResource(R.color.white)
        )
    ) {
        // The toolbar and the 24 dp gap below it form one list item, so they scroll away with the
        // rows.
        item {
            TopAppBarView.show(
                ToolbarConfig(
                    titleText = stringResource(R.string.txt_book_services),
                    isBack = true,
                    onClickBack = onBackPressed,
                    colorComponent = colorResource(R.color.white)
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
        // A null list shows only the toolbar; an empty list adds no rows but still adds the
        // trailing spacer.
        if (listCategoriesServices != null) {
            // Two categories a row
            val rows = ArrayList(listCategoriesServices.chunked(2))
            // Each index is one row: five categories chunk into [[a,b],[c,d],[e]], giving three
            // rows with one category alone in the last; the row's click ignores its first argument
            // and forwards the category's id and name.
            items(rows.size) { index ->
                CategoryRow(
                    categories = rows,
                    onCategoryClick = { _, category -> navToCategoryList(category.id, category.name) },
                    index = index
                )
            }
            item(content = SpacerContent.spacerContent)
        }
    }
}

/**
 * The view model defaults to one obtained from Koin, so callers only pass it to supply their own.
 */
@Composable
fun ServicesScreen(
    primaryColor: Long,
    onBackPressed: () -> Unit,
    onNavToCategoryList: (categoryId: String, categoryName: String) -> Unit,
    mainServicesViewModel: MainServicesViewModel = koinViewModel(),
) {
    // collectAsState makes the screen recompose on every new uiState emission.
    val mainServicesUiState by mainServicesViewModel.uiState.collectAsState()

    // While loading, neither the list nor the error dialog is composed.
    if (mainServicesUiState.loading) {
        LoadingIndicator(color = Color(primaryColor))
    } else {
        CategoryList(
            listCategoriesServices = mainServicesUiState.categoriesServiceList,
            onBackPressed = onBackPressed,
            navToCategoryList = onNavToCategoryList
        )

        // Composed next to the list and shown only when responseError is set; a null error message
        // falls back to the generic text, and both dismiss and accept leave the screen through
        // onBackPressed.
        MessageDialog(
            showDialog = mainServicesUiState.responseError,
            onDismissButtonListener = onBackPressed,
            title = stringResource(R.string.txt_ops),
            type = SimpleResultType.WARNING,
            titleSecondLine = stringResource(R.string.txt_something_didnt_go_well),
            subtitle = mainServicesUiState.responseErrorMessage
                ?: stringResource(R.string.txt_generic_error_message),
            dismissButtonTitle = stringResource(R.string.btn_txt_accept),
            onAcceptButtonListener = onBackPressed
        )
    }
}
