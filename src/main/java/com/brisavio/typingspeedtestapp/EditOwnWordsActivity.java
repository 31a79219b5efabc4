/*
 * Shows a stored paragraph in an editable field so the user can change and save it. The
 * paragraph's id and text arrive as intent extras, and the field starts with its cursor at the
 * end. attachBaseContext first applies a font scale taken from the preferences. onCreate then
 * picks the theme and bar colours from the same preferences and wires the cursor, paste, copy and
 * save buttons to listener objects that receive this activity or an EditTracker. The options menu
 * adds items with ids 1 to 4, which onOptionsItemSelected handles as hide keyboard, show keyboard,
 * paste and copy. The database helper opened in onCreate is closed in onDestroy.
 */
package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import editing.EditTracker;

import app.listeners.ActivityInsetsHandler;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.ActionClickListener;
import app.listeners.QuizDatabaseHelper;
import app.listeners.EditWordsClickListener;
import app.listeners.ViewClickListener;

import base.ActivityRef;

import java.util.Objects;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewWrapper;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

import messages.MessageBar;

/**
 * Each listener built in onCreate receives this activity, and the fields below are left public.
 */
public class EditOwnWordsActivity extends ActivityRef {

    public AppPrefs settings;
    public QuizDatabaseHelper activityHelper;
    public EditText textInput;
    public Button saveButton, cursorLeftButton, cursorRightButton, pasteButton, copyButton;
    public MessageBar snackbar;
    public AlertDialog dialog;
    public boolean textChanged = false;
    /** Whether the last save of the edited paragraph succeeded (ActionClickListener). */
    public boolean ready;

