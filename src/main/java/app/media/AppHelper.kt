/*
 * Gathers unrelated helpers: log gating under the tag FirebaseCrashlytics, accessibility
 * collection info derived from semantics nodes, Compose scroll semantics, a shared-flow builder,
 * image and file handling, link opening, a warning dialog and attribute id arrays. Almost all of
 * the work sits in the companion object; the instance methods only gate logging. setCollectionInfo
 * and setCollectionItemInfo share the same child filter and the isWithinDistanceThreshold test, so
 * a parent's shape and each child's row or column agree. encodeImageToBase64 reads from the folder
 * that getPicturesDirectory returns, while getFilePathFromUri copies content into the cache
 * directory.
 */
package app.media

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.compose.ui.platform.o0_2
import androidx.core.content.FileProvider
import app.dialog.ResultDialog
import com.google.android.gms.internal.measurement.l9_2
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.ui.activities.WebViewActivity
import eb.g2_2
import eb.u_2
import i4.c0_2
import i4.e0_2
import i4.l_2
import i4.m_2
import i4.n_2
import i4.o
import i4.p_2
import j6.g_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.f0_2
import kotlinx.coroutines.flow.i0_2
import kotlinx.coroutines.flow.k0_2
import kotlinx.coroutines.flow.q0_2
import l0.l0_2
import l0.u0_2
import v1.s_2
import w0.h_2
import z.b0_2
import z.g0

/**
 * Implements g2_2 and g_2 with a no-op c and an a that returns l9_2.x.a().f() as an Int; instances
 * hold no fields of their own.
 */
class AppHelper : g2_2, g_2 {

    override fun c() = Unit

