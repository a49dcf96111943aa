/*
 * Diary screen state: a loading flag plus diary data, null until loaded or after failure.
 */
package zennedor.viewmodel

import com.zalnerix.common.entities.api.home.DiaryActivityData

data class ZenneDorUiState(
    val loading: Boolean = false,
    val data: DiaryActivityData? = null
)
