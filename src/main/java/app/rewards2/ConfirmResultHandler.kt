package app.rewards2

import androidx.compose.runtime.MutableState

/**
 * Recibe el resultado de la confirmación:
 * - Si se confirma (true), ejecuta la acción.
 * - Si se rechaza (false), vuelve a marcar visibleState como visible.
 */
class ConfirmResultHandler(val visibleState: MutableState<Boolean>, val onConfirm: () -> Unit) : (Boolean) -> Unit {
  /**
   * true runs onConfirm; false makes visibleState visible again so the prompt reappears.
   */
  override operator fun invoke(confirmed: Boolean) {
    if (confirmed) {
      onConfirm()
    } else {
      visibleState.value = true
    }
  }
}
