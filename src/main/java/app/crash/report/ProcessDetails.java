/*
 * Immutable value record for one process: its name, pid, importance and whether it is the default
 * process. It has field-by-field equality, matching hashing and a readable string form.
 */
package app.crash.report;

public final class ProcessDetails extends ProcessDetailsBase {

    /**
     * Must be non-null, because equals and hashCode both dereference it.
     */
    public final String processName;

    public final int pid;

    public final int importance;

    public final boolean defaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Two instances are equal only when all four fields match, with the name compared by
        // String.equals.
        if (o instanceof ProcessDetailsBase) {
            ProcessDetails that = (ProcessDetails) o;
            return this.processName.equals(that.processName)
                    && this.pid == that.pid
                    && this.importance == that.importance
                    && this.defaultProcess == that.defaultProcess;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in the order equals compares them: multiply by 1000003, then XOR in the
        // field. The boolean contributes 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses, so equal records always hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= processName.hashCode();
        h$ *= 1000003;
        h$ ^= pid;
        h$ *= 1000003;
        h$ ^= importance;
        h$ *= 1000003;
        h$ ^= defaultProcess ? 1231 : 1237;
        return h$;
    }

    @Override
    public String toString() {
        return "ProcessDetails{"
                + "processName=" + processName + ", "
                + "pid=" + pid + ", "
                + "importance=" + importance + ", "
                + "defaultProcess=" + defaultProcess
                + "}";
    }
}
