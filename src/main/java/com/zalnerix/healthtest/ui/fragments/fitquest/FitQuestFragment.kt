/*
 * Displays fit-quest body data: a line chart fed from the view model's chartData and four body
 * values taken from the latest entry of fitQuestData. onViewCreated registers both observers, then
 * builds a fixed FitQuestData with a labelled score table and four measurement entries. It hands
 * that object to processLineData in the view model scope and publishes the same object through
 * fitQuestData. The observers only write into the binding, and onDestroyView detaches them before
 * the view goes away.
 */
package com.zalnerix.healthtest.ui.fragments.fitquest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import binding.FragmentFitQuestBinding
import com.github.mikephil.charting.data.LineData
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestValue
import com.zalnerix.common.entities.uimodel.healthtest.PairTableData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import healthtest.viewmodel.FitQuestViewModel

/**
 * A simple [Fragment] subclass.
 */
class FitQuestFragment : Fragment() {
    private val viewModel: FitQuestViewModel by viewModel()
    private lateinit var binding: FragmentFitQuestBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFitQuestBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.chartData.removeObserver(chartDataObserver)
        viewModel.fitQuestData.removeObserver(fitQuestObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Because both observers are bound to viewLifecycleOwner, values set below are delivered
        // once the view lifecycle reaches started, not at the moment they are set.
        viewModel.fitQuestData.observe(viewLifecycleOwner, fitQuestObserver)
        viewModel.chartData.observe(viewLifecycleOwner, chartDataObserver)

        viewModel.apply {
            val data = FitQuestData(
                PairTableData(
                    "",
                    listOf(
                        Pair("Overall", "100"),
                        Pair("Lower body strength", "95"),
                        Pair("Lower body endurance", "90"),
                        Pair("Upper body strength", "105"),
                        Pair("Upper body endirance", "103"),
                        Pair("Explosive leg power", "155"),
                        Pair("Motor sensory control", "69"),
                        Pair("Speed Ability", "90"),
                        Pair("Cardio", "166")
                    )
                ),
                listOf(
                    FitQuestValue(100.9f, 65, 19, 52, "01 de julio 2020"),
                    FitQuestValue(95.9f, 66, 18, 54, "10 de julio 2020"),
                    FitQuestValue(90.9f, 65, 19, 55, "21 de julio 2020"),
                    FitQuestValue(85.9f, 67, 20, 56, "24 de julio 2020")
                )
            )
            // Runs in the view model scope on the main dispatcher, so the call is queued to run
            // after onViewCreated returns rather than inline, and it is tied to the view model
            // instead of this view.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                processLineData(data)
            }
            // Publishes the same object passed to processLineData, so the text fields and the
            // chart come from one data set.
            fitQuestData.value = data
        }


    }

    private val fitQuestObserver = Observer<FitQuestData> {
        // Here it is the FitQuestData; only the last chartFitQuest entry is shown, and an empty
        // list leaves all four text fields unchanged.
        binding.let { fitQuest ->
            it.chartFitQuest.lastOrNull()?.let { value ->
                fitQuest.dataFitQuest.tvWeightValue.text = value.weight.toString()
                fitQuest.dataFitQuest.tvWaterValue.text = value.water.toString()
                fitQuest.dataFitQuest.tvGreaseValue.text = value.fat.toString()
                fitQuest.dataFitQuest.tvMuscleValue.text = value.muscle.toString()
            }
        }
    }
    private val chartDataObserver = Observer<LineData> {
        binding.let { fitQuest ->
            fitQuest.lineChartFitQuest.clear()
            fitQuest.lineChartFitQuest.data = it
        }
    }

}
