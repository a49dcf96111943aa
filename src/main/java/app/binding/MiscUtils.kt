/*
 * Collects unrelated helpers as static members of one companion object, plus four instance methods
 * that serve the ValueSupplier and PayloadTransformer contracts and card view padding. The 4x4
 * matrix helpers index a flat 16-float array as column-major, so element (row r, column c) sits at
 * c*4+r and translations live in slots 12 to 15. The text, cursor, bitmap, permission, URI and
 * coroutine helpers keep no state between calls. Only outlinedDragHandle keeps state, caching its
 * vector in dragHandleIcon. setCardRadius must run updateCardPadding after it changes the
 * background so the shadow padding matches the new values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.binding

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
import app.compose.healthstatus.HealthStatus
import app.ui.CustomTextButtonContent
import cardview.CardViewDelegate
import cardview.RoundRectDrawable
import cardview.RoundRectDrawableWithShadow
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.l9_2
import com.google.android.gms.internal.measurement.m5_2
import com.google.android.gms.internal.measurement.o
import com.google.android.gms.internal.measurement.p_2
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.customutils.CustomButton
import compat.AppOpsApi23
import compat.AppOpsApi29
import compat.FilesApi26
import constraints.ConstraintAnchors
import constraints.HorizontalLinkable
import coordinates.PositionUtils
import cursor.CursorDefaults
import encoding.Encoders
import events.EventBatch
import flags.ValueSupplier
import geometry.MutableRect
import geometry.Offset
import geometry.Rect
import health.ranges.RiskRanges
import imageloader.CallFactoryProvider
import imageloader.Components
import imageloader.DefaultImageLoader
import imageloader.DiskCacheFactory
import imageloader.ImageLoader
import imageloader.MemoryCacheFactory
import input.TextFieldValue
import input.TransformedText
import interop.ViewHolder
import layout.MeasureScope
import node.LayoutNode
import objects.ObjectUtils
import points.OffsetFactory
import sdk.SdkSettings
import sizing.ImageSize
import stdlib.StdlibFunctions
import subtitles.CueStyle
import text.AnnotatedString
import text.TextLayoutResult
import text.TextRange
import transform.PayloadTransformer
import unit.UnitChecks
import vector.ImageVector
import vector.PathBuilder
import vector.PathNode
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Paths
import java.util.ArrayList
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.TimeoutCoroutine
import kotlinx.coroutines.disposeOnCompletion
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.unboxState

/**
 * The static helpers are reached through the companion, and the instance methods through INSTANCE
 * or SECOND_INSTANCE.
 */
