/*
 * Immutable flag set describing one data-access recovery attempt's progress.
 */
package app.recoverdata

data class RecoverDataAccessState(
  val loading: Boolean = false,
  val errorEmail: Boolean = false,
  val showSuccess: Boolean = false,
  val showError: Boolean = false
)
