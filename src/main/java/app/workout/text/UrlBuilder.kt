/*
 * Collects unrelated static helpers in one companion object, plus a few interface methods on the
 * instance. They read environment settings from shared preferences and check text typed into
 * number fields, reporting through a callback. They also format workout series values with
 * regional unit conversion, set Android text spans, and run Rx sources in a blocking loop. Others
 * validate JSON and serial-descriptor builders, build URL authority strings and lazily create a
 * cached circle icon. Some helpers call each other: formatWorkoutSeries and formatWorkoutItem use
 * the value and unit formatters, blockingSubscribeWithCallbacks feeds blockingSubscribe, and both
 * authority builders use appendUserInfo. The only mutable state shared by the helpers is the
 * circleIcon cache.
 */
package app.workout.text

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.s1_2
import androidx.compose.ui.platform.x2
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.t0_2
import app.binding.a0_2
import app.binding.h0
import app.binding.s0_2
import app.binding.w0_2
import c2.v_2
import com.google.android.gms.internal.measurement.l9_2
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedProgram
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import eb.u_2
import app.picker.ChronometerTime
import i2.i_2
import i2.n_2
import io.ktor.utils.io.m_2
import app.dialogs.SingleActionListener
import kotlinx.coroutines.g0
import kotlinx.coroutines.i0_2
import kotlinx.coroutines.l0_2
import kotlinx.coroutines.w1_2
import kotlinx.coroutines.z0_2
import org.koin.core.error.DefinitionOverrideException
import app.config.DateUtils
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue

