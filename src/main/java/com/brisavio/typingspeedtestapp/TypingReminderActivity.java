/*
 * Runs the reminder screen. It applies the user's font scale, theme, bar colours and orientation,
 * opens the reminder database, and lists the stored reminders through a cursor adapter. Static
 * helpers take the activity as an argument and show the date picker, time picker and settings
 * dialog. They keep chosen values in the selected* fields and reminderCalendar, which
 * updateCalendarTime turns into a trigger time. Deleting or checking a reminder rebuilds its
 * broadcast PendingIntent from the request code to find the scheduled alarm. Lifecycle callbacks
 * dismiss open dialogs and cancel the toast, and onDestroy also clears queued handler work and
 * closes the database.
 */
package com.brisavio.typingspeedtestapp;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.karumi.dexter.Dexter;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.DelayedLoadTask;
import app.listeners.TypingReminderClickListener;
import app.listeners.ActivityInsetsHandler;
import app.listeners.ReminderDateSetListener;
import app.listeners.TypingOptionCheckedListener;
import app.listeners.TypingReminderCheckListener;
import app.listeners.TypingReminderClickListener2;
import app.listeners.ReminderTimeSetListener;
import app.listeners.TypingReminderDateListener;
import app.listeners.MultiItemClickListener;
import app.listeners.CursorViewBinder;
import app.listeners.QuizDatabaseHelper;
import app.listeners.DialogHost;
import app.listeners.PermissionResultHandler;

import base.ActivityRef;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Objects;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import app.libraries.DelegatingCallbacks;

import decor.DecorViewWrapper;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

import app.dispatch.ToastActivityHolder;

public class TypingReminderActivity extends ActivityRef {
    public AlarmManager alarmManager;
    /**
     * Set by deleteReminder to the PendingIntent matching a reminder's request code, or null when
     * no such alarm exists.
     */
    public PendingIntent pendingAlarmIntent;
    public QuizDatabaseHelper reminderDatabase;
    public SimpleCursorAdapter cursorAdapter;
    public ListView reminderList;
    public AppPrefs appPrefs;
    /**
     * Created in onCreate and read by onActivityResult, so onActivityResult depends on onCreate
     * having run first.
     */
    public WeakReference<TypingReminderActivity> activityRef;
    public Handler handler;
    /**
     * Dialogs are kept as fields so the lifecycle callbacks can dismiss them before the window
     * goes away; dismissing a dialog whose activity is gone raises a leaked-window error.
     */
    public Dialog settingsDialog, removeAdsDialog;
    public AlertDialog confirmDialog, infoDialog;
    public Toast toast;
    /**
     * Set at the start of onDestroy; onActivityResult checks it and skips its toast once teardown
     * has begun.
     */
    public boolean isDestroyed = false;
    public Button addButton;
    /**
     * Database columns bound to list-row views by position: entry n fills reminderViewIds[n]. Both
     * arrays hold 12 entries and must stay the same length and order. The "_id" column is required
     * by the cursor adapter.
     */
    public final String[] reminderColumns =
            {"_id", "rText", "rTitle", "rDesc", "rDateT", "rHours", "rMinutes",
                    "rDateTM", "requestC", "rType", "isOn", "rIcon"};
    public final int[] reminderViewIds = {R.id.id, R.id.rText, R.id.rTitle, R.id.rDesc, R.id.rDateT,
            R.id.rHours, R.id.rMinutes, R.id.rDateTM, R.id.rRequestCode, R.id.reminder_type_tag, R.id.rStatus, R.id.rIcon};
    /**
     * Trigger time built by updateCalendarTime from the selected* fields; it is always later than
     * the moment it was computed.
     */
    public Calendar reminderCalendar;
    public String pendingTitle = null, pendingDescription = null;
    /**
     * Date and time chosen in the pickers; month is zero-based as in Calendar.MONTH.
     */
    public int lastRequestCode, selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
    public static final int NO_FLAGS = 0;

