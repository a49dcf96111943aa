package com.zalnerix.common.entities.uimodel.healthtest

/** A table: its column heads and its rows. */
data class TableData(
    val head: List<String>,
    val values: List<TableValues>
)

/** One row of a table, its cells in column order. */
data class TableValues(val values: ArrayList<String>)

/** One blood pressure reading. */
data class BloodPressureValue(
    val systoticPressure: Float,
    val diastoticPressure: Float,
    val fcr: Float,
    val date: String
)

/** The member's blood pressure readings, the latest figures and the categories' legend table. */
data class BloodPressureInfo(
    val pressureSystotic: Float,
    val pressureDiastotic: Float,
    val heartRate: Float,
    val tableData: TableData?,
    val values: List<BloodPressureValue>
)
