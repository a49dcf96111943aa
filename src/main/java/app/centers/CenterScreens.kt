/*
 * Shows a full-width center picker in a dialog that the back key and outside taps cannot close,
 * present only while isEnabled is true. QrCenterScreen reads the view model's state and keeps the
 * search text in remembered state. It wires CenterList to action objects: CenterSearchAction for
 * typing, CentersDataReceiver for row taps, and ConfirmCentersAction, which is given
 * onSaveSelectCenter, for the bottom button. CenterList holds no state of its own: it draws an
 * optional QR button, a search field, a progress bar and one CenterItem per center, and it sends
 * each event back through its callbacks.
 */
package app.centers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.viewmodels.SelectMyCenterComposeViewModel
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import theme.subtitleTextStyle
import theme.titleTextStyle
import components.LineDivider
import org.koin.androidx.compose.koinViewModel
import com.proyecto.sportclub.custom.R

/**
 * Entry point for the picker; when isEnabled is false it draws nothing and does not ask the view
 * model to load centers.
 */
@Composable
fun QrCenterScreen(
    isEnabled: Boolean,
    contentColor: Color,
    labelColor: Color,
    viewModel: SelectMyCenterComposeViewModel = koinViewModel(),
    onClickQR: () -> Unit,
    onSaveSelectCenter: () -> Unit,
) {
    if (isEnabled) {
        viewModel.loadCenters()
        val state by viewModel.state.collectAsState()

        // The search text is remembered inside the enabled branch. It starts empty and is
        // forgotten when the dialog leaves composition, so reopening the dialog starts with a
        // blank search.
        val searchQuery = remember {
            mutableStateOf("")
        }

        // NoopAction together with both dismiss flags set to false means the dialog closes only
        // when the caller sets isEnabled to false. Turning off the platform default width lets the
        // content span the screen.
        Dialog(
            onDismissRequest = NoopAction,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            // Permissions are read again each time the dialog content composes. A null result
            // counts as having no QR permission and hides the QR button.
            val permission = viewModel.settingsRepository.customAppRepository.getMemberPermissions()
            val isActiveQr = permission?.isActiveQrReader ?: false

            CenterList(
                showQrButton = isActiveQr,
                isLoading = state.loading,
                centers = state.listCenters,
                filteredCenters = state.filterCenters,
                selectedCenter = state.cencterSelected,
                query = searchQuery.value,
                contentColor = contentColor,
                labelColor = labelColor,
                onCenterChange = CenterSearchAction(viewModel, searchQuery),
                onCenterClick = CentersDataReceiver(viewModel),
                onConfirm = ConfirmCentersAction(viewModel, onSaveSelectCenter),
                onCancel = onClickQR
            )
        }
    }
}

/**
 * Wraps TextButtonLabel with the access label. CenterList never passes isEnabled, so this button
 * is always enabled there.
 */
@Composable
fun QrAccessButton(
    isEnabled: Boolean = true,
    contentColor: Color,
    labelColor: Color,
    onClick: () -> Unit
) {
    TextButtonLabel(
        text = stringResource(id = R.string.btn_txt_to_access),
        color = contentColor,
        textColor = labelColor,
        enabled = isEnabled,
        onClick = onClick
    )
}

@Composable
fun CenterList(
    showQrButton: Boolean,
    isLoading: Boolean = false,
    centers: CentersDataList?,
    filteredCenters: CentersDataList?,
    selectedCenter: CentersData?,
    query: String,
    contentColor: Color,
    labelColor: Color,
    onCenterChange: (String) -> Unit,
    onCenterClick: (CentersData) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // The Scaffold padding is applied to the column so the rows are not drawn under the bottom
    // confirm button.
    Scaffold(
        bottomBar = {
            QrAccessButton(
                contentColor = contentColor,
                labelColor = labelColor,
                onClick = onConfirm
            )
        }
    ) { padding ->
        Column(
            Modifier
                .fillMaxWidth()
                .padding(padding)
        ) {
            // This button calls onCancel, which QrCenterScreen binds to onClickQR.
            if (showQrButton) {
                TextButton(onClick = onCancel) {
                    Text(text = "QR", color = contentColor)
                }
            }
            // The field is controlled: it shows only the query it is given, so an edit appears
            // only after onCenterChange updates that value.
            TextField(
                value = query,
                onValueChange = onCenterChange,
                modifier = Modifier.fillMaxWidth()
            )
            // While loading, the progress bar sits above the list, and any rows already available
            // are still drawn.
            if (isLoading) {
                LinearProgressIndicator(Modifier.fillMaxWidth(), color = contentColor)
            }
            // The filtered list is shown once a search has produced one
            (filteredCenters ?: centers)?.forEach { center ->
                CenterItem(
                    Modifier,
                    center = center,
                    color = contentColor,
                    selected = center == selectedCenter,
                    onClick = onCenterClick
                )
            }
        }
    }
}

/**
 * One selectable row with a radio button, a name, an address and a divider. It reports taps only
 * through onClick.
 */
@Composable
fun CenterItem(
    modifier: Modifier = Modifier,
    center: CentersData,
    color: Color,
    selected: Boolean = false,
    onClick: (CentersData) -> Unit
) {
    Row(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .clickable {
                // Tapping a row that is already selected does nothing, so onClick fires only when
                // the selection would change.
                if (!selected) onClick(center)
            }
    ) {
        RadioButton(
            selected = selected,
            onClick = {
                if (!selected) onClick(center)
            },
            colors = RadioButtonDefaults.colors(selectedColor = color)
        )
        Column(Modifier.padding(10.dp)) {
            Text(text = center.name, style = titleTextStyle())
            Spacer(Modifier.height(16.dp))
            // A missing address is shown as a single space instead of being omitted.
            Text(text = center.address ?: " ", style = subtitleTextStyle())
            LineDivider(Modifier.padding(top = 16.dp))
        }
    }
    // The spacer sits outside the Row, so the 16dp gap between rows does not respond to taps.
    Spacer(Modifier.height(16.dp))
}