class MiscUtils : ValueSupplier, PayloadTransformer {
    companion object {
        /**
         * Returns a new array on each call, so callers may change it freely; the ones fall at
         * indices 0, 5, 10 and 15.
         */
        @JvmStatic
        fun identityMatrix(): FloatArray = floatArrayOf(1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F)

        /**
         * Multiplies the matrix on the right by a translation, which changes only the last column:
         * column 3 becomes M·(dx, dy, 0, 1). For example, the identity matrix with dx = 5 and dy =
         * 3 ends with matrix[12] = 5 and matrix[13] = 3.
         */
        @JvmStatic
        fun translateMatrix(matrix: FloatArray, dx: Float, dy: Float) {
            // The z input of the translation is 0, so the third-column terms add nothing, and the
            // old column 3 is added as the w = 1 term.
            val mx = (((matrix[0] * dx) + (matrix[4] * dy)) + (matrix[8] * 0.0f)) + matrix[12]
            val my = (((matrix[1] * dx) + (matrix[5] * dy)) + (matrix[9] * 0.0f)) + matrix[13]
            val mz = (((matrix[2] * dx) + (matrix[6] * dy)) + (matrix[10] * 0.0f)) + matrix[14]
            val mw = (((matrix[3] * dx) + (matrix[7] * dy)) + (matrix[11] * 0.0f)) + matrix[15]
            // The writes come only after all four values are computed, because each value reads
            // matrix[12..15] as they were before the update.
            matrix[12] = mx
            matrix[13] = my
            matrix[14] = mz
            matrix[15] = mw
        }

        /**
         * Overwrites all 16 entries in place, so the array must hold at least 16 elements.
         */
        @JvmStatic
        fun setIdentity(m: FloatArray) {
            for (i in 0..3) {
                for (j in 0..3) {
                    m[(j * 4) + i] = if (i == j) 1.0f else 0.0f
                }
            }
        }

        /**
         * Treats the packed offset as the point (x, y, 0, 1) and divides by the resulting w. A w
         * of 0 makes the reciprocal infinite, so the scale becomes 0 and the point collapses to
         * (0, 0) instead of carrying infinities or NaN. With the identity matrix, w is 1 and the
         * offset comes back unchanged.
         */
        @JvmStatic
        fun transformOffset(positionOnScreen: Long, matrix: FloatArray): Long {
            val offsetX = Offset.getX(positionOnScreen)
            val offsetY = Offset.getY(positionOnScreen)
            val w2 = 1.0f / (((matrix[3] * offsetX) + (matrix[7] * offsetY)) + matrix[15])
            val finalW = if (!w2.isInfinite() && !w2.isNaN()) w2 else 0.0f
            val x2 = (((matrix[0] * offsetX) + (matrix[4] * offsetY)) + matrix[12]) * finalW
            val y2 = (((matrix[1] * offsetX) + (matrix[5] * offsetY)) + matrix[13]) * finalW
            return OffsetFactory.create(x2, y2)
        }

        /**
         * Replaces the rectangle in place with the axis-aligned bounds of its four transformed
         * corners, so a rotation enlarges it to the box that encloses the rotated shape.
         */
        @JvmStatic
        fun transformRect(matrix: FloatArray, rect: MutableRect) {
            // These four values are the four left/right by top/bottom combinations, so the min/max
            // below does not depend on which local name holds which corner.
            val topLeft = OffsetFactory.create(rect.left, rect.top)
            val topRight = OffsetFactory.create(rect.left, rect.bottom)
            val bottomRight = OffsetFactory.create(rect.right, rect.top)
            val bottomLeft = OffsetFactory.create(rect.right, rect.bottom)

            val topLeftRes = transformOffset(topLeft, matrix)
            val topRightRes = transformOffset(topRight, matrix)
            val bottomRightRes = transformOffset(bottomRight, matrix)
            val bottomLeftRes = transformOffset(bottomLeft, matrix)

            rect.left = min(min(Offset.getX(topLeftRes), Offset.getX(topRightRes)), min(Offset.getX(bottomRightRes), Offset.getX(bottomLeftRes)))
            rect.top = min(min(Offset.getY(topLeftRes), Offset.getY(topRightRes)), min(Offset.getY(bottomRightRes), Offset.getY(bottomLeftRes)))
            rect.right = max(max(Offset.getX(topLeftRes), Offset.getX(topRightRes)), max(Offset.getX(bottomRightRes), Offset.getX(bottomLeftRes)))
            rect.bottom = max(max(Offset.getY(topLeftRes), Offset.getY(topRightRes)), max(Offset.getY(bottomRightRes), Offset.getY(bottomLeftRes)))
        }

        /**
         * Bits 2 and 4 of mask select defaults in place of the given arguments: when bit 2 is set,
         * the margin passed on becomes 0.
         */
        @JvmStatic
        fun linkToDefault(anchorable: HorizontalLinkable, anchor: ConstraintAnchors.HorizontalAnchor, margin: Float, mask: Int) {
            anchorable.linkTo(anchor, if ((mask and 2) != 0) 0.0f else margin, if ((mask and 4) != 0) 0.0f else 0.0f)
        }

        /**
         * Clamps the reading into the range from RiskRanges.getRange() to get the displayed value.
         * For example, with a range of 0..40 and a value of 45, dataMin becomes 40 while the raw
         * 45 is still passed as the second argument.
         */
        @JvmStatic
        fun buildHealthStatus(ranges: RiskRanges): HealthStatus {
            val rangeMin = RiskRanges.getRange().start.toFloat()
            val dataMin = if (ranges.value < rangeMin) {
                RiskRanges.getRange().start.toFloat()
            } else if (ranges.value > RiskRanges.getRange().endInclusive.toFloat()){
                RiskRanges.getRange().endInclusive.toFloat()
            } else {
                ranges.value
            }

            // Category lookup uses the raw value, not the clamped one, so a value outside every
            // category range finds none and falls back to the danger colour.
            val category = RiskRanges.buildCategories().firstOrNull { it.range.contains(ranges.value) }
            val color = category?.color ?: R.color.color_danger_status_health
            val description = ""
            val range = RiskRanges.getRange()
            val categories = RiskRanges.buildCategories()

            return HealthStatus(dataMin, ranges.value, color, 4, description, categories, range)
        }

        /**
         * For example, 70.0 gives about 154.32.
         */
        @JvmStatic
        fun kgToPounds(weightKg: Double): Double {
            val pounds = weightKg * 2.20462
            return pounds
        }

        /**
         * Scales by a fixed factor; for example, 180.0 gives about 5.906.
         */
        @JvmStatic
        fun metersToFeet(heightMeters: Double): Double {
            val feet = heightMeters * 0.03280839895013123
            return feet
        }

        /**
         * Uses String.format without a Locale, so the default locale picks the decimal separator:
         * 3.14159 with 2 decimals gives "3.14", or "3,14" in locales that use a comma. This is why
         * stripTrailingZeros accepts both separators.
         */
        @JvmStatic
        fun formatDecimal(value: Double, decimals: Int): String {
            return String.format("%.${decimals}f", value)
        }

        /**
         * Same as formatDecimal, but for a Float and with the arguments in the opposite order.
         */
        @JvmStatic
        fun formatFloat(decimals: Int, value: Float): String {
            val formatSpecifier = "%.${decimals}f"
            return String.format(formatSpecifier, value)
        }

        /**
         * Only strings that end in ".0", ",0", ".00" or ",00" are changed, so "2.50" comes back as
         * it is. "100.00" becomes "100".
         */
        @JvmStatic
        fun stripTrailingZeros(value: String): String {
            var result = value
            if (result.endsWith(".0") || result.endsWith(",0") || result.endsWith(".00") || result.endsWith(",00")) {
                result = StdlibFunctions.normalize(result)
                // The two-digit suffixes are removed first; removing ".0" first would turn "5.00"
                // into "50".
                result = result.replace(".00","")
                result = result.replace(",00","")
                result = result.replace(",0","")
                result = result.replace(".0","")
            }
            return result
        }

        /**
         * A recycled bitmap gives an exception that names its size and config instead of a byte
         * count.
         */
        @JvmStatic
        fun getBitmapByteCount(bitmap: Bitmap): Int {
            if (bitmap.isRecycled) {
                throw IllegalStateException(
                    (("Cannot obtain size for recycled bitmap: $bitmap [" + bitmap.width) + " x " + bitmap.height + "] + " + bitmap.config).toString()
                )
            } else  {
                // Uses the real allocation size first. The catch works the size out from the
                // dimensions and the bytes per pixel of the config; for example, a 100x50 RGB_565
                // bitmap gives 100*50*2 = 10000.
                try {
                    return bitmap.allocationByteCount
                } catch (e: Exception) {
                    val width = bitmap.width
                    val height = bitmap.height
                    val config = bitmap.config
                    return width * height * when {
                        config === Bitmap.Config.ALPHA_8 -> 1
                        config === Bitmap.Config.RGB_565 || config === Bitmap.Config.ARGB_4444 -> 2
                        // The API level check comes before the RGBA_F16 comparison because that
                        // constant exists only from Android O. Any other config counts as 4 bytes
                        // per pixel.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config === Bitmap.Config.RGBA_F16 -> 8
                        else -> 4
                    }
                }
            }
        }

        /**
         * Places the child view at the layout node's position in the root, keeping the child's
         * measured size. Both coordinates go through kotlinx.coroutines.g0.f to become the Int
         * edges that layout takes.
         */
        @JvmStatic
        fun layoutAtPosition(
            child: ViewHolder,
            rootNode: LayoutNode
        ) {
            val pos = PositionUtils.positionInRoot(rootNode.nodes.innerCoordinator)
            val x = kotlinx.coroutines.g0.f(Offset.getX(pos))
            val y = kotlinx.coroutines.g0.f(Offset.getY(pos))
            child.layout(x, y, child.getMeasuredWidth() + x, child.getMeasuredHeight() + y)
        }

        /**
         * Signed bytes -128..-65 are 0x80..0xBF, the UTF-8 continuation range, so any value above
         * -65 is an ASCII byte or a lead byte.
         */
        @JvmStatic
        fun isNotContinuationByte(value: Byte): Boolean {
            return value > -65
        }

        /**
         * Writes each byte as two lowercase hex digits followed by a space, so the result ends
         * with a space; for example, {0x0A, 0xFF} gives "0a ff ". A null array gives an empty
         * string.
         */
        @JvmStatic
        fun bytesToHex(bytes: ByteArray?): String {
            if (bytes == null) {
                return ""
            }
            val hexBuilder = StringBuilder()
            for (elem in bytes) {
                // The mask stops negative bytes from sign-extending: -1 becomes "ff" instead of
                // "ffffffff".
                val hex = Integer.toHexString(0xFF and elem.toInt())
                // Pads values below 0x10 to two digits, so 0x0A gives "0a" and not "a".
                if (hex.length == 1) {
                    hexBuilder.append("0").append(hex)
                } else {
                    hexBuilder.append(hex)
                }
                hexBuilder.append(" ")
            }
            return hexBuilder.toString()
        }

        @JvmStatic
        fun checkArgument(errorMessage: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?) {
            if (reference == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        /**
         * The colour is stored first and updateStyle redraws with it; setting the colour without
         * the second call would not restyle the view.
         */
        @JvmStatic
        fun setCustomButtonColor(view: CustomButton, color: Int) {
            view.setCustomColor(color)
            view.updateStyle()
        }

        @JvmStatic
        fun setCustomButtonTextColor(view: CustomButton, color: Int) {
            view.setCustomTextColor(color)
            view.updateStyle()
        }

        /**
         * Returns PERMISSION_DENIED when the manifest permission is refused. It returns
         * PERMISSION_GRANTED when the permission is held and either no app op is tied to it or
         * that op allows it. It returns -2 when the permission is held but its op does not allow
         * it. Below API 23 there is no op lookup, so a held permission counts as granted.
         */
        @JvmStatic
        fun checkAppPermission(context: Context, permission: String): Int {
            val myPid = android.os.Process.myPid()
            val myUid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            if (context.checkPermission(permission, myPid, myUid) == PackageManager.PERMISSION_DENIED) {
                return PackageManager.PERMISSION_DENIED
            } else {
                val sdkVersion = android.os.Build.VERSION.SDK_INT
                val op: String? = if (sdkVersion >= android.os.Build.VERSION_CODES.M) AppOpsApi23.permissionToOp(permission) else null
                if (op == null) {
                    return PackageManager.PERMISSION_GRANTED
                } else {
                    if (packageName == null) {
                        // When the context gives no package name, the first package that shares
                        // the app's uid is used; a null or empty list counts as denied.
                        val packagesForUid: Array<String> = context.packageManager.getPackagesForUid(myUid) ?: return PackageManager.PERMISSION_DENIED
                        if (packagesForUid.isEmpty()) return PackageManager.PERMISSION_DENIED
                        packageName = packagesForUid[0]
                    }
                    // callingUid is read from myUid as well, so the comparison on the next line
                    // depends only on the package names being equal.
                    val callingUid = android.os.Process.myUid()
                    val callingPackageName = context.packageName
                    val mode = if (callingUid == myUid && ObjectUtils.equals(callingPackageName, packageName)) {
                        // On API 29 and above, the op is checked for the Binder calling uid first,
                        // and only if that is allowed is it checked for the app itself; the first
                        // mode that is not allowed is the result.
                        if (sdkVersion >= android.os.Build.VERSION_CODES.Q) {
                            val appOpsManager = AppOpsApi29.getSystemService(context)
                            val callingMode: Int = AppOpsApi29.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), packageName)
                            if (callingMode == AppOpsManager.MODE_ALLOWED) {
                                AppOpsApi29.checkOpNoThrow(appOpsManager, op, myUid, AppOpsApi29.getOpPackageName(context))
                            } else {
                                callingMode
                            }
                        } else if (sdkVersion >= android.os.Build.VERSION_CODES.M) {
                            // Before API 29, a proxy op note is made for the package, and its mode
                            // is the result.
                            AppOpsApi23.noteProxyOpNoThrow(AppOpsApi23.getSystemService(context, AppOpsManager::class.java), op, packageName)
                        } else {
                            AppOpsManager.MODE_IGNORED
                        }
                    } else {
                        if (sdkVersion >= android.os.Build.VERSION_CODES.M) {
                            AppOpsApi23.noteProxyOpNoThrow(AppOpsApi23.getSystemService(context, AppOpsManager::class.java), op, packageName)
                        } else {
                            AppOpsManager.MODE_IGNORED
                        }
                    }

                    // -2: the permission is granted but its app op is denied
                    return if (mode != AppOpsManager.MODE_ALLOWED) {
                        -2
                    } else {
                        PackageManager.PERMISSION_GRANTED
                    }
                }
            }
        }

        /**
         * Merges the styles named by classIds into target with chain, taking them in array order.
         * With no target, one id returns its stored style directly (possibly null), while two or
         * more ids are chained into a new CueStyle. A null target with a null or empty id array
         * returns null; an existing target with no ids is returned unchanged.
         */
        @JvmStatic
        fun combineSelectors(
            target: CueStyle?,
            classIds: Array<String>?,
            descriptors: Map<String, CueStyle>
        ): CueStyle? {
            var target = target
            if (target == null) {
                if (classIds == null) {
                    return null
                }
                if (classIds.size == 1) {
                    // This returns the map's own instance, not a copy, so callers that later chain
                    // into it change the entry in descriptors.
                    return descriptors[classIds[0]]
                }
                if (classIds.size > 1) {
                    target = CueStyle()
                    for (classId in classIds) {
                        target.chain(descriptors[classId])
                    }
                    return target
                }
            } else {
                if (classIds != null && classIds.size == 1) {
                    target.chain(descriptors[classIds[0]])
                    return target
                }
                if (classIds != null && classIds.size > 1) {
                    for (classId in classIds) {
                        target.chain(descriptors[classId])
                    }
                }
            }
            return target
        }

        /**
         * Folds the elements of array through the callback in arguments[0], from left to right or
         * from right to left. arguments[1], if present, gives the starting accumulator; otherwise
         * the first element visited starts it, and an empty array then throws. Each callback call
         * gets the accumulator, the element, the index as i_2 and the array. A result of type h_2
         * aborts with an exception.
         */
        @JvmStatic
        fun arrayReduce(
            array: f_2,
            reduce: l3_2,
            arguments: ArrayList<p_2>,
            leftToRight: Boolean
        ): p_2? {
            // Checks on the argument list are done through m5_2 before any argument is read, using
            // the bounds 1 and 2 with the name "reduce".
            m5_2.g(1, arguments, "reduce")
            m5_2.i(2, arguments, "reduce")
            val callback: p_2 = reduce.a(arguments[0])
            if (callback !is j_2) {
                throw IllegalArgumentException("Callback should be a method")
            }

            var accumulator: p_2? = null
            if (arguments.size == 2) {
                accumulator = reduce.a(arguments[1])
                if (accumulator is h_2) {
                    throw IllegalArgumentException("Failed to parse initial value")
                }
            } else {
                if (array.v() == 0) {
                    throw IllegalStateException("Empty array with no initial value error")
                }
            }

            // For example, with size 3, leftToRight and no initial value: index 0 seeds the
            // accumulator and the loop visits 1 and then 2. From right to left, index 2 seeds it
            // and the loop visits 1 and then 0.
            val size = array.v()
            var index = if (leftToRight) 0 else size - 1
            val max = if (leftToRight) size - 1 else 0
            val direction = if (leftToRight) 1 else -1

            if (accumulator == null) {
                accumulator =  array.w(index)
                index += direction
            }

            // Multiplying by direction makes one test serve both directions: it holds while index
            // has not passed max. With an initial value and an empty array, leftToRight gives (-1
            // - 0) * 1 < 0, so no step runs and the initial value is returned.
            while ((max - index) * direction >= 0) {
                // Indices for which array.z is false are skipped without calling the callback, but
                // index still moves on.
                if (array.z(index)) {
                    accumulator = callback.a(reduce, listOf(
                        accumulator,
                        array.w(index),
                        i_2(index.toDouble()),
                        array
                    ))
                    if (accumulator is h_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                index += direction
            }

            return accumulator
        }

        /**
         * Calls predicate for each index that array.u yields and array.z accepts, passing the
         * element, its index as i_2 and the array. The loop stops at the first result whose e()
         * equals callResult and returns what it has gathered so far, without that result.
         * Otherwise the result goes to output.y under the same index, either always when
         * valueIfReachesEnd is null or only when e() equals it.
         */
        @JvmStatic
        fun arrayFilterUntil(
            array: f_2,
            interpreter: l3_2,
            predicate: o,
            callResult: Boolean?,
            valueIfReachesEnd: Boolean?
        ): f_2 {
            val output = f_2()
            for (it in array.u()) {
                val index = it.toInt()
                if (array.z(index)) {
                    val element = array.w(index)
                    val arguments = listOf(
                        element,
                        i_2(index.toDouble()),
                        array
                    )
                    val result = predicate.a(interpreter, arguments)
                    if (result.e() == callResult) {
                        return output
                    }
                    if (valueIfReachesEnd == null || result.e() == valueIfReachesEnd) {
                        output.y(index, result)
                    }
                }
            }
            return output
        }

        /**
         * Shows a full-width row that holds one button, whose content is CustomTextButtonContent
         * with the title, the enabled flag and durationMillis.
         */
        @Composable
        @JvmStatic
        fun ActionTitleRow(
            modifier: Modifier = Modifier,
            title: String,
            enabled: Boolean = true,
            durationMillis: Long,
            onClick: () -> Unit
        ) {
            Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = w.d_2.e, verticalAlignment = w0.a_2.a_3.j) {
                Button(onClick = onClick, enabled = enabled) {
                    CustomTextButtonContent(
                        enabled = enabled,
                        label = title,
                        durationMillis = durationMillis
                    )
                }
            }
        }

        /**
         * Puts first in the high 32 bits and second in the low 32. The mask stops a negative
         * second value from sign-extending over first; for example, packInts(1, -1) is
         * 0x00000001FFFFFFFF.
         */
        @JvmStatic
        fun packInts(first: Int, second: Int): Long {
            return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
        }

        /**
         * Gives the cursor bar's rectangle, mirrored horizontally inside textFieldWidth when rtl
         * is set. For example, with a width of 100, a cursor left of 10 and a thickness of 2: LTR
         * gives 10..12, and RTL gives 88..90.
         */
        @JvmStatic
        fun cursorRectInScroller(
            scope: MeasureScope,
            cursorOffset: Int,
            transformedText: TransformedText,
            textLayoutResult: TextLayoutResult?,
            rtl: Boolean,
            textFieldWidth: Int
        ): Rect {
            val cursorRect = if (textLayoutResult != null) {
                // The cursor offset is in the untransformed text, so it is mapped through the
                // offset mapping before the layout is queried. Without a layout, Rect.Zero puts
                // the bar at the origin.
                textLayoutResult.getCursorRect(transformedText.offsetMapping.originalToTransformed(cursorOffset))
            } else {
                Rect.Zero
            }
            val thickness = scope.roundToPx(CursorDefaults.thickness)
            val left = cursorRect.left
            val start = if (rtl) textFieldWidth - left - thickness else left
            val end = if (rtl) textFieldWidth - left else thickness + left
            return Rect(start, cursorRect.top, end, cursorRect.bottom)
        }

        /**
         * Runs block under a timeout and returns null when its own timer fires first. A timeout of
         * zero or less returns null without running block. A TimeoutCancellationException from any
         * other TimeoutCoroutine is rethrown, so nested timeouts end at the right level.
         */
        @JvmStatic
        suspend fun withTimeoutOrNull(timeMillis: Long, block: Function2<Any?, Any?, Any?>): Any? {
            if (timeMillis <= 0L) return null
            var coroutine: TimeoutCoroutine<Any?, Any?>? = null
            try {
                // The coroutine is stored before block starts, so the catch can tell this call's
                // timeout from any other.
                return suspendCoroutineUninterceptedOrReturn { cont ->
                    val timeoutCoroutine = TimeoutCoroutine(timeMillis, cont)
                    coroutine = timeoutCoroutine
                    runTimeoutBlock(timeoutCoroutine, block)
                }
            } catch (e: TimeoutCancellationException) {
                if (e.coroutine === coroutine) return null
                throw e
            }
        }

        /**
         * Registers the timeout and runs block at once, without dispatch, under the
         * TimeoutCoroutine. The result is either COROUTINE_SUSPENDED, or a value or exception from
         * completing the coroutine with what block returned.
         */
        @JvmStatic
        fun runTimeoutBlock(coroutine: TimeoutCoroutine<Any?, Any?>, block: Function2<Any?, Any?, Any?>): Any? {
            val interceptor = coroutine.uCont.context[ContinuationInterceptor]
            // use the dispatcher's own delay when it has one
            val delay = interceptor as? Delay
            // The timeout handle is tied to the coroutine's completion, so finishing early cancels
            // the pending timer.
            val handle = (delay ?: DefaultDelay).invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
            coroutine.disposeOnCompletion(handle)
            // A throw from block becomes a CompletedExceptionally, so it goes through
            // makeCompletingOnce like a normal result does.
            val result: Any? = try {
                block.invoke(coroutine, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = coroutine.makeCompletingOnce(result)
            // If children are still running, the coroutine is not yet finished, so the caller
            // suspends until they complete.
            if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
            if (state is CompletedExceptionally) {
                val cause = state.cause
                // A failure that is not this coroutine's own timeout is thrown as it is. For the
                // coroutine's own timeout, the error from block, if there is one, wins over the
                // timeout.
                if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) {
                    throw cause
                }
                if (result is CompletedExceptionally) {
                    throw result.cause
                }
                return result
            }
            return state.unboxState()
        }

        /**
         * Builds the loader from a fresh builder's defaults and options. The memory cache, disk
         * cache and call factory are passed through StdlibFunctions.lazy instead of being built
         * directly here.
         */
        @JvmStatic
        fun createImageLoader(context: Context): DefaultImageLoader {
            val builder = ImageLoader.Builder(context)
            return DefaultImageLoader(
                builder.applicationContext,
                builder.defaults,
                StdlibFunctions.lazy(MemoryCacheFactory(builder)),
                StdlibFunctions.lazy(DiskCacheFactory(builder)),
                StdlibFunctions.lazy(CallFactoryProvider.INSTANCE),
                Components(),
                builder.options
            )
        }

        /**
         * Does nothing unless SdkSettings.logEnabled is set. The thread name is joined to the
         * message with no separator.
         */
        @JvmStatic
        fun logError(tag: String, message: String) {
            if (SdkSettings.logEnabled) {
                Log.e(tag, "EbelterSDK:" + Thread.currentThread().name + message)
            }
        }

        @JvmStatic
        fun logInfo(tag: String, message: String) {
            if (SdkSettings.logEnabled) {
                Log.i(tag, "EbelterSDK:" + Thread.currentThread().name + message)
            }
        }

        /**
         * Builds the drag-handle icon on the first call and returns the cached instance after
         * that. The path draws two bars 16 units wide and 2 units tall, with x from 4 to 20 and y
         * from 9 to 11 and from 13 to 15.
         */
        @JvmStatic
        fun outlinedDragHandle(): ImageVector {
            val cached = dragHandleIcon
            if (cached != null) {
                return cached
            }
            val builder = ImageVector.Builder("Outlined.DragHandle")
            val fill = SolidColor(Color.Black)
            val path = PathBuilder(0)
            path.moveTo(20.0f, 9.0f)
            val nodes = path.nodes
            // Absolute horizontal and vertical segments are added straight to the nodes list,
            // while relative moves go through the builder, and both end up in the same sequence:
            // (20,9) to (4,9), down to (4,11), across to (20,11), back up to (20,9).
            nodes.add(PathNode.HorizontalTo(4.0f))
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(16.0f)
            nodes.add(PathNode.VerticalTo(9.0f))
            path.close()
            path.moveTo(4.0f, 15.0f)
            path.horizontalLineToRelative(16.0f)
            path.verticalLineToRelative(-2.0f)
            nodes.add(PathNode.HorizontalTo(4.0f))
            path.verticalLineToRelative(2.0f)
            path.close()
            ImageVector.Builder.addPath(builder, nodes, fill)
            val icon = builder.build()
            dragHandleIcon = icon
            return icon
        }

        /**
         * Using min and max makes a reversed selection work too; for example, a selection from 5
         * to 2 gives the characters at 2, 3 and 4.
         */
        @JvmStatic
        fun getSelectedText(state: TextFieldValue): AnnotatedString {
            val text = state.annotatedString
            val selection = state.selection
            return text.subSequence(TextRange.getMin(selection), TextRange.getMax(selection))
        }

        @JvmStatic
        fun getTextBeforeCursor(state: TextFieldValue, maxExclusiveChars: Int): AnnotatedString {
            val selection = state.selection

            // The start is clamped at 0, so asking for 10 characters with the cursor at 3 gives
            // the first 3 characters.
            val startIndex = Math.max(0, TextRange.getMin(selection) - maxExclusiveChars)
            val endIndex = TextRange.getMin(selection)
            val textBeforeSelection: AnnotatedString = state.annotatedString.subSequence(startIndex, endIndex)
            return textBeforeSelection
        }

        @JvmStatic
        fun getTextAfterCursor(state: TextFieldValue, maxExclusiveChars: Int): AnnotatedString {
            val selection = state.selection
            val startIndex = TextRange.getMax(selection)
            val endIndex = TextRange.getMax(selection) + maxExclusiveChars
            val text = state.annotatedString
            // The end is clamped to the text length, so asking for more characters than are left
            // gives the rest of the text.
            val textAfterSelection: AnnotatedString = text.subSequence(startIndex, Math.min(endIndex, text.text.length))
            return textAfterSelection
        }

        @JvmStatic
        fun resetTextState() {
            UnitChecks.checkValue(0L)
        }

        /**
         * Retorna una URI compartible para el archivo, probando varias alternativas
         * @param context
         * @param file
         */
        @JvmStatic
        fun getShareableUri(context: Context, file: File): Uri {
            // The authority is derived from the package name, so it must match a provider declared
            // with that authority.
            val AUTHORITY = context.packageName + ".cropper.fileprovider"
            return try {
                Log.i("AIC", "Try get URI for scope storage - content://")

                //Note: OS N+ might not work with this
                FileProvider.a(context, AUTHORITY).b(file)
            } catch (e: Exception) {
                try {
                    // When an exception has no message, toString gives the text "null" instead of
                    // failing.
                    Log.e("AIC", e.message.toString())

                    //Fallback for android N+
                    Log.w("AIC", "ANR Risk -- Copying the file the location cache to avoid 'external-files-path' bug for N+ devices")
                    // The copy keeps the source file's name, so a later copy of a file with the
                    // same name replaces the earlier one.
                    val cacheDir = File(context.cacheDir, "CROP_LIB_CACHE")
                    val newFile = File(cacheDir, file.name)
                    var fis: InputStream? = null
                    var fop: OutputStream? = null
                    try {
                        fis = FileInputStream(file)
                        fop = FileOutputStream(newFile)
                        fis.copyTo(fop)

                        Log.i("AIC", "Completed Android N+ file copy. Attempting to return the cached file")
                        FileProvider.a(context, AUTHORITY).b(newFile)
                    } catch (e2: Exception) {
                        Log.e("AIC", e2.message.toString())
                        Log.i("AIC", "Trying to provide URI manually")
                        var path =  "content://" + AUTHORITY + "/files/my_images/"
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            FilesApi26.createDirectories(Paths.get(path))
                        } else {
                            val directory = File(path)
                            if (!directory.exists()) {
                                directory.mkdirs()
                            }
                        }
                        Uri.parse(path + file.name)
                    } finally {
                        // Both streams are closed whichever branch returns, and a stream that was
                        // never opened stays null and is skipped.
                        fis?.close()
                        fop?.close()
                    }
                } catch (e: Exception) {
                    Log.e("AIC", e.message.toString())
                    // This branch is limited to API levels below 29; when the external cache is
                    // missing, or building the URI throws, it falls through to the plain file URI.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                        context.externalCacheDir?.let {
                            try {
                                Log.i("AIC", "Use External storage, do not work for OS 29 and above")
                                val externalCacheDir = File(it.path, file.absolutePath)
                                return Uri.fromFile(externalCacheDir)
                            } catch (ex: Exception) {
                                Log.e("AIC", ex.message.toString())
                            }
                        }
                    }

                    //double fallback that prevents getShareableUri from crashing overall process
                    Log.i("AIC", "Try get URI using file://")
                    Uri.fromFile(file)
                }
            }
        }