    /**
     * Levels of 4 (Log.INFO) and above always pass; lower ones, such as Log.VERBOSE 2 and
     * Log.DEBUG 3, pass only when Log.isLoggable enables them for this tag.
     */
    fun isLoggable(level: Int): Boolean {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    fun logVerbose(msg: String?) {
        if (isLoggable(2)) Log.v("FirebaseCrashlytics", msg, null)
    }

    fun logDebug(msg: String?) {
        if (isLoggable(3)) Log.d("FirebaseCrashlytics", msg, null)
    }

    /**
     * Level 5 is Log.WARN, so the check always passes and warnings are written whatever the tag's
     * level setting.
     */
    fun logWarning(msg: String?, t: Exception?) {
        if (isLoggable(5)) Log.w("FirebaseCrashlytics", msg, t)
    }

    override fun a(): Any {
        return l9_2.x.a().f().toInt()
    }

    companion object {

        // True when the summed horizontal gaps between neighbouring nodes exceed the vertical ones
        fun isWithinDistanceThreshold(visibleBounds: ArrayList<v1.q_2>): Boolean {

            // Fewer than two nodes leave no pair to compare, and the method returns true straight
            // away.
            val distances = if (visibleBounds.size < 2) {
                return true
            } else if (visibleBounds.size == 0 || visibleBounds.size == 1) {
                emptyList<a1.c_2>()
            } else {
                // Each adjacent pair yields the absolute differences of the d and e components of
                // their d().a() values, packed into one a1.c_2 by af.a_2.h; three nodes give two
                // such values.
                visibleBounds.windowed(2).map {
                    val start = it[0]
                    val end = it[1]
                    val dx = abs(a1.c_2.d(start.d().a()) - a1.c_2.d(end.d().a()))
                    val dy = abs(a1.c_2.e(start.d().a()) - a1.c_2.e(end.d().a()))

                    val h = af.a_2.h(dx, dy)
                    a1.c_2(h)
                }
            }
            // A single pair is used as it is; more pairs are folded left to right with a1.c_2.h
            // into one value whose d and e parts are compared, and equal parts give false.
            val v1 = if (distances.size == 1) distances.first()
                .a else distances.reduce { acc, next -> a1.c_2(a1.c_2.h(acc.a, next.a)) }.a
            val d = a1.c_2.d(v1)
            val e = a1.c_2.e(v1)
            if (e < d) return true else return false

        }

        fun h_2.applyScrollSemantics(
            itemProvider: z.q_2,
            state: z.a0_2,
            orientation: u.m0_2?,
            enabled: Boolean,
            composer: l0.g_2,
        ): h_2 {
            // Each of the four e calls is matched by one E call, innermost first, so the group
            // nesting is balanced when this returns.
            composer.e(1548174271)
            composer.e(773894976)
            composer.e(-492369756)
            // f reads the value stored at this slot; on the first pass it is the empty marker, so
            // an l0_2 built from u0_2.h(composer) is created and stored with A, and later passes
            // reuse that object and its scope w.
            var scopeHolder = composer.f()
            val empty = l0.g_2.a_2.a
            if (scopeHolder == empty) {
                val canceller = l0_2(u0_2.h(composer))
                composer.A(canceller)
                scopeHolder = canceller
            }
            composer.E()
            val scope = (scopeHolder as l0_2).w
            composer.E()
            val keys = arrayOf<Any?>(itemProvider, state, orientation, enabled)
            composer.e(-568225417)
            // All four keys are checked with H even after one reports a change, because or on
            // Booleans does not short-circuit.
            var changed = false
            for (i in 0 until 4) {
                changed = changed or composer.H(keys[i])
            }
            var semantics = composer.f()
            // Rebuilt when a key changed or nothing is cached yet, otherwise the stored h_2 is
            // reused; with enabled false both scroll actions are null and only the index lookup,
            // collection info and axis range reach b0_2.
            if (changed || semantics == empty) {
                val isVertical = orientation == u.m0_2.Vertical
                val indexForKey = z.c0_2(itemProvider)
                val collectionInfo = state.c()
                val scrollByAction = if (enabled) z.e0_2(isVertical, scope, state) else null
                val scrollToIndexAction = if (enabled) g0(itemProvider, scope, state) else null
                val scrollAxisRange = state.d()
                semantics = la.a_2.K(
                    h_2.a_2.w,
                    false,
                    b0_2(indexForKey, isVertical, collectionInfo, scrollByAction, scrollToIndexAction, scrollAxisRange)
                )
                composer.A(semantics)
            }
            composer.E()
            val result = this.M(semantics as h_2)
            composer.E()
            return result
        }

        fun createSaverState(
            save: zv.p_2<*, *, *>,
            restore: zv.l_2<*, *>,
        ): t0.n_2 = t0.m_2.a(
            t0.a_2(save),
            restore
        )

        /**
         * A node's own f_4 entry wins: its a and b values are used directly with a third value of
         * 0, and nothing is computed from children.
         */
        fun setCollectionInfo(info: l3.h_2, node: v1.q_2) {
            val collectionInfo = v1.l_2.a(node.f(), s_2.f_4)
            if (collectionInfo != null) {
                info.j(
                    l3.h_2.b_2.a(collectionInfo.a,
                        collectionInfo.b,
                        0)
                )
                return
            }

            val children = ArrayList<v1.q_2>()

            // Without f_4, only nodes carrying e_4 get info, built from direct children (e(false))
            // whose configuration contains s_2.w; a node with no such child is left untouched.
            if (v1.l_2.a(node.f(), s_2.e_4) != null) {
                node.e(false).forEach { child ->
                    if (child.f().e(s_2.w)) {
                        children.add(child)
                    }
                }
            }

            if (children.isEmpty()) {
                return
            }

            // When the threshold test holds the result is (1, n, 0), otherwise (n, 1, 0); three
            // children give (1, 3, 0) or (3, 1, 0).
            val areItemsWithinDistanceThreshold = isWithinDistanceThreshold(children)
            info.j(
                l3.h_2.b_2.a(if (areItemsWithinDistanceThreshold) 1 else children.size,
                    if (areItemsWithinDistanceThreshold) children.size else 1,
                    0)
            )
        }

        /**
         * Declared item info comes from the node's g_4 entry; selection falls back to
         * s1.b_2.w.invoke() when s_2.w has no value.
         */
        fun setCollectionItemInfo(info: l3.h_2, node: v1.q_2) {
            val itemInfo = v1.l_2.a(node.f(), s_2.g_4)
            if (itemInfo != null) {
                val selected = node.f().w.get(s_2.w) ?: s1.b_2.w.invoke()
                // Without return, the declared row, column and spans can be overwritten by the
                // computed ones further down.
                info.k(
                    l3.h_2.c_2.a(
                        itemInfo.a,
                        itemInfo.b,
                        itemInfo.c,
                        itemInfo.d,
                        selected as Boolean
                    )
                )
            }

            // The computed path needs a parent with e_4; it stops for a parent whose f_4 has a
            // negative a or b, and for a node without s_2.w.
            val parent = node.g() ?: return
            if (v1.l_2.a(parent.f(), s_2.e_4) == null) {
                return
            }
            val parentInfo = v1.l_2.a(parent.f(), s_2.f_4)
            if (parentInfo != null && !(parentInfo.a >= 0 && parentInfo.b >= 0)) {
                return
            }

            if (!node.f().e(s_2.w)) return

            // index counts the filtered siblings whose c_4.P is smaller than this node's; with
            // siblings at P 10, 20 and 30 the node at 30 gets index 2, as it is listed but not
            // counted.
            val children = ArrayList<v1.q_2>()
            var index = 0
            parent.e(false).forEach { child ->
                if (child.f().e(s_2.w)) {
                    children.add(child)
                    if (child.c_4.P < node.c_4.P) {
                        index++
                    }
                }
            }

            if (children.isEmpty()) {
                return
            }

            // The same test used by setCollectionInfo picks the axis: on one row the index becomes
            // the column, otherwise the row, with spans of 1.
            val areItemsWithinDistanceThreshold = isWithinDistanceThreshold(children)
            val rowIndex =
                if (areItemsWithinDistanceThreshold) 0 else index
            val columnIndex =
                if (areItemsWithinDistanceThreshold) index else 0

            // Here the fallback is s1.a_2.w.invoke(), not the s1.b_2 one used for declared item
            // info.
            val selected = node.f().w.get(s_2.w) ?: s1.a_2.w.invoke()
            info.k(
                l3.h_2.c_2.a(
                    rowIndex,
                    1,
                    columnIndex,
                    1,
                    selected as Boolean
                )
            )
        }

        /**
         * Feeds the source through a fixed chain of wrappers, each taking the previous one's
         * output, shares the outcome in scope and returns it paired with the launched job in i0_2.
         */
        fun <T> buildSharedFlow(
            sharedFlow: kotlinx.coroutines.flow.d_2<T>,
            scope: f0_2,
        ): i0_2<*> {

            val autoSharedFlow = e0_2.a(
                sharedFlow,
                m_2(scope, null))
            val reducer = n_2(null)
            val collectLatestEvent = c0_2(
                autoSharedFlow,
                reducer,
                null)
            val focusEvent = k0_2(
                collectLatestEvent)
            val collectLatestFocus = l_2(focusEvent)

            val downEvent = o(null)

            val downUp = kotlinx.coroutines.flow.m_2(
                downEvent,
                collectLatestFocus)

            val completed = kotlinx.coroutines.flow.l_2(
                downUp,
                p_2(null)
            )
            // The start policy q0_2.a_2.b and the b, c, d and e parts of the af.a_2.o result
            // configure both the shared flow and the coroutine launched by af.a_2.w.
            val started = q0_2.a_2.b
            val flow = af.a_2.o(completed)

            val replaySharedFlow = o0_2.e(
                1,
                flow.b,
                flow.d
            )

            val job = af.a_2.w(
                scope,
                flow.e,
                flow.c,
                replaySharedFlow,
                started,
                o0_2.z
            )
            return i0_2(replaySharedFlow, job)

        }

        /**
         * Reads with j using Long.MAX_VALUE and returns u_2.n's result as a Serializable.
         */
        suspend fun readRemainingBytes(channel: io.ktor.utils.io.m_2): Serializable {

            val bytes = channel.j(Long.MAX_VALUE)
            return u_2.n(bytes)
        }

        /**
         * File.createTempFile puts a unique part between IMG_ and .jpg and creates the empty file,
         * using the system temp directory when cameraDir is null.
         */
        fun createTempImageUri(context: Context, cameraDir: File?): Uri {
            val authority = ai.c_2.c(context.packageName, ".provider")
            val tempFile =
                File.createTempFile("IMG_", ".jpg", cameraDir)
            return FileProvider.a(context, authority).b(tempFile)
        }

        /**
         * Returns the Pictures folder under filesDir; mkdir creates only this last level.
         */
        fun getPicturesDirectory(context: Context): File {
            val file = File(context.filesDir, "Pictures")
            if (!file.exists()) {
                file.mkdir()
            }
            return file
        }

        /**
         * Checks the same two keys setCollectionInfo reads: either f_4 or e_4 on the node counts.
         */
        fun isScrollable(node: v1.q_2): Boolean =
            v1.l_2.a(node.f(), s_2.f_4) != null || v1.l_2.a(node.f(), s_2.e_4) != null

        fun encodeImageToBase64(context: Context, nameFile: String): String {
            val directory = getPicturesDirectory(context)
            val file = File(directory, nameFile)
            val filePath = file.absolutePath

            // The image is decoded and re-encoded as JPEG at quality 100, so the output is JPEG
            // even for a PNG source, and transparency is not kept.
            val bitmap: Bitmap = BitmapFactory.decodeFile(filePath)
            val byteArrayOutputStream = ByteArrayOutputStream()

            bitmap.compress(Bitmap.CompressFormat.JPEG,
                100,
                byteArrayOutputStream)

            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
            byteArrayOutputStream.flush()
            byteArrayOutputStream.close()

            // Base64.DEFAULT wraps the output into lines of 76 characters rather than one unbroken
            // string.
            val encoded: String = Base64.encodeToString(byteArray, Base64.DEFAULT)

            return encoded

        }

        @Throws(IOException::class)
        fun getFilePathFromUri(context: Context, uri: Uri?): String? {
            if (uri == null) return null

            var uriIsLocalPath =
                false
            if (uri.path?.startsWith("file://") == true) {
                uriIsLocalPath = true
            }

            if (uriIsLocalPath) {
                return uri.path
            } else {
                // For content URIs the extension comes from the resolver's MIME type; other
                // schemes take it from the path; either may be null.
                val extension: String? = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                    val mimeTypeMap = MimeTypeMap.getSingleton()
                    mimeTypeMap.getExtensionFromMimeType(context.contentResolver.getType(uri))
                } else {
                    val path = uri.path
                    if (path == null) null else MimeTypeMap.getFileExtensionFromUrl(
                        Uri.fromFile(
                            File(path)
                        ).toString()
                    )
                }

                // The name is temp_file_ plus a second-resolution timestamp and the extension,
                // ending in a bare dot when none is found; two calls in the same second share one
                // name and the later copy overwrites the file.
                val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.getDefault()).format(Date())
                val fileName = "temp_file_" + timeStamp + "." + (extension ?: "")
                val file = File(context.cacheDir, fileName)
                // An IOException here is outside the try, so it reaches the caller, as @Throws
                // declares.
                file.createNewFile()

                var outputStream: FileOutputStream? = null
                var inputStream: InputStream? = null

                try {
                    outputStream = FileOutputStream(file)
                    inputStream = context.contentResolver.openInputStream(uri)

                    // When openInputStream returns null the copy is skipped and the path of the
                    // empty file is still returned.
                    if (inputStream != null) {
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        // Copies in 8192-byte chunks until read returns 0 or less, -1 marking the
                        // end of the stream.
                        while (inputStream.read(buffer).also {
                                bytesRead = it
                            } > 0) {
                            outputStream.write(buffer,
                                0,
                                bytesRead)
                        }

                    }

                    outputStream.flush()
                } catch (e: Exception) {
                    // Copy errors are printed and no path is returned.
                    e.printStackTrace()
                    return null
                } finally {
                    // Both streams are closed whether the copy finished or failed; null ones are
                    // skipped.
                    inputStream?.close()
                    outputStream?.close()
                }

                return file.path
            }
        }