class UrlBuilder : eb.g2_2, ju.a_2, SingleActionListener {
    companion object {
        /**
         * Each entry is an Android attribute id, so any code that reads values by position in this
         * array depends on this exact order.
         */
        @JvmField
        val deepLinkAttrs = intArrayOf(
            android.R.attr.name,
            R.attr.action,
            R.attr.data,
            R.attr.dataPattern,
            R.attr.targetPackage
        )

        @JvmField
        val navGraphAttrs = intArrayOf(R.attr.navGraph)

        @JvmField
        val graphAttrs = intArrayOf(R.attr.graph)

        /**
         * sharedInstance and secondaryInstance are two distinct objects; the instance methods keep
         * no fields, so they behave the same.
         */
        @JvmField
        val sharedInstance = UrlBuilder()

        @JvmField
        val secondaryInstance = UrlBuilder()

        @JvmField
        val NO_DECISION = kotlinx.coroutines.internal.t_2("NO_DECISION")

        @JvmField
        var circleIcon: f1.c_2? = null

        @JvmField
        var currentInstance: UrlBuilder? = null

        /**
         * The same total seconds value is passed to DateUtils.getTimeComponent three times, once
         * for each Calendar field, to fill hours, minutes and seconds.
         */
        @JvmStatic
        fun buildTextStyleConfig(seconds: Int): ChronometerTime {
            val textStyleConfig = ChronometerTime()
            textStyleConfig.hours = DateUtils.getTimeComponent(seconds, Calendar.HOUR)
            textStyleConfig.minutes = DateUtils.getTimeComponent(seconds, Calendar.MINUTE)
            textStyleConfig.seconds = DateUtils.getTimeComponent(seconds, Calendar.SECOND)
            return textStyleConfig
        }

        /**
         * When flavorsModeName is "environment", the resource is treated as a format string and
         * gets the stored idEnvironmentKey as its one argument; otherwise it is returned as is, so
         * the resource must fit the active mode.
         */
        @JvmStatic
        fun getEnvironmentString(context: Context, id: Int): String {
            // Both reads pass "" as the default, so a missing key never matches "environment" and
            // never inserts null into the text.
            val sharedPreferences = context.getSharedPreferences("VERSION_PREFERENCES", Context.MODE_PRIVATE)
            return if (sharedPreferences.getString("flavorsModeName", "") == "environment") {
                context.getString(id, sharedPreferences.getString("idEnvironmentKey", "") ?: "")
            } else {
                context.getString(id)
            }
        }

        /**
         * The format arguments shift by mode: with "environment" the stored key comes first and
         * token and idCenter move to the second and third places, so url_base_easy must declare
         * placeholders that match the active mode.
         */
        @JvmStatic
        fun getUrlBaseEasy(idCenter: Int, context: Context, token: String): String {
            val sharedPreferences = context.getSharedPreferences("VERSION_PREFERENCES", Context.MODE_PRIVATE)
            return if (sharedPreferences.getString("flavorsModeName", "") == "environment") {
                context.getString(
                    R.string.url_base_easy,
                    sharedPreferences.getString("idEnvironmentKey", "") ?: "",
                    token,
                    idCenter
                )
            } else {
                context.getString(R.string.url_base_easy, token, idCenter)
            }
        }

        /**
         * Reports through onChangeValue a value built as (error flag, text), where true marks
         * rejected input. dataInputCriteria.x.a picks the rule set and dataInputCriteria.w gives
         * the length limit.
         */
        @JvmStatic
        fun validateNumericInput(
            dataInputCriteria: nv.e_2<Int, d2.p_2>,
            s: String?,
            onChangeValue: (nv.e_2<Boolean, String?>) -> Unit
        ) {
            // Null and blank input are never flagged, so clearing the field does not show an
            // error; null is passed on as null.
            if (s == null) {
                onChangeValue(
                    nv.e_2(
                        false,
                        null
                    )
                )
            } else if (s.isBlank()) {
                onChangeValue(
                    nv.e_2(
                        false,
                        s
                    )
                )
            } else {
                val selectedCriteria: Int = dataInputCriteria.x.a
                val maxLength = dataInputCriteria.w
                // 3 is the number keyboard, 9 the decimal keyboard
                when (selectedCriteria) {
                    // Whole numbers only: any '.' or ',' is an error, and so is text longer than
                    // maxLength. For example, with maxLength 3, "12" gives (false, "12"), "-5"
                    // parses below zero and gives (true, "-5"), "1.5" gives true and "1234" gives
                    // true.
                    3 -> {
                        if (s.isEmpty() || s.isBlank()) {
                            onChangeValue(
                                nv.e_2(
                                    false,
                                    s
                                )
                            )
                        } else if (s.contains(".") || s.contains(",")) {
                            onChangeValue(
                                nv.e_2(
                                    true,
                                    s
                                )
                            )
                        } else if (s.length <= maxLength) {
                            // Text that passes the length check but does not parse as Double, such
                            // as "1a", falls into the catch and is flagged.
                            try {
                                if (s.toDouble() >= 0) {
                                    onChangeValue(
                                        nv.e_2(
                                            false,
                                            s
                                        )
                                    )
                                } else {
                                    onChangeValue(
                                        nv.e_2(
                                            true,
                                            s
                                        )
                                    )
                                }
                            } catch (_: Exception) {
                                onChangeValue(
                                    nv.e_2(
                                        true,
                                        s
                                    )
                                )
                            }
                        } else {
                            onChangeValue(
                                nv.e_2(
                                    true,
                                    s
                                )
                            )
                        }
                    }
                    // Decimal input. substringBefore returns the whole string when the separator
                    // is absent, so both checks test the integer part. With maxLength 3, "1234.5"
                    // fails both and is flagged, while "12,345" goes on to parsing.
                    9 -> {
                        if (s.substringBefore(".").length > maxLength && s.substringBefore(",").length > maxLength && s.isNotBlank()) {
                            onChangeValue(
                                nv.e_2(
                                    true,
                                    s
                                )
                            )
                        } else {
                            try {
                                // A comma is accepted as the decimal separator. Decimal places are
                                // counted on the parsed Double's string form, so "12,50" becomes
                                // 12.5 with one decimal and passes as "12.5", while "12.345" has
                                // three and is flagged.
                                val doubleValue = s.replace(",", ".").toDouble()
                                val decimals = try {
                                    doubleValue.toString().split(".")[1].length
                                } catch (_: Exception) {
                                    0
                                }
                                if (doubleValue >= 0 && decimals <= 2) {
                                    onChangeValue(
                                        nv.e_2(
                                            false,
                                            s.replace(",", ".")
                                        )
                                    )
                                } else {
                                    onChangeValue(
                                        nv.e_2(
                                            true,
                                            s
                                        )
                                    )
                                }
                            } catch (_: Exception) {
                                onChangeValue(
                                    nv.e_2(
                                        true,
                                        s
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                        // Any other rule set only limits length: with maxLength 4, "hello" is
                        // flagged and "hey" passes unchanged.
                        if (s.length > maxLength && s.isNotBlank()) {
                            onChangeValue(
                                nv.e_2(
                                    true,
                                    s
                                )
                            )
                        } else {
                            onChangeValue(
                                nv.e_2(
                                    false,
                                    s
                                )
                            )
                        }
                    }
                }
            }
        }

        /**
         * Non-numeric text is shown unchanged next to its unit. When settings.centimetersText is
         * not "cm", kilogram values are first multiplied by settings.kilograms before going
         * through h0.n with 2 and then h0.p.
         */
        @JvmStatic
        @Composable
        fun formatIntensityValue(
            sValue: String,
            intensityType: WorkoutIntensityType,
            settings: RegionalConfigurationDataSettings,
        ): String {
            val formattedValue = try {
                // This bare parse only makes non-numeric text throw before any branch runs, so the
                // catch returns the raw sValue.
                sValue.toDouble()
                if (settings.centimetersText != "cm" && intensityType == WorkoutIntensityType.KILOGRAMS) {
                    h0.p(h0.n(settings.kilograms * sValue.toDouble(), 2))
                } else {
                    h0.p(h0.n(sValue.toDouble(), 2))
                }
            } catch (_: NumberFormatException) {
                sValue
            }
            val units = formatIntensityUnit(intensityType, settings)

            // trim drops the trailing space when the unit is empty, so OTHER with "abc" gives
            // "abc", not "abc ".
            return String.format("%s %s", formattedValue, units).trim()
        }

        @JvmStatic
        @Composable
        fun formatIntensityUnit(
            intensityType: WorkoutIntensityType,
            settings: RegionalConfigurationDataSettings,
        ): String {
            // Kilograms use the regional text with a period added, so "kg" becomes "kg."; OTHER
            // has no unit, and every other type reads its abbreviation resource, which is why this
            // must run inside composition.
            return if (intensityType == WorkoutIntensityType.KILOGRAMS) {
                "${settings.kilogramsText}."
            } else if (intensityType == WorkoutIntensityType.OTHER) {
                ""
            } else {
                stringResource(id = intensityType.abbreviation)
            }
        }

        @JvmStatic
        @Composable
        fun formatEffortValue(
            sValue: String,
            effortType: WorkoutEffortType,
        ): String {
            // For reps-in-reserve and perceived-effort types the unit comes before the value, so a
            // unit "RIR" and value "2" give "RIR " followed by the formatted number; all other
            // types put the value first.
            return if (effortType == WorkoutEffortType.REPS_IN_RESERVE ||
                effortType == WorkoutEffortType.RATE_OF_PERCEIVE_EFFORT
            ) {
                val units = formatEffortUnit(effortType)
                val formatedValue = try {
                    sValue.toDouble()
                    h0.p(h0.n(sValue.toDouble(), 2))
                } catch (_: NumberFormatException) {
                    sValue
                }
                String.format("%s %s", units, formatedValue).trim()
            } else {
                val formattedValue = try {
                    sValue.toDouble()
                    h0.p(h0.n(sValue.toDouble(), 2))
                } catch (_: NumberFormatException) {
                    sValue
                }
                val units = formatEffortUnit(effortType)
                String.format("%s %s", formattedValue, units).trim()
            }
        }

        @JvmStatic
        @Composable
        fun formatEffortUnit(effortType: WorkoutEffortType): String {
            // OTHER gives an empty unit, which the callers' trim then removes along with the
            // joining space.
            return if (effortType == WorkoutEffortType.OTHER) {
                ""
            } else {
                stringResource(id = effortType.resourceString)
            }
        }

        /**
         * When centimetersText is not "cm", meters are multiplied by settings.distance and
         * kilometers by settings.kilometers; every other type, and every value under "cm", is only
         * formatted. Unparseable text is returned unchanged.
         */
        @JvmStatic
        @Composable
        fun formatVolumenValue(
            sValue: String,
            volumenType: WorkoutVolumenType,
            settings: RegionalConfigurationDataSettings,
        ): String {
            val formattedValue = try {
                sValue.toDouble()
                if (settings.centimetersText != "cm" && volumenType == WorkoutVolumenType.METERS) {
                    h0.p(h0.n(settings.distance * sValue.toDouble(), 2))
                } else if (settings.centimetersText != "cm" && volumenType == WorkoutVolumenType.KILOMETERS) {
                    h0.p(h0.n(settings.kilometers * sValue.toDouble(), 2))
                } else {
                    h0.p(h0.n(sValue.toDouble(), 2))
                }
            } catch (_: NumberFormatException) {
                sValue
            }
            val units = formatVolumenUnit(volumenType, settings)

            return String.format("%s %s", formattedValue, units).trim()
        }

        @JvmStatic
        @Composable
        fun formatVolumenUnit(
            volumenType: WorkoutVolumenType,
            settings: RegionalConfigurationDataSettings
        ): String {
            // Meters and kilometers take their regional text plus a period, OTHER takes nothing,
            // and the rest read the type's abbreviation resource.
            return if (volumenType == WorkoutVolumenType.METERS) {
                "${settings.distanceText}."
            } else if (volumenType == WorkoutVolumenType.KILOMETERS) {
                "${settings.kilometersText}."
            } else if (volumenType == WorkoutVolumenType.OTHER) {
                ""
            } else {
                stringResource(id = volumenType.abbreviation)
            }
        }

        /**
         * Joins the volume, intensity and effort parts in that order with " | ". The separator is
         * added only when the builder already holds text, so a missing part leaves no stray bar; a
         * series with none of the three pairs gives "".
         */
        @JvmStatic
        @Composable
        fun formatWorkoutSeries(
            workoutSerie: WorkoutSeries,
            settings: RegionalConfigurationDataSettings,
        ): String {
            return buildString {
                // A part is written only when both its value and its type are non-null, so a value
                // without a type is skipped.
                if (workoutSerie.volumenValue != null && workoutSerie.volumenType != null) {
                    append(
                        formatVolumenValue(
                            workoutSerie.volumenValue!!,
                            workoutSerie.volumenType!!,
                            settings
                        )
                    )
                }
                if (workoutSerie.intensityType != null && workoutSerie.intensityValue != null) {
                    append(
                        "${if (isNotBlank()) " | " else ""}${
                            formatIntensityValue(
                                workoutSerie.intensityValue!!,
                                workoutSerie.intensityType!!,
                                settings
                            )
                        }"
                    )
                }
                if (workoutSerie.effortType != null && workoutSerie.effortValue != null) {
                    append(
                        "${if (isNotBlank()) " | " else ""}${
                            formatEffortValue(
                                workoutSerie.effortValue!!,
                                workoutSerie.effortType!!,
                            )
                        }"
                    )
                }
            }
        }

        /**
         * Formats only the first series of an exercise item, with the same part order and
         * separator rules; any other WorkoutItem subtype gives "". An exercise item must have at
         * least one series, or series[0] throws.
         */
        @JvmStatic
        @Composable
        fun formatWorkoutItem(
            workoutItem: WorkoutItem,
            settings: RegionalConfigurationDataSettings,
        ): String {
            return buildString {
                if (workoutItem is WorkoutExerciseItem) {
                    if (workoutItem.series[0].volumenValue != null && workoutItem.series[0].volumenType != null) {
                        append(
                            formatVolumenValue(
                                workoutItem.series[0].volumenValue!!,
                                workoutItem.series[0].volumenType!!,
                                settings
                            )
                        )
                    }
                    if (workoutItem.series[0].intensityType != null && workoutItem.series[0].intensityValue != null) {
                        append(
                            "${if (isNotBlank()) " | " else ""}${
                                formatIntensityValue(
                                    workoutItem.series[0].intensityValue!!,
                                    workoutItem.series[0].intensityType!!,
                                    settings
                                )
                            }"
                        )
                    }
                    if (workoutItem.series[0].effortType != null && workoutItem.series[0].effortValue != null) {
                        append(
                            "${if (isNotBlank()) " | " else ""}${
                                formatEffortValue(
                                    workoutItem.series[0].effortValue!!,
                                    workoutItem.series[0].effortType!!,
                                )
                            }"
                        )
                    }
                }
            }
        }

        /**
         * Only the three SelfAssigned subtypes carry an image; any other item, or a null or blank
         * image, falls back to customWorkoutPhoto.
         */
        @JvmStatic
        @Composable
        fun getWorkoutImage(
            item: SelfAssignedListItem,
            customWorkoutPhoto: String,
        ): String {
            val image: String? = when (item) {
                is SelfAssignedWorkout -> item.image
                is SelfAssignedRoutine -> item.image
                is SelfAssignedProgram -> item.image
                else -> null
            }
            return when {
                !image.isNullOrBlank() -> image
                else -> customWorkoutPhoto
            }
        }

        /**
         * Returns (start, end) as strings in the "yyyy-MM-dd'T'HH:mm:ss" pattern with no zone. end
         * is now, and start is now moved back by the month count that b.c_2.b gives for rangeType.
         */
        @JvmStatic
        fun getDateRange(rangeType: Int): nv.e_2<String, String> {
            val dateEnd = Calendar.getInstance().time
            val dateStringEnd = d2.e_2.u(dateEnd, "yyyy-MM-dd'T'HH:mm:ss")

            val cal = Calendar.getInstance()
            // Calendar.add keeps the time of day and clamps the day. If b.c_2.b returns 1 and
            // today is the 31st, start lands on the last day of a shorter previous month.
            cal.add(
                Calendar.MONTH,
                -b.c_2.b(rangeType)
            )
            val dateStart = cal.time
            val dateStringStart = d2.e_2.u(dateStart, "yyyy-MM-dd'T'HH:mm:ss")

            return nv.e_2(
                dateStringStart,
                dateStringEnd
            )
        }

        @JvmStatic
        fun <T> createLazyByMode(
            mode: LazyThreadSafetyMode,
            initializer: () -> T
        ): nv.c_2<T> {
            // The when covers all three LazyThreadSafetyMode values, so it needs no else branch.
            return when (mode) {
                LazyThreadSafetyMode.SYNCHRONIZED -> nv.h_2(initializer)
                LazyThreadSafetyMode.PUBLICATION -> nv.g_2(initializer)
                LazyThreadSafetyMode.NONE -> nv.l_2(initializer)
            }
        }

        @JvmStatic
        fun <T> createSynchronizedLazy(
            initializer: () -> T
        ): nv.h_2<T> = nv.h_2(initializer)

        /**
         * Draws from the inclusive range w..x. An empty range throws instead of drawing.
         */
        @JvmStatic
        fun nextIntInRange(random: dw.c_2.a_2, range: fw.j_2): Int {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val first = range.w
            val last = range.x
            // last + 1 would overflow when last is Int.MAX_VALUE, so that case shifts both bounds
            // down by one and adds 1 back: 5..Int.MAX_VALUE becomes random.c(4, Int.MAX_VALUE) +
            // 1. When the range covers every Int, neither shift fits and random.b() is used.
            return if (last < Int.MAX_VALUE) {
                random.c(first, last + 1)
            } else if (first > Int.MIN_VALUE) {
                random.c(first - 1, last) + 1
            } else {
                random.b()
            }
        }

        /**
         * Returns a channel that receives this channel's content while [listener] is told about the progress.
         */
        @JvmStatic
        fun m_2.observeProgress(
            context: rv.f_2,
            contentLength: Long?,
            listener: suspend (Long, Long) -> Unit
        ): io.ktor.utils.io.d_2 {
            return u_2.x(z0_2.w, context, true, a_2(contentLength, this, listener, null)).x
        }

        /**
         * The return type Nothing lets callers use this call as an expression, for example after
         * ?:, with no value needed.
         */
        @JvmStatic
        fun throwDefinitionOverride(factory: gx.c_2, mapping: String): Nothing {
            throw DefinitionOverrideException("Already existing definition for " + factory.a + " at " + mapping)
        }

        /**
         * Fills every unset attribute of [style] with its default value, resolving the text direction for [direction].
         */
        @JvmStatic
        fun StringResources(
            style: x1.x_2,
            direction: j2.j_2
        ): x1.x_2 {
            val spanStyle = style.a
            val foreground = spanStyle.a.d(x1.s_2.w)
            // Size and letter spacing fall back to x1.t_2 values when pa.a_2.B holds for them;
            // each other span attribute takes its own default when null.
            val size = if (pa.a_2.B(spanStyle.b_4)) x1.t_2.a else spanStyle.b_4
            val weight = spanStyle.c ?: v_2.I
            // A null font style wraps 0 and a null synthesis wraps 1, so both are always set in
            // the resolved style.
            val fontStyle = c2.r_2(spanStyle.d?.a ?: 0)
            val synthesis = c2.s_2(spanStyle.e?.a ?: 1)
            val family = spanStyle.f ?: c2.j_2.w
            val featureSettings = spanStyle.g ?: ""
            val spacing = if (pa.a_2.B(spanStyle.h)) x1.t_2.b else spanStyle.h
            val shift = i2.a_2(spanStyle.i?.a ?: 0.0f)
            val transform = spanStyle.j ?: n_2.c
            // With no locales set, the list is built from e2.f_2.a.b(), one e2.b_2 per entry, in
            // the same order.
            val locales = spanStyle.k ?: run {
                val platformLocales = e2.f_2.a.b()
                val localeList = ArrayList<e2.b_2>(platformLocales.size)
                for (index in platformLocales.indices) {
                    localeList.add(e2.b_2(platformLocales[index]))
                }
                e2.c_2(localeList)
            }
            // A background equal to a0_2.i is replaced by x1.t_2.c, the same sentinel the span
            // setters below skip.
            val background = if (spanStyle.l != a0_2.i) spanStyle.l else x1.t_2.c
            val decoration = spanStyle.m ?: i_2.b
            val shadow = spanStyle.n ?: s0_2.d
            val resolvedSpanStyle = x1.r_2(
                foreground,
                size,
                weight,
                fontStyle,
                synthesis,
                family,
                featureSettings,
                spacing,
                shift,
                transform,
                locales,
                background,
                decoration,
                shadow,
                spanStyle.o
            )

            val paragraphStyle = style.b
            // A missing alignment becomes code 5.
            val align = i2.h_2(paragraphStyle.a?.a ?: 5)
            val textDirection = paragraphStyle.b
            // Text direction code 3 resolves to 4 or 5, and a missing direction to 1 or 2,
            // according to direction.ordinal 0 or 1; any other code is kept. For example, null
            // with ordinal 1 gives 2. An ordinal other than 0 or 1 throws
            // NoWhenBranchMatchedException.
            val resolvedDirection: Int = if (textDirection != null && textDirection.a == 3) {
                when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw NoWhenBranchMatchedException()
                }
            } else if (textDirection == null) {
                when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                textDirection.a
            }
            val lineHeight = if (pa.a_2.B(paragraphStyle.c)) x1.l_2.a else paragraphStyle.c
            val indent = paragraphStyle.d ?: i2.o.c
            val lineBreak = paragraphStyle.g ?: i2.e_2.d
            val hyphens = paragraphStyle.h ?: i2.d_2.a
            val resolvedParagraphStyle = x1.k_2(
                align,
                i2.j_2(resolvedDirection),
                lineHeight,
                indent,
                paragraphStyle.e,
                paragraphStyle.f,
                lineBreak,
                hyphens
            )

            // The third part of the style, style.c, is passed through unchanged.
            return x1.x_2(resolvedSpanStyle, resolvedParagraphStyle, style.c)
        }