        @JvmStatic
        fun isOriginal(size: ImageSize): Boolean {
            return size == ImageSize.ORIGINAL
        }

        /**
         * Accepts only non-empty strings with none of the listed separator characters, tab or
         * space; for example, "gzip" passes and "a b" or "x=y" does not.
         */
        @JvmStatic
        fun isValidToken(value: String?): Boolean {
            if (value != null && value.length != 0) {
                for (ch in value) {
                    when (ch) {
                        '\t', ' ', '"', ',', '/', '{', '}', '(', ')',
                        ':', ';', '<', '=', '>', '?', '@',
                        '[', '\\', ']' -> return false
                    }
                }
                return true
            }
            return false
        }

        /**
         * Cache filled by outlinedDragHandle on its first call; setting it to null makes the next
         * call rebuild the icon.
         */
        @JvmField
        var dragHandleIcon: ImageVector? = null
        @JvmField
        val INSTANCE: MiscUtils = MiscUtils()
        @JvmField
        val SECOND_INSTANCE: MiscUtils = MiscUtils()
        /**
         * A single Symbol instance that code can compare by identity to mark a closed state.
         */
        @JvmField
        val closedToken: Symbol = Symbol("CLOSED")
        @JvmField
        val resizeModeAttrs = intArrayOf(R.attr.resize_mode)
        /**
         * Attribute lists for styled-attribute lookups. The position of each entry is the index
         * used to read it back from the resulting typed array, so adding or reordering entries
         * moves those indices.
         */
        @JvmField
        val scrubberAttrs = intArrayOf(
            R.attr.ad_marker_color,
            R.attr.ad_marker_width,
            R.attr.bar_gravity,
            R.attr.bar_height,
            R.attr.buffered_color,
            R.attr.played_ad_marker_color,
            R.attr.played_color,
            R.attr.scrubber_color,
            R.attr.scrubber_disabled_size,
            R.attr.scrubber_dragged_size,
            R.attr.scrubber_drawable,
            R.attr.scrubber_enabled_size,
            R.attr.touch_target_height,
            R.attr.unplayed_color
        )

