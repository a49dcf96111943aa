/*
 * Receives each phase, with an optional weight record, from a BodyCompositionHandler.
 */
package bodyscale

import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import app.options.SyncPhase

interface WeightResultListener {
    fun onWeightResult(result: SyncPhase, weightData: WeightDataPro?)
}
