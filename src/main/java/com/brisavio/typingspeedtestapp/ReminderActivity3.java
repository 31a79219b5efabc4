/*
 * Runs the reminder screen. It themes the window from stored preferences, lists stored reminders
 * from QuizDatabaseHelper in a ListView, and lets the user pick notification and alarm sounds and
 * a sound mode, all saved in AppPrefs. Adding a reminder goes through showSoundOptionsDialog, then
 * checkPermissionsAndShowTimePicker, which asks for notification and exact-alarm access before
 * showTimePicker opens. setAlarmCalendar then combines the date fields that showTimePicker filled
 * with the hour and minute fields into alarmTime. Tapping a list row cancels the matching
 * broadcast alarm, deletes the row and rebuilds the list, while the lifecycle methods dismiss open
 * dialogs and close the cursor and database.
 */
package com.brisavio.typingspeedtestapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.CursorViewBinder;
import app.listeners.QuizDatabaseHelper;
import app.listeners.ReminderTimeSetListener;
import app.listeners.ReminderViewBinder;

import base.ActivityRef;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewWrapper;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

/**
 * The public fields and the static wrappers below can be reached by the listener classes that are
 * handed this activity.
 */
public class ReminderActivity3 extends ActivityRef {

    public static final int DEFAULT_FLAG = 0;
    public PendingIntent pendingIntent;
    /**
     * Hold the reminder's date. showTimePicker fills them with today's date and setAlarmCalendar
     * reads them; month is zero-based, as Calendar.MONTH returns it.
     */
    public int year,month,dayOfMonth;
    /**
     * Time of day for alarmTime, applied as Calendar.HOUR_OF_DAY and MINUTE, so hour is expected
     * in 0 to 23. No method in this class assigns them.
     */
    public int hour,minute;
    int requestCode;
    /**
     * Sound-mode boxes on the screen. Their listeners write the stored NoneOR, NSoundOR, ASoundOR
     * and TalkingOR flags.
     */
    public CheckBox noneCheckBox, nSoundCheckBox,aSoundCheckBox,talkingCheckBox;
    /**
     * Show the titles of the chosen notification and alarm sounds. Tapping either label opens the
     * system ringtone picker.
     */
    TextView nSoundUriText,aSoundUriText;
    public AlarmManager alarmManager;
    /**
     * Built by setAlarmCalendar, and never earlier than the moment it was computed.
     */
    public Calendar alarmTime;
    public Button addButton;
    ListView reminderList;
    /**
     * Visible only while at least one reminder is stored.
     */
    public LinearLayout addLayout;
    /** Id of the reminder being added (one past the last stored id). */
    public int reserved;

    /**
     * Checked before a dialog or toast is shown from callbacks that can arrive late.
     */
    public WeakReference<ReminderActivity3> activityRef;
    public AppPrefs prefs;
    /**
     * Each entry here is bound to the view at the same index in viewIds, so both arrays must keep
     * the same order and the same length of twelve.
     */
    private final String[] cursorColumns = new String[]{
            "_id",
            "rText",
            "rTitle",
            "rDesc",
            "rDateT",
            "rHours",
            "rMinutes",
            "rDateTM",
            "requestC",
            "rType",
            "isOn",
            "rIcon"
    };
    private final int[] viewIds = new int[]{
            R.id.id,
            R.id.rText,
            R.id.rTitle,
            R.id.rDesc,
            R.id.rDateT,
            R.id.rHours,
            R.id.rMinutes,
            R.id.rDateTM,
            R.id.rRequestCode,
            R.id.rType,
            R.id.rStatus,
            R.id.rIcon
    };

    /**
     * Current list adapter. loadReminderList replaces it and closes the cursor it held, and
     * onDestroy closes the last one.
     */
    SimpleCursorAdapter cursorAdapter;

    public QuizDatabaseHelper dbHelper;
    public AlertDialog permissionDialog,extraDialog;

