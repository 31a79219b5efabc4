// Stand-in for the measurement SDK's eligibility check: eligibilityLevel() (1 = eligible for triggers).
package analytics;

public final class EligibilityChecker {
    private final long level;
    private final Thread thread = Thread.currentThread();

    public EligibilityChecker(long level) {
        this.level = level;
    }

    public void checkOnThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public long eligibilityLevel() {
        return level;
    }
}
