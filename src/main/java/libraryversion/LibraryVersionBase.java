/*
 * AutoValue-annotated abstract value type exposing a non-null library name and version;
 * LibraryVersion implements it.
 */
package libraryversion;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class LibraryVersionBase {
    @Nonnull
    public abstract String libraryName();

    @Nonnull
    public abstract String version();
}