    /**
     * Set first thing in onDestroy, so that later callbacks skip showing dialogs and toasts.
     */
    public boolean destroyed = false;
    /**
     * Sound options dialog. The lifecycle methods dismiss it if it is still showing.
     */
    public Dialog fullScreenDialog;
    public String lastUri = null;
        /**
         * The last toast shown, kept so that onPause, onStop and onDestroy can cancel it.
         */
        private Toast toast;

    /**
     * Runs before onCreate, so prefs is built here from the base context. The adjusted context
     * passed to super is the one this activity's resources come from, and that carries the chosen
     * font scale.
     */
    @Override
    protected void attachBaseContext(Context base) {
        Configuration override = base.getResources().getConfiguration();
        // Create a copy to avoid mutating the original
        Configuration overrideConfig = new Configuration(override);

        // Initialize preferences
        prefs = new AppPrefs(base, 1);

        // Set fontScale based on preference
        if (prefs.getSmFontMode()) {
            overrideConfig.fontScale = 1.05f; // Smallest font size
        } else if (prefs.getLFontMode()) {
            overrideConfig.fontScale = 1.15f; // Larger font
        } else {
            overrideConfig.fontScale = 1.08f; // Medium font
        }

        // Apply the modified configuration
        Context context = base.createConfigurationContext(overrideConfig);
        super.attachBaseContext(context);
    }

