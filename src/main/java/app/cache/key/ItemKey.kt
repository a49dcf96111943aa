/*
 * Value key whose equals and hashCode both combine owner, nullable label and revision, so keys
 * built from equal parts match in hash lookups.
 */
package app.cache.key

import app.cache.owner.CacheOwner

class ItemKey(
    val ownerRef: CacheOwner,
    val label: String?,
    val revision: Int,
) : BaseKey() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemKey) return false

        return ownerRef == other.ownerRef &&
                label == other.label &&
                revision == other.revision
    }

    override fun hashCode(): Int {
        var result = ownerRef.hashCode()
        // A null label hashes as 0, consistent with equals treating two null labels as equal.
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + s.f_2.c(revision)
        return result
    }
}