        /**
         * Converts a sp or em value to pixels.
         */
        @JvmStatic
        fun toPixels(
            value: Long,
            fontSize: Float,
            density: j2.b_2
        ): Float {
            // Only two type codes convert. One goes through density.v0, and the other multiplies
            // j2.k_2.c(value) by fontSize, so 1.5 at fontSize 16 gives 24. Any other type returns
            // NaN, which callers must check for.
            val type = j2.k_2.b(value)
            return if (j2.l_2.a(type, 4294967296L)) {
                density.v0(value)
            } else if (j2.l_2.a(type, 8589934592L)) {
                j2.k_2.c(value) * fontSize
            } else {
                Float.NaN
            }
        }

        /**
         * Sets the background color of a portion in a string.
         */
        @JvmStatic
        fun setBackgroundColor(
            str: SpannableString,
            color: Long,
            start: Int,
            end: Int
        ) {
            // A color equal to a0_2.i adds no span, so the text keeps whatever background it
            // already had.
            if (color != a0_2.i) {
                setSpan(str, BackgroundColorSpan(ad.a_2.U0(color)), start, end)
            }
        }

        /**
         * Sets the foreground color of a portion in a string.
         */
        @JvmStatic
        fun setForegroundColor(
            str: SpannableString,
            color: Long,
            start: Int,
            end: Int
        ) {
            // As with the background, a0_2.i means no span is added.
            if (color != a0_2.i) {
                setSpan(str, ForegroundColorSpan(ad.a_2.U0(color)), start, end)
            }
        }

