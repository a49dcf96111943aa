/*
 * Immutable holder pairing eleven on/off flags for health tests with display titles, compared by
 * value as a data class.
 */
package com.zalnerix.common.entities.api.health

/**
 * All 23 properties are required and non-null; titleAnalysis is the only title with no matching
 * flag.
 */
data class HealthGraphicsPermission(
    val isActiveBiophysicalTest: Boolean,
    val isActiveBloodPressure: Boolean,
    val isActiveCooperTest: Boolean,
    val isActiveFlexibilityTest: Boolean,
    val isActiveMeasurementTest: Boolean,
    val isActiveTorrono: Boolean,
    val isActiveParQ11: Boolean,
    val isActiveRockTest: Boolean,
    val isActiveStrengthTest: Boolean,
    val isActiveTrackingNotes: Boolean,
    val isActiveVO2: Boolean,
    val titleAnalysis: String,
    val titleBiophysical: String,
    val titleBloodPressure: String,
    val titleCooperTest: String,
    val titleFlexibilityTest: String,
    val titleMeasurementTest: String,
    val titleTorrono: String,
    val titleParQ: String,
    val titleRockTest: String,
    val titleStrengthTest: String,
    val titleTracking: String,
    val titleVO2: String
)
