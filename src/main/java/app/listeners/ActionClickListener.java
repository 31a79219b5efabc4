/*
 * Routes clicks from several screens through one View.OnClickListener: the constructor stores a
 * host object, an action code and a payload, and onClick switches on the code. Each branch then
 * casts the host and payload to the types it expects. The branches open upgrade or review flows,
 * build time popup menus, save edited words to the paraTable database table, compose a feedback
 * email with device and rating details, open a quiz's solutions, or show a reminder time picker.
 * The three final fields are the only state, so whoever creates the listener must pair each code
 * with a matching host and payload, or the casts throw ClassCastException. Several branches print
 * and swallow exceptions, so a failure leaves the screen as it was.
 */
package app.listeners;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.brisavio.typingspeedtestapp.AboutActivity;
import com.brisavio.typingspeedtestapp.ComputerQuizActivity;
import com.brisavio.typingspeedtestapp.EditOwnWordsActivity;
import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.OwnWordsActivity;
import com.brisavio.typingspeedtestapp.QuizSolutionsActivity;
import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;
import com.brisavio.typingspeedtestapp.TypingReminderActivity2;
import com.brisavio.typingspeedtestapp.TypingResultActivity;

import java.util.Calendar;

import np.NPFog;

/**
 * All three fields are final, so a listener's behavior is fixed at construction and one instance
 * can serve repeated clicks.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Host the branch acts on; cast per action to an activity, or in case 5 to a
     * MultiItemClickListener whose own target holds the fragment.
     */
    public final Object target;
    /**
     * Per-action payload: the clicked TextView for codes 0, 1, 3 and 6, an EditText for codes 4, 7
     * and the default branch, and a String for codes 2 and 5.
     */
    public final Object extra;
    /**
     * Selects the branch in onClick; codes 0 to 7 have their own branch and every other value
     * falls to the feedback-email branch for TypingResultActivity.
     */
    public final int action;
    /**
     * Arguments are host, action code, then payload, e.g. new ActionClickListener(activity, 7,
     * editText) for the reminder branch.
     */
    public ActionClickListener(Object target, int wrappedAction, Object payload) {
        this.action = wrappedAction;
        this.target = target;
        this.extra = payload;
    }
    @Override
    public final void onClick(View v) {
        switch (action){
            case 0:{
                //about
                AboutActivity activity = (AboutActivity) target;
                TextView updateBtn = (TextView) extra;
                TextView text = (TextView) updateBtn;
                // The button's label picks the mode: exactly "Get Pro Version" opens the
                // subscription screen, and any other label starts the review path instead.
                if (text.getText().toString().equals("Get Pro Version")){
                    //get pro version
                    Intent i = new Intent(activity, SubscriptionActivity.class);
                    activity.startActivity(i);
                }else {
                    activity.toast = Toast.makeText(activity, "Checking...",Toast.LENGTH_LONG);
                    activity.toast.show();
                    // Lifetime pro users only request the review flow, subscribers only launch it,
                    // and free users launch and then request it, in that order.
                    if(activity.themeHelper.isLifetimePro()){
                        activity.requestReviewFlow();
                    }else if(activity.themeHelper.isSubscribed()){
                        activity.launchReviewFlow();
                    }else {
                        activity.launchReviewFlow();
                        activity.requestReviewFlow();
                    }
                    final Handler handler = new Handler();
                    // A DelayedTask built with code 17 and this listener is posted to run 4000 ms
                    // (four seconds) later, after the checking toast is already showing.
                    handler.postDelayed(new DelayedTask(17, this), 4000);
                }
                break;
            }
            case 1: {
                TextView textView = (TextView) extra;
                //Creating the instance of PopupMenu
                try {
                    // The popup anchors to the clicked TextView; if the target is not a
                    // ComputerQuizActivity the cast throws inside the try, so the error is only
                    // printed and no menu appears.
                    PopupMenu popup = new PopupMenu((ComputerQuizActivity) target, textView, Gravity.CENTER);
                    //Inflating the Popup using xml file
                    popup.getMenuInflater().inflate(R.menu.quiz_time_popup_menu, popup.getMenu());
                    //registering popup with OnMenuItemClickListener
                    popup.setOnMenuItemClickListener(new QuizSetItemClickListener(this, textView, 0));
                    popup.show(); //showing popup menu
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;}
            case 2: {
                EditOwnWordsActivity activity = (EditOwnWordsActivity) target;
                // Empty input is rejected before any database work, so an empty string is never
                // written to the row.
                if(activity.textInput.getText().toString().isEmpty()){
                    activity.showSnackbar("No text found!. Please add some texts first");
                }else {
                    try {
                        // The payload is compared against the _id column below, so it names the
                        // paraTable row whose words get overwritten.
                        String tableName = (String) extra;
                        // A null id stops the save with the generic error message.
                        if(tableName == null){
                            activity.showSnackbar("Something went wrong. Please try again later");
                        }else {
                            QuizDatabaseHelper databaseHelper = activity.activityHelper;
                            String words = activity.textInput.getText().toString();

                            SQLiteDatabase database = databaseHelper.database;
                            ContentValues values = new ContentValues();
                            values.put("words", words);
                            // Only the row whose _id equals the payload has its words column
                            // replaced with the full text of the input.
                            String selection = "_id =?";
                            String[] selectionArgs = {tableName};
                            boolean updateResult = false;
                            // Any exception from the update is caught here, so updateResult stays
                            // false and the generic snackbar appears.
                            try {
                                long result = database.update("paraTable", values, selection, selectionArgs);
                                if (result != -1){
                                    updateResult = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                updateResult = false;
                            }

                            // The outcome is stored in activity.ready, and the branch below reads
                            // it back from that field.
                            activity.ready = updateResult;

                            if(activity.ready){
                                // On success OwnWordsActivity starts with isParaAdded set to
                                // yesUpdated, and this screen finishes so back navigation does not
                                // return to the editor.
                                Intent intent = new Intent(activity.getApplicationContext(), OwnWordsActivity.class);
                                intent.putExtra("isParaAdded", "yesUpdated");
                                activity.startActivity(intent);
                                activity.finish();
                            }else {
                                activity.showSnackbar("Something went wrong. Please try again later");
                            }

                            }
                    }catch (Exception e){
                        // Covers failures outside the update itself, such as a payload that is not
                        // a String.
                        e.printStackTrace();
                        activity.showSnackbar("Something went wrong. Please try again later");
                    }

                }
                break;}
            case 3: {
                TextView textView = (TextView) extra;
                GiveTestActivity activity = (GiveTestActivity) target;
                //giving option
                //Creating the instance of PopupMenu
                try {
                    // Same popup as case 6 but built for GiveTestActivity and tagged with code 2
                    // for the item listener.
                    PopupMenu popup = new PopupMenu(activity, textView, Gravity.CENTER);
                    //Inflating the Popup using xml file
                    popup.getMenuInflater().inflate(R.menu.time_popup_menu, popup.getMenu());

                    // Subscribers and lifetime pro users get the 15 and 20 minute entries with
                    // plain titles.
                    if(activity.settings.isSubscribed() || activity.settings.isLifetimePro()){
                        //subscribed user
                        try {
                            MenuItem item1 = popup.getMenu().findItem(R.id.minute_15);
                            item1.setTitle("15 minutes");
                            MenuItem item2 = popup.getMenu().findItem(R.id.minute_20);
                            item2.setTitle("20 minutes");
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else{
                        //not subscribed user
                        try {
                            // Free users still see both entries; each title is wrapped in a gray
                            // ForegroundColorSpan from index 0 to the title's length, and no item
                            // is disabled or removed here.
                            MenuItem item1 = popup.getMenu().findItem(R.id.minute_15);
                            //set color to gray
                            SpannableString spannableString1 = new SpannableString(item1.getTitle());
                            spannableString1.setSpan(new ForegroundColorSpan(Color.GRAY), 0, spannableString1.length(), 0);
                            item1.setTitle(spannableString1);

                            MenuItem item2 = popup.getMenu().findItem(R.id.minute_20);
                            //set color to gray
                            SpannableString spannableString2 = new SpannableString(item2.getTitle());
                            spannableString2.setSpan(new ForegroundColorSpan(Color.GRAY), 0, spannableString2.length(), 0);
                            item2.setTitle(spannableString2);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    //registering popup with OnMenuItemClickListener
                    popup.setOnMenuItemClickListener(new QuizSetItemClickListener(this, textView, 2));
                    popup.show(); //showing popup menu
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;}
            case 4: {
                EditText editText = (EditText) extra;
                MainActivity activity = (MainActivity) target;
                // The already-rated flag is saved before the email is built, so it stays set even
                // if the user cancels the chooser.
                activity.settings.setStoreAlreadyRated();

                // Ratings 1 to 3 map to one to three star characters; any other value, e.g. 4,
                // leaves ratingStars at whatever it held before.
                int ratingValue = activity.starRating;
                if (ratingValue == 1) {
                    activity.ratingStars = "☆";
                } else if (ratingValue == 2) {
                    activity.ratingStars = "☆☆";
                } else if (ratingValue == 3) {
                    activity.ratingStars = "☆☆☆";
                }

                //get info about device
                String deviceName = null;
                // If reading Build fails, the device fields stay null and apiNum stays 0, and the
                // body then prints "null" and 0.
                String deviceModel = null;
                int apiNum = 0;
                try{
                    //get device model
                    deviceModel = Build.MODEL;
                    //get device name
                    deviceName = Build.MANUFACTURER;
                    //get android api
                    apiNum = Build.VERSION.SDK_INT;
                }catch (Exception e){
                    e.printStackTrace();
                }

                //resolve the default home activity
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    activity.getPackageManager().resolveActivity(
                            intent, PackageManager.MATCH_DEFAULT_ONLY
                    );
                } catch (Exception e) {
                    //probably something went wrong
                    e.printStackTrace();
                }

                //check noti
                try{
                    // The permission is only checked on API 33 (TIRAMISU) and later; on older
                    // devices notificationPermission keeps its earlier value.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        int hasNotificationPermissionGranted =
                                activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS);
                        if (hasNotificationPermissionGranted == PackageManager.PERMISSION_GRANTED) {
                            activity.notificationPermission =  "granted";
                        }else {
                            activity.notificationPermission =  "denied";
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                //email(our mail address), subject, body
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
                // email; recipient, subject and body come from the extras below.
                emailIntent.setData(Uri.parse("mailto:"));
                // The three body variants differ only in the tier suffix after the version string:
                // Pro(Lifetime), Pro(Subscription), or none for free users. Lifetime is checked
                // first, so a user who is both is reported as lifetime.
                String bodyText;
                //check subscription
                if (activity.settings.isLifetimePro()){
                    //lifetime
                    bodyText =
                            "App version: " +
                                    activity.getResources().getString(NPFog.d(2119038126))
                                    + " Pro(Lifetime)\n" +
                                    "Android API: " + apiNum
                                    + "\n" +
                                    "Device: " + deviceName
                                    + "\n" +
                                    "Model: " + deviceModel + "\n\n" +
                                    "Notification Permission: " + activity.notificationPermission
                                    +"\n\n" +
                                    "Rating: " +
                                    activity.ratingStars + "\n\n" +
                                    "Your feedback here: " +
                                    editText.getText().toString();
                }else if (activity.settings.isSubscribed()){
                    //subs
                    bodyText =
                            "App version: " +
                                    activity.getResources().getString(NPFog.d(2119038126))
                                    + " Pro(Subscription)\n" +
                                    "Android API: " + apiNum
                                    + "\n" +
                                    "Device: " + deviceName
                                    + "\n" +
                                    "Model: " + deviceModel + "\n\n" +
                                    "Notification Permission: " + activity.notificationPermission
                                    +"\n\n" +
                                    "Rating: " +
                                    activity.ratingStars + "\n\n" +
                                    "Your feedback here: " +
                                    editText.getText().toString();
                }else {
                    //free
                    bodyText =
                            "App version: " +
                                    activity.getResources().getString(NPFog.d(2119038126))
                                    + "\n" +
                                    "Android API: " + apiNum
                                    + "\n" +
                                    "Device: " + deviceName
                                    + "\n" +
                                    "Model: " + deviceModel + "\n\n" +
                                    "Notification Permission: " + activity.notificationPermission
                                    +"\n\n" +
                                    "Rating: " +
                                    activity.ratingStars + "\n\n" +
                                    "Your feedback here: " +
                                    editText.getText().toString();
                }
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback(Typing Test App)");
                emailIntent.putExtra(Intent.EXTRA_TEXT, bodyText);


                // Share and rating dialogs are dismissed before leaving, each only if it exists
                // and is showing.
                if(activity.shareDialog != null && activity.shareDialog.isShowing()){
                    activity.shareDialog.dismiss();
                }
                if (activity.ratingDialog != null && activity.ratingDialog.isShowing()){
                    activity.ratingDialog.dismiss();
                }
                //mail app chooser
                activity.startActivity(Intent.createChooser(emailIntent, "Send via"));
                break;}
            case 5: {
                // Here the target is a MultiItemClickListener, and its own target field holds the
                // QuizHistoryFragment that starts the activity.
                androidx.fragment.app.Fragment quizHistoryFragment = (QuizHistoryFragment) ((MultiItemClickListener) target).target;
                String itemtableName = (String) extra;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch relies on the click coming from an attached fragment.
                Intent intent = new Intent(quizHistoryFragment.requireContext(), QuizSolutionsActivity.class);
                // The payload is the quiz set table name, passed under the quizSetTable key.
                intent.putExtra("quizSetTable", itemtableName);
                quizHistoryFragment.startActivity(intent);
                break;}
            case 6: {
                TextView textView = (TextView) extra;
                SentencePractActivity activity = (SentencePractActivity) target;
                //giving option
                //Creating the instance of PopupMenu
                try {
                    // Mirrors case 3 for SentencePractActivity; only the host type and the
                    // listener code 3 differ.
                    PopupMenu popup = new PopupMenu(activity, textView, Gravity.CENTER);
                    //Inflating the Popup using xml file
                    popup.getMenuInflater().inflate(R.menu.time_popup_menu, popup.getMenu());

                    if(activity.settings.isSubscribed() || activity.settings.isLifetimePro()){
                        //subscribed user
                        try {
                            MenuItem item1 = popup.getMenu().findItem(R.id.minute_15);
                            item1.setTitle("15 minutes");
                            MenuItem item2 = popup.getMenu().findItem(R.id.minute_20);
                            item2.setTitle("20 minutes");
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else{
                        //not subscribed user
                        try {
                            MenuItem item1 = popup.getMenu().findItem(R.id.minute_15);
                            //set color to gray
                            SpannableString spannableString1 = new SpannableString(item1.getTitle());
                            spannableString1.setSpan(new ForegroundColorSpan(Color.GRAY), 0, spannableString1.length(), 0);
                            item1.setTitle(spannableString1);

                            MenuItem item2 = popup.getMenu().findItem(R.id.minute_20);
                            //set color to gray
                            SpannableString spannableString2 = new SpannableString(item2.getTitle());
                            spannableString2.setSpan(new ForegroundColorSpan(Color.GRAY), 0, spannableString2.length(), 0);
                            item2.setTitle(spannableString2);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    //registering popup with OnMenuItemClickListener
                    popup.setOnMenuItemClickListener(new QuizSetItemClickListener(this, textView, 3));
                    popup.show(); //showing popup menu
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;}
            case 7: {
                // The payload is an EditText with the reminder message typed by the user.
                EditText textView = (EditText) extra;
                TypingReminderActivity2 activity = (TypingReminderActivity2) target;

                try {
                    //get pending text
                    if(! textView.getText().toString().equals("")){
                        activity.pendingText = textView.getText().toString();
                    }else {
                        //no text
                        activity.pendingText = "It is time to start today's typing session. Practice daily to boost and retain your typing speed";
                        activity.prefs.setReminderTitle("It is time to start today's typing session");
                    }
                    //set pending texts and open time picker
                    Calendar calendar = Calendar.getInstance();
                    // Example: at 10:59 the add rolls to 11:00, so the picker opens at hour 11,
                    // minute 0; at 23:59 it rolls to hour 0, minute 0.
                    calendar.add(Calendar.MINUTE, 1);
                    // The picker starts one minute from now and uses the
                    // 12-hour view, because the last argument is false.
                    TimePickerDialog timePickerDialog = new TimePickerDialog(
                            activity,
                            // dialog theme
                            3,
                            new ReminderTimeListener(activity),
                            // Hour fetch from calendar instance
                            calendar.get(Calendar.HOUR_OF_DAY),
                            // Minute fetch from calendar instance
                            calendar.get(Calendar.MINUTE),
                            false);

                    // pendingText is set before the picker opens, so it is already in place when
                    // ReminderTimeListener receives the chosen time.
                    timePickerDialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;}
                // Every action not listed above, e.g. 8 or -1, lands here and treats the target as
                // a TypingResultActivity.
                default:{
                    //typing
                    EditText editText = (EditText) extra;
                    TypingResultActivity activity = (TypingResultActivity) target;
                    // returnToMain is set before the email is built, so it stays true even if a
                    // later step throws.
                    activity.returnToMain = true;

                    // lastCount maps to stars the same way as case 4 but is stored in pendingText;
                    // values outside 1 to 3 keep the previous pendingText.
                    int ratingValue = activity.lastCount;
                    if (ratingValue == 1) {
                        activity.pendingText = "☆";
                    } else if (ratingValue == 2) {
                        activity.pendingText = "☆☆";
                    } else if (ratingValue == 3) {
                        activity.pendingText = "☆☆☆";
                    }

                    //get info about device
                    String deviceName = null;
                    String deviceModel = null;
                    int apiNum = 0;
                    try{
                        //get device model
                        deviceModel = Build.MODEL;
                        //get device name
                        deviceName = Build.MANUFACTURER;
                        //get android api
                        apiNum = Build.VERSION.SDK_INT;
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    //check noti
                    try{
                        // pendingLabel carries the permission result into the body; below API 33
                        // it is left unchanged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            int hasNotificationPermissionGranted =
                                    activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS);
                            if (hasNotificationPermissionGranted == PackageManager.PERMISSION_GRANTED) {
                                activity.pendingLabel =  "granted";
                            }else {
                                activity.pendingLabel =  "denied";
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    //email(our mail address), subject, body
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    // The body layout matches case 4, with pendingLabel and pendingText in place
                    // of the notification and rating fields.
                    String bodyText;
                    //check subscription
                    if (activity.settings.isLifetimePro()){
                        //lifetime
                        bodyText =
                                "App version: " +
                                        activity.getResources().getString(NPFog.d(2119038126))
                                        + " Pro(Lifetime)\n" +
                                        "Android API: " + apiNum
                                        + "\n" +
                                        "Device: " + deviceName
                                        + "\n" +
                                        "Model: " + deviceModel + "\n\n" +
                                        "Notification Permission: " + activity.pendingLabel
                                        +"\n\n" +
                                        "Rating: " +
                                        activity.pendingText + "\n\n" +
                                        "Your feedback here: " +
                                        editText.getText().toString();
                    }else if (activity.settings.isSubscribed()){
                        //subs
                        bodyText =
                                "App version: " +
                                        activity.getResources().getString(NPFog.d(2119038126))
                                        + " Pro(Subscription)\n" +
                                        "Android API: " + apiNum
                                        + "\n" +
                                        "Device: " + deviceName
                                        + "\n" +
                                        "Model: " + deviceModel + "\n\n" +
                                        "Notification Permission: " + activity.pendingLabel
                                        +"\n\n" +
                                        "Rating: " +
                                        activity.pendingText + "\n\n" +
                                        "Your feedback here: " +
                                        editText.getText().toString();
                    }else {
                        //free
                        bodyText =
                                "App version: " +
                                        activity.getResources().getString(NPFog.d(2119038126))
                                        + "\n" +
                                        "Android API: " + apiNum
                                        + "\n" +
                                        "Device: " + deviceName
                                        + "\n" +
                                        "Model: " + deviceModel + "\n\n" +
                                        "Notification Permission: " + activity.pendingLabel
                                        +"\n\n" +
                                        "Rating: " +
                                        activity.pendingText + "\n\n" +
                                        "Your feedback here: " +
                                        editText.getText().toString();
                    }
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback(Typing Test App)");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, bodyText);

                    // loadingDialog and dialog are closed before the chooser opens, each only when
                    // non-null and showing.
                    if(activity.loadingDialog != null && activity.loadingDialog.isShowing()){
                        activity.loadingDialog.dismiss();
                    }
                    if (activity.dialog != null && activity.dialog.isShowing()){
                        activity.dialog.dismiss();
                    }

                    //mail app chooser
                    activity.startActivity(Intent.createChooser(emailIntent, "Send via"));
                }
        }
    }
}
