/*
 * Draws the recover access screen with a back action bound to the hosting fragment.
 */
package com.zalnerix.login.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.induction2.RecoverAccessScreen

@Composable
fun RecoverDataContent(fragment: RecoverDataAccessFragment) {
    // Keyed on the fragment, so the same action object survives recompositions.
    val onBack = remember(fragment) { RecoverDataRefreshAction(fragment) }
    RecoverAccessScreen(onClickBack = onBack)
}