        @JvmField
        val timeBarAttrs = intArrayOf(
            R.attr.ad_marker_color,
            R.attr.ad_marker_width,
            R.attr.bar_gravity,
            R.attr.bar_height,
            R.attr.buffered_color,
            R.attr.controller_layout_id,
            R.attr.played_ad_marker_color,
            R.attr.played_color,
            R.attr.repeat_toggle_modes,
            R.attr.scrubber_color,
            R.attr.scrubber_disabled_size,
            R.attr.scrubber_dragged_size,
            R.attr.scrubber_drawable,
            R.attr.scrubber_enabled_size,
            R.attr.show_fastforward_button,
            R.attr.show_next_button,
            R.attr.show_previous_button,
            R.attr.show_rewind_button,
            R.attr.show_shuffle_button,
            R.attr.show_timeout,
            R.attr.time_bar_min_update_interval,
            R.attr.touch_target_height,
            R.attr.unplayed_color
        )


        @JvmField
        val playerViewAttrs = intArrayOf(
            R.attr.ad_marker_color,
            R.attr.ad_marker_width,
            R.attr.auto_show,
            R.attr.bar_height,
            R.attr.buffered_color,
            R.attr.controller_layout_id,
            R.attr.default_artwork,
            R.attr.hide_during_ads,
            R.attr.hide_on_touch,
            R.attr.keep_content_on_player_reset,
            R.attr.played_ad_marker_color,
            R.attr.played_color,
            R.attr.player_layout_id,
            R.attr.repeat_toggle_modes,
            R.attr.resize_mode,
            R.attr.scrubber_color,
            R.attr.scrubber_disabled_size,
            R.attr.scrubber_dragged_size,
            R.attr.scrubber_drawable,
            R.attr.scrubber_enabled_size,
            R.attr.show_buffering,
            R.attr.show_shuffle_button,
            R.attr.show_timeout,
            R.attr.shutter_background_color,
            R.attr.surface_type,
            R.attr.time_bar_min_update_interval,
            R.attr.touch_target_height,
            R.attr.unplayed_color,
            R.attr.use_artwork,
            R.attr.use_controller
        )

