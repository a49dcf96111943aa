/*
 * Shows the filter screen for workouts, first seeding the view model with an optional
 * FilterConfigData from the intent and then asking it to load the available tags. The config is
 * applied before setContent so the first composition already sees it.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.viewModelScope
import app.base.BaseScaledComponentActivity
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.commonfunctions.composable.ContentSurface
import extensions.getIntentExtra
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import workout.viewmodels.FilterByViewModel
import com.proyecto.sportclub.custom.R

class FilterByWorkoutsActivity : BaseScaledComponentActivity() {

    val viewModel: FilterByViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the view model keeps its own default filter state.
        intent.getIntentExtra("FILTER_CONFIG", FilterConfigData::class.java)?.let { configData ->
            viewModel.filterConfig = configData
            // The flag is true only when the incoming config already has at least one selected
            // filter.
            viewModel.isInitWithFilter.set(!configData.filterSelected.isEmpty())
        }
        setContent {
            ContentSurface {
                FilterByWorkoutsContent(this)
            }
        }
        // Resolved here and passed to requestTags as the label for the case with no active filter.
        val noneActiveFilterTag = getString(R.string.txt_all_tags)
        viewModel.viewModelScope.launch {
            viewModel.requestTags(noneActiveFilterTag)
        }
    }

    internal companion object {
        const val DEFAULT_CODE = 0
    }
}
