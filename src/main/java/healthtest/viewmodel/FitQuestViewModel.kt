/*
 * Holds the FitQuest screen's data and chart as one-shot observables;
 * ProcessLineChartDataCoroutine sets chartData.
 */
package healthtest.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.chart.LineChartData
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData

class FitQuestViewModel : ViewModel() {
    val fitQuestData = SingleLiveEvent<FitQuestData>()
    val chartData = SingleLiveEvent<LineChartData>()
}
