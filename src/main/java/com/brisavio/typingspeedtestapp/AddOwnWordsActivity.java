/*
 * Lets the user type or paste a paragraph of their own and save it through a QuizDatabaseHelper.
 * The helper is opened for writing in onCreate and closed in onDestroy. onCreate applies the theme
 * and bar colors from AppPrefs, reads the caller name from the intent, and wires buttons to
 * AddOwnWordsClickListener and ViewClickListener instances built on this activity or on an
 * EditTracker. An options menu built in code hides or shows the soft keyboard and pastes or copies
 * through the clipboard. A back press with unsaved text raises a save prompt whose answers go to
 * AddOwnWordsDialogListener.
 */
package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import editing.EditTracker;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.AddOwnWordsClickListener;
import app.listeners.AddOwnWordsDialogListener;
import app.listeners.QuizDatabaseHelper;
import app.listeners.ViewClickListener;

import base.ActivityRef;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

import messages.MessageBar;

public class AddOwnWordsActivity extends ActivityRef {
    public Button addTextsButton;
    public Button cntSymbolsButton,pstSymbolsButton;
    public Button pasteTextsButton,copyTextsBtn;
    public EditText userInputsEditText;

    public AppPrefs sharePrefs;
    /**
     * Starts false. While it stays false, a back press with text in the field shows the save
     * prompt instead of leaving.
     */
    public boolean allSavedBeforeGoingBack =false;
    public QuizDatabaseHelper quizManager;
    public MessageBar snackbar;

    public Toast toast;
    public int buttonColor;
    public int buttonColorDark;
    public boolean canGoBack=false;
    public AlertDialog exitDialog;
    public String cameFrom=null;
    // The listeners' names for the field, the paragraph store and the origin above.
    public EditText wordsInput;
    public QuizDatabaseHelper wordStore;
    public String cameFromActivity;
    /** Last stored paragraph id and the id of the paragraph being saved; whether that save worked. */
    public int cursorStart, cursorEnd;
    public boolean isSaved;

    /**
     * Keeps the toast in the instance field, so onDestroy can cancel it if it is still pending.
     */
    public static void showAddedToast(AddOwnWordsActivity activity) {
        activity.toast=Toast.makeText(activity,"Paragraph added successfully",Toast.LENGTH_SHORT);
        activity.toast.show();
    }

    //On Back Pressed
    @Override
    public final void onBackPressed() {
        // Leaving happens at once when the field is empty or the text is marked as saved.
        // Otherwise the dialog offers Save (listener case 0) and Don't save (case 1), with no
        // cancel button. The dialog is kept in exitDialog so onDestroy can dismiss it.
        if(!userInputsEditText.getText().toString().isEmpty()){
            if(!allSavedBeforeGoingBack){
                AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(this);
                alertDialogBuilder.setMessage("You have not saved the texts of this page. Do you want to save the texts?");
                alertDialogBuilder.setPositiveButton("Save",new AddOwnWordsDialogListener(this,0));
                alertDialogBuilder.setNeutralButton("Don't save",new AddOwnWordsDialogListener(this,1));
                exitDialog=alertDialogBuilder.create();
                exitDialog.show();
            }else {
                super.onBackPressed();
            }
        }
        else {
            super.onBackPressed();
        }
    }


    //AvoidWSKeyboard
    public final boolean isKeyboardVisible() {
        // Treats the keyboard as open when the part of the decor view below the visible frame is
        // more than a quarter of the view's height. For example, a height of 2000 and a visible
        // bottom of 1200 give 800 > 500, so true; a 100-pixel navigation bar gives 100 < 500, so
        // false. The quarter uses integer division.
        Rect r = new Rect();
        View contentView = getWindow().getDecorView();
        contentView.getWindowVisibleDisplayFrame(r);
        int screenHeight = contentView.getHeight();
        int keypadHeight = screenHeight - r.bottom;
        return keypadHeight > screenHeight / 4;
    }


