// Stand-in for the AndroidX AutoScrollHelper's ramp: the scroll speed factor valueAt(time) climbs from 0 to
// 0.5 over rampUpDuration after startTime, and once stopped (stopTime) goes from stopValue to 1 over
// rampDownDuration; targetVelocity = pixels per millisecond at full speed.
package scroll;

public final class ScrollState {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long lastDeltaTime;
    public float stopValue;
    public long rampUpDuration = 500L;
    public long rampDownDuration = 500L;
    public float targetVelocity;

    public float valueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * fraction(time - startTime, rampUpDuration);
        }
        return stopValue + (1f - stopValue) * fraction(time - stopTime, rampDownDuration);
    }

    private static float fraction(long elapsed, long duration) {
        if (duration <= 0) {
            return 1f;
        }
        return Math.max(0f, Math.min(1f, elapsed / (float) duration));
    }
}
