/*
 * Builds dependency-injection components that publish a LibraryVersionBase. createVersionComponent
 * wraps a fixed name and version in an InstanceFactory. createProvidedComponent declares a
 * dependency on Context and hands version lookup to LibraryVersionComponent, which asks the
 * VersionNameProvider when the component is created.
 */
package libraryversion;

import android.content.Context;

import components.Component;
import components.Dependency;
import components.InstanceFactory;

public final class LibraryComponents {
    public static Component<?> createVersionComponent(String str, String str2) {
        LibraryVersion libraryVersion = new LibraryVersion(str, str2);
        Component.Builder builder = Component.builder(LibraryVersionBase.class);
        builder.type = 1;
        builder.factory = new InstanceFactory(libraryVersion);
        return builder.build();
    }

    public static Component<?> createProvidedComponent(String str, VersionNameProvider<Context> versionNameProvider) {
        Component.Builder builder = Component.builder(LibraryVersionBase.class);
        builder.type = 1;
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory = new LibraryVersionComponent(str, versionNameProvider);
        return builder.build();
    }

    public interface VersionNameProvider<T> {
        String provideVersion(Context context);
    }
}