        var lastInstance: AppHelper? = null
        var cachedConfig: f1.c_2? = null
        fun openUrlInCustomTab(colorTab: Int, context: Context, url: String?) {

            // A string resource decides between Custom Tabs and the in-app web view
            if (context.getString(R.string.url_integrations_in_custom_tabs)
                    .toBoolean()
            ) {
                // toBoolean gives true only for "true" in any letter case, so any other resource
                // value opens WebViewActivity instead.
                try {
                    val builder = Intent(Intent.ACTION_VIEW)
                    val sessionBundle = Bundle()
                    // The SESSION extra is put even with a null value, because the Custom Tabs
                    // protocol recognises the intent by that key being present.
                    a3.q_2.b(sessionBundle,
                        "android.support.customtabs.extra.SESSION",
                        null)
                    builder.putExtras(sessionBundle)

                    builder.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", colorTab)
                    builder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
                        true)
                    // A null url makes Uri.parse throw, and the catch turns that, like any launch
                    // failure, into the browser-not-found toast.
                    builder.data = Uri.parse(url)

                    b3.a_2.a_3.b(context, builder, null)
                } catch (e: Exception) {
                    Toast.makeText(context,
                        context.getString(R.string.txt_url_browser_not_found),
                        Toast.LENGTH_LONG)
                        .show()
                }

            } else {
                // The web view gets the url, possibly null, and the color under URL_CUSTOM and
                // CUSTOM_COLOR.
                val intent = Intent(context, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("URL_CUSTOM",
                    url)
                bundle.putInt("CUSTOM_COLOR",
                    colorTab)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }

        }

