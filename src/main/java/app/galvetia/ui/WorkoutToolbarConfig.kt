/*
 * Bundles the title, back, sync, QR and close callbacks, the enable flags and an optional color
 * into one value for a workout toolbar.
 */
package app.galvetia.ui

import androidx.compose.ui.graphics.Color

data class WorkoutToolbarConfig(
    val titleText: String?,
    val isBack: Boolean = true,
    val onClickBack: () -> Unit,
    val onClickSync: () -> Unit,
    val onClickReadQR: () -> Unit,
    val isSyncEnabled: Boolean,
    val isQrEnabled: Boolean,
    val onClickClose: () -> Unit = {},
    val colorComponent: Color?
)
