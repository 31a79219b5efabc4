/*
 * Handles clicks for three screens picked by the kind fixed in the constructor: kind 0 shows the
 * quiz set popup menu, kind 1 composes a help email and opens a mail chooser, and any other kind
 * captures a quiz history view and shares it. Popup item clicks go to a QuizSetItemClickListener
 * built with this handler and the status TextView from extra. selectQuizSet checks the stored
 * attempt record for the picked set, then shows a re-attempt or Pro dialog or records the set on
 * the ComputerQuizActivity in host, and finally recolors the label for the theme. Every dialog
 * listener receives this handler plus a number that picks its branch.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;
import com.brisavio.typingspeedtestapp.HelpQueryActivity;
import com.brisavio.typingspeedtestapp.R;

import java.util.Date;

import np.NPFog;
import utils.AppUtils;

/**
 * Single click listener that serves three unrelated screens, chosen by kind. The meaning and
 * runtime type of host, anchor and extra depend on kind: 0 is the quiz set menu
 * (ComputerQuizActivity, anchor TextView, status TextView), 1 is the help mail (HelpQueryActivity,
 * message EditText, subject EditText), and any other value is the result share (MultiItemClickListener, view
 * to capture, String passed to shareBitmap). A mismatched pairing fails with ClassCastException on
 * the first click, not at construction.
 */
public final class QuizMenuClickHandler implements View.OnClickListener {
    /**
     * Read by onClick on every click. Because the field is final, the branch an instance takes
     * never changes, and a second screen needs its own handler instance rather than a reused one.
     */
    public final int kind;
    /**
     * selectQuizSet casts this to ComputerQuizActivity as well. Calling it on a handler built for
     * kind 1 or for sharing therefore throws ClassCastException before any menu id is compared.
     */
    public final Object host;
    /** The name SetChoiceClickListener reads host under. */
    public final Object activity;
    /**
     * For kind 0 it is cast to TextView and used as the popup anchor, and for kind 1 it is cast to
     * EditText. For sharing it is handed to captureView as a plain View, with no cast.
     */
    public final View anchor;
    /**
     * For sharing, the String cast happens inside the try around shareBitmap, so a non-String
     * value is reported by a toast rather than thrown. Java evaluates arguments left to right, so
     * captureView has already run when that cast fails.
     */
    public final Object extra;

    /**
     * The parameter order (host, anchor, extra, kind) differs from the field order. Every call
     * site must pass the objects the chosen kind expects, because nothing is checked until onClick
     * casts them.
     */
    public QuizMenuClickHandler(Object host, View anchor, Object extra, int kind) {
        // Nothing is validated or copied here. A null or mismatched argument is stored as is and
        // only fails when onClick or selectQuizSet uses it, and whether that failure is caught
        // depends on the branch.
        this.kind = kind;
        this.host = host;
        // Both final fields get the same reference, so host and activity can never point at
        // different objects during the handler's life.
        this.activity = host;
        this.anchor = anchor;
        this.extra = extra;
    }

