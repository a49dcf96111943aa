/*
 * Immutable value holding a library name and a version, both required to be non-null. Equality
 * compares both strings against any LibraryVersionBase, and hashCode mixes them with the
 * multiplier 1000003.
 */
package libraryversion;

import com.google.android.gms.internal.measurement.i2_2;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryVersionBase {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        // The name is checked first, so a null name throws before the version is examined.
        if (str == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = str;
            if (str2 == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = str2;
                return;
            }
        }
    }

    @Override
    @Nonnull
    public final String libraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public final String version() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any LibraryVersionBase, not only this class, and compares through its accessors.
        if (obj instanceof LibraryVersionBase) {
            LibraryVersionBase libraryVersionBase = (LibraryVersionBase) obj;
            if (!this.libraryName.equals(libraryVersionBase.libraryName()) || !this.version.equals(libraryVersionBase.version())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: the name hash is XORed with 1000003, multiplied by 1000003 with int overflow
        // wrapping, then XORed with the version hash; equal objects match because both methods use
        // the same two fields.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LibraryVersion{libraryName=");
        stringBuilder.append(this.libraryName);
        stringBuilder.append(", version=");
        return i2_2.d(stringBuilder, this.version, "}");
    }
}
