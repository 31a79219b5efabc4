// Stand-in for a data store update request: the collector, the transform (none) and its kind.
package updates;

import callbacks.BackPressCallback;

public final class UpdateRequest {
    public final BackPressCallback collector;
    public final Object transform;
    public final int kind;

    public UpdateRequest(BackPressCallback collector, Object transform, int kind) {
        this.collector = collector;
        this.transform = transform;
        this.kind = kind;
    }
}
