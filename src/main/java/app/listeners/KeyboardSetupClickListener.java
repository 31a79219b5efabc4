/*
 * Opens a guide web page in an external viewer when a setup button is clicked. Kinds 0 and 1 open
 * one keyboard guide page, and kind 2 and any other value open a cable guide page. The page is
 * opened with an ACTION_VIEW intent started from the held activity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brisavio.typingspeedtestapp.KeyboardSetupActivity;

public final class KeyboardSetupClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 select the keyboard page; 2, larger values and negative values all select the
     * cable page.
     */
    public final int kind;
    public final KeyboardSetupActivity activity;

    public KeyboardSetupClickListener(KeyboardSetupActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any exception is printed and swallowed, for example ActivityNotFoundException when no
        // installed app can handle the link, so the click never ends the activity.
        try {
            switch (this.kind) {
                case 0:
                    Uri uri = Uri.parse("https://typing-guides.example/best-desktop-keyboard-for-typing/");
                    Intent iii = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(iii);
                    break;
                case 1:
                    Uri uri1 = Uri.parse("https://typing-guides.example/best-desktop-keyboard-for-typing/");
                    Intent iii1 = new Intent(Intent.ACTION_VIEW, uri1);
                    activity.startActivity(iii1);
                    break;
                case 2:
                    Uri uri2 = Uri.parse("https://typing-guides.example/best-otg-cable-for-typing/");
                    Intent iii2 = new Intent(Intent.ACTION_VIEW, uri2);
                    activity.startActivity(iii2);
                    break;
                default:
                    Uri uri3 = Uri.parse("https://typing-guides.example/best-otg-cable-for-typing/");
                    Intent iii3 = new Intent(Intent.ACTION_VIEW, uri3);
                    activity.startActivity(iii3);
                    break;
            }
        } catch (Exception unused) {
            unused.printStackTrace();
        }
    }
}
