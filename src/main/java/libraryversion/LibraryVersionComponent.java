/*
 * Component factory that builds a LibraryVersion when the component is created: it pulls a Context
 * from the container and asks the stored provider for the version string to pair with the stored
 * library name.
 */
package libraryversion;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {
    public final String libraryName;
    public final LibraryComponents.VersionNameProvider<Context> nameProvider;

    public LibraryVersionComponent(String str, LibraryComponents.VersionNameProvider<Context> versionNameProvider) {
        this.libraryName = str;
        this.nameProvider = versionNameProvider;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // If the provider returns null, the LibraryVersion constructor throws
        // NullPointerException.
        return new LibraryVersion(this.libraryName, this.nameProvider.provideVersion(container.get(Context.class)));
    }
}
