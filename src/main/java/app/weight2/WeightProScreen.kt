package app.weight2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.t0_2
import app.compose.healthstatus.HealthStatus
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataProDetails
import w.m1_2

/**
 * Weight screen as a lazy list: a header, a spacer, the rows for the selected tab, and a bottom
 * spacer.
 */
fun WeightProScreen(
    modifier: Modifier?,
    timestamp: Long,
    onClickBack: () -> Unit,
    onClickSettings: () -> Unit,
    weightData: WeightDataPro,
    dateText: String?,
    healthStatus: List<HealthStatus>,
    healthData: List<WeightDataProDetails>,
    regionalConfig: RegionalConfigurationDataSettings,
    listTabs: List<Pair<String, Boolean>>,
    tabSelected: WeightStep,
    onClickTab: (Int) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaultMask: Int,
) {
    val restartComposer = composer.startRestartGroup(1810348697)
    // Bit 1 of defaultMask means the caller gave no modifier, so the plain Modifier is used.
    val screenModifier = if ((defaultMask and 1) != 0) Modifier else modifier
    x.e_2.a(
        m1_2.e(screenModifier),
        null,
        null,
        false,
        null,
        null,
        null,
        false,
        { lazyListScope: LazyListScope ->
            lazyListScope.item(
                null,
                null,
                t0_2.P(
                    1298624557,
                    WeightProHeaderContent(
                        onClickBack,
                        onClickSettings,
                        regionalConfig,
                        weightData,
                        dateText,
                        timestamp,
                        changed,
                        tabSelected,
                        listTabs,
                        onClickTab,
                        changed1,
                    ),
                    true,
                ),
            )
            lazyListScope.item(null, null, WeightHealthComposables.headerSection)
            // Only the DATA and HEALTH_STATUS tabs add rows; any other tab shows just the header
            // and spacers.
            when (tabSelected) {
                WeightStep.DATA -> {
                    val dataList = healthData
                    // Items get no keys, so rows are matched by position when the list changes.
                    lazyListScope.items(
                        dataList.size,
                        null,
                        DataContentTypeInvoker(dataList, DataContentTypeSelector.INSTANCE),
                        t0_2.P(-632812321, WeightProDataItemsRenderer(dataList), true),
                    )
                }

                WeightStep.HEALTH_STATUS -> {
                    val statusList = healthStatus
                    lazyListScope.items(
                        statusList.size,
                        null,
                        HealthContentTypeInvoker(statusList, HealthContentTypeSelector.INSTANCE),
                        t0_2.P(-632812321, WeightProHealthItemsRenderer(statusList), true),
                    )
                }

                else -> Unit
            }
            // Adds a 120-high spacer after the rows at the bottom of the list.
            lazyListScope.item(null, null, WeightHealthComposables.listSection)
        },
        restartComposer,
        0,
        254,
    )
    // On recomposition the screen calls itself with the same arguments; changed or 1 forces the
    // call to run.
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        WeightProScreen(
            screenModifier,
            timestamp,
            onClickBack,
            onClickSettings,
            weightData,
            dateText,
            healthStatus,
            healthData,
            regionalConfig,
            listTabs,
            tabSelected,
            onClickTab,
            nextComposer,
            changed or 1,
            changed1,
            defaultMask,
        )
    }
}
