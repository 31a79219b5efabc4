/*
 * Starts the app from SplashActivity under Robolectric and follows up to five screens, printing
 * the visible texts of each and saving a PNG of it under target/. For each screen it idles the
 * main looper five seconds and calls show. It then builds the next activity from the next explicit
 * intent the current one started, and the walk stops when none was started. show draws the decor
 * view to a bitmap, and collect walks the view tree to gather the texts.
 */
package com.brisavio.typingspeedtestapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of starting the app: starts the launcher activity, runs the main looper so the
 * app's own code moves on, follows each activity the app starts, prints what each screen shows and
 * saves a picture of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five screens at most, so an app that keeps starting activities cannot keep the walk
        // going forever.
        for (int screen = 1; activity != null && screen <= 5; screen++) {
            // Five seconds covers delayed steps, such as the splash's wait, before the screen is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            show(activity, screen);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component is implicit, e.g. a request to the system; its action is
            // printed and the next started intent, if any, is taken instead.
            if (next != null && next.getComponent() == null) {
                System.out.println("  asks the system: " + next.getAction());
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            // The explicit intent's class name is turned into an Activity class and built with
            // that same intent, so its extras reach the new screen.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + texts);
        // Math.max keeps each side at least 1 pixel, since Bitmap.createBitmap rejects a zero
        // width or height, which a root not yet laid out can report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file name carries the screen number and activity name, e.g.
        // screen-2-MainActivity.png; target/ must already exist or the stream fails to open.
        String file = "target/screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden text is
        // not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with non-empty text add a line; Buttons and EditTexts count too, being
        // TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
