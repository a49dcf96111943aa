/*
 * Lazy list item that shows the self-assigned programs. The programs string resource goes first,
 * this title second and data.programs as the entries. Clicks go to ProgramSelectionHandler, which
 * wraps onSave.
 */
package app.workout.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData

private class SelfAssignedProgramsItem(
  private val title: String,
  private val data: SelfAssignedListData,
  private val onSave: (String, Boolean, Boolean) -> Unit
) : @Composable LazyItemScope.() -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    SelfAssignedList(
      stringResource(R.string.txt_programs),
      title,
      data.programs,
      remember(onSave) { ProgramSelectionHandler(onSave) }
    )
  }
}
