/*
 * Forwards framework calls added in Android API level 30 through static one-line methods. They
 * cover process exit records, install sources, window insets and metrics, SDK extension levels,
 * surface frame rates and app-op watching. No method keeps state, so calls can come in any order,
 * but callers must confirm the device runs API 30 or later first.
 */
package app.util;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.ApplicationExitInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.telephony.TelephonyDisplayInfo;
import android.view.Surface;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.google.android.gms.internal.ads.xb;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class Api30Calls {

    public static int B(ApplicationExitInfo info) {
        return info.getRealUid();
    }

    public static int C(ApplicationExitInfo info) {
        return info.getPackageUid();
    }

    public static int D(ApplicationExitInfo info) {
        return info.getDefiningUid();
    }

    public static int t(ApplicationExitInfo info) {
        return info.getImportance();
    }

    public static String w(ApplicationExitInfo info) {
        return info.getProcessName();
    }

    public static int z(ApplicationExitInfo info) {
        return info.getPid();
    }

    public static int b(ApplicationExitInfo info) {
        return info.getStatus();
    }

    public static long d(ApplicationExitInfo info) {
        return info.getPss();
    }

    public static long u(ApplicationExitInfo info) {
        return info.getRss();
    }

    public static String i(ApplicationExitInfo info) {
        return info.getDescription();
    }

    /**
     * Throws IOException if the trace cannot be opened, and returns null when the record has no
     * trace attached.
     */
    public static InputStream h(ApplicationExitInfo info) throws IOException {
        return info.getTraceInputStream();
    }

    /**
     * With false, content draws behind the system bars and the app must apply window insets
     * itself.
     */
    public static void p(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void q(WindowInsetsController ctrl) {
        ctrl.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static int a() {
        return WindowInsets.Type.systemBars();
    }

    /**
     * Passing the mask from a() hides the status and navigation bars together; q() sets how a
     * swipe brings them back.
     */
    public static void r(WindowInsetsController ctrl, int type) {
        ctrl.hide(type);
    }

    public static int s() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static int y() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static void n(Outline outline, Path path) {
        outline.setPath(path);
    }

    public static String A(InstallSourceInfo info) {
        return info.getInitiatingPackageName();
    }

    public static String j(InstallSourceInfo info) {
        return info.getOriginatingPackageName();
    }

    public static String x(InstallSourceInfo info) {
        return info.getInstallingPackageName();
    }

    /**
     * Throws NameNotFoundException when pn is not an installed package; A(), j() and x() read the
     * returned record, and each of those names may be null when unknown.
     */
    public static InstallSourceInfo e(String pn, PackageManager pm) throws PackageManager.NameNotFoundException {
        return pm.getInstallSourceInfo(pn);
    }

    public static int c(TelephonyDisplayInfo info) {
        return info.getOverrideNetworkType();
    }

    /**
     * A pid of 0 matches every process of the package, and maxNum 1 keeps only the newest record,
     * so the list has at most one entry; in l(), a max of 0 returns all records.
     */
    public static List<ApplicationExitInfo> k(ActivityManager am, String pn) {
        return am.getHistoricalProcessExitReasons(pn, 0, 1);
    }

    public static List<ApplicationExitInfo> l(ActivityManager am, String pn, int max) {
        return am.getHistoricalProcessExitReasons(pn, 0, max);
    }

    /**
     * compat takes a Surface FRAME_RATE_COMPATIBILITY constant; a frameRate of 0 leaves the choice
     * of display rate to the system.
     */
    public static void o(Surface surface, float frameRate, int compat) {
        surface.setFrameRate(frameRate, compat);
    }

    /**
     * Callbacks for changes in the listed ops run on exec rather than on the calling thread.
     */
    public static void m(AppOpsManager aom, String[] ops, Executor exec, xb callback) {
        aom.startWatchingActive(ops, exec, callback);
    }

    /**
     * v() gives the window's current bounds and g() the largest bounds it could take; f() reads
     * the rectangle from either.
     */
    public static WindowMetrics v(WindowManager wm) {
        return wm.getCurrentWindowMetrics();
    }

    public static WindowMetrics g(WindowManager wm) {
        return wm.getMaximumWindowMetrics();
    }

    public static Rect f(WindowMetrics metrics) {
        return metrics.getBounds();
    }
}
