// Stand-in for the WorkManager OneTimeWorkRequest (R8 name p2.y_2): what to run (spec) and its tags.
package p2;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import app.dispatch.TaskSpec;

public final class y_2 {
    public final TaskSpec spec;
    public final Set<String> tags;

    public y_2(TaskSpec spec, Set<String> tags) {
        this.spec = spec;
        this.tags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }
}