        @JvmField
        val insetsAttrs =
            intArrayOf(R.attr.keylines, R.attr.statusBarBackground)
        @JvmField
        val layoutParamsAttrs = intArrayOf(
            android.R.attr.layout_gravity,
            R.attr.layout_anchor,
            R.attr.layout_anchorGravity,
            R.attr.layout_behavior,
            R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge,
            R.attr.layout_keyline
        )
    }

    /**
     * Writes elevation and the card's compat-padding and corner-overlap flags into the background
     * drawable. It recomputes bounds and redraws only when one of them changed. Padding is always
     * recomputed afterwards, so a change to either flag alone still updates the shadow insets.
     */
    fun setCardRadius(delegate: CardViewDelegate, elevation: Float) {
        val impl: CardViewDelegate = delegate
        val cardView = (impl as CardView.a)
        val background = (cardView.mCardBackground as RoundRectDrawable)
        val useCompatPadding: Boolean = cardView.`this$0`.useCompatPadding
        val preventCornerOverlap: Boolean = cardView.`this$0`.preventCornerOverlap
        if (elevation != background.mPadding || background.mInsetForPadding != useCompatPadding || background.mInsetForRadius != preventCornerOverlap) {
            background.mPadding = elevation
            background.mInsetForPadding = useCompatPadding
            background.mInsetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        updateCardPadding(cardView)
    }

    /**
     * Without compat padding, the shadow padding is zero. With it, horizontal padding is the
     * elevation, and with corner-overlap prevention a COS_45-based share of the corner radius is
     * added; vertical padding comes from calculateVerticalPadding.
     */
    fun updateCardPadding(delegate: CardViewDelegate) {
        val impl: CardViewDelegate = delegate
        val cardView = (impl as CardView.a)
        if (!cardView.`this$0`.useCompatPadding) {
            cardView.setShadowPadding(0, 0, 0, 0)
            return
        }
        val background = (cardView.mCardBackground as RoundRectDrawable)
        val elevation = background.mPadding
        val cornerRadius = background.mRadius
        val view = cardView.`this$0`
        val horizontalPadding = if (view.preventCornerOverlap) {
            ((1.0 - RoundRectDrawableWithShadow.COS_45) * cornerRadius + elevation).toFloat()
        } else {
            elevation
        }
        val verticalPadding = RoundRectDrawableWithShadow.calculateVerticalPadding(elevation, cornerRadius, view.preventCornerOverlap)
        // Rounding up keeps the shadow inside the padding; for example, a horizontal padding of
        // 4.3 becomes 5.
        var h = Math.ceil(horizontalPadding.toDouble()).toInt()
        var v = Math.ceil(verticalPadding.toDouble()).toInt()
        cardView.setShadowPadding(h, v, h, v)
    }

    /**
     * Encodes the EventBatch with the default encoder and returns the bytes; any input that is not
     * an EventBatch makes the cast throw.
     */
    override fun apply(input: Any?): Any? {
        val batch = input as EventBatch
        val encoder = Encoders.DEFAULT
        val output = ByteArrayOutputStream()
        // If encode throws an IOException, the bytes written up to that point are returned.
        try {
            encoder.encode(batch, output)
        } catch (ioException: IOException) {
        }
        return output.toByteArray()
    }

    override fun get(): Any? {
        return l9_2.x.a().h()
    }
}
