/*
 * Describes libraries as space-separated name/version tokens. The fixed set passed in is formatted
 * once at construction, and describeLibraries appends the owner's current set each time it is
 * called.
 */
package app.libraries;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionsInfo {
    public final String libraries;

    public final DelegatingCallbacks owner;

    public LibraryVersionsInfo(Set<LibraryVersion> versions, DelegatingCallbacks owner) {
        this.libraries = formatVersions(versions);
        this.owner = owner;
    }

    /**
     * Tokens follow the set's iteration order, with a space only between tokens. For example, {a
     * 1.0, b 2.0} gives "a/1.0 b/2.0", and an empty set gives an empty string.
     */
    public static String formatVersions(Set<LibraryVersion> versions) {
        StringBuilder versionBuilder = new StringBuilder();
        Iterator<LibraryVersion> versionItr = versions.iterator();

        while(versionItr.hasNext()) {
            LibraryVersion versionx = versionItr.next();
            versionBuilder.append(versionx.libraryName);
            versionBuilder.append('/');
            versionBuilder.append(versionx.version);
            if (versionItr.hasNext()) {
                versionBuilder.append(' ');
            }
        }

        return versionBuilder.toString();
    }

    public final String describeLibraries() {
        String libs = this.libraries;
        // Reads the owner's live set view on every call, so tags added later are included. When
        // that set is empty, the fixed part is returned alone, with no trailing space.
        Set<LibraryVersion> applTags = this.owner.snapshotSet();
        if (applTags.isEmpty()) {
            return libs;
        } else {
            return libs + ' ' + formatVersions(applTags);
        }
    }
}