        val headerAttrs =
            intArrayOf(R.attr.hideHeader,
                R.attr.tintComponent)

        val tintAttrs =
            intArrayOf(R.attr.tintColor)

        /**
         * Three separate AppHelper instances are created when the companion object is initialised.
         */
        val firstInstance = AppHelper()
        val secondInstance = AppHelper()

        /**
         * Builds a two-button warning dialog from string resources; the listener goes only to
         * listener1, and no listener is set for the second button here.
         */
        fun createAlreadyHasPlanDialog(context: Context, listener: ResultDialog.Listener?): ResultDialog {
            val resultData = ResultData()

            resultData.title = context.getString(R.string.txt_warning)
            resultData.subtitle = context.getString(R.string.txt_already_have_a_plan)
            resultData.text1 = context.getString(R.string.txt_already_have_a_plan_msg)
            resultData.textButton1 = context.getString(R.string.btn_txt_yes)
            resultData.textButton2 = context.getString(R.string.btn_txt_no)
            resultData.type = TypeResultScreen.DOUBLE_BUTTON_TEXT
            resultData.level = LevelResultScreen.WARNING
            resultData.listener1 = listener
            val warningDialog = ResultDialog()
            warningDialog.resultData = resultData

            return warningDialog
        }

        val thirdInstance = AppHelper()
        val swipeRefreshAttrs =
            intArrayOf(R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor)
        /**
         * Platform attributes come first, followed by the app's own alpha and lStar.
         */
        val colorAlphaLStarAttrs =
            intArrayOf(android.R.attr.color,
                android.R.attr.alpha,
                android.R.attr.lStar,
                R.attr.alpha,
                R.attr.lStar)
        val fontProviderAttrs =
            intArrayOf(R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage,
                R.attr.fontProviderQuery,
                R.attr.fontProviderSystemFontFamily)
        val fontAttrs =
            intArrayOf(android.R.attr.font,
                android.R.attr.fontWeight,
                android.R.attr.fontStyle,
                android.R.attr.ttcIndex,
                android.R.attr.fontVariationSettings,
                R.attr.font,
                R.attr.fontStyle,
                R.attr.fontVariationSettings,
                R.attr.fontWeight,
                R.attr.ttcIndex)
        val gradientAttrs =
            intArrayOf(android.R.attr.startColor,
                android.R.attr.endColor,
                android.R.attr.type,
                android.R.attr.centerX,
                android.R.attr.centerY,
                android.R.attr.gradientRadius,
                android.R.attr.tileMode,
                android.R.attr.centerColor,
                android.R.attr.startX,
                android.R.attr.startY,
                android.R.attr.endX,
                android.R.attr.endY)
        val colorOffsetAttrs =
            intArrayOf(android.R.attr.color,
                android.R.attr.offset)
    }
}
