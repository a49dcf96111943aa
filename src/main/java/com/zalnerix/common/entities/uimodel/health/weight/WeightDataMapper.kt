/*
 * Turns one body-composition reading into an ordered list of display rows, each with a type tag, a
 * text value, an optional unit symbol and a string resource for its description. Two overloads of
 * getListWeightDetailsBascule do this: one maps WeightData to WeightDataDetails, the other maps
 * WeightDataPro to WeightDataProDetails. Both read the regional configuration to pick the mass
 * unit and its label. Both use the activity level to derive daily calories from basal metabolism.
 * Nothing is cached, so every call builds a fresh ArrayList from its arguments alone.
 */
package com.zalnerix.common.entities.uimodel.health.weight

import app.binding.MiscUtils
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

/**
 * Stateless holder for the two mapping overloads. Each overload returns nine rows in the fixed
 * order of its arrayListOf call. The two orders differ only in where VISCERAL_FAT sits: fifth for
 * WeightData and last for WeightDataPro.
 */
object WeightDataMapper {
    // Mass values are converted to pounds unless the region measures in centimetres
    fun getListWeightDetailsBascule(
        data: WeightData,
        regionalConfiguration: RegionalConfigurationDataSettings,
        activityLevel: ActivityLevel
    ): ArrayList<WeightDataDetails> =
        arrayListOf(
            WeightDataDetails(
                type = WeightDataDetailsType.WEIGHT,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = if (regionalConfiguration.centimetersText != "cm") {
                            // The unit check compares centimetersText with the literal "cm"
                            // exactly, so any other label, including an empty one or a different
                            // casing, sends weight through kgToPounds. The Float is widened to
                            // Double for that call and narrowed back before formatFloat with two
                            // decimals and stripTrailingZeros. The symbol beside it comes from
                            // kilogramsText, not from this branch, so the number and its label
                            // agree only if the configuration pairs them.
                            MiscUtils.kgToPounds(data.weight.toDouble()).toFloat()
                        } else {
                            // Metric branch: a stored weight of 70 is passed to formatting
                            // unconverted here, while any other centimetersText shows the
                            // kgToPounds result for the same reading.
                            data.weight
                        }
                    )
                ),
                symbol = regionalConfiguration.kilogramsText,
                description = R.string.txt_description_weight
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.BODY_FAT,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = data.bodyFat
                    )
                ),
                symbol = "%",
                description = R.string.txt_fat_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.MUSCLE_MASS,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = if (regionalConfiguration.centimetersText != "cm") {
                            // Muscle mass is tested with the same centimetersText condition as
                            // weight, so within one call both mass rows are always in the same
                            // unit.
                            MiscUtils.kgToPounds(data.muscleMass.toDouble()).toFloat()
                        } else {
                            // Reached only when centimetersText is exactly "cm"; the stored muscle
                            // mass is formatted without conversion.
                            data.muscleMass
                        }
                    )
                ),
                symbol = regionalConfiguration.kilogramsText,
                description = R.string.txt_mass_muscle_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.IMC,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = data.imc
                    )
                ),
                description = R.string.txt_imc_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.VISCERAL_FAT,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = data.visceralFat
                    )
                ),
                description = R.string.txt_adiposity_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.BASAL_METABOLISM,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = data.basalMetabolism
                    )
                ),
                symbol = "Kcal",
                description = R.string.txt_tmb_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.DIARY_CALORIES,
                value = activityLevel.diaryComsumedCalies(data.basalMetabolism.toDouble()).toString(),
                symbol = "Kcal",
                description = R.string.txt_calories_diary_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.BONE_MASS,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = if (regionalConfiguration.centimetersText != "cm") {
                            // Bone mass is the last of the three converted rows. Body fat, water
                            // percentage, IMC, visceral fat and basal metabolism go straight to
                            // formatting in every region. The diary calories row skips formatFloat
                            // and stripTrailingZeros entirely. It shows the toString of whatever
                            // diaryComsumedCalies returns for basal metabolism widened to Double.
                            MiscUtils.kgToPounds(data.boneMass.toDouble()).toFloat()
                        } else {
                            // Metric branch for bone mass, matching the two mass rows above it.
                            data.boneMass
                        }
                    )
                ),
                symbol = regionalConfiguration.kilogramsText,
                description = R.string.txt_mass_bone_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.PORCENTAGE_WATER,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = data.percentageWater
                    )
                ),
                symbol = "%",
                description = R.string.txt_water_description
            )
        )

    // Mass values are converted to pounds unless the region measures in centimetres
    fun getListWeightDetailsBascule(
        data: WeightDataPro,
        regionalConfiguration: RegionalConfigurationDataSettings,
        activityLevel: ActivityLevel
    ): ArrayList<WeightDataProDetails> =
        arrayListOf(
            WeightDataProDetails(
                type = WeightDataDetailsType.WEIGHT,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = if (regionalConfiguration.centimetersText != "cm") {
                            // The Pro overload applies the same "cm" test to its own weight field.
                            // It reads body fat from bodyFatPercentage rather than bodyFat. Its
                            // rows reuse the WeightDataDetailsType tags of the basic overload, so
                            // both list types can be matched on the same tags.
                            MiscUtils.kgToPounds(data.weight.toDouble()).toFloat()
                        } else {
                            // Unconverted weight for the "cm" label, handed to formatFloat with
                            // two decimals like every formatted row here.
                            data.weight
                        }
                    )
                ),
                symbol = regionalConfiguration.kilogramsText,
                description = R.string.txt_description_weight
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.BODY_FAT,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = data.bodyFatPercentage
                    )
                ),
                symbol = "%",
                description = R.string.txt_fat_description
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.MUSCLE_MASS,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = if (regionalConfiguration.centimetersText != "cm") {
                            // Muscle mass in the Pro overload is converted under the same
                            // condition as its weight. Both rows are labelled with kilogramsText
                            // whichever branch runs.
                            MiscUtils.kgToPounds(data.muscleMass.toDouble()).toFloat()
                        } else {
                            // Metric branch, taken only on an exact "cm" match.
                            data.muscleMass
                        }
                    )
                ),
                symbol = regionalConfiguration.kilogramsText,
                description = R.string.txt_mass_muscle_description
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.IMC,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = data.imc
                    )
                ),
                description = R.string.txt_imc_description
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.BASAL_METABOLISM,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = data.basalMetabolism
                    )
                ),
                symbol = "Kcal",
                description = R.string.txt_tmb_description
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.DIARY_CALORIES,
                value = activityLevel.diaryComsumedCalies(data.basalMetabolism.toDouble()).toString(),
                symbol = "Kcal",
                description = R.string.txt_calories_diary_description
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.BONE_MASS,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = if (regionalConfiguration.centimetersText != "cm") {
                            // Bone mass is the third and last mass row converted in the Pro
                            // overload. The water and visceral fat rows that follow are formatted
                            // as stored. No symbol argument is given for visceral fat or IMC, so
                            // those rows rely on whatever default the details constructor has.
                            MiscUtils.kgToPounds(data.boneMass.toDouble()).toFloat()
                        } else {
                            // Metric branch for bone mass in the Pro overload.
                            data.boneMass
                        }
                    )
                ),
                symbol = regionalConfiguration.kilogramsText,
                description = R.string.txt_mass_bone_description
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.PORCENTAGE_WATER,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = data.percentageWater
                    )
                ),
                symbol = "%",
                description = R.string.txt_water_description
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.VISCERAL_FAT,
                value = MiscUtils.stripTrailingZeros(
                    MiscUtils.formatFloat(
                        decimals = 2,
                        value = data.visceralFat
                    )
                ),
                description = R.string.txt_adiposity_description
            )
        )
}
