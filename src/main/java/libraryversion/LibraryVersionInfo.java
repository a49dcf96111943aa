/*
 * Produces a space-separated list of name/version entries. The set given at construction is joined
 * once and cached, and getVersions appends the entries currently in the VersionRegistry whenever
 * that set is not empty.
 */
package libraryversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo implements VersionInfo {
    public final String versions;
    public final VersionRegistry registry;

    public LibraryVersionInfo(Set<LibraryVersionBase> set, VersionRegistry versionRegistry) {
        this.versions = joinVersions(set);
        this.registry = versionRegistry;
    }

    /**
     * Example: entries a/1 and b/2 give "a/1 b/2", and an empty set gives an empty string; the
     * order follows the set's iterator.
     */
    public static String joinVersions(Set<LibraryVersionBase> set) {
        StringBuilder stringBuilder = new StringBuilder();
        LibraryVersionBase next;
        for (Iterator<LibraryVersionBase> it = set.iterator(); it.hasNext(); ) {
            next = it.next();
            stringBuilder.append(next.libraryName());
            stringBuilder.append('/');
            stringBuilder.append(next.version());
            if (it.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public final String getVersions() {
        VersionRegistry versionRegistry = this.registry;
        Set unmodifiableSet;
        synchronized (versionRegistry.versions) {
            unmodifiableSet = Collections.unmodifiableSet(versionRegistry.versions);
        }
        if (unmodifiableSet.isEmpty()) {
            return this.versions;
        }
        // The registry entries are joined again on each call, so later registrations show up
        // without rebuilding this object.
        return this.versions + " " + joinVersions(versionRegistry.getVersionSet());
    }
}
