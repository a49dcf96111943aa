/*
 * Single-method interface returning a combined versions string, implemented by LibraryVersionInfo.
 */
package libraryversion;

public interface VersionInfo {
    String getVersions();
}
