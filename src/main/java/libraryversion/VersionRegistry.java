/*
 * Holds a shared set of library versions guarded by locking on the set itself. getVersionSet
 * returns a read-only view of that set, and a static volatile field is available to hold a shared
 * registry.
 */
package libraryversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class VersionRegistry {
    public static volatile VersionRegistry instance;
    public final HashSet versions = new HashSet();

    public final Set<LibraryVersionBase> getVersionSet() {
        Set<LibraryVersionBase> unmodifiableSet;
        synchronized (this.versions) {
            unmodifiableSet = Collections.unmodifiableSet(this.versions);
        }
        return unmodifiableSet;
    }
}
