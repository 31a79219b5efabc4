// Stand-in for the Crashlytics user-metadata holder: writer = its MetadataWriter, id = the session id.
package dispatch;

public final class DispatchInfo {
    public final Object writer;
    public final Object id;

    public DispatchInfo(Object writer, Object id) {
        this.writer = writer;
        this.id = id;
    }
}
