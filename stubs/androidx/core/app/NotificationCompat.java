// Stand-in for androidx.core.app.NotificationCompat: builds a framework Notification on the given channel.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

/**
 * Each Builder setter writes straight through to a framework Notification.Builder; Action keeps
 * only icon, title and intent, unlike the library's Action, which also carries extras and remote
 * inputs.
 */
public final class NotificationCompat {
    public static final int PRIORITY_HIGH = 1;
    public static final int VISIBILITY_PUBLIC = 1;

    private NotificationCompat() {
    }

    public static final class Action {
        final int icon;
        final CharSequence title;
        final PendingIntent intent;

        public Action(int icon, CharSequence title, PendingIntent intent) {
            this.icon = icon;
            this.title = title;
            this.intent = intent;
        }
    }

    public static final class Builder {
        private final Context context;
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setDeleteIntent(PendingIntent intent) {
            builder.setDeleteIntent(intent);
            return this;
        }

        public Builder addAction(Action action) {
            // This uses the Icon-based framework Action.Builder, present from API 23, where the
            // library also adds actions on older releases.
            builder.addAction(new Notification.Action.Builder(
                    Icon.createWithResource(context, action.icon), action.title, action.intent).build());
            return this;
        }

        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setSilent(boolean silent) {
            if (Build.VERSION.SDK_INT >= 31) {
                builder.setSilent(silent);
            } else if (silent) {
                builder.setSound(null);
                builder.setVibrate(null);
            }
            return this;
        }

        public Builder setSound(Uri sound, int streamType) {
            builder.setSound(sound, streamType);
            return this;
        }

        public Builder setVisibility(int visibility) {
            builder.setVisibility(visibility);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