    //Show a message in a snackbar
    public final void showSnackbar(String text) {
        // Kept in a field so onDestroy can dismiss a snackbar that is still shown; each call
        // replaces the previous reference.
        snackbar=MessageBar.make(findViewById(android.R.id.content), text, 0);
        snackbar.show();
    }

    //Insert text from clipboard
    public final void insert(String text) {
        // Splits the text at the selection start, rebuilds it with the new text in between, then
        // moves the cursor past the insert. For example, "hello world" with cursor 5 and text "XX"
        // gives "helloXX world" with cursor 7. Any selected text after the start is kept, not
        // replaced.
        String original = userInputsEditText.getText().toString();
        int cursor = userInputsEditText.getSelectionStart();
        String beforeCursor = original.substring(0, cursor); // Text before cursor
        String afterCursor = original.substring(cursor); // Text after cursor

        try {
            userInputsEditText.setText(beforeCursor + text + afterCursor); // Insert the building block
            userInputsEditText.setSelection(cursor + text.length()); // Put cursor after building block
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From here on, content draws behind the system bars, which is why the root view gets an
        // insets listener below.
        EdgeToEdge.enable(this);

        sharePrefs=new AppPrefs(this,1);

        // The theme has to be set before setContentView inflates the layout. The first matching
        // flag wins, in the order night, peach, mint, cool, default.
        if(sharePrefs.isNightModeTheme()){
            this.setTheme(R.style.Theme_NightModeTheme);
        }else if(sharePrefs.isPastelPeachTheme()){
            this.setTheme(R.style.Theme_PastelPeachTheme);
        } else if(sharePrefs.isPastelMintTheme()){
            this.setTheme(R.style.Theme_PastelMintTheme);
        }else if(sharePrefs.isCoolTheme()){
            this.setTheme(R.style.Theme_CoolTheme);
        }else {
            this.setTheme(R.style.Theme_DefaultThem);
        }

        setContentView(R.layout.activity_add_own_words);

        View viewById = findViewById(R.id.main);

        //SetUp Window Edge To Edge Insets
        ViewCompat.setOnApplyWindowInsetsListener(viewById, new app.listeners.ActivityInsetsHandler(23));

        //Changes the status bar icon colors
        try{
            Window window = getWindow();
            View decorView = getWindow().getDecorView();

            decor.DecorViewWrapper insetsControllerCompat = new decor.DecorViewWrapper(decorView);

            WindowInsetsControllerCompat windowInsetsControllerCompat;
            // Newest API level first. Each controller wraps the same DecorViewWrapper, and the
            // theme branches below pick light flags and colors in the same order as setTheme
            // above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { // For Android 15+
                windowInsetsControllerCompat = new BarController35(window, insetsControllerCompat);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // For Android 11 and above
                windowInsetsControllerCompat = new BarController30(window, insetsControllerCompat);
            }  else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowInsetsControllerCompat = new BarController26(window, insetsControllerCompat);
            } else {
                windowInsetsControllerCompat = new BarControllerLegacy(window, insetsControllerCompat);
            }

            if(sharePrefs.isNightModeTheme()){
                windowInsetsControllerCompat.setLightStatusBars(false);
                windowInsetsControllerCompat.setLightNavigationBars(false);

                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkNightMode));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryNightMode));
            }else if(sharePrefs.isPastelPeachTheme()){
                windowInsetsControllerCompat.setLightStatusBars(true);
                windowInsetsControllerCompat.setLightNavigationBars(true);

                getWindow().setStatusBarColor(getResources().getColor(R.color.pastel_peach_dark));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.pastel_peach_primary));
            }else if(sharePrefs.isPastelMintTheme()){
                windowInsetsControllerCompat.setLightStatusBars(true);
                windowInsetsControllerCompat.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(R.color.pastelmintdarktheme));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.pastelminttheme));
            }else if(sharePrefs.isCoolTheme()){
                windowInsetsControllerCompat.setLightStatusBars(false);
                windowInsetsControllerCompat.setLightNavigationBars(false);

                getWindow().setStatusBarColor(getResources().getColor(R.color.coolthemedarkcolor));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.coolthemecolor));
            }else {
                windowInsetsControllerCompat.setLightStatusBars(false);
                windowInsetsControllerCompat.setLightNavigationBars(true);

                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.colorSecondary));
            }

        }catch (Exception e){
            // A failure here leaves the bars at their default look; the setup below still runs.
            e.printStackTrace();
        }



        //set up toolbar start here
        Toolbar toolbar = (Toolbar) findViewById(R.id.addOwnOptionBarToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().hide();//hide default toolbar

        // Both field names hold the same helper. The database is opened writable here and closed
        // in onDestroy through wordStore, so the open and the close must stay paired.
        wordStore=quizManager=new QuizDatabaseHelper(this);
        quizManager.openWritableDatabase();

        // Both names refer to the same EditText, which every listener and menu action works on.
        wordsInput=userInputsEditText=(EditText)findViewById(R.id.userInputsEditText);
        cntSymbolsButton=(Button)findViewById(R.id.cntSymbolsButton);
        pstSymbolsButton=(Button)findViewById(R.id.pstSymbolsButton);
        pasteTextsButton=(Button)findViewById(R.id.pasteTextsButton);
        copyTextsBtn=(Button)findViewById(R.id.copyTextsButton);
        addTextsButton=(Button)findViewById(R.id.addTextsButton);

        LinearLayout hideKeyboardbar=(LinearLayout)findViewById(R.id.avoidWsKeyboardLayout);

        TextView cancelTextView=(TextView)findViewById(R.id.cancelTextView);

        Intent intent=getIntent();
        // getStringExtra returns null when the extra is absent, so both origin fields may be null.
        cameFromActivity=cameFrom=intent.getStringExtra("cameFromWhichAct");

        //lock orientation
        sharePrefs=new AppPrefs(this,1);
        // Orientation is only requested below API 36; on 36 and above neither branch requests one.
        if(sharePrefs.isLandscapeLocked()){
            if(Build.VERSION.SDK_INT< 36){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }else {
            if(Build.VERSION.SDK_INT< 36){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }


        // One EditTracker wraps the input field and is shared by both symbol buttons:
        // ViewClickListener case 0 goes to the paste-symbols button and case 1 to the
        // count-symbols button.
        EditTracker editTracker = new EditTracker(userInputsEditText);

        // Keeps the soft keyboard from switching to the full-screen extract editor, which is
        // common in landscape, so the field itself stays visible while typing.
        userInputsEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        pstSymbolsButton.setOnClickListener(new ViewClickListener(editTracker,0));
        cntSymbolsButton.setOnClickListener(new ViewClickListener(editTracker,1));

        //Set Paste texts button onclick listener here
        pasteTextsButton.setOnClickListener(new AddOwnWordsClickListener(this,0));

        //Set Copy texts Button onclick listener here
        copyTextsBtn.setOnClickListener(new AddOwnWordsClickListener(this,1));

        // Long press and selectability let the user select text and use the system copy and paste
        // actions alongside the buttons.
        userInputsEditText.setLongClickable(true);
        userInputsEditText.setTextIsSelectable(true);

        //set Add Edittext Button onclick here
        addTextsButton.setOnClickListener(new AddOwnWordsClickListener(this,2));

        //set sign cancel TextView
        cancelTextView.setOnClickListener(new AddOwnWordsClickListener(this,3));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        //add options to our popup menu
        MenuInflater menuInflater = this.getMenuInflater();
        // The four items added in code use ids 1 to 4, which onOptionsItemSelected matches
        // directly, so those ids must not clash with any in blank_para_popup_menu. The order
        // arguments 1 to 4 set their listing order.
        menuInflater.inflate(R.menu.blank_para_popup_menu,menu);
        try{
            //add hide mobile keyboard menu
            menu.add(Menu.NONE,1,1,"Hide Mobile Keyboard");

            //add show mobile keyboard menu
            menu.add(Menu.NONE,2,2,"Show Mobile Keyboard");

            //add paste texts from clipboard menu
            menu.add(Menu.NONE,3,3,"Paste texts from Clipboard");

            //add copy texts to clipboard menu
            menu.add(Menu.NONE,4,4,"Copy texts to Clipboard");


        }catch (Exception e){
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public final void onDestroy() {
        // Each transient piece of UI is dismissed or cancelled only if it exists, and the database
        // helper opened in onCreate is closed last.
        super.onDestroy();
        //Dismiss Snackbar on destroy
        if(snackbar!=null){
            if(snackbar.isShown()){
                snackbar.dismiss(3);
            }
        }
        if(exitDialog!=null && exitDialog.isShowing()){
            exitDialog.dismiss();
        }
        if(toast!=null){
            toast.cancel();
        }
        if(wordStore!=null){
            wordStore.close();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Case 1 stops the field from raising the keyboard on focus. If the keyboard is open, it
        // sends IME_ACTION_DONE to the field, which by default closes it.
        if(item.getItemId()==1){//hide mobile keyboard menu
            try{
                userInputsEditText.setShowSoftInputOnFocus(false);
                if (isKeyboardVisible() == true) {
                    userInputsEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(item.getItemId()==2){
            try{
                // The visibility check matters because toggleSoftInput flips the keyboard state,
                // so calling it while the keyboard is already up would hide it.
                userInputsEditText.setShowSoftInputOnFocus(true);
                //Open Mobile Keyboard
                if (isKeyboardVisible() != true) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(item.getItemId()==3){//paste texts from clipboard menu
            //getSpacebarCursorPos
            final int start = userInputsEditText.getSelectionStart();
            String text,beforeCursorText;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            try {
                // A null primary clip or a non-text item throws inside the try and ends in the
                // same "No text found" snackbar as an empty clipboard. An empty field takes the
                // clip whole with the cursor at the end. Otherwise a space is added in front,
                // unless the character before the cursor is a space or the cursor is at position
                // 0. For example, "hello" with cursor 5 and clip "world" gives "hello world".
                if (clipboard != null)
                {
                    android.content.ClipData clipData = clipboard.getPrimaryClip();
                    android.content.ClipData.Item clipItem = clipData.getItemAt(0);
                    text=clipItem.getText().toString();
                    if(text.isEmpty()){
                        showSnackbar("No text found in clipboard");
                    }else {
                        if(userInputsEditText.getText().toString().isEmpty()){
                            userInputsEditText.setText(clipItem.getText());
                            //Place Cursor End
                            userInputsEditText.setSelection(userInputsEditText.getText().length());
                        }else {
                            //Check if cursor is place after space or not
                            beforeCursorText=start>0?userInputsEditText.getText().toString().substring(start-1, start):" ";
                            if(beforeCursorText.equals(" ")){
                                insert(clipItem.getText().toString());
                            }else {
                                insert(" "+clipItem.getText().toString());
                            }
                        }
                    }

                }else
                {
                    showSnackbar("No text found in clipboard");

                    // fail if text not found in clipboard
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                showSnackbar("No text found in clipboard");
            }
        }else if(item.getItemId()==4){//copy texts to clipboard menu
            // Copies the whole field as a plain-text clip labelled "copiedtext". An empty field
            // only shows a snackbar and leaves the clipboard untouched.
            if(userInputsEditText.getText().toString().equals("")){
                showSnackbar("No text found to copy");
            }else {
                String text =userInputsEditText.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("copiedtext",text);
                clipboard.setPrimaryClip(clip);
                showSnackbar("Text copied");
            }
        }
        // Returns true for every item, whether or not its id matched one of the four cases.
        return true;
    }
}
