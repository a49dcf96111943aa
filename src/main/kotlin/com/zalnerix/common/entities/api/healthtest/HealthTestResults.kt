package com.zalnerix.common.entities.api.healthtest

/** Result of a blood pressure test. */
class BloodPressureTestData

/** A test whose result is a report file to download (battery, nutrition analysis, follow-up). */
class DownloadTestData

/** The member's PAR-Q answers. */
class PARQ11TestData

/** The legend of a test's result table. */
class SingleLegend