    /**
     * The view argument is never read, and every input comes from the fields. The same handler
     * therefore does the same thing whichever view it is attached to.
     */
    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched explicitly. Every other kind value, including negatives, falls
        // into the share branch, so a new kind must get its own case above default or it will be
        // treated as a share.
        switch (kind) {
            // A new PopupMenu is built and inflated on every click, so the title edits below apply
            // only to that instance and never pile up across clicks.
            case 0:
                // This cast sits outside the try below, so a host of the wrong type throws
                // ClassCastException to the caller instead of being logged.
                ComputerQuizActivity activity = (ComputerQuizActivity) host;
                // This try also covers the pro flag reads on activity.prefs. If those reads fail,
                // the whole menu is skipped, not only the title pass, and the user gets no
                // feedback.
                try {
                    // Initialize a new instance of popup menu
                    PopupMenu popupMenu = new PopupMenu(activity, (TextView) anchor, Gravity.BOTTOM);
                    // Inflate the popup menu from quiz_set_popup_menu.xml file
                    popupMenu.getMenuInflater().inflate(R.menu.quiz_set_popup_menu, popupMenu.getMenu());

                    // Title styling is decided by the settings pro flags, while selectQuizSet
                    // decides access with AppUtils.hasPendingResult and AppUtils.isQuizActive. The
                    // two checks are separate, so a change to one is not reflected in the other,
                    // and the menu can look unlocked while selection still shows the Pro dialog,
                    // or the reverse.
                    if (activity.prefs.isSubscriptionPro() || activity.prefs.isLifetimePro()) {
                        // Remove premium sign in set title
                        try {
                            // Each pro title is replaced with a plain "Set N" string, which
                            // discards whatever title the menu XML gives sets 21 to 40. The ids
                            // and the numbers in these strings must stay paired by hand. If any
                            // findItem returns null, the NullPointerException is caught below, the
                            // remaining titles keep their XML text, and the menu is still shown.
                            popupMenu.getMenu().findItem(R.id.quizSet21).setTitle("Set 21");
                            // getMenu() is called again for each item. It returns the popup's
                            // single menu, so every rename lands in the menu that show() later
                            // displays.
                            popupMenu.getMenu().findItem(R.id.quizSet22).setTitle("Set 22");
                            popupMenu.getMenu().findItem(R.id.quizSet23).setTitle("Set 23");
                            popupMenu.getMenu().findItem(R.id.quizSet24).setTitle("Set 24");
                            popupMenu.getMenu().findItem(R.id.quizSet25).setTitle("Set 25");
                            popupMenu.getMenu().findItem(R.id.quizSet26).setTitle("Set 26");
                            popupMenu.getMenu().findItem(R.id.quizSet27).setTitle("Set 27");
                            popupMenu.getMenu().findItem(R.id.quizSet28).setTitle("Set 28");
                            popupMenu.getMenu().findItem(R.id.quizSet29).setTitle("Set 29");
                            popupMenu.getMenu().findItem(R.id.quizSet30).setTitle("Set 30");
                            popupMenu.getMenu().findItem(R.id.quizSet31).setTitle("Set 31");
                            popupMenu.getMenu().findItem(R.id.quizSet32).setTitle("Set 32");
                            popupMenu.getMenu().findItem(R.id.quizSet33).setTitle("Set 33");
                            popupMenu.getMenu().findItem(R.id.quizSet34).setTitle("Set 34");
                            popupMenu.getMenu().findItem(R.id.quizSet35).setTitle("Set 35");
                            popupMenu.getMenu().findItem(R.id.quizSet36).setTitle("Set 36");
                            popupMenu.getMenu().findItem(R.id.quizSet37).setTitle("Set 37");
                            popupMenu.getMenu().findItem(R.id.quizSet38).setTitle("Set 38");
                            popupMenu.getMenu().findItem(R.id.quizSet39).setTitle("Set 39");
                            // Set 40 is the last rename. Sets 1 to 20 get no title edit in either
                            // branch, so their text and color always come from the menu XML.
                            popupMenu.getMenu().findItem(R.id.quizSet40).setTitle("Set 40");
                        } catch (Exception e) {
                            // Only a stack trace is printed here. Control continues to the
                            // listener setup and show() below, so the menu still appears with
                            // whatever titles were renamed before the failure.
                            e.printStackTrace();
                        }
                    } else {
                        // Color the pro-only set titles
                        try {
                            // The same span is rebuilt for each of the twenty pro-only items, 21
                            // through 40. A missing id makes item null, so this try stops at that
                            // item, the items after it stay uncolored, and the menu is still
                            // shown.
                            MenuItem item = popupMenu.getMenu().findItem(R.id.quizSet21);
                            // Because a fresh menu was inflated on this click, the title read here
                            // is the plain XML text. A second click colors a new copy and does not
                            // recolor an already spanned title.
                            SpannableString modifiedTitle = new SpannableString(item.getTitle());
                            // The span covers the whole title, from 0 to length(), so for a title
                            // such as "Set 21" it colors all 6 characters. Flags 0 means no
                            // explicit span mode is requested. A SpannableString is needed because
                            // a plain CharSequence title cannot carry a span.
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            // Setting the spanned title replaces the item's plain title, so the
                            // color shows when the popup draws.
                            item.setTitle(modifiedTitle);

                            // item and modifiedTitle are reused for every block. Each block looks
                            // up its own item by id, so nothing from the previous set carries into
                            // the next one.
                            item = popupMenu.getMenu().findItem(R.id.quizSet22);
                            modifiedTitle = new SpannableString(item.getTitle());
                            // parseColor runs again for each item on the same literal and gives
                            // the same color int each time. All twenty pro titles therefore share
                            // one color.
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet23);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet24);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet25);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            // The blocks depend on each other only through the shared locals.
                            // Removing one set's block leaves just that title in its XML color and
                            // does not affect its neighbors.
                            item = popupMenu.getMenu().findItem(R.id.quizSet26);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet27);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet28);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet29);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet30);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet31);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet32);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet33);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet34);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet35);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet36);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet37);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet38);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet39);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            item.setTitle(modifiedTitle);

                            item = popupMenu.getMenu().findItem(R.id.quizSet40);
                            modifiedTitle = new SpannableString(item.getTitle());
                            modifiedTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, modifiedTitle.length(), 0);
                            // When every lookup succeeds, exactly twenty titles, sets 21 to 40,
                            // carry the span when the menu is shown.
                            item.setTitle(modifiedTitle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Set a click listener for popup menu items
                    popupMenu.setOnMenuItemClickListener(new QuizSetItemClickListener(this, (TextView) extra, 1));
                    // show() is inside the outer try, so a failure while inflating or showing is
                    // only logged, and the user sees no menu and no message.
                    popupMenu.show();
                } catch (Exception e) {
                    // The extra cast to TextView runs only after both title passes, when the menu
                    // item listener is built. An extra of the wrong type therefore fails after the
                    // titles are set but before show(), and ends up here.
                    e.printStackTrace();
                }
                // Without this break, control would fall into case 1 and cast the
                // ComputerQuizActivity host to HelpQueryActivity, which throws ClassCastException.
                break;

            // The three casts below sit outside any try. A wrong host, anchor or extra type
            // therefore escapes onClick as ClassCastException instead of being logged.
            case 1:
                // In this case extra is the subject field and anchor is the message field, which
                // is the reverse of how the two fields appear on screen.
                EditText subjectText = (EditText) extra;
                // The device, version, permission and pro values read below come from activity2's
                // fields and settings object as they stand at click time. Nothing is cached in
                // this handler.
                HelpQueryActivity activity2 = (HelpQueryActivity) host;
                // messageText is read up to three times per click: in the empty test, in the next
                // condition, and in the final append into the body.
                EditText messageText = (EditText) anchor;

                // Only a zero-length message is rejected. A message of spaces or newlines counts
                // as entered and is sent. When the message is empty, nothing is built or sent and
                // queryText keeps its previous value.
                if (messageText.getText().toString().equals("")) {
                    // The toast uses activity2 as its context. After it the if-else chain ends, so
                    // the subject field is never read when the message is empty.
                    Toast.makeText(activity2, "No message entered. Please write your message first", Toast.LENGTH_SHORT).show();
                } else if (subjectText.getText().toString().equals("") && !messageText.getText().toString().equals("")) {
                    // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to apps that
                    // handle mailto links. Recipient, subject and body travel as extras, not in
                    // the URI.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    // No try surrounds the body building below. If any getter there throws, the
                    // exception leaves onClick before startActivity, and neither the chooser nor a
                    // toast appears.
                    emailIntent.setData(Uri.parse("mailto:"));

                    // The lifetime and subscription bodies differ only in the label after the
                    // version string, " Pro(Lifetime)" versus " Pro(Subscription)". Both read
                    // getOrderId and getProDate from the same settings object.
                    if (activity2.settings.isLifetimePro()) {
                        // Lifetime is tested before subscription, so a user who has both flags set
                        // is reported as Pro(Lifetime). getProDate() is passed to new Date() as
                        // epoch milliseconds. The " utc" after it is fixed text, so formattedDate has
                        // to format in UTC for the label to be correct. For example, a value of 0
                        // is formatted as the epoch instant, followed by " utc".
                        activity2.queryText = AppUtils.startBuilder("App version: ", activity2.getResources().getString(NPFog.d(2119038126)),
                                " Pro(Lifetime)\nPro O. Id: ").append(activity2.settings.getOrderId())
                                .append("\nPro date: ").append(activity2.formattedDate.format(new Date(activity2.settings.getProDate())))
                                .append(" utc\nAndroid API: ").append(activity2.osVersion)
                                .append("\nDevice: ").append(activity2.deviceManufacturer)
                                .append("\nModel: ").append(activity2.deviceModel).append("\n\nNotification permission:").append(activity2.notificationPermission)
                                .append("\n\n\nYour Message here: ").append(messageText.getText().toString()).toString();
                    } else if (activity2.settings.isSubscriptionPro()) {
                        // In every body the permission value is appended straight after
                        // "Notification permission:" with no space between. The message always
                        // comes last, so a message "Hi" makes the body end with "\n\n\nYour
                        // Message here: Hi".
                        activity2.queryText = AppUtils.startBuilder("App version: ", activity2.getResources().getString(NPFog.d(2119038126)),
                                " Pro(Subscription)\nPro O. Id: ").append(activity2.settings.getOrderId())
                                .append("\nPro date: ").append(activity2.formattedDate.format(new Date(activity2.settings.getProDate())))
                                .append(" utc\nAndroid API: ").append(activity2.osVersion)
                                .append("\nDevice: ").append(activity2.deviceManufacturer)
                                .append("\nModel: ").append(activity2.deviceModel).append("\n\nNotification permission:").append(activity2.notificationPermission)
                                .append("\n\n\nYour Message here: ").append(messageText.getText().toString()).toString();
                    } else {
                        // The non-pro body omits the order id and pro date lines, so "App
                        // version:" is followed directly by "\nAndroid API:". Without a subject,
                        // all three bodies put three newlines before "Your Message here:".
                        activity2.queryText = AppUtils.startBuilder("App version: ", activity2.getResources().getString(NPFog.d(2119038126)),
                                "\nAndroid API: ").append(activity2.osVersion)
                                .append("\nDevice: ").append(activity2.deviceManufacturer)
                                .append("\nModel: ").append(activity2.deviceModel).append("\n\nNotification permission:").append(activity2.notificationPermission)
                                .append("\n\n\nYour Message here: ").append(messageText.getText().toString()).toString();
                    }

                    // EXTRA_EMAIL must be a String array. A single String would be ignored by mail
                    // apps as a recipient list.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@typingtest.example"});
                    // With no subject typed, the mail subject is this fixed text. Compare the
                    // subject built in the branch below.
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Help(Typing Test App)");
                    // queryText is kept on the activity as well as sent, so it holds the last
                    // composed body after this click. It is not cleared afterwards.
                    emailIntent.putExtra(Intent.EXTRA_TEXT, activity2.queryText);
                    // The chooser is always shown, even when only one mail app can handle the
                    // intent, under the title "Send via".
                    activity2.startActivity(Intent.createChooser(emailIntent, "Send via"));
                } else {
                    // This branch runs only when both the subject and the message have text. It
                    // builds its own intent with the same action and data as the branch above, and
                    // shares no object with it.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    // The typed subject is wrapped verbatim and is not trimmed. For example,
                    // "Login" becomes "Help(Login)(Typing Test App)", and " Login " keeps its
                    // spaces inside the parentheses.
                    String subject = "Help(" + subjectText.getText().toString() + ")(Typing Test App)";

                    // The subject string is built before the pro checks, so it is the same for all
                    // three bodies below. Only the body text changes with the pro state.
                    if (activity2.settings.isLifetimePro()) {
                        // With a subject, the bodies put two newlines before "Your Message here:",
                        // one fewer than the branch above. Any parser of incoming mail must accept
                        // both forms.
                        activity2.queryText = AppUtils.startBuilder("App version: ", activity2.getResources().getString(NPFog.d(2119038126)),
                                " Pro(Lifetime)\nPro O. Id: ").append(activity2.settings.getOrderId())
                                .append("\nPro date: ").append(activity2.formattedDate.format(new Date(activity2.settings.getProDate())))
                                .append(" utc\nAndroid API: ").append(activity2.osVersion)
                                .append("\nDevice: ").append(activity2.deviceManufacturer)
                                .append("\nModel: ").append(activity2.deviceModel).append("\n\nNotification permission:").append(activity2.notificationPermission)
                                .append("\n\nYour Message here: ").append(messageText.getText().toString()).toString();
                    } else if (activity2.settings.isSubscriptionPro()) {
                        // Apart from having one newline fewer before the message, this body
                        // matches the subscription body of the no-subject branch field for field.
                        activity2.queryText = AppUtils.startBuilder("App version: ", activity2.getResources().getString(NPFog.d(2119038126)),
                                " Pro(Subscription)\nPro O. Id: ").append(activity2.settings.getOrderId())
                                .append("\nPro date: ").append(activity2.formattedDate.format(new Date(activity2.settings.getProDate())))
                                .append(" utc\nAndroid API: ").append(activity2.osVersion)
                                .append("\nDevice: ").append(activity2.deviceManufacturer)
                                .append("\nModel: ").append(activity2.deviceModel).append("\n\nNotification permission:").append(activity2.notificationPermission)
                                .append("\n\nYour Message here: ").append(messageText.getText().toString()).toString();
                    } else {
                        // Only this branch, which is non-pro with a subject, adds the "Launcher:"
                        // line with homePackageName. The other five bodies never include it.
                        activity2.queryText = AppUtils.startBuilder("App version: ", activity2.getResources().getString(NPFog.d(2119038126)),
                                "\nAndroid API: ").append(activity2.osVersion)
                                .append("\nDevice: ").append(activity2.deviceManufacturer)
                                .append("\nModel: ").append(activity2.deviceModel).append("\n\nNotification permission:").append(activity2.notificationPermission)
                                .append("\nLauncher: ").append(activity2.homePackageName).append("\n\nYour Message here: ")
                                .append(messageText.getText().toString()).toString();
                    }

                    // The recipient matches the branch above. Both copies must change together.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@typingtest.example"});
                    // This branch sends the wrapped subject built above instead of the fixed text
                    // used when no subject is typed. For "Login", the mail subject is
                    // "Help(Login)(Typing Test App)".
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    // queryText is written to the activity first and then read back into the
                    // extra. After this click the activity's field and the mail body hold the same
                    // string.
                    emailIntent.putExtra(Intent.EXTRA_TEXT, activity2.queryText);
                    // startActivity is not wrapped in a try here. An exception from starting the
                    // chooser therefore leaves onClick uncaught.
                    activity2.startActivity(Intent.createChooser(emailIntent, "Send via"));
                }
                // This break keeps case 1 from falling into the share code, which would cast the
                // HelpQueryActivity host to MultiItemClickListener and throw.
                break;

            // Reached for every kind other than 0 and 1, for example 2 or -1. The handler needs a
            // MultiItemClickListener host whose target field holds the fragment.
            default:
                // In this case host is a MultiItemClickListener, and its target must be a
                // QuizHistoryFragment. Either cast throws outside the try below, so a mismatch is
                // not turned into a toast.
                QuizHistoryFragment fragment = (QuizHistoryFragment) ((MultiItemClickListener) host).target;
                // The local copy is tested, but dismiss goes through fragment.dialog. Nothing in
                // this method runs between the test and the dismiss, so both refer to the same
                // dialog.
                Dialog dialog = fragment.dialog;
                // The null check lets a share run when no dialog was ever created. An open dialog
                // is closed before capture and share, so it is gone whether or not the share
                // succeeds.
                if (dialog != null && dialog.isShowing()) {
                    // Dismiss is called before captureView runs, so the capture below is taken
                    // after the dialog has been told to close.
                    fragment.dialog.dismiss();
                }
                // The try covers capture, the String cast and the share. The fragment lookup and
                // the dialog steps above it are outside, so a failure there never becomes a toast.
                try {
                    // captureView runs first and its bitmap is passed straight to shareBitmap,
                    // with extra as the String argument. Any exception from either step lands in
                    // the catch below, and nothing is retried.
                    QuizHistoryFragment.shareBitmap(fragment, QuizHistoryFragment.captureView(fragment, anchor), (String) extra);
                } catch (Exception e) {
                    // The stack trace is printed before the toast is built, so it is logged even
                    // if showing the toast then fails.
                    e.printStackTrace();
                    // getLocalizedMessage() may return null, and string concatenation then yields
                    // "Error: null".
                    String toastStr = "Error: " + e.getLocalizedMessage();
                    // LENGTH_LONG leaves the error on screen longer than the short toast used for
                    // the empty-message case.
                    Toast.makeText(fragment.requireContext(), toastStr, Toast.LENGTH_LONG).show();
                }
                // Nothing is stored after a share. The next click on this handler dismisses,
                // captures and shares again from scratch.
                break;
        }
    }

    /**
     * Applies a quiz set chosen from the popup menu. An already-attempted set opens a re-attempt
     * dialog. A fresh set updates the label, the set name and the session state. Sets 21 to 40 are
     * first gated. Whatever the branch, the label color is reset for the current theme at the end.
     */
    public void selectQuizSet(TextView quizStatusTextView, MenuItem item) {
        // host is cast once, and the result is passed to every static helper below. A wrong host
        // throws before getItemId is ever read.
        ComputerQuizActivity activity = (ComputerQuizActivity) host;
        // Ids are compared one at a time in set order. Any id that matches none of quizSet1 to
        // quizSet40 falls through to the Set 1 handling at the bottom.
        if (item.getItemId() == R.id.quizSet1) {
            // The attempt record is the stored value under the key "Set Number: Set N" compared
            // with "yes". The key has a space before the number, while the set name given to
            // setSetName below has none.
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 1", "yes")) {
                // Every already-attempted title starts with a space, as in " Already attempted
                // this Set 1", while the Pro titles for sets 21 to 40 do not. New sets should keep
                // that difference.
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 1", "You have already attempted this Quiz Set 1. Do you want to Re-attempt this quiz set?");
                // The integer passed to each listener picks a branch inside that listener. The
                // numbers do not follow the set number (Set 1 uses 6 and 12, Set 2 uses 17 and
                // 25), so when editing a set, keep its exact pairing instead of renumbering.
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 6));
                // ComputerQuizDismissListener numbers 0 to 28 are each used once: 12 here, 25 for
                // Set 2, 2 to 11 for sets 5 to 14, 13 to 18 for sets 15 to 20, 19 to 28 except 25
                // for the two dialogs of sets 21 to 25, 0 for locked Set 40, and 1 for the
                // fallback.
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 12));
                try {
                    // The dialog is first stored on the activity and then fetched back to show.
                    // This makes the activity's options dialog always the one on screen. If create
                    // or show throws, it is logged and the set stays unselected.
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    // After this catch, control still reaches the theme color step at the end of
                    // the method, so the label is recolored even when no dialog appeared.
                    e.printStackTrace();
                }
            } else {
                // The label shows "Set N" with a space, while the name stored by setSetName is
                // "SetN" with no space. These are two different formats, and each must keep its
                // own.
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 1", activity, "Set1");
                // setSetName receives the same "Set1" string that was passed as the last argument
                // to setLabelAndSaveQuizSet, so both calls get one name.
                ComputerQuizActivity.setSetName(activity, "Set1");
                // A fresh selection always runs these three steps together and in this order. The
                // re-attempt path above runs none of them here.
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet2) {
            // Set 2 repeats Set 1's structure. Only the set number in the key, title, message,
            // label and name changes, along with the two listener numbers, 17 and 25.
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 2", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 2", "You have already attempted this Quiz Set 2. Do you want to Re-attempt this quiz set?");
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 17));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 25));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 2", activity, "Set2");
                ComputerQuizActivity.setSetName(activity, "Set2");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet3) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 3", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 3", "You have already attempted this Quiz Set 3. Do you want to Re-attempt this quiz set?");
                // Set 3 re-attempts with DetailsDialogClickListener 25, a number no other set
                // uses. The run for sets 28 to 31 resumes at 26.
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 25));
                // From Set 3 the cancel listener class changes to EditDialogClickListener. Each
                // set's listener class is chosen per set, not by range.
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 9));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 3", activity, "Set3");
                ComputerQuizActivity.setSetName(activity, "Set3");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet4) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 4", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 4", "You have already attempted this Quiz Set 4. Do you want to Re-attempt this quiz set?");
                // Sets 4 and 5 take their re-attempt listener from DurationClickListener rather
                // than DetailsDialogClickListener. Sets 32 to 40 do the same.
                builder.setPositiveButton("Re-attempt", new DurationClickListener(this, quizStatusTextView, 2));
                // EditDialogClickListener numbers 0 to 29 are each used once: 9 for Set 3, 23
                // here, and the rest from Set 26 onward in re-attempt then locked pairs that skip
                // 9 and 23.
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 23));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 4", activity, "Set4");
                ComputerQuizActivity.setSetName(activity, "Set4");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet5) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 5", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 5", "You have already attempted this Quiz Set 5. Do you want to Re-attempt this quiz set?");
                builder.setPositiveButton("Re-attempt", new DurationClickListener(this, quizStatusTextView, 10));
                // Set 5 pairs a DurationClickListener re-attempt with a
                // ComputerQuizDismissListener cancel. Set 4 instead cancels through
                // EditDialogClickListener, so the two Duration sets differ in their cancel class.
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 2));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 5", activity, "Set5");
                ComputerQuizActivity.setSetName(activity, "Set5");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet6) {
            // From Set 6 the re-attempt numbers start over at 1 and rise by one per set through
            // Set 10. Set 6 takes 1 and Set 10 takes 5.
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 6", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 6", "You have already attempted this Quiz Set 6. Do you want to Re-attempt this quiz set?");
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 1));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 3));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 6", activity, "Set6");
                ComputerQuizActivity.setSetName(activity, "Set6");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet7) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 7", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 7", "You have already attempted this Quiz Set 7. Do you want to Re-attempt this quiz set?");
                // Set 7 uses 2 and 4. The re-attempt and cancel numbers stay two apart for sets 6
                // to 10, because both sequences rise by one per set.
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 2));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 4));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 7", activity, "Set7");
                ComputerQuizActivity.setSetName(activity, "Set7");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet8) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 8", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 8", "You have already attempted this Quiz Set 8. Do you want to Re-attempt this quiz set?");
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 3));
                // As in every set, only the re-attempt listener is given quizStatusTextView. The
                // cancel listener receives just this handler and its number.
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 5));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 8", activity, "Set8");
                ComputerQuizActivity.setSetName(activity, "Set8");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet9) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 9", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 9", "You have already attempted this Quiz Set 9. Do you want to Re-attempt this quiz set?");
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 4));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 6));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 9", activity, "Set9");
                ComputerQuizActivity.setSetName(activity, "Set9");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet10) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 10", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 10", "You have already attempted this Quiz Set 10. Do you want to Re-attempt this quiz set?");
                // Set 10 closes the first run with 5 and 7. Set 11 jumps to 7 because
                // DetailsDialogClickListener 6 already belongs to Set 1.
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 5));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 7));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 10", activity, "Set10");
                ComputerQuizActivity.setSetName(activity, "Set10");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet11) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 11", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 11", "You have already attempted this Quiz Set 11. Do you want to Re-attempt this quiz set?");
                // For sets 11 to 14 the re-attempt and cancel numbers are one apart: 7 and 8 here,
                // up to 10 and 11 at Set 14.
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 7));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 8));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 11", activity, "Set11");
                ComputerQuizActivity.setSetName(activity, "Set11");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet12) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 12", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 12", "You have already attempted this Quiz Set 12. Do you want to Re-attempt this quiz set?");
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 8));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 9));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 12", activity, "Set12");
                ComputerQuizActivity.setSetName(activity, "Set12");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet13) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 13", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 13", "You have already attempted this Quiz Set 13. Do you want to Re-attempt this quiz set?");
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 9));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 10));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 13", activity, "Set13");
                ComputerQuizActivity.setSetName(activity, "Set13");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet14) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 14", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 14", "You have already attempted this Quiz Set 14. Do you want to Re-attempt this quiz set?");
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 10));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 11));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 14", activity, "Set14");
                ComputerQuizActivity.setSetName(activity, "Set14");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet15) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 15", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 15", "You have already attempted this Quiz Set 15. Do you want to Re-attempt this quiz set?");
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 11));
                // Set 15 cancels with 13 rather than 12, because Set 1 holds 12. From here the gap
                // is two again, from 11 and 13 up to 16 and 18 at Set 20.
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 13));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 15", activity, "Set15");
                ComputerQuizActivity.setSetName(activity, "Set15");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet16) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 16", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 16", "You have already attempted this Quiz Set 16. Do you want to Re-attempt this quiz set?");
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 12));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 14));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 16", activity, "Set16");
                ComputerQuizActivity.setSetName(activity, "Set16");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet17) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 17", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 17", "You have already attempted this Quiz Set 17. Do you want to Re-attempt this quiz set?");
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 13));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 15));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 17", activity, "Set17");
                ComputerQuizActivity.setSetName(activity, "Set17");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet18) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 18", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 18", "You have already attempted this Quiz Set 18. Do you want to Re-attempt this quiz set?");
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 14));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 16));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 18", activity, "Set18");
                ComputerQuizActivity.setSetName(activity, "Set18");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet19) {
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 19", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 19", "You have already attempted this Quiz Set 19. Do you want to Re-attempt this quiz set?");
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 15));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 17));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 19", activity, "Set19");
                ComputerQuizActivity.setSetName(activity, "Set19");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        } else if (item.getItemId() == R.id.quizSet20) {
            // Set 20 is the last set with no gate. Every id after this one goes through the
            // hasPendingResult and isQuizActive check first.
            if (AppUtils.matchesStoredValue(activity, "Set Number: Set 20", "yes")) {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 20", "You have already attempted this Quiz Set 20. Do you want to Re-attempt this quiz set?");
                builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 16));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 18));
                try {
                    ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                    ComputerQuizActivity.getOptionsDialog(activity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 20", activity, "Set20");
                ComputerQuizActivity.setSetName(activity, "Set20");
                ComputerQuizActivity.clearSessionExpired(activity);
            }
        // Sets 21 to 40 are offered only in the pro version
        } else if (item.getItemId() == R.id.quizSet21) {
            // Sets 21 to 40 are opened only when AppUtils.hasPendingResult or
            // AppUtils.isQuizActive returns true. Otherwise the Pro dialog is shown, and the
            // label, set name and session state stay as they were.
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                // Past the gate, the attempted-or-fresh logic is the same as for sets 1 to 20,
                // with its own listener numbers.
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 21", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 21", "You have already attempted this Quiz Set 21. Do you want to Re-attempt this quiz set?");
                    // Set 21 re-attempts with DetailsDialogClickListener 18 and cancels with
                    // ComputerQuizDismissListener 19. Its locked dialog cancels with 20, so this
                    // set claims two consecutive dismiss numbers.
                    builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 18));
                    builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 19));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A fresh gated set runs the same three steps as sets 1 to 20. Nothing here
                    // records that the set passed the gate.
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 21", activity, "Set21");
                    ComputerQuizActivity.setSetName(activity, "Set21");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                // The locked dialog goes through AppUtils.showDialog and is not stored with
                // setOptionsDialog. It therefore never replaces the activity's options dialog. The
                // body text is identical for all twenty locked sets, and only the title names the
                // set.
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 21 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                // Each locked set has its own ComputerQuizDialogClickListener number. The numbers
                // are not in set order (Set 21 uses 18, Set 22 uses 9), so copy the exact pairing
                // when editing.
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 18));
                // The locked cancel numbers for sets 21 to 24 interleave with their re-attempt
                // cancels: 19 and 20 for Set 21, 21 and 22 for Set 22, 23 and 24 for Set 23, 26
                // and 27 for Set 24.
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 20));
                // showDialog receives the builder, not a created dialog. Creating and showing both
                // happen inside that helper, and no try here guards them, unlike the re-attempt
                // path.
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet22) {
            // hasPendingResult runs first. Because || stops at the first true, isQuizActive is
            // called only when hasPendingResult returns false.
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 22", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 22", "You have already attempted this Quiz Set 22. Do you want to Re-attempt this quiz set?");
                    builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 19));
                    builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 21));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 22", activity, "Set22");
                    ComputerQuizActivity.setSetName(activity, "Set22");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 22 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                // The locked Pro listener number is 9 here, while Set 21 has 18. Sets 22 to 30
                // take 9 to 17 in set order.
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 9));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 22));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet23) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 23", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 23", "You have already attempted this Quiz Set 23. Do you want to Re-attempt this quiz set?");
                    builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 20));
                    builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 23));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 23", activity, "Set23");
                    ComputerQuizActivity.setSetName(activity, "Set23");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 23 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 10));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 24));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet24) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 24", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 24", "You have already attempted this Quiz Set 24. Do you want to Re-attempt this quiz set?");
                    // Set 24's re-attempt cancel is 26, which skips 25 because Set 2 uses that
                    // number.
                    builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 21));
                    builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 26));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 24", activity, "Set24");
                    ComputerQuizActivity.setSetName(activity, "Set24");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 24 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 11));
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 27));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet25) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 25", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 25", "You have already attempted this Quiz Set 25. Do you want to Re-attempt this quiz set?");
                    // Set 25's re-attempt cancel, 28, is the highest ComputerQuizDismissListener
                    // number in the method.
                    builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 22));
                    builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 28));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 25", activity, "Set25");
                    ComputerQuizActivity.setSetName(activity, "Set25");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 25 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                // Set 25's locked Pro listener is 12, continuing the 9, 10, 11 used by sets 22 to
                // 24.
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 12));
                // Set 25 cancels through DialogDismissListener 1, unlike its neighbors. Set
                // 40's re-attempt dialog uses the 0 variant of the same class.
                builder.setNeutralButton("Cancel", new DialogDismissListener(this, 1));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet26) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 26", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 26", "You have already attempted this Quiz Set 26. Do you want to Re-attempt this quiz set?");
                    builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 23));
                    // From Set 26 onward, cancel goes through EditDialogClickListener, whose
                    // numbers overlap those used by sets 3 and 4. The same number means the same
                    // branch in that listener, so sharing one is deliberate only if the two sets
                    // should cancel identically.
                    builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 0));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 26", activity, "Set26");
                    ComputerQuizActivity.setSetName(activity, "Set26");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 26 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                // Set 26's locked dialog cancels with EditDialogClickListener 1, right after its
                // re-attempt cancel 0. Sets 26 to 29 keep this even-then-odd pairing, ending with
                // 6 and 7.
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 13));
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 1));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet27) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 27", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 27", "You have already attempted this Quiz Set 27. Do you want to Re-attempt this quiz set?");
                    builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 24));
                    builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 2));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 27", activity, "Set27");
                    ComputerQuizActivity.setSetName(activity, "Set27");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 27 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 14));
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 3));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet28) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 28", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 28", "You have already attempted this Quiz Set 28. Do you want to Re-attempt this quiz set?");
                    // Set 28 re-attempts with DetailsDialogClickListener 26, which skips 25
                    // because Set 3 holds it.
                    builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 26));
                    builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 4));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 28", activity, "Set28");
                    ComputerQuizActivity.setSetName(activity, "Set28");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 28 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 15));
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 5));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet29) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 29", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 29", "You have already attempted this Quiz Set 29. Do you want to Re-attempt this quiz set?");
                    builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 27));
                    builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 6));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 29", activity, "Set29");
                    ComputerQuizActivity.setSetName(activity, "Set29");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 29 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 16));
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 7));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet30) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 30", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 30", "You have already attempted this Quiz Set 30. Do you want to Re-attempt this quiz set?");
                    builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 28));
                    builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 8));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 30", activity, "Set30");
                    ComputerQuizActivity.setSetName(activity, "Set30");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 30 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 17));
                // Set 30 pairs EditDialogClickListener 8 with locked 10 and skips 9, which Set 3
                // uses. From Set 31 the pairs run odd-then-even, 11 and 12, through 21 and 22 at
                // Set 36.
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 10));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet31) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 31", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 31", "You have already attempted this Quiz Set 31. Do you want to Re-attempt this quiz set?");
                    builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 29));
                    builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 11));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 31", activity, "Set31");
                    ComputerQuizActivity.setSetName(activity, "Set31");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 31 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                // Set 31's locked Pro listener is 19, which skips 18 because Set 21 took it. From
                // Set 32 the locked numbers start over at 0.
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 19));
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 12));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet32) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 32", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 32", "You have already attempted this Quiz Set 32. Do you want to Re-attempt this quiz set?");
                    // Sets 32 to 40 re-attempt through DurationClickListener 0 to 9. Sets 4 and 5
                    // already use 2 and 10, so the numbers are shared across both ranges.
                    builder.setPositiveButton("Re-attempt", new DurationClickListener(this, quizStatusTextView, 0));
                    builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 13));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 32", activity, "Set32");
                    ComputerQuizActivity.setSetName(activity, "Set32");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 32 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                // Locked Pro numbers for sets 32 to 40 are 0 to 8 in set order. Together with 9 to
                // 19 above, each ComputerQuizDialogClickListener number 0 to 19 is used exactly
                // once.
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 0));
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 14));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet33) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 33", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 33", "You have already attempted this Quiz Set 33. Do you want to Re-attempt this quiz set?");
                    builder.setPositiveButton("Re-attempt", new DurationClickListener(this, quizStatusTextView, 1));
                    builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 15));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 33", activity, "Set33");
                    ComputerQuizActivity.setSetName(activity, "Set33");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 33 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 1));
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 16));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet34) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 34", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 34", "You have already attempted this Quiz Set 34. Do you want to Re-attempt this quiz set?");
                    // Set 34 re-attempts with DurationClickListener 3 and passes over 2, which Set
                    // 4 holds.
                    builder.setPositiveButton("Re-attempt", new DurationClickListener(this, quizStatusTextView, 3));
                    builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 17));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 34", activity, "Set34");
                    ComputerQuizActivity.setSetName(activity, "Set34");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 34 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 2));
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 18));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet35) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 35", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 35", "You have already attempted this Quiz Set 35. Do you want to Re-attempt this quiz set?");
                    builder.setPositiveButton("Re-attempt", new DurationClickListener(this, quizStatusTextView, 4));
                    builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 19));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 35", activity, "Set35");
                    ComputerQuizActivity.setSetName(activity, "Set35");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 35 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 3));
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 20));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet36) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 36", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 36", "You have already attempted this Quiz Set 36. Do you want to Re-attempt this quiz set?");
                    builder.setPositiveButton("Re-attempt", new DurationClickListener(this, quizStatusTextView, 5));
                    builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 21));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 36", activity, "Set36");
                    ComputerQuizActivity.setSetName(activity, "Set36");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 36 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 4));
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 22));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet37) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 37", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 37", "You have already attempted this Quiz Set 37. Do you want to Re-attempt this quiz set?");
                    builder.setPositiveButton("Re-attempt", new DurationClickListener(this, quizStatusTextView, 6));
                    // Set 37 cancels with EditDialogClickListener 24 and 25 for its two dialogs,
                    // passing over 23, which Set 4 holds.
                    builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 24));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 37", activity, "Set37");
                    ComputerQuizActivity.setSetName(activity, "Set37");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 37 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 5));
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 25));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet38) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 38", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 38", "You have already attempted this Quiz Set 38. Do you want to Re-attempt this quiz set?");
                    builder.setPositiveButton("Re-attempt", new DurationClickListener(this, quizStatusTextView, 7));
                    builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 26));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 38", activity, "Set38");
                    ComputerQuizActivity.setSetName(activity, "Set38");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 38 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 6));
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 27));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet39) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 39", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 39", "You have already attempted this Quiz Set 39. Do you want to Re-attempt this quiz set?");
                    builder.setPositiveButton("Re-attempt", new DurationClickListener(this, quizStatusTextView, 8));
                    builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 28));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 39", activity, "Set39");
                    ComputerQuizActivity.setSetName(activity, "Set39");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 39 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 7));
                // Set 39's locked cancel, EditDialogClickListener 29, is the top of that
                // listener's range.
                builder.setNeutralButton("Cancel", new EditDialogClickListener(this, 29));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (item.getItemId() == R.id.quizSet40) {
            if (AppUtils.hasPendingResult(activity) || AppUtils.isQuizActive(activity)) {
                if (AppUtils.matchesStoredValue(activity, "Set Number: Set 40", "yes")) {
                    AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 40", "You have already attempted this Quiz Set 40. Do you want to Re-attempt this quiz set?");
                    // DurationClickListener 9 is the last number of the run that began at 0 with
                    // Set 32.
                    builder.setPositiveButton("Re-attempt", new DurationClickListener(this, quizStatusTextView, 9));
                    builder.setNeutralButton("Cancel", new DialogDismissListener(this, 0));
                    try {
                        ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                        ComputerQuizActivity.getOptionsDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 40", activity, "Set40");
                    ComputerQuizActivity.setSetName(activity, "Set40");
                    ComputerQuizActivity.clearSessionExpired(activity);
                }
            } else {
                AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, "Set 40 is available in Pro Version", "Set numbers from 21 to 40 are available in the Pro Version only. If you want to use these sets then first you need to get the Pro Version of this app.");
                builder.setPositiveButton("Get pro version", new ComputerQuizDialogClickListener(this, 8));
                // The locked Set 40 dialog cancels through ComputerQuizDismissListener 0, while
                // its re-attempt dialog uses DialogDismissListener 0.
                builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 0));
                AppUtils.showDialog(builder, false, activity, activity);
            }
        } else if (AppUtils.matchesStoredValue(activity, "Set Number: Set 1", "yes")) {
            AlertDialog.Builder builder = AppUtils.createTitledDialog(activity, " Already attempted this Set 1", "You have already attempted this Quiz Set 1. Do you want to Re-attempt this quiz set?");
            builder.setPositiveButton("Re-attempt", new DetailsDialogClickListener(this, quizStatusTextView, 0));
            builder.setNeutralButton("Cancel", new ComputerQuizDismissListener(this, 1));
            try {
                ComputerQuizActivity.setOptionsDialog(activity, builder.create());
                ComputerQuizActivity.getOptionsDialog(activity).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A fresh fallback pick makes the same three calls as a fresh Set 1 pick, so the
            // label, name and session state end up as if Set 1 had been chosen.
            AppUtils.setLabelAndSaveQuizSet(quizStatusTextView, "Set 1", activity, "Set1");
            ComputerQuizActivity.setSetName(activity, "Set1");
            ComputerQuizActivity.clearSessionExpired(activity);
        }

        // Set the text color based on the theme
        if (ComputerQuizActivity.getPrefs(activity).isDarkTheme()) {
            // Dark is tested first, so with both the dark and cool flags on, the label is white.
            // Prefs are read here through getPrefs(activity), while onClick reads activity.prefs
            // directly.
            quizStatusTextView.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (ComputerQuizActivity.getPrefs(activity).getCoolTm()) {
            // The cool theme's color sits between the white of the dark theme and the black of the
            // default, so the label stays readable on the cool background.
            quizStatusTextView.setTextColor(Color.parseColor("#B6C5C9"));
        } else {
            // Any theme other than dark or cool gets black. This step runs after every branch
            // above, including the locked and re-attempt dialogs, so the label is recolored even
            // when its text stayed the same.
            quizStatusTextView.setTextColor(Color.parseColor("#000000"));
        }
    }
}
