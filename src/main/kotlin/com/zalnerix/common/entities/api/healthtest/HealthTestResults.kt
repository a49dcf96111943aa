package com.zalnerix.common.entities.api.healthtest

/** Result of a blood pressure test: the member's readings and the legend of the categories. */
class BloodPressureTestData(
    val tests: List<BloodPressureTest> = emptyList(),
    val legend: BloodPressureLegend = BloodPressureLegend()
)

/** One reading: systolic and diastolic pressure, heart rate at rest (fcr) and its date. */
class BloodPressureTest(
    val systolic: Float = 0f,
    val diastolic: Float = 0f,
    val fcr: Float = 0f,
    val date: String = ""
)

/** Each category's name and its systolic and diastolic ranges. */
class BloodPressureLegend(val categories: Map<String, List<String>> = emptyMap())

/** A test whose results are report files to download (battery, nutrition analysis, follow-up). */
class DownloadTestData : ArrayList<DownloadTestDataItem>()

/** One report: its date, the trainer's note that names it and the address of its file. */
class DownloadTestDataItem(val date: String = "", val observation: String = "", val file: String = "")

/** The member's PAR-Q answers, one per question in the questionnaire's order. */
class PARQ11TestData(val listQuestion: List<ParQ11Question> = emptyList())

/** One PAR-Q question and the member's answer (yes or no). */
class ParQ11Question(val question: String = "", val answer: Boolean = false)

/** The legend of a test's result table: its column titles and each category's range. */
class SingleLegend(
    val identifiers: List<String> = emptyList(),
    val categories: Map<String, String> = emptyMap()
)
