package imagecache

import androidx.compose.ui.platform.k2_2
import java.io.File

open class ImageCacheUtil : k2_2() {

    companion object {
        /**
         * Resolves the relative "image_cache" path against [context] unless that path is already rooted.
         */
        @JvmStatic
        fun resolveImageCacheDir(context: File): File {
            val apkObbPlusMediaPath = "image_cache"
            val Dir = File(apkObbPlusMediaPath)

            // skip drive or UNC name
            val firstSeparator: Int = Dir.path.indexOf(File.separatorChar, 0)
            // The path is always the fixed "image_cache", which has no separator and no trailing
            // colon, so offset ends as 0 and the result always lies under context.
            var offset: Int
            if (firstSeparator == 0) {
                if (Dir.path.length > 1 && Dir.path.get(1) == File.separatorChar) {
                    // UNC name
                    val nextSeparator: Int = Dir.path.indexOf(File.separatorChar, 2)
                    if (nextSeparator >= 0) {
                        val thirdSeparator: Int = Dir.path.indexOf(File.separatorChar, nextSeparator + 1)
                        offset = if (thirdSeparator >= 0) thirdSeparator + 1 else Dir.path.length
                    } else {
                        offset = 1
                    }
                } else {
                    offset = 1
                }
            } else if (firstSeparator > 0 && Dir.path.get(firstSeparator - 1) == ':') {
                // Drive letter
                offset = firstSeparator + 1
            } else if (firstSeparator == -1 && Dir.path.endsWith(':')) {
                // Drive letter with no slash
                offset = Dir.path.length
            } else {
                offset = 0
            }
            // offset is the length of the root (drive letter or UNC name)
            if (offset <= 0) {
                // relative path: prepend the given base path
                val basePath: String = context.toString()
                // Example: context /data/cache gives /data/cache/image_cache; an empty context
                // gives image_cache; the root / gives /image_cache without a doubled separator.
                val apkObbPlusMediaPath2Dir =
                    if (!basePath.isEmpty() && !basePath.endsWith(File.separatorChar)) {
                        File(basePath + File.separatorChar + Dir)
                    } else {
                        File(basePath + Dir)
                    }
                return apkObbPlusMediaPath2Dir
            } else {
                // already rooted, no resolution needed
                return Dir
            }
        }
    }
}
