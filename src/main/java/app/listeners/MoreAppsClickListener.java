/*
 * Opens a Google Play store page through an ACTION_VIEW intent, with caseIndex choosing which page
 * each button opens. Cases 0, 1, 3 to 10 and the default each build an app details link from a
 * fixed package id. Case 2 builds a developer page link from a developer id instead. Every branch
 * catches any exception from startActivity, prints it and leaves the screen as it was. One such
 * exception is ActivityNotFoundException, raised when no app can handle the link.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brisavio.typingspeedtestapp.MoreAppsActivity;

public final class MoreAppsClickListener implements View.OnClickListener {
    /**
     * Chooses which store page the click opens. Values 0 to 10 each have their own page, and any
     * other value falls to the default.
     */
    public final int caseIndex;

    public final MoreAppsActivity activity;

    public MoreAppsClickListener(MoreAppsActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {

            case 0: {
                // The id is appended to the query unencoded, so it must be a plain package id with
                // no characters that need escaping in a URI.
                try {
                    String myAppName = "com.exampledev.audiovoicerecorderapp";
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + myAppName);
                    // An https URI with ACTION_VIEW lets the system choose the handler, such as a
                    // store app or a browser.
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    // No FLAG_ACTIVITY_NEW_TASK is needed here because the intent is started from
                    // an Activity context.
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                try {
                    String myAppName = "com.exampledev.waterdrinkreminderapp";
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + myAppName);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                try {
                    // Unlike every other case, this value is a developer id, and it goes into the
                    // developer page link rather than the details link.
                    String myAppName = "ExampleDev";
                    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + myAppName);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                try {
                    String myAppName = "com.exampledev.qrbarcodescannermakerapp";
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + myAppName);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                try {
                    String myAppName = "com.exampledev.photoresizerconverterapp";
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + myAppName);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                try {
                    String myAppName = "com.exampledev.diarywithlock";
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + myAppName);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 6: {
                try {
                    String myAppName = "com.exampledev.mathscalculationboosterapp";
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + myAppName);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 7: {
                try {
                    String myAppName = "com.exampledev.passportsizephotomakerapp";
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + myAppName);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 8: {
                try {
                    String myAppName = "com.exampledev.computerknowledgetestapp";
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + myAppName);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 9: {
                try {
                    String myAppName = "com.exampledev.pdfreaderviewerapp";
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + myAppName);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 10: {
                try {
                    String myAppName = "com.exampledev.agecalculatorapp";
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + myAppName);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Any caseIndex outside 0 to 10, including negative values, opens this page.
            default: {
                try {
                    String myAppName = "com.exampledev.bmicalculatorapp";
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + myAppName);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
