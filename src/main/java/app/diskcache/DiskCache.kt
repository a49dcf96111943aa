/*
 * Implements Cache2 on top of a DiskJournal by hashing every key to the hex SHA-256 of its UTF-8
 * bytes before lookup, so any string becomes a fixed-length, filesystem-safe name. Snapshots and
 * editors wrap journal entries, where file index 0 holds metadata and index 1 holds data. An
 * editor ends with commit, which returns a snapshot of the new contents, or with abort, which
 * completes the edit as unsuccessful.
 */
package app.diskcache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCache(
    maxSize: Long,
    directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher
) : Cache2 {
    val journal = DiskJournal(
        fileSystem = fileSystem,
        directory = directory,
        dispatcher = dispatcher,
        maxSize = maxSize
    )

    override fun get(key: String): Cache2.Snapshot? {
        // A null from the journal becomes a null result rather than an empty snapshot.
        return journal[key.encodeUtf8().sha256().hex()]?.let(::CacheSnapshot)
    }

    override fun edit(key: String): Cache2.Editor? {
        return journal.edit(key.encodeUtf8().sha256().hex())?.let(::CacheEditor)
    }

    class CacheSnapshot(
        val entry: DiskJournal.Entry
    ) : Cache2.Snapshot {
        override val metadata get() = entry.file(0)
        override val data get() = entry.file(1)

        // Closes this snapshot and opens an editor for the same key under the journal lock.
        override fun edit(): Cache2.Editor? {
            return entry.closeAndEdit()?.let(::CacheEditor)
        }

        override fun close() {
            entry.close()
        }
    }

    class CacheEditor(
        val entry: DiskJournal.Editor
    ) : Cache2.Editor {
        override fun dataSource(): Path = entry.file(1)
        override fun metadataSource(): Path = entry.file(0)
        override fun abort() {
            entry.complete(success = false)
        }
        override fun commit(): Cache2.Snapshot? {
            return entry.commitAndGet()?.let(::CacheSnapshot)
        }
    }
}