    /**
     * Handles three request codes. 6544 is the return from app settings, where a still-missing
     * notification permission shows a toast; 732 and 525 come from the notification and alarm
     * ringtone pickers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check if the request is for notification permission
        if (requestCode == 6544) {
                if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ReminderActivity3 activity = (ReminderActivity3) activityRef.get();
                    if (activity != null && !destroyed) {
                        showToast("You must grant the notification permissions to set reminder");
                    }
                }
        } else {
            // Declare uri once to avoid duplication
            Uri uri = null;

            // Handling sound picker results
            if (requestCode == 732 && resultCode == RESULT_OK) {

                // Ensure we retrieve only once
                uri = data != null ? data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) : null;

                // A null URI leaves both the stored sound and its label unchanged.
                if (uri != null) {
                    // Stored under the key that onCreate reads back to label the notification
                    // sound.
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    editor.putString("SRNUri", uri.toString());
                    editor.apply();

                    Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
                    nSoundUriText.setText("(▼ " + ringtone.getTitle(this) + ")");
                }
            } else if (requestCode == 525 && resultCode == RESULT_OK) {

                // Ensure we retrieve only once
                uri = data != null ? data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) : null;

                // Same as the notification case, but saved under the alarm sound key and shown on
                // the alarm label.
                if (uri != null) {
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    editor.putString("SRAUri", uri.toString());
                    editor.apply();
                    Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
                    aSoundUriText.setText("(▼ " + ringtone.getTitle(this) + ")");
                }
            }
        }
    }

    @SuppressLint({"ResourceType", "NewApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        prefs=new AppPrefs(this, 1);

        // The theme must be set before setContentView inflates the layout, or the views do not
        // pick it up. The checks run in order, so night mode wins over the pastel and cool themes.
        if (prefs.getNightTm()) {
            setTheme(R.style.Theme_NightModeTheme);
        } else if (prefs.getPPTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if (prefs.getPMTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if (prefs.getCoolTm()) {
            setTheme(R.style.Theme_CoolTheme);
        } else {
            setTheme(R.style.Theme_DefaultThem); // Default theme
        }
        setContentView(NPFog.d(2119431795));

        View rootLayout = findViewById(NPFog.d(2119628707));
        // Handle window insets on the root layout
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new ActivityInsetsHandler(11));

        // Picks a bar controller by API level and colours the status and navigation bars to match
        // the theme; light bars mean dark icons. Any failure is printed and the screen still
        // loads.
        try {
            Window window = this.getWindow();
            final View view = getWindow().getDecorView();
            final DecorViewWrapper insetsCompat = new DecorViewWrapper(view);
            final WindowInsetsControllerCompat insetsController;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                insetsController = new BarController35(window, insetsCompat);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ) {
                insetsController = new BarController30(window, insetsCompat);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                insetsController = new BarController26(window, insetsCompat);
            } else {
                // Older versions
                insetsController = new BarControllerLegacy(window, insetsCompat);
            }
            if (prefs.getNightTm()) {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));
            } else if (prefs.getPPTheme()) {
                insetsController.setLightStatusBars(true);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));
            } else if (prefs.getPMTheme()) {
                insetsController.setLightStatusBars(true);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));

            } else if (prefs.getCoolTm()) {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
            } else {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The database is opened before the list cursor and the reminder count are read below.
        dbHelper = new QuizDatabaseHelper(this);
        dbHelper.openWritableDatabase();

        Toolbar toolbar = findViewById(NPFog.d(2119627309));

        setSupportActionBar(toolbar);

        // requireNonNull fails at once if setSupportActionBar did not install an action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        TextView tipTextView = findViewById(NPFog.d(2119628485));
        TextView limitExceedText = findViewById(NPFog.d(2119628570));

        addButton = findViewById(NPFog.d(2119628436));
        reminderList = findViewById(NPFog.d(2119628709));
        // When adding a new reminder
        addButton = findViewById(NPFog.d(2119628436));
        addLayout = findViewById(NPFog.d(2119628733));
        talkingCheckBox = findViewById(NPFog.d(2119628283));
        nSoundCheckBox =findViewById(NPFog.d(2119628282));
        aSoundCheckBox =findViewById(NPFog.d(2119628280));
        nSoundUriText =findViewById(NPFog.d(2119627512));
        aSoundUriText =findViewById(NPFog.d(2119627487));
        noneCheckBox =findViewById(NPFog.d(2119628281));
        prefs=new AppPrefs(this, 1);
        activityRef = new WeakReference<>(this);

        // When no notification sound was saved, the label shows the system default notification
        // sound instead.
        if (prefs.prefs.getString("SRNUri", "").equals("")) {
            Uri uri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
            nSoundUriText.setText("(▼ " + ringtone.getTitle(this) + ")");
        } else {
            Ringtone ringtone = RingtoneManager.getRingtone(this, Uri.parse(prefs.prefs.getString("SRNUri", "")));
            nSoundUriText.setText("(▼ " + ringtone.getTitle(this) + ")");
        }

        // The same fallback for the alarm label, using the system default alarm sound.
        if (prefs.prefs.getString("SRAUri", "").equals("")) {
            Uri uri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM);
            Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
            aSoundUriText.setText("(▼ " + ringtone.getTitle(this) + ")");
        } else {
            Ringtone ringtone = RingtoneManager.getRingtone(this, Uri.parse(prefs.prefs.getString("SRAUri", "")));
            aSoundUriText.setText("(▼ " + ringtone.getTitle(this) + ")");
        }

        // Restores the boxes before their listeners are attached below, so these setChecked calls
        // write nothing back to prefs. None takes precedence. Otherwise notification sound can be
        // checked together with alarm sound or talking, and alarm sound wins over talking.
        if (prefs.prefs.getBoolean("NoneOR", false)) {
            noneCheckBox.setChecked(true);
        } else {
            if (prefs.prefs.getBoolean("NSoundOR", false)) {
                nSoundCheckBox.setChecked(true);
            }
            if (prefs.prefs.getBoolean("ASoundOR", false)) {
                aSoundCheckBox.setChecked(true);
            } else if (prefs.prefs.getBoolean("TalkingOR", false)) {
                talkingCheckBox.setChecked(true);
            }
        }
        // If building the cursor or adapter throws, the error is printed and the list is left
        // without an adapter.
        try {
            Cursor cursor = dbHelper.getReminderCursor();

            // Create cursor adapter to bind data to ListView
            cursorAdapter = new SimpleCursorAdapter(this, R.layout.reminder_list_layout3, cursor, cursorColumns, viewIds, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
            // The empty view is the same view as limitExceedText. When no reminders exist, tapping
            // it also opens the sound options.
            reminderList.setEmptyView(findViewById(NPFog.d(2119628570)));

            cursorAdapter.setViewBinder(new ReminderViewBinder(0, this));

            reminderList.setAdapter(cursorAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The button label and the add layout follow whether any reminder exists.
        // showSoundOptionsAndAddLayout updates them again once reminders exist.
        if (dbHelper.countReminders() > 0) {
            addButton.setText("Add more reminder");
            addLayout.setVisibility(View.VISIBLE);
        } else {
            addButton.setText("Set reminder");
            addLayout.setVisibility(View.GONE);
        }

        // Shows a non-cancelable dialog that only its button closes. It is kept in extraDialog so
        // the lifecycle methods can dismiss it.
        tipTextView.setOnClickListener(v -> {
            String message = "When you open the app after one or more days of inactivity, \n "+
                    "your reminders will not be displayed. \n <b>However, they are still active</b>. \n \n To <b>stop</b> unwanted reminders, " +
                            "please "+"<u><font color='#EABF22' style='cursor:pointer; color:blue;'>Delete</font></u> <u><font color='#EABF22' style='cursor:pointer; color:blue;'>\uD83D\uDDD1</font color></u> "
                            +"each one manually.";

            AlertDialog.Builder builder = new AlertDialog.Builder(ReminderActivity3.this);
            builder.setTitle("Important: Reminders stay active even when hidden");
            builder.setCancelable(false);
            builder.setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
            builder.setPositiveButton(Html.fromHtml("<b>I Understand</b>"), (dialog, which) -> dialog.dismiss());
            extraDialog = builder.create();
            extraDialog.show();
        });

        // The picked URI comes back through onActivityResult under request code 732.
        nSoundUriText.setOnClickListener(v -> {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Notification Ringtone");
            startActivityForResult(intent, 732);
        });

        // The picked URI comes back through onActivityResult under request code 525.
        aSoundUriText.setOnClickListener(v -> {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Alarm Ringtone");
            startActivityForResult(intent, 525);
        });

        // On this screen, checking notification sound unchecks None and clears the talking and
        // none flags. It leaves the alarm sound and talking boxes as they are.
        nSoundCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                noneCheckBox.setChecked(false);
                prefs.setTalkingOR(false);
                prefs.setNoneOR(false);
                prefs.setNSoundOR(true);
            }
        });

        // Talking unchecks the other three modes on screen and in prefs. Unchecking any box writes
        // nothing, so the stored flags change only when some box becomes checked.
        talkingCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                aSoundCheckBox.setChecked(false);
                nSoundCheckBox.setChecked(false);
                noneCheckBox.setChecked(false);

                prefs.setNSoundOR(false);
                prefs.setNoneOR(false);
                prefs.setASoundOR(false);
                prefs.setTalkingOR(true);
            }
        });

        // Alarm sound unchecks talking, notification sound and None, so it is the one mode left
        // checked on this screen.
        aSoundCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                talkingCheckBox.setChecked(false);
                nSoundCheckBox.setChecked(false);
                noneCheckBox.setChecked(false);

                prefs.setNSoundOR(false);
                prefs.setNoneOR(false);
                prefs.setTalkingOR(false);
                prefs.setASoundOR(true);
            }
        });

        // None unchecks every sound mode and stores only the none flag as true.
        noneCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {

                aSoundCheckBox.setChecked(false);
                talkingCheckBox.setChecked(false);
                nSoundCheckBox.setChecked(false);

                prefs.setNSoundOR(false);
                prefs.setTalkingOR(false);
                prefs.setASoundOR(false);
                prefs.setNoneOR(true);
            }
        });


        // The add button and the limit text both lead to the same dialog flow.
        addButton.setOnClickListener(v -> showSoundOptionsAndAddLayout());

        limitExceedText.setOnClickListener(v -> showSoundOptionsAndAddLayout());

        // Set up item click listener to remove a reminder
        reminderList.setOnItemClickListener((parent, view, position, id) -> {

            // Get the reminder ID for the clicked item
            int reminderId = (int) id;
            // The cursor is positioned at the tapped row. Its requestC column holds the request
            // code the alarm was registered with.
            Cursor cursor = (Cursor) parent.getItemAtPosition(position);
            @SuppressLint("Range") String requestC = cursor.getString(cursor.getColumnIndex("requestC"));

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("Do You Want to Remove This Reminder?");
            builder.setCancelable(false);
            builder.setPositiveButton(Html.fromHtml("<b>Remove</b> 🗑"),(doalog, which)-> {

                    // Assuming requestC is an integer value
                    int requestCode = Integer.parseInt(requestC);

                    // Create an intent to match the original pending intent
                    Intent intent = new Intent(ReminderActivity3.this, ReminderNotificationHandler3.class);
                    // PendingIntent matching compares action and component but not extras. The
                    // request code and this action therefore decide which alarm is found.
                    intent.setAction("typingApp.ACTION_TO_SEND_NOTIFICATION");
                    intent.putExtra("reminderId", reminderId);

                    // Retrieve the same PendingIntent that was created earlier
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(ReminderActivity3.this, requestCode, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
                    // With FLAG_NO_CREATE, the getBroadcast call above returns null when nothing
                    // matches. In that case nothing is cancelled and no toast shows, but the row
                    // is still deleted.
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                    // Cancel the alarm if the PendingIntent exists
                    if (pendingIntent != null) {
                        alarmManager.cancel(pendingIntent);
                        showToast("Reminder canceled");
                    }

                    // Delete the reminder from the database
                    dbHelper.deleteReminder(String.valueOf(reminderId));
                    // The list is rebuilt after the delete, and showSoundOptionsAndAddLayout then
                    // opens the sound options dialog again.
                    loadReminderList();
                    showSoundOptionsAndAddLayout();

            });
            builder.setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss(); // Dismiss the dialog when "Cancel" is clicked
            });
            // Create and show the dialog
            extraDialog = builder.create();
            extraDialog.show();
        });
    }

    /**
     * Opens the sound options dialog in both cases. When reminders exist it also relabels the
     * button and shows the add layout; with none, it leaves them as they are.
     */
    public void showSoundOptionsAndAddLayout(){
        if (dbHelper.countReminders() > 0) {

            showSoundOptionsDialog();
            addButton.setText("Add more reminder");
            addLayout.setVisibility(View.VISIBLE);
        } else {
            showSoundOptionsDialog();

        }
    }

