/*
 * Immutable header settings: optional icon resource ids, wallet flags, custom colors and profile
 * photo URL, plus four click callbacks that do nothing unless supplied.
 */
package app.ui

import androidx.compose.ui.graphics.Color

data class HeaderAssistantConfig(
    val iconLeft: Int? = null,
    val iconRight: Int? = null,
    val isWallet: Boolean = false,
    val walletActive: Boolean = false,
    val customColor: Color? = null,
    val customTextColor: Color? = null,
    val isEditPhotoEnabled: Boolean = false,
    val urlProfilePhoto: String? = null,
    val onClickLeftIcon: () -> Unit = {},
    val onClickRightIcon: () -> Unit = {},
    val onClickWallet: () -> Unit = {},
    val onClickEditPhoto: () -> Unit = {}
)