        /**
         * Sets the font size (either in sp or em) of a portion in a string.
         */
        @JvmStatic
        fun setFontSize(
            str: SpannableString,
            fontSize: Long,
            density: j2.b_2,
            start: Int,
            end: Int
        ) {
            val type = j2.k_2.b(fontSize)
            // The first type code becomes an AbsoluteSizeSpan in whole pixels, rounded by g0.f;
            // false tells Android the size is in pixels, not dip. The second becomes a
            // RelativeSizeSpan multiplier, and any other type adds nothing.
            if (j2.l_2.a(type, 4294967296L)) {
                val fontSizePixels = density.v0(fontSize)

                setSpan(
                    str,
                    AbsoluteSizeSpan(
                        g0.f(fontSizePixels),
                        false
                    ),
                    start,
                    end
                )
            } else if (j2.l_2.a(type, 8589934592L)) {
                setSpan(str, RelativeSizeSpan(j2.k_2.c(fontSize)), start, end)
            }
        }

        /**
         * Sets the Locale language tags of a portion in a string.
         */
        @JvmStatic
        fun setLocaleSpan(
            str: SpannableString,
            localeList: e2.c_2?,
            start: Int,
            end: Int
        ) {
            // A null list leaves the string untouched.
            localeList ?: return

            // Android 7.0 (API 24) and later hand the whole list to g2.a_2.a.a. Earlier versions
            // can build a LocaleSpan from only one Locale, so they use the first list entry, or
            // the first platform locale when the list is empty.
            setSpan(
                str,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    g2.a_2.a.a(localeList)
                } else {
                    val locale = if (localeList.isEmpty()) e2.b_2(e2.f_2.a.b()[0]) else localeList.w[0]
                    LocaleSpan(x2.m0(locale))
                },
                start,
                end
            )
        }

        /**
         * SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text later inserted at either
         * of its ends.
         */
        @JvmStatic
        fun setSpan(
            spannable: Spannable,
            span: Any,
            start: Int,
            end: Int
        ) = spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Mixes the bits of a hash code with the murmur3 constants
        @JvmStatic
        fun smearHash(hashCode: Int): Int {
            // Multiplying as Long and then calling toInt keeps only the low 32 bits, the same
            // result as Int multiplication with overflow. A hash code of 0 stays 0.
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun startUndispatched(
            coroutine: kotlinx.coroutines.internal.q_2<*>,
            receiver: kotlinx.coroutines.internal.q_2<*>,
            block: (Any?, Any?) -> Any?
        ): Any? {
            // The block runs at once on the calling thread. If it throws, the exception is wrapped
            // in kotlinx.coroutines.u_2 and handled like a returned value, so it passes through
            // coroutine.t0.
            val result: Any? = try {
                block(receiver, coroutine)
            } catch (e: Throwable) {
                kotlinx.coroutines.u_2(e, false)
            }
            var outcome: Any? = sv.a_2.COROUTINE_SUSPENDED
            // If the block suspended, that marker is returned as is. Otherwise t0 turns the result
            // into a state: d2.e_2.z keeps the suspended marker, a u_2 state rethrows its
            // exception, and any other state is unwrapped through d2.e_2.S.
            if (result !== outcome) {
                val state = coroutine.t0(result)
                if (state !== d2.e_2.z) {
                    if (state is kotlinx.coroutines.u_2) {
                        throw state.a
                    }
                    outcome = d2.e_2.S(state)
                }
            }
            return outcome
        }

        @JvmStatic
        fun <T> blockingSubscribe(source: qu.p_2<out T>, observer: qu.r_2<in T>) {
            // Events reach this thread through the queue. onSubscribe runs before subscribe, so
            // the observer holds the disposable before any item can arrive.
            val queue = LinkedBlockingQueue<Any>()
            val blockingObserver = wu.h_2<T>(queue)
            observer.onSubscribe(blockingObserver)
            source.subscribe(blockingObserver)
            while (true) {
                if (blockingObserver.get() === tu.c_2.DISPOSED) {
                    return
                }
                // poll avoids blocking when an item is ready; take then waits. An interrupt while
                // waiting disposes the subscription and reports the InterruptedException through
                // onError.
                var item: Any? = queue.poll()
                if (item == null) {
                    try {
                        item = queue.take()
                    } catch (e: InterruptedException) {
                        blockingObserver.dispose()
                        observer.onError(e)
                        return
                    }
                }
                // The loop ends once the observer is disposed, once source is wu.h_2.x, or once
                // gv.i_2.e(observer, item) returns true.
                if (blockingObserver.get() === tu.c_2.DISPOSED || source === wu.h_2.x || gv.i_2.e(observer, item)) {
                    break
                }
            }
        }

        @JvmStatic
        fun <T> blockingSubscribeWithCallbacks(
            source: qu.p_2<out T>,
            onNext: su.f_2<in T>?,
            onError: su.f_2<in Throwable>?,
            onComplete: su.a_2?
        ) {
            // All three callbacks are checked before subscribing, so a null one throws
            // NullPointerException with no subscription made.
            if (onNext == null) {
                throw NullPointerException("onNext is null")
            }
            if (onError == null) {
                throw NullPointerException("onError is null")
            }
            if (onComplete == null) {
                throw NullPointerException("onComplete is null")
            }
            blockingSubscribe(source, wu.r_2(onNext, onError, onComplete, uu.a_2.d))
        }

        @JvmStatic
        fun stateToggleable(
            state: w1.a_2,
            interactionSource: v.l_2,
            indication: i0.e_2?,
            enabled: Boolean,
            role: v1.h_2?,
            onClick: () -> Unit
        ): w0.h_2 {
            // The click handling comes from t.u_2.c over the base modifier with the given
            // arguments and 8. la.a_2.K combines it with false and b0.d_2(state), and s1_2.a
            // applies the result to the base modifier.
            val modifier = w0.h_2.a_2.w
            return s1_2.a(
                modifier,
                la.a_2.K(t.u_2.c(modifier, interactionSource, indication, enabled, role, onClick, 8), false, b0.d_2(state))
            )
        }

        @JvmStatic
        fun unwrapCancellationCause(exception: Throwable): Throwable {
            // Follows the cause chain past every CancellationException: one wrapping an
            // IOException returns the IOException. A chain that ends in null, or a cancellation
            // that is its own cause, returns the original exception, which also keeps the loop
            // from running forever.
            var current: Throwable? = exception
            while (current is CancellationException) {
                if (current == current.cause) {
                    return exception
                }
                current = current.cause
            }
            return current ?: exception
        }

        @JvmStatic
        fun buildJsonConfig(
            builderAction: rw.d_2.() -> Unit
        ): rw.p_2 {
            // The builder starts from the rw.a_2.d settings and builderAction changes it. The
            // checks below run only after the action, so they see the final values.
            val builder = rw.d_2(rw.a_2.d)
            builder.builderAction()
            // The message ties builder.h to array polymorphism: with it set, builder.i must stay
            // "type".
            if (builder.h && builder.i != "type") {
                throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
            }

            val indent = builder.f
            // The default indent is four spaces. With builder.e false any other indent is
            // rejected; with it true, a changed indent may hold only space, tab, CR or LF, so "\t"
            // passes and "--" throws.
            if (!builder.e) {
                if (indent != "    ") {
                    throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                }
            } else if (indent != "    ") {
                var allWhitespaces = true

                for (index in indent.indices) {
                    val char = indent[index]
                    if (char != ' ' && char != '\t' && char != '\r' && char != '\n') {
                        allWhitespaces = false
                        break
                    }
                }

                if (!allWhitespaces) {
                    throw IllegalArgumentException(
                        "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent"
                    )
                }
            }
            // Builder fields a through k are passed in order to rw.e_2, and l is passed to rw.p_2,
            // so adding a builder field means updating this call.
            return rw.p_2(
                rw.e_2(
                    builder.a,
                    builder.b,
                    builder.c,
                    builder.d,
                    builder.e,
                    builder.f,
                    builder.g,
                    builder.h,
                    builder.i,
                    builder.j,
                    builder.k
                ),
                builder.l
            )
        }

        @JvmStatic
        fun createEmptyJob(): w1_2 = w1_2(null)

        @JvmStatic
        fun eu.q_2.appendAllFrom(builder: eu.q_2) {
            // Collections.unmodifiableSet is a read-only view, not a copy. For each entry the
            // receiver's c gets the value list first and the key second.
            val entries: Set<Map.Entry<String, List<String>>> = builder.a.entries
            for (entry in Collections.unmodifiableSet(entries)) {
                val key = entry.key
                c(entry.value, key)
            }
        }

        @JvmStatic
        fun appendUserInfo(builder: StringBuilder, user: String?, password: String?) {
            // With no user nothing is written, even when a password is given. Otherwise the result
            // is "user@" or "user:password@", each part passed through bu.a_2.f with false.
            if (user == null) {
                return
            }
            builder.append(bu.a_2.f(user, false))
            if (password != null) {
                builder.append(':')
                builder.append(bu.a_2.f(password, false))
            }
            builder.append("@")
        }

        @JvmStatic
        fun buildClassSerialDescriptor(
            serialName: String,
            typeParameters: Array<out ow.e_2>,
            builderAction: ow.a_2.() -> Unit
        ): ow.f_2 {
            // Blank names are rejected before the builder runs. The element count is read from
            // sdBuilder.b after builderAction, so only elements added by the action are counted.
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            val sdBuilder = ow.a_2(serialName)
            sdBuilder.builderAction()
            return ow.f_2(
                serialName,
                ow.i_2.a_2.a,
                sdBuilder.b.size,
                typeParameters.toList(),
                sdBuilder
            )
        }

        /**
         * Builds a descriptor of the given [kind]; for the class kind [buildClassSerialDescriptor] is used instead.
         */
        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: ow.h_2,
            typeParameters: Array<out ow.e_2>,
            builderAction: ow.a_2.() -> Unit
        ): ow.f_2 {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // This kind has its own builder above, so this method refuses it.
            if (kind == ow.i_2.a_2.a) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val res = ow.a_2(serialName)
            res.builderAction()
            return ow.f_2(
                serialName,
                kind,
                res.b.size,
                typeParameters.toList(),
                res
            )
        }

        @JvmStatic
        fun buildSimpleDescriptor(
            name: String,
            kind: ow.h_2,
            typeParameters: Array<out ow.e_2>
        ): ow.f_2 {
            // Uses an empty builder action, so only the name, kind and type parameters define the
            // descriptor; the same name and kind checks apply.
            return buildSerialDescriptor(name, kind, typeParameters) { }
        }

        /**
         * Every comma becomes a dot, not only the last one, so " 1,5 " gives "1.5" and "1,000,5"
         * gives "1.000.5".
         */
        @JvmStatic
        fun String.normalizeDecimal(): String = replace(",", ".").trim()

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex is an exclusive end, so toIndex equal to size is allowed: with size 5,
            // toIndex 5 passes and 6 throws.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun delayMillis(timeMillis: Long, continuation: rv.d_2<Unit>): Any {
            // Zero or negative delays return Unit at once, with no suspension.
            if (timeMillis <= 0L) {
                return Unit
            }
            // The cancellable continuation is created and r() is called on it before any timer is
            // scheduled.
            val cancellable = kotlinx.coroutines.k_2<Unit>(1, t0_2.f0(continuation))
            cancellable.r()
            // Long.MAX_VALUE schedules nothing. Other times use the context element under key
            // rv.e_2.a_2.w when it is an l0_2, or i0_2.a when it is not.
            if (timeMillis < Long.MAX_VALUE) {
                val element = cancellable.A.h(rv.e_2.a_2.w)
                val delay = element as? l0_2
                (delay ?: i0_2.a).F(timeMillis, cancellable)
            }
            val result = cancellable.q()
            // If q() reports suspension the marker goes back to the caller; otherwise the delay
            // has already finished and Unit is returned.
            if (result === sv.a_2.COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }

        @JvmStatic
        fun bu.b0_2.buildAuthority(): String {
            val builder = StringBuilder()
            val userInfo = StringBuilder()
            appendUserInfo(userInfo, this.d, this.e)
            builder.append(userInfo.toString())
            builder.append(this.b)
            // The port is written only when it is nonzero and differs from this.a.b, so c = 8080
            // with a.b = 80 gives "b:8080", while c equal to a.b writes only this.b.
            if (this.c != 0 && this.c != this.a.b) {
                builder.append(":")
                builder.append(this.c.toString())
            }
            return builder.toString()
        }

        @JvmStatic
        fun bu.d0_2.buildUrlAuthority(): String {
            val builder = StringBuilder()
            val userInfo = StringBuilder()
            appendUserInfo(userInfo, this.g, this.h)
            builder.append(userInfo.toString())
            val host = this.b_4
            // Unlike buildAuthority, any nonzero c is written after the host, even when it equals
            // this.a.b; c = 0 writes the host alone.
            if (this.c == 0) {
                builder.append(host)
            } else {
                val port: Int? = this.c.takeIf { it != 0 }
                builder.append(StringBuilder().append(host).append(':').append(port ?: this.a.b).toString())
            }
            return builder.toString()
        }

        @JvmStatic
        fun getCircleIcon(): f1.c_2 {
            // The first call builds the icon and stores it in circleIcon; later calls return that
            // same object.
            circleIcon?.let { return it }
            val iconBuilder = f1.c_2.a_2("Outlined.Circle")
            val fill = w0_2(a0_2.b)
            // Two subpaths, each closed by path.a(), are added with the fill w0_2(a0_2.b) before
            // the icon is built and cached.
            val path = f1.d_2(0)
            path.g(12.0f, 2.0f)
            path.b(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f)
            path.c(0.0f, 5.53f, 4.47f, 10.0f, 10.0f, 10.0f)
            path.i(10.0f, -4.47f, 10.0f, -10.0f)
            path.b(22.0f, 6.47f, 17.53f, 2.0f, 12.0f, 2.0f)
            path.a()
            path.g(12.0f, 20.0f)
            path.c(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
            path.c(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f)
            path.i(8.0f, 3.58f, 8.0f, 8.0f)
            path.b(20.0f, 16.42f, 16.42f, 20.0f, 12.0f, 20.0f)
            path.a()
            f1.c_2.a_2.c(iconBuilder, path.a, fill)
            return iconBuilder.d().also {
                circleIcon = it
            }
        }
    }

    override fun a(): Any {
        return l9_2.x.a().C()
    }

    override fun onConfirm() {}

    /**
     * Does nothing with the buffer it is given.
     */
    override fun c(instance: ByteBuffer) {
    }

    /**
     * Each call allocates a new heap ByteBuffer of exactly size bytes, with position 0 and limit
     * size.
     */
    override fun d(size: Int): ByteBuffer {
        val buffer = ByteBuffer.allocate(size)
        return buffer
    }
}
