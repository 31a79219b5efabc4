// Stand-in for the WorkManager OneTimeWorkRequest.Builder (R8 name p2.x_2): builds a p2.y_2 request for a
// worker class, with a delay and tags.
package app.dispatch;

import androidx.work.ListenableWorker;

import java.util.LinkedHashSet;
import java.util.Set;

public final class TaskBuilder {
    public final TaskSpec spec;
    private final Set<String> tags = new LinkedHashSet<>();

    public TaskBuilder(Class<? extends ListenableWorker> workerClass) {
        spec = new TaskSpec(workerClass);
    }

    /** The delay in milliseconds. */
    public TaskBuilder setInitialDelay(long delayMillis) {
        spec.initialDelay = delayMillis;
        return this;
    }

    public TaskBuilder addTag(String tag) {
        tags.add(tag);
        return this;
    }

    public p2.y_2 build() {
        return new p2.y_2(spec, tags);
    }
}