    /**
     * Below API 31, exact alarms need no special access, so this returns true. It also stores the
     * AlarmManager in the alarmManager field.
     */
    private boolean canScheduleExactAlarms() {
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? alarmManager.canScheduleExactAlarms() : true;
    }

    // The listeners call these steps of the screen in static form, with the activity first.
    public static boolean canScheduleExactAlarms(ReminderActivity3 activity) {
        return activity.canScheduleExactAlarms();
    }

    public static void requestNotificationPermission(ReminderActivity3 activity) {
        activity.requestNotificationPermission();
    }

    public static boolean isReminderScheduled(ReminderActivity3 activity, int requestCode) {
        return activity.isReminderScheduled(requestCode);
    }

    public static void showSoundOptionsDialog(ReminderActivity3 activity) {
        activity.showSoundOptionsDialog();
    }

    public static void showPermissionDialog(ReminderActivity3 activity) {
        activity.showPermissionDialog();
    }

    public static void showTimePicker(ReminderActivity3 activity) {
        activity.showTimePicker();
    }

    public static void setAlarmCalendar(ReminderActivity3 activity) {
        activity.setAlarmCalendar();
    }

    /**
     * Asks for POST_NOTIFICATIONS through Dexter, and onSameThread delivers the result on this
     * thread. On denial, below API 33 it opens this app's settings page under request code 6544,
     * handled in onActivityResult; from API 33 it only shows a toast. Errors from Dexter are
     * ignored.
     */
    private void requestNotificationPermission() {
        Dexter.withContext(this)
                .withPermissions(
                        android.Manifest.permission.POST_NOTIFICATIONS
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            // Nothing to do when all permissions are granted
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            // If any permissions are permanently denied, open settings
                            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", ReminderActivity3.this.getPackageName(), null);
                                intent.setData(uri);
                                ActivityCompat.startActivityForResult(ReminderActivity3.this, intent, 6544, null);
                            } else {
                                showToast("You are not getting important reminders!");
                            }
                        } else {
                            // If permissions are denied for the first time, ask again
                            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", ReminderActivity3.this.getPackageName(), null);
                                intent.setData(uri);
                                ActivityCompat.startActivityForResult(ReminderActivity3.this, intent, 6544, null);
                            } else {
                                showToast("You are not getting important reminders!");
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<com.karumi.dexter.listener.PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                })
                .withErrorListener(error -> {})
                .onSameThread()
                .check();
    }

    /**
     * Reports whether a broadcast PendingIntent with this request code and action still exists,
     * without creating one. No reminderId extra is needed, since extras do not take part in
     * matching.
     */
    public boolean isReminderScheduled(int requestCode) {
        Intent intent = new Intent(this, ReminderNotificationHandler3.class);
        intent.setAction("typingApp.ACTION_TO_SEND_NOTIFICATION");
        @SuppressLint("WrongConstant")
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent != null;
    }

    /**
     * Builds a fresh cursor and adapter, attaches it to the list, and only then closes the
     * previous cursor, so the list never reads a closed cursor. Rows here are bound with
     * CursorViewBinder(1).
     */
    public void loadReminderList() {
        try {
            Cursor oldCursor = cursorAdapter != null ? cursorAdapter.getCursor() : null;
            Cursor cursor = dbHelper.getReminderCursor();

            // Create cursor adapter to bind data to ListView
            cursorAdapter = new SimpleCursorAdapter(this, R.layout.reminder_list_layout3, cursor, cursorColumns, viewIds, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
            reminderList.setEmptyView(findViewById(NPFog.d(2119628570)));

            cursorAdapter.setViewBinder(new CursorViewBinder(1));

            reminderList.setAdapter(cursorAdapter);
            if (oldCursor != null && !oldCursor.isClosed()) {
                oldCursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a full-screen dialog with its own sound-mode boxes, restored from prefs before their
     * listeners are attached, and a set-time button that continues to the permission checks.
     * Opening it stores the daily flag as true and checks the daily box. Errors are printed and no
     * dialog shows.
     */
    private void showSoundOptionsDialog() {
        try {
            fullScreenDialog = new Dialog(this, R.style.FullScreenDialog);
            fullScreenDialog.setContentView(NPFog.d(2119431818));

            CheckBox defaultCheckBox = fullScreenDialog.findViewById(NPFog.d(2119628628));
            CheckBox nSoundCheckBox = fullScreenDialog.findViewById(NPFog.d(2119628278));
            CheckBox talkingCheckBox = fullScreenDialog.findViewById(NPFog.d(2119628272));
            CheckBox aSoundCheckBox = fullScreenDialog.findViewById(NPFog.d(2119628276));
            CheckBox noneCheckBox = fullScreenDialog.findViewById(NPFog.d(2119628277));

            Button setTimeButton = fullScreenDialog.findViewById(NPFog.d(2119628522));
            TextView cancelButton = fullScreenDialog.findViewById(NPFog.d(2119628487));

            // Talking is checked from prefs first, then the screen's precedence applies. With both
            // NoneOR and TalkingOR set, both talking and None show as checked.
            if (prefs.prefs.getBoolean("TalkingOR", false)) {
                talkingCheckBox.setChecked(true);
            }
            if (prefs.prefs.getBoolean("NoneOR", false)) {
                noneCheckBox.setChecked(true);
            } else {
                if (prefs.prefs.getBoolean("NSoundOR", false)) {
                    nSoundCheckBox.setChecked(true);
                }
                if (prefs.prefs.getBoolean("ASoundOR", false)) {
                    aSoundCheckBox.setChecked(true);
                } else if (prefs.prefs.getBoolean("TalkingOR", false)) {
                    talkingCheckBox.setChecked(true);
                }
            }

            prefs.setDailyR(true);
            defaultCheckBox.setChecked(true);
            // Unchecking the daily box writes nothing, so the flag set above stays true.
            defaultCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    prefs.setDailyR(true);
                }
            });

            // These listeners act on the dialog's boxes only, not on the screen's. Unlike the
            // screen, talking and alarm sound here leave notification sound checked.
            nSoundCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    noneCheckBox.setChecked(false);
                    prefs.setTalkingOR(false);
                    prefs.setNoneOR(false);
                    prefs.setNSoundOR(true);
                }
            });

            talkingCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    aSoundCheckBox.setChecked(false);
                    noneCheckBox.setChecked(false);

                    prefs.setNSoundOR(false);
                    prefs.setNoneOR(false);
                    prefs.setASoundOR(false);
                    prefs.setTalkingOR(true);
                }
            });

            aSoundCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    talkingCheckBox.setChecked(false);
                    noneCheckBox.setChecked(false);

                    prefs.setNSoundOR(false);
                    prefs.setNoneOR(false);
                    prefs.setTalkingOR(false);
                    prefs.setASoundOR(true);
                }
            });

            noneCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {

                    aSoundCheckBox.setChecked(false);
                    talkingCheckBox.setChecked(false);
                    nSoundCheckBox.setChecked(false);

                    prefs.setNSoundOR(false);
                    prefs.setTalkingOR(false);
                    prefs.setASoundOR(false);
                    prefs.setNoneOR(true);
                }
            });

            // The dialog is dismissed first, so the time picker or a permission dialog appears on
            // its own.
            setTimeButton.setOnClickListener(v -> {
                fullScreenDialog.dismiss();
                checkPermissionsAndShowTimePicker();
            });

            cancelButton.setOnClickListener(v -> fullScreenDialog.dismiss());
            fullScreenDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the stored toast each time, so only the latest one can be cancelled by the
     * lifecycle methods.
     */
    public void showToast(String msg) {
        toast = Toast.makeText(ReminderActivity3.this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Checks run in order. From API 33, notification permission comes first, and while it is
     * missing only the request runs and no picker opens in that pass. Then exact-alarm access is
     * checked, and only after both does the time picker open.
     */
    private void checkPermissionsAndShowTimePicker() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestNotificationPermission();
                }
            } else {
                if (!canScheduleExactAlarms()) {
                    showPermissionDialog();
                } else {
                    showTimePicker();
                }
            }
        } else {
            if (!canScheduleExactAlarms()) {
                showPermissionDialog();
            } else {
                showTimePicker();
            }
        }
    }

    /**
     * From API 31, Allow opens the system screen for exact alarms; below that it opens app
     * settings under request code 6544. The dialog is kept in permissionDialog and shown only
     * while the activity is alive.
     */
    private void showPermissionDialog() {
        // Create an AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need alarms and reminders permissions");
        builder.setMessage("To receive reminder on time, please allow settings alarms and reminders permission");

        // Set up the buttons for allowing permission or cancel
        builder.setPositiveButton("Allow", (dialog, which) -> {
            // Open system settings where the user can grant permission
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                startActivity(intent);
            } else {
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                    Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent1.setData(Uri.fromParts("package", ReminderActivity3.this.getPackageName(), null));
                    ActivityCompat.startActivityForResult(this, intent1, 6544, null);
                } else {
                    showToast("You need notifications permission to get important reminders!");
                }
            }
        });

        builder.setNeutralButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
        });

        // Show the dialog only if activity is valid
        permissionDialog = builder.create();

        ReminderActivity3 activity = (ReminderActivity3) activityRef.get();
        if (activity != null && !destroyed) {
            permissionDialog.show();
        }
    }

    /**
     * Stores today's date for setAlarmCalendar and opens a 12-hour picker preset two minutes
     * ahead. The hour carry wraps past midnight: 23:59 gives (23 + 61/60) % 24 = 0 and 61 % 60 =
     * 1, so 00:01, while the stored date stays today. Errors show as a toast.
     */
    @SuppressLint({"SimpleDateFormat", "NewApi"})
    private void showTimePicker() {
        try {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            calendar.get(Calendar.SECOND);

            TimePickerDialog timePickerDialog = new TimePickerDialog(
                    this,
                    AlertDialog.THEME_HOLO_LIGHT,
                    // Stores the hour and minute, sets the alarm and saves the reminder.
                    new ReminderTimeSetListener(0, this),
                    (currentHour + (currentMinute + 2) / 60) % 24,
                    (currentMinute + 2) % 60,
                    false // 12-hour format
            );

            timePickerDialog.setTitle("Select the time:");

            timePickerDialog.show();
        } catch (Exception ex) {
            showToast("Error: " + ex.getLocalizedMessage());
        }
    }

    /**
     * Needs showTimePicker to have filled the date fields first. A time already past today moves
     * to tomorrow: at 14:00, a pick of 09:30 becomes 09:30 the next day, while 15:00 stays today.
     * Seconds and millis are zeroed so alarmTime falls exactly on the minute.
     */
    private void setAlarmCalendar() {
        alarmTime = Calendar.getInstance();
        alarmTime.set(Calendar.YEAR, year);
        alarmTime.set(Calendar.MONTH, month);
        alarmTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        alarmTime.set(Calendar.HOUR_OF_DAY, hour);
        alarmTime.set(Calendar.MINUTE, minute);
        alarmTime.set(Calendar.SECOND, 0);
        alarmTime.set(Calendar.MILLISECOND, 0);

        Calendar now = Calendar.getInstance();
        if (now.after(alarmTime)) {
        // Calendar.add normalises the date, so 31 December becomes 1 January of the next year.
        alarmTime.add(Calendar.DAY_OF_YEAR, 1);
        }
    }

    /**
     * Dismisses any open dialog and cancels the toast so none outlives the visible window. onStop
     * and onDestroy repeat these steps, and each check skips whatever is null or not showing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
            fullScreenDialog.dismiss();
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        if (extraDialog != null && extraDialog.isShowing()) {
            extraDialog.dismiss();
        }
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
            fullScreenDialog.dismiss();
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        if (extraDialog != null && extraDialog.isShowing()) {
            extraDialog.dismiss();
        }
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * destroyed is set before anything else, so callbacks arriving during teardown skip the UI.
     * The adapter's cursor is closed before the database helper.
     */
    @Override
    protected void onDestroy() {
        destroyed = true;
        if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
            fullScreenDialog.dismiss();
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        if (extraDialog != null && extraDialog.isShowing()) {
            extraDialog.dismiss();
        }
        if (toast != null) {
            toast.cancel();
        }
        if (cursorAdapter != null && cursorAdapter.getCursor() != null) {
            cursorAdapter.getCursor().close();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }

    /**
     * Hides the third menu item (index 2) in either pro mode. Otherwise it hides it when
     * getNRS150CRS() is 0 and fewer than 8 results are stored: 0 and 5 hide it, while 0 and 8 keep
     * it.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);
        if (prefs.getSProMode() || prefs.getIAProMode()) {
            menu.getItem(2).setVisible(false);
        } else {
            if(prefs.getNRS150CRS()==0){
                if(prefs.getStoreNoOfResult()<8){
                    menu.getItem(2).setVisible(false);
                }
            }
        }
        return true;
    }
}
