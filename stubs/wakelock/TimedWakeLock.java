// Stand-in for the Google Play services WakeLock with a timeout: counts acquisitions (heldCount) of the
// framework wake lock; isHeld(), release() one, forceRelease() all.
package wakelock;

import android.os.PowerManager;

public final class TimedWakeLock {
    public final Object lock = new Object();
    public final String tag;
    public int heldCount;
    private final PowerManager.WakeLock wakeLock;

    public TimedWakeLock(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
    }

    public boolean isHeld() {
        synchronized (lock) {
            return heldCount > 0;
        }
    }

    public void release() {
        synchronized (lock) {
            if (heldCount > 0) {
                heldCount--;
                if (heldCount == 0 && wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        }
    }

    public void forceRelease() {
        synchronized (lock) {
            heldCount = 0;
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