    @Override
    public final void attachBaseContext(Context baseContext) {
        // A copy of the current configuration is changed, so the base context's own configuration
        // is left untouched.
        Configuration configuration = baseContext.getResources().getConfiguration();
        Configuration overrideConfiguration = new Configuration(configuration);
        // Preferences are read here because onCreate has not run yet, and onCreate builds its own
        // instance again.
        settings = new AppPrefs(baseContext, 1);
        // The small font check comes first, so it wins if both flags are set. Small gives 1.05,
        // large gives 1.15, and anything else gives 1.08.
        if (settings.getSmFontMode())
            overrideConfiguration.fontScale = 1.05f;
        else if (settings.getLFontMode())
            overrideConfiguration.fontScale = 1.15f;
        else
            overrideConfiguration.fontScale = 1.08f;
        // Every resource looked up through this activity resolves against the scaled
        // configuration.
        super.attachBaseContext(baseContext.createConfigurationContext(overrideConfiguration));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        // The theme must be set before setContentView so the inflated views pick it up. The first
        // true flag wins, in the order night, peach, mint, cool.
        settings = new AppPrefs(this, 1);
        //// theme
        if (settings.getNightTm()) {
            this.setTheme(R.style.Theme_NightModeTheme);
        } else if (settings.getPPTheme()) {
            this.setTheme(R.style.Theme_PastelPeachTheme);
        } else if (settings.getPMTheme()) {
            this.setTheme(R.style.Theme_PastelMintTheme);
        } else if (settings.getCoolTm()) {
            this.setTheme(R.style.Theme_CoolTheme);
        } else {
            this.setTheme(R.style.Theme_DefaultThem);
        }

        setContentView(NPFog.d(2119431807));

        View main = findViewById(NPFog.d(2119628707));
        // With edge-to-edge on, the layout draws under the system bars, so insets for the root
        // view go to this handler.
        ViewCompat.setOnApplyWindowInsetsListener(main, new ActivityInsetsHandler(29));

        try {
            //// mobile inset color
            final Window w = getWindow();
            final View rootView= getWindow().getDecorView();
            final DecorViewWrapper decorViewWrapper = new DecorViewWrapper(rootView);
            // The controller class is chosen by SDK level: 35 and up, 30 to 34, 26 to 29, then
            // anything older.
            final int sdkInt = Build.VERSION.SDK_INT;
            final WindowInsetsControllerCompat windowInsetsController;
            if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                windowInsetsController = new BarController35(w, decorViewWrapper);
            } else if (sdkInt >= Build.VERSION_CODES.R) {
                windowInsetsController = new BarController30(w, decorViewWrapper);
            } else if (sdkInt >= Build.VERSION_CODES.O) {
                windowInsetsController = new BarController26(w, decorViewWrapper);
            } else {
                windowInsetsController = new BarControllerLegacy(w, decorViewWrapper);
            }
            // A true light flag asks for dark bar icons. The default theme uses light icons on the
            // status bar but dark icons on the navigation bar. Any exception in this block leaves
            // the bars as the theme drew them and the screen still opens.
            if (settings.getNightTm()){
                windowInsetsController.setLightStatusBars(false);
                windowInsetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));
            }else if (settings.getPPTheme()){
                windowInsetsController.setLightStatusBars(true);
                windowInsetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));
            }else if (settings.getPMTheme()){
                windowInsetsController.setLightStatusBars(true);
                windowInsetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));
            }else if (settings.getCoolTm()){
                windowInsetsController.setLightStatusBars(false);
                windowInsetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
            }else{
                windowInsetsController.setLightStatusBars(false);
                windowInsetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        this.setSupportActionBar((Toolbar) findViewById(NPFog.d(2119627317)));
        // requireNonNull throws if the layout's toolbar did not produce an action bar.
        Objects.requireNonNull(this.getSupportActionBar()).setDisplayShowTitleEnabled(false);

        TextView toolbar_title2 = (TextView) findViewById(NPFog.d(2119628485));

        activityHelper = new QuizDatabaseHelper(this);
        // The database is opened writable here and kept open for the activity's whole life until
        // onDestroy.
        activityHelper.openWritableDatabase();

        textInput = (EditText) findViewById(NPFog.d(2119628556));
        saveButton = (Button) findViewById(NPFog.d(2119628534));
        cursorLeftButton = (Button) findViewById(NPFog.d(2119628428));
        cursorRightButton = (Button) findViewById(NPFog.d(2119628446));
        pasteButton = (Button) findViewById(NPFog.d(2119628540));
        copyButton = (Button) findViewById(NPFog.d(2119628538));
        // get the intent extras, containing the id and texts
        String id = getIntent().getStringExtra("id");
        String texts = getIntent().getStringExtra("texts");
        // A missing "texts" extra gives null, which shows an empty field, and the selection then
        // goes to position 0.
        textInput.setText(texts);
        textInput.setSelection(textInput.getText().length());//put the cursor at the end
        // landscape mode
        settings = new AppPrefs(this, 1);
        // The orientation is only requested below SDK level 36. At 36 and above no request is made
        // either way.
        if (settings.getLandscapeMode()) {
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
        // Stops the keyboard from switching to a full-screen extract editor, which matters most in
        // landscape.
        textInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        textInput.setLongClickable(true);
        textInput.setTextIsSelectable(true);
        // Both cursor buttons share one tracker bound to the same field.
        final EditTracker tracker = new EditTracker(textInput);
        cursorLeftButton.setOnClickListener(new ViewClickListener(tracker, 2));
        cursorRightButton.setOnClickListener(new ViewClickListener(tracker, 3));
        pasteButton.setOnClickListener(new EditWordsClickListener(this, 0));
        copyButton.setOnClickListener(new EditWordsClickListener(this, 1));
        saveButton.setOnClickListener(new ActionClickListener(this, 2, id));
        toolbar_title2.setOnClickListener(new EditWordsClickListener(this, 2));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The four items added below use ids 1 to 4, which onOptionsItemSelected compares against
        // directly.
        menuInflater.inflate(R.menu.blank_para_popup_menu, menu);
        try {
            menu.add(0,1,1,"Hide Mobile Keyboard");
            menu.add(0,2,2, "Show Mobile Keyboard");
            menu.add(0,3,3,"Paste texts from Clipboard");
            menu.add(0,4,4, "Copy texts to Clipboard");
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The snackbar and dialog are dismissed only if they are still on screen, so their windows
        // do not outlive the activity.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss(3);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (activityHelper != null) {
            activityHelper.close();
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            try {
                // Turning off show-on-focus keeps a later tap from reopening the keyboard. The
                // DONE action closes it now if it is open.
                textInput.setShowSoftInputOnFocus(false);
                if (isKeyboardVisible()) {
                    textInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (item.getItemId() == 2) {
            try {
                textInput.setShowSoftInputOnFocus(true);
                // Toggling only when the keyboard is hidden makes the toggle act as a show.
                if (!isKeyboardVisible()) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (item.getItemId() == 3) {
            // The cursor position is captured before the clipboard is read. A null clip or a null
            // item text throws and lands in the catch, which shows the same snackbar as an empty
            // clip.
            int i = textInput.getSelectionStart();
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                try {
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    ClipData.Item item1 = clipData.getItemAt(0);
                    CharSequence chars = item1.getText();
                    if (chars.toString().isEmpty()) {
                        showSnackbar("No text found in clipboard");
                    } else if (textInput.getText().toString().isEmpty()) {
                        textInput.setText(chars);
                        textInput.setSelection(textInput.getText().length());//put the cursor at the end
                    } else if (i == 0 || textInput.getText().toString().charAt(i - 1) == ' ') {
                        insertText(chars.toString());
                    } else {
                        insertText(" " + chars);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showSnackbar("No text found in clipboard");
                }
            }
        } else if (item.getItemId() == 4) {
            if (textInput.getText().toString().equals("")) {
                showSnackbar("No text found to copy");
            } else {
                String txt = textInput.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The whole field is copied, whatever is selected.
                ClipData clip = ClipData.newPlainText("copiedtext", txt);//copy text
                clipboard.setPrimaryClip(clip);
                showSnackbar("Text copied");
            }
        }
        return true;
    }

    public final boolean isKeyboardVisible() {
        Rect rect = new Rect();
        final View decorView = getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = decorView.getHeight();
        // Measures how far the visible frame's bottom sits above the decor view's bottom. With a
        // height of 2000 and a bottom of 1200 the gap is 800, which is above 500, so the result is
        // true. A bottom of 1900, such as a navigation bar alone, gives 100 and so false.
        int keyboardHeight = screenHeight - rect.bottom;
        return keyboardHeight > screenHeight / 4;
    }

    public final void showSnackbar(String message) {
        // The instance is kept in the field so onDestroy can dismiss it, and each call replaces
        // the previous reference.
        snackbar = MessageBar.make(findViewById(android.R.id.content), message, 0);
        snackbar.show();
    }

    public final void insertText(String text) {
        String currentText = textInput.getText().toString();
        // The text is split at the selection start, and any selected text after it is kept rather
        // than replaced. For example, "abcd" with the cursor at 2 and text "X" gives "abXcd" with
        // the cursor at 3.
        int cursorPosition = textInput.getSelectionStart();
        String textBeforeCursor = currentText.substring(0, cursorPosition);
        String textAfterCursor = currentText.substring(cursorPosition);
        try {
            textInput.setText(textBeforeCursor + text + textAfterCursor);
            textInput.setSelection(cursorPosition + text.length());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
