/*
 * Renders one series row of parameter inputs. setHeaderText picks the header string from the
 * workout type. bindSeries clears itemLayout, chooses one of four field lists by workout type, and
 * builds a SerieParameterModel for each field. Each model then adds its view through addItemView
 * with binding.root. The fields appear in list order, and every model shares the same series
 * value, settings, callback, fragmentManager, readOnly flag and accentColor.
 */
package app.training.adapter

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.brarovia.BraroViaParameterType
import app.brarovia.SerieParameterModel
import app.training.listener.SerieEditListener
import app.ui.binding2.SeriesItemBaseBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.BraroVia

class SeriesSectionViewHolder(
    val binding: SeriesItemBaseBinding,
    private val fragmentManager: FragmentManager,
    val readOnly: Boolean,
    val accentColor: Int,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Five fields in display order; used for workout types 5 and 7.
     */
    private val weightFields = listOf(
        BraroViaParameterType.REPETITIONS,
        BraroViaParameterType.WEIGHT,
        BraroViaParameterType.LOAD,
        BraroViaParameterType.EXECUTION_TIME,
        BraroViaParameterType.REST_TIME
    )

    /**
     * Four fields; used only for workout type 6.
     */
    private val cardioFields = listOf(
        BraroViaParameterType.REPETITIONS,
        BraroViaParameterType.DISTANCE,
        BraroViaParameterType.EXECUTION_TIME,
        BraroViaParameterType.REST_TIME
    )

    /**
     * Used for workout type 13.
     */
    private val durationFields = listOf(
        BraroViaParameterType.DURATION,
        BraroViaParameterType.DISTANCE
    )

    /**
     * Fallback list for every other workout type.
     */
    private val timeOnlyFields = listOf(
        BraroViaParameterType.DURATION
    )

    /**
     * Types 5, 6 and 7 get txt_serie_count formatted with the series number, type 13 gets
     * txt_sport, and any other type gets txt_activity; for example, type 6 with series 3 formats
     * txt_serie_count with 3.
     */
    fun setHeaderText(typeIndex: Int, series: Int) {
        val isWeightOrCardio = typeIndex == 5 || typeIndex == 6 || typeIndex == 7

        binding.seriesNameText.text = when {
            isWeightOrCardio -> itemView.context.getString(R.string.txt_serie_count, series)
            typeIndex == 13 -> itemView.context.getString(R.string.txt_sport)
            else -> itemView.context.getString(R.string.txt_activity)
        }
    }

    fun bindSeries(
        workoutType: Int,
        value: BraroVia,
        fullEditingAccess: Boolean,
        activeRegionalSettings: RegionalConfigurationDataSettings,
        timeZoneData: TimeZoneData,
        callback: SerieEditListener
    ) {
        // Clearing first keeps a repeated bind from starting on the views of an earlier one.
        binding.itemLayout.removeAllViews()
        // For example, workoutType 9 matches no branch and so gets only the DURATION field.
        when (workoutType) {
            5, 7 -> {
                addSerieFields(
                    weightFields,
                    value,
                    fullEditingAccess,
                    activeRegionalSettings,
                    timeZoneData,
                    callback
                )
            }

            6 -> {
                addSerieFields(
                    cardioFields,
                    value,
                    fullEditingAccess,
                    activeRegionalSettings,
                    timeZoneData,
                    callback
                )
            }

            13 -> {
                addSerieFields(
                    durationFields,
                    value,
                    fullEditingAccess,
                    activeRegionalSettings,
                    timeZoneData,
                    callback
                )
            }

            else -> {
                addSerieFields(
                    timeOnlyFields,
                    value,
                    fullEditingAccess,
                    activeRegionalSettings,
                    timeZoneData,
                    callback
                )
            }
        }
    }

    private fun addSerieFields(
        fields: List<BraroViaParameterType>,
        value: BraroVia,
        fullEditingAccess: Boolean,
        activeRegionalSettings: RegionalConfigurationDataSettings,
        timeZoneData: TimeZoneData,
        callback: SerieEditListener
    ) {
        // One model is created per field, and the models differ only in their parameter type.
        fields.forEach { type ->
            SerieParameterModel(
                value, fullEditingAccess, activeRegionalSettings, timeZoneData, type,
                callback, fragmentManager, readOnly, accentColor
            ).addItemView(binding.root.context, binding.root)
        }
    }
}