    @Override
    public final void attachBaseContext(Context context) {
        // The configuration is copied before fontScale is changed, so the shared configuration of
        // the incoming context is not altered.
        Configuration config = context.getResources().getConfiguration();
        config = new Configuration(config);
        appPrefs = new AppPrefs(context, 1);
        // The small-font flag wins if both flags are set. Example: small gives 1.05, large gives
        // 1.15, and neither gives 1.08.
        if (appPrefs.getSmFontMode()) {
            config.fontScale = 1.05f;
        } else if (appPrefs.getLFontMode()) {
            config.fontScale = 1.15f;
        } else {
            config.fontScale = 1.08f;
        }
        // Wrapping the base context is how the changed fontScale reaches every resource this
        // activity loads.
        super.attachBaseContext(context.createConfigurationContext(config));
    }

    @Override
    public final void onActivityResult(int rC, int rCd, Intent data) {
        super.onActivityResult(rC, rCd, data);
        // 6544 is the request code used when asking for the notification permission
        if (rC == 6544) {
            int permission = checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS);
            // Only a refusal is reported; a granted permission needs no action here.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                TypingReminderActivity activity = (TypingReminderActivity) activityRef.get();
                if (activity != null) {
                    if (!isDestroyed) {
                        showToast("You must grant the notification permissions to set reminder");
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView, or the inflated views would keep the
        // manifest theme.
        EdgeToEdge.enable(this);
        appPrefs = new AppPrefs(TypingReminderActivity.this, 1);
        if (appPrefs.isNightModeTheme()) {
            setTheme(R.style.Theme_NightModeTheme);
        } else if (appPrefs.isPastelPeachTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if (appPrefs.isPastelMintTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if (appPrefs.isCoolTheme()) {
            setTheme(R.style.Theme_CoolTheme);
        } else {
            setTheme(R.style.Theme_DefaultThem);
        }
        setContentView(NPFog.d(2119431785));
        View coordinatorLayout = findViewById(NPFog.d(2119628707));
        ViewCompat.setOnApplyWindowInsetsListener(coordinatorLayout, new ActivityInsetsHandler(19));
        try {
            Window sysBarsInsets = getWindow();
            View decorViewSys = getWindow().getDecorView();
            DecorViewWrapper controller = new DecorViewWrapper(decorViewSys);
            int version = Build.VERSION.SDK_INT;
            // Pick the system bar controller matching the platform version
            WindowInsetsControllerCompat windowController;
            if (version >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                windowController = new BarController35(sysBarsInsets, controller);
            } else if (version >= Build.VERSION_CODES.R) {
                windowController = new BarController30(sysBarsInsets, controller);
            } else if (version >= Build.VERSION_CODES.O) {
                windowController = new BarController26(sysBarsInsets, controller);
            } else {
                windowController = new BarControllerLegacy(sysBarsInsets, controller);
            }
            // Each theme pairs light or dark bar icons with matching bar colours so the icons stay
            // readable; failures here are only logged and the screen still loads.
            if (appPrefs.isNightModeTheme()) {
                windowController.setLightStatusBars(false);
                windowController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));
            } else if (appPrefs.isPastelPeachTheme()) {
                windowController.setLightStatusBars(true);
                windowController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));
            } else if (appPrefs.isPastelMintTheme()) {
                windowController.setLightStatusBars(true);
                windowController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));
            } else if (appPrefs.isCoolTheme()) {
                windowController.setLightStatusBars(false);
                windowController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
            } else {
                windowController.setLightStatusBars(false);
                windowController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The database stays open for the activity's life and is closed in onDestroy;
        // refreshReminderList reads its cursor.
        reminderDatabase = new QuizDatabaseHelper(TypingReminderActivity.this);
        reminderDatabase.openWritableDatabase();
        Toolbar toolbar = (Toolbar) findViewById(NPFog.d(2119627309));
        setSupportActionBar(toolbar);
        ToastActivityHolder actionBar = getSupportActionBar();
        // Fails fast if the toolbar did not become the action bar, rather than failing on the next
        // line.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayShowTitleEnabled(false);
        TextView reminderHintTextView = (TextView) findViewById(NPFog.d(2119628485));
        TextView noReminderFoundText = (TextView) findViewById(NPFog.d(2119628570));
        addButton = (Button) findViewById(NPFog.d(2119628436));
        reminderList = (ListView) findViewById(NPFog.d(2119628709));
        appPrefs = new AppPrefs(TypingReminderActivity.this, 1);
        activityRef = new WeakReference<>(this);
        if (appPrefs.getLandscapeMode()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        handler = new Handler();
        // Work is delayed by 200 ms after creation. onDestroy removes all handler callbacks, so
        // this task cannot run after teardown if the screen closes first.
        handler.postDelayed(new DelayedLoadTask(27, TypingReminderActivity.this), 200);
        reminderHintTextView.setOnClickListener(new TypingReminderClickListener(TypingReminderActivity.this, 0));
        addButton.setOnClickListener(new TypingReminderClickListener2(TypingReminderActivity.this, 2));
        noReminderFoundText.setOnClickListener(new TypingReminderClickListener2(TypingReminderActivity.this, 3));
        // Click handling for reminder rows is delegated; the listeners receive the activity so
        // they can call the static helpers below.
        reminderList.setOnItemClickListener(new MultiItemClickListener(3, TypingReminderActivity.this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);
        // The third menu item is hidden when either pro flag is set. Otherwise it is hidden only
        // while getNRS150CRS() is 0 and the open count is under 8. Example: counter 0 with 5 opens
        // hides it, while 8 opens shows it.
        if (!appPrefs.getIAProMode() && !appPrefs.getSProMode()) {
            if (appPrefs.getNRS150CRS() == 0 && appPrefs.getOpenCount() < 8) {
                menu.getItem(2).setVisible(false);
            }
        } else {
            menu.getItem(2).setVisible(false);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // Marked first, so code that checks the flag during the dismissals below sees the activity
        // as finishing.
        isDestroyed = true;
        if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }
        if (toast != null) {
            toast.cancel();
        }
        if (removeAdsDialog != null && removeAdsDialog.isShowing()) {
            removeAdsDialog.dismiss();
        }
        if (handler != null) {
            // A null token removes every queued callback and message, including the delayed load
            // task.
            handler.removeCallbacksAndMessages(null);
        }
        if (reminderDatabase != null) {
            reminderDatabase.close();
        }
        // The database is closed before super.onDestroy, after all dialogs that might use it are
        // gone.
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.opTypingRules) {
            try {
                Intent about = new Intent(TypingReminderActivity.this, TypingRulesActivity.class);
                startActivity(about);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.opUsesGuide) {
            Intent intent = new Intent(TypingReminderActivity.this, HowToUseActivity.class);
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.opRemoveAds) {
            // The dialog is not cancelable, so it closes only through the listeners attached to
            // its views.
            removeAdsDialog = new Dialog(this, R.style.CenterScreenDialog);
            removeAdsDialog.setContentView(NPFog.d(2119431812));
            removeAdsDialog.setCancelable(false);
            LinearLayout removeAdsDialogLayout = removeAdsDialog.findViewById(NPFog.d(2119628673));
            Button btnProceedRemoveAds = removeAdsDialog.findViewById(NPFog.d(2119628514));
            TextView cancelBtnRemoveAds = removeAdsDialog.findViewById(NPFog.d(2119628482));
            removeAdsDialogLayout.setOnClickListener(new TypingReminderClickListener2(TypingReminderActivity.this, 1));
            btnProceedRemoveAds.setOnClickListener(new TypingReminderClickListener(TypingReminderActivity.this, 1));
            cancelBtnRemoveAds.setOnClickListener(new TypingReminderClickListener(TypingReminderActivity.this, 2));
            removeAdsDialog.show();
        } else if (item.getItemId() == R.id.navShare) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "Install this awesome Typing Test App to boost your typing speed. " +
                        "I am using this App. This App is very useful and simple to use. " +
                        "install it from Google Play Store here⇒ " +
                        "https://play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp");
                share.putExtra(Intent.EXTRA_SUBJECT, "Typing Test App");
                Intent shareIntent = Intent.createChooser(share, "Share via");
                startActivity(shareIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.navRate) {
            try {
                Uri rate = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp");
                Intent curInt = new Intent(Intent.ACTION_VIEW, rate);
                startActivity(curInt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.navMoreApps) {
            try {
                Uri rate = Uri.parse("https://play.google.com/store/apps/developer?id=SampleAppStudio");
                Intent curInt = new Intent(Intent.ACTION_VIEW, rate);
                startActivity(curInt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dialogs and the toast are closed when the screen leaves the foreground; onStop repeats
        // this for paths that skip an earlier pause.
        if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Opens on today's date. The current hour and minute go to the date listener, which receives
     * the picked date later.
     */
    public static void showDatePicker(TypingReminderActivity activity) {
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            DatePickerDialog datePicker = new DatePickerDialog(activity,
                    android.R.style.Theme_Holo_Light_DarkActionBar,
                    new TypingReminderDateListener(activity, hour, minute),
                    year, month, day);
            datePicker.show();
        } catch (Exception e) {
            activity.showToast("Error: "+e.getLocalizedMessage());
        }
    }

    /**
     * Rebuilds the trigger time from the selected* fields with seconds and milliseconds zeroed,
     * then moves it forward one day if it is already past. Example: selected 14:10 today while it
     * is 14:30 gives 14:10 tomorrow; on the 31st of a month, add rolls over into the next month. A
     * time equal to now is not moved, because after() is false.
     */
    public static void updateCalendarTime(TypingReminderActivity activity) {
        activity.reminderCalendar = Calendar.getInstance();
        activity.reminderCalendar.set(Calendar.YEAR, activity.selectedYear);
        activity.reminderCalendar.set(Calendar.MONTH, activity.selectedMonth);
        activity.reminderCalendar.set(Calendar.DAY_OF_MONTH, activity.selectedDay);
        activity.reminderCalendar.set(Calendar.HOUR_OF_DAY, activity.selectedHour);
        activity.reminderCalendar.set(Calendar.MINUTE, activity.selectedMinute);
        activity.reminderCalendar.set(Calendar.SECOND, 0);
        activity.reminderCalendar.set(Calendar.MILLISECOND, 0);
        Calendar currentTime = Calendar.getInstance();
        if (currentTime.after(activity.reminderCalendar)) {
            activity.reminderCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * Shows the reminder settings dialog with daily, sound and default ringtone preselected, and
     * writes those same defaults into preferences so the stored state matches the boxes.
     */
    public static void showReminderDialog(TypingReminderActivity activity) {
        try {
            activity.settingsDialog = new Dialog(activity, R.style.FullScreenDialog);
            activity.settingsDialog.setContentView(NPFog.d(2119431816));
            CheckBox dailyRCB = activity.settingsDialog.findViewById(NPFog.d(2119628628));
            CheckBox doNotDailyRCB = activity.settingsDialog.findViewById(NPFog.d(2119628053));
            CheckBox soundORCB = activity.settingsDialog.findViewById(NPFog.d(2119628279));
            CheckBox vibrationsORCB = activity.settingsDialog.findViewById(NPFog.d(2119628273));
            CheckBox silentORCB = activity.settingsDialog.findViewById(NPFog.d(2119628277));
            CheckBox ringToneRTDCB = activity.settingsDialog.findViewById(NPFog.d(2119628623));
            CheckBox customRToneRTDCB = activity.settingsDialog.findViewById(NPFog.d(2119628633));
            LinearLayout customRingToneLayout = activity.settingsDialog.findViewById(NPFog.d(2119628734));
            EditText remTitleED = activity.settingsDialog.findViewById(NPFog.d(2119628552));
            EditText remDescED = activity.settingsDialog.findViewById(NPFog.d(2119628559));
            Button submitRemTitleDesc = activity.settingsDialog.findViewById(NPFog.d(2119628522));
            TextView cancelRemTitleDesc = activity.settingsDialog.findViewById(NPFog.d(2119628487));
            activity.appPrefs.setDailyR(true);
            dailyRCB.setChecked(true);
            activity.appPrefs.setSoundOR(true);
            soundORCB.setChecked(true);
            activity.appPrefs.setDefaultRTD(true);
            ringToneRTDCB.setChecked(true);
            // INVISIBLE keeps the custom ringtone row's space in the layout; the ringtone check
            // listeners toggle it.
            customRingToneLayout.setVisibility(View.INVISIBLE);
            // Listeners are attached after the defaults are checked, so the setChecked calls above
            // do not fire them. Each listener gets its own box plus the opposing box it must
            // clear.
            dailyRCB.setOnCheckedChangeListener(new TypingOptionCheckedListener(activity, dailyRCB, doNotDailyRCB, 0));
            doNotDailyRCB.setOnCheckedChangeListener(new TypingOptionCheckedListener(activity, doNotDailyRCB, dailyRCB, 1));
            soundORCB.setOnCheckedChangeListener(new TypingOptionCheckedListener(activity, soundORCB, silentORCB, 2));
            vibrationsORCB.setOnCheckedChangeListener(new TypingOptionCheckedListener(activity, vibrationsORCB, silentORCB, 3));
            silentORCB.setOnCheckedChangeListener(new TypingReminderCheckListener(activity, silentORCB, soundORCB, vibrationsORCB, 2));
            customRToneRTDCB.setOnCheckedChangeListener(new TypingReminderCheckListener(activity, customRToneRTDCB, ringToneRTDCB, customRingToneLayout, 0));
            ringToneRTDCB.setOnCheckedChangeListener(new TypingReminderCheckListener(activity, ringToneRTDCB, customRToneRTDCB, customRingToneLayout, 1));
            // Submit receives both text fields and both daily boxes, so it can read the title,
            // description and repeat choice together.
            submitRemTitleDesc.setOnClickListener(new DialogHost(activity, remTitleED, remDescED, doNotDailyRCB, dailyRCB, 4));
            cancelRemTitleDesc.setOnClickListener(new TypingReminderClickListener2(activity, 0));
            activity.settingsDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dexter checks the permission on the calling thread, sends the outcome to
     * PermissionResultHandler, and sends request errors to DelegatingCallbacks.
     */
    public static void requestNotificationPermission(TypingReminderActivity activity) {
        Dexter.withContext(activity).withPermissions(Manifest.permission.POST_NOTIFICATIONS).
                withListener(new PermissionResultHandler(activity, 2)).withErrorListener(new DelegatingCallbacks(21, activity)).onSameThread().check();
    }

    /**
     * Cancels a reminder's alarm and then deletes its row. The PendingIntent is matched by
     * component, action and request code, and extras are ignored. The alarm is cancelled even when
     * the database delete then fails.
     */
    public static void deleteReminder(TypingReminderActivity activity, int requestC, String id) {
        try {
            Intent intentToNotificationReceiver = new Intent(activity, ReminderNotificationHandler.class);
            intentToNotificationReceiver.setAction("com.brisavio.typingspeedtestapp.ACTION_TO_SEND_NOTIFICATION");
            activity.pendingAlarmIntent = PendingIntent.getBroadcast(activity, requestC,
                    intentToNotificationReceiver, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE);
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(ALARM_SERVICE);
            if (activity.pendingAlarmIntent != null) {
                alarmManager.cancel(activity.pendingAlarmIntent);
                // Cancelling the PendingIntent itself also makes later lookups, such as
                // hasPendingAlarm, return false for this request code.
                activity.pendingAlarmIntent.cancel();
            }
            if (activity.reminderDatabase.deleteReminder(id)) {
                activity.showToast("The selected reminder is deleted successfully");
                // The list is reloaded only after a successful delete, so the row disappears from
                // the screen.
                activity.refreshReminderList();
            } else {
                activity.showToast("Something went wrong. Please try again later");
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast("Error: "+e.getLocalizedMessage());
        }
    }

    /**
     * Like showDatePicker but with the default dialog style, and it carries the reminder's id and
     * request code so the listener can update that reminder.
     */
    public static void showEditDatePicker(TypingReminderActivity activity, int requestC, String id) {
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            DatePickerDialog datePicker = new DatePickerDialog(activity, new ReminderDateSetListener(activity, id, requestC, hour,
                    minute), year, month, day);
            datePicker.show();
        } catch (Exception e) {
            activity.showToast("Error: "+e.getLocalizedMessage());
        }
    }

    /**
     * Returns true when a broadcast PendingIntent built the same way as in deleteReminder still
     * exists for this request code; FLAG_NO_CREATE means the check creates nothing.
     */
    public static boolean hasPendingAlarm(TypingReminderActivity activity, int requestC) {
        Intent testIntent = new Intent(activity, ReminderNotificationHandler.class);
        testIntent.setAction("com.brisavio.typingspeedtestapp.ACTION_TO_SEND_NOTIFICATION");
        PendingIntent existingAlarm = PendingIntent.getBroadcast(
                activity,
                requestC,
                testIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE);
        return existingAlarm != null;
    }

    /**
     * Stores today as the selected date and opens a 12-hour time picker preset to two minutes from
     * now.
     */
    public static void showTimePicker(TypingReminderActivity activity) {
        try {
            Calendar calendar = Calendar.getInstance();
            activity.selectedYear = calendar.get(Calendar.YEAR);
            activity.selectedMonth = calendar.get(Calendar.MONTH);
            activity.selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
            // Adding to MINUTE rolls the hour and day as needed. Example: at 23:59 the picker
            // shows 00:01 while the selected date stays today, so updateCalendarTime later finds
            // it past and adds one day.
            calendar.add(Calendar.MINUTE, 2);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            TimePickerDialog datePicker = new TimePickerDialog(activity,
                    android.R.style.Theme_Holo_Light_DarkActionBar, new ReminderTimeSetListener(2, activity), hour, minute, false);
            datePicker.setTitle("Select the time:");
            datePicker.show();
        } catch (Exception e) {
            activity.showToast("Error: "+e.getLocalizedMessage());
        }
    }

    /**
     * Replaces the adapter with one over a fresh cursor instead of requerying, and registers a
     * content observer on the new cursor.
     */
    public final void refreshReminderList() {
        try {
            SimpleCursorAdapter oldAdapter = cursorAdapter;
            Cursor cursor = reminderDatabase.getReminderCursor();
            cursorAdapter = new SimpleCursorAdapter(TypingReminderActivity.this, R.layout.reminder_list_layout,
                    cursor, reminderColumns, reminderViewIds, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
            // The same view that onCreate wires as the no-reminders text is shown in place of the
            // list whenever the cursor has no rows.
            View emptyView = findViewById(NPFog.d(2119628570));
            reminderList.setEmptyView(emptyView);
            cursorAdapter.setViewBinder(new CursorViewBinder(4));
            reminderList.setAdapter(cursorAdapter);
            // changeCursor(null) closes the old cursor. It runs only after the list is bound to
            // the new adapter, so the list is never left on a closed cursor.
            if (oldAdapter != null) {
                oldAdapter.changeCursor(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The newest toast is kept so pause, stop and destroy can cancel it; an earlier toast is not
     * cancelled here.
     */
    public final void showToast(String message) {
        toast = Toast.makeText(TypingReminderActivity.this, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
