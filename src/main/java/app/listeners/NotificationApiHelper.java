/*
 * Holds static single-call wrappers around Android framework calls that do not exist on older
 * releases. They cover notification channels (creation, lookup and setup), receiver registration
 * with an export flag, WebView calls, the telephony data state, bitmap configs, StrictMode and the
 * configuration color mode. Each method only forwards its arguments to the framework or returns a
 * constant. The class is abstract and has only static members, so it is never instantiated.
 */
package app.listeners;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.mo0;
import com.google.android.gms.internal.ads.vb;

public abstract class NotificationApiHelper {

    /**
     * Uses the same TypingAppChannelId id that createTypingAppChannel gives its channel.
     */
    public static void deleteTypingAppChannel(NotificationManager nm) {
        nm.deleteNotificationChannel("TypingAppChannelId");
    }

    /**
     * Calling this again with an id that already exists does not add a second channel.
     */
    public static void createChannel(NotificationManager nm, NotificationChannel nc) {
        nm.createNotificationChannel(nc);
    }

    public static NotificationChannel createTypingAppChannel() {
        // IMPORTANCE_HIGH lets notifications on this channel make sound and appear as heads-up
        // alerts.
        return new NotificationChannel("TypingAppChannelId", "Typing Test App", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setAppDescription(NotificationChannel nc) {
        nc.setDescription("Typing Test App notifications");
    }

    public static NotificationChannel getAdMobOfflineChannel(NotificationManager nm) {
        // Returns null when no channel with this id exists.
        return nm.getNotificationChannel("offline_notification_channel");
    }

    public static void setImportantChannelDescription(NotificationChannel channel) {
        channel.setDescription("Channel for Typing Test App's important notifications");
    }

    /**
     * Unlike the other creators, the id comes from the caller; only the name and the default
     * importance are fixed.
     */
    public static NotificationChannel createImportantChannel(String CHANNEL_ID2) {
        return new NotificationChannel(CHANNEL_ID2, "Important Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createReminderChannel() {
        return new NotificationChannel("TypingAppNotifChannel", "Reminder Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * The importance comes from the caller and should be one of the NotificationManager importance
     * constants.
     */
    public static NotificationChannel createAdMobOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getNotificationChannel(NotificationManager nm, String channelId) {
        return nm.getNotificationChannel(channelId);
    }

    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("Channel for Typing Test App's reminder notifications");
    }

    public static NotificationChannel getFcmFallbackChannel(NotificationManager nm) {
        return nm.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFcmFallbackChannel(String channelName) {
        return new NotificationChannel("fcm_fallback_notification_channel", channelName, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static int getChannelImportance(NotificationChannel channel) {
        return channel.getImportance();
    }

    public static void hideChannelBadge(NotificationChannel hiddenChannel) {
        hiddenChannel.setShowBadge(false);
    }

    /**
     * True only for AdaptiveIconDrawable instances, which carry separate foreground and background
     * layers.
     */
    public static boolean isAdaptiveIcon(Drawable drawable) {
        return drawable instanceof AdaptiveIconDrawable;
    }

    public static void doNothing() {
    }

    public static void registerBroadcastReceiver(Context context, vb defaultReceiver, IntentFilter intentFilter) {
        // RECEIVER_NOT_EXPORTED stops the receiver from getting broadcasts sent by other apps.
        context.registerReceiver(defaultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerContentReceiver(Context context, mo0 mo0, IntentFilter intentFilter) {
        context.registerReceiver(mo0, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static WebChromeClient getWebChromeClient(WebView view) {
        return view.getWebChromeClient();
    }

    public static void setSafeBrowsing(WebSettings settings, boolean enabled) {
        settings.setSafeBrowsingEnabled(enabled);
    }

    public static void registerReceiver(Context context, vb defaultReceiver, IntentFilter filterUpdate) {
        context.registerReceiver(defaultReceiver, filterUpdate, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerExportedReceiver(Context context, vb defaultReceiver, IntentFilter filterUpdate) {
        context.registerReceiver(defaultReceiver, filterUpdate, Context.RECEIVER_NOT_EXPORTED);
    }

    public static Intent registerReceiverWithFlags(Context context, com.google.android.gms.common.api.internal.r_2 receiver, IntentFilter filter, int flags) {
        // Unlike the other register helpers, the export flag comes from the caller. The return
        // value is the sticky intent matching the filter, or null when there is none.
        return context.registerReceiver(receiver, filter, flags);
    }

    public static boolean isDataEnabledCompat(TelephonyManager telephonyManager) {
        // Returns the device's mobile data enabled setting.
        return telephonyManager.isDataEnabled();
    }

    public static Bitmap.Config getHardwareBitmapConfig() {
        // HARDWARE bitmaps are kept in graphics memory, and their pixels cannot be read or changed
        // from code.
        return Bitmap.Config.HARDWARE;
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder threadPolicyBuilder) {
        // Adds unbuffered I/O detection to the thread policy being built. The builder is changed
        // in place, so its return value is not needed.
        threadPolicyBuilder.detectUnbufferedIo();
    }

    public static Bitmap.Config getRgbaF16Config() {
        // RGBA_F16 stores each channel as a half-precision float, eight bytes per pixel.
        return Bitmap.Config.RGBA_F16;
    }

    public static int getColorMode(Configuration config) {
        // colorMode is a bit field that combines the wide color gamut and HDR flags.
        return config.colorMode;
    }

    public static void setColorMode(Configuration config, int color) {
        // Overwrites every bit of colorMode, so a caller changing one flag must combine it with
        // the current value first.
        config.colorMode = color;
    }
}
