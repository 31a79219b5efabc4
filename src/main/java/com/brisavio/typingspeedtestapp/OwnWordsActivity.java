package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import app.listeners.ActivityInsetsHandler;
import app.listeners.DeleteParagraphClickListener;
import app.listeners.EditWordClickListener;
import app.listeners.OwnWordsClickListener;
import app.listeners.QuizDatabaseHelper;
import app.storage.AppPrefs;

import base.ActivityRef;

import np.NPFog;

/**
 * The user's own paragraphs (paraTable). A row opens edit / delete; the add button opens
 * AddOwnWordsActivity. Own paragraphs are a Pro facility (the test and sentence screens offer them
 * to pro users only; the home menu renames this entry for them), so other users get the Pro dialog
 * first, whose buttons (OwnWordsClickListener 1 and 2) open the subscription or close this screen.
 */
public class OwnWordsActivity extends ActivityRef {
    public static final int FLAG_NONE = 0;

    public AppPrefs prefs;
    public QuizDatabaseHelper dbHelper;
    public ListView paragraphList;
    public final String[] fromColumns = {"_id", "words"};
    public final int[] toViews = {R.id.id, NPFog.d(2119627290)};
    public boolean paragraphLoaded;
    public Dialog proDialog, removeAdsDialog;
    public AlertDialog confirmDialog, infoDialog;
    public Toast toast;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AppPrefs(this, 1);
        if (prefs.isNightModeTheme()) {
            setTheme(R.style.Theme_NightModeTheme);
        } else if (prefs.isPastelPeachTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if (prefs.isPastelMintTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if (prefs.isCoolTheme()) {
            setTheme(R.style.Theme_CoolTheme);
        } else {
            setTheme(R.style.Theme_DefaultThem);
        }
        setContentView(R.layout.activity_own_words);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.ownWordsRoot), new ActivityInsetsHandler(8));
        findViewById(R.id.ownWordsBack).setOnClickListener(new OwnWordsClickListener(this, 3));
        findViewById(R.id.ownWordsAdd).setOnClickListener(new OwnWordsClickListener(this, 0));

        dbHelper = new QuizDatabaseHelper(this);
        dbHelper.openWritableDatabase();
        paragraphList = (ListView) findViewById(R.id.ownWordsList);
        paragraphList.setOnItemClickListener(this::showParagraphOptions);
        loadParagraphs();

        String added = getIntent().getStringExtra("isParaAdded");
        if ("yesAdded".equals(added)) {
            showToast("The paragraph added successfully");
        } else if ("yesUpdated".equals(added)) {
            showToast("The paragraph updated successfully");
        }

        if (!prefs.getIAProMode() && !prefs.getSProMode()) {
            proDialog = new Dialog(this, R.style.CenterScreenDialog);
            proDialog.setContentView(R.layout.dialog_own_words_pro);
            proDialog.setCancelable(false);
            proDialog.findViewById(R.id.ownWordsProButton).setOnClickListener(new OwnWordsClickListener(this, 1));
            proDialog.findViewById(R.id.ownWordsProCancel).setOnClickListener(new OwnWordsClickListener(this, 2));
            proDialog.show();
        }
    }

    /** Shows every saved paragraph; the empty view stands in when there is none. */
    public final void loadParagraphs() {
        closeParagraphCursor();
        Cursor cursor = dbHelper.getAllParagraphs();
        paragraphList.setEmptyView(findViewById(NPFog.d(2119628571)));
        paragraphList.setAdapter(new SimpleCursorAdapter(this, R.layout.own_words_list_layout, cursor, fromColumns, toViews, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER));
    }

    private void closeParagraphCursor() {
        if (paragraphList != null && paragraphList.getAdapter() instanceof CursorAdapter) {
            ((CursorAdapter) paragraphList.getAdapter()).changeCursor(null);
        }
    }

    /** The menu of one paragraph: edit it, delete it (after a second confirmation) or close. */
    public final void showParagraphOptions(AdapterView<?> parent, View row, int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Own paragraph " + id);
        builder.setMessage(((TextView) row.findViewById(NPFog.d(2119627290))).getText());
        builder.setPositiveButton("Edit", new EditWordClickListener(this, row));
        builder.setNegativeButton("Delete", new DeleteParagraphClickListener(this, id));
        builder.setNeutralButton("Cancel", null);
        confirmDialog = builder.create();
        confirmDialog.show();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The one menu entry of this screen: the remove-ads offer, for users who are not Pro.
        if (!prefs.getIAProMode() && !prefs.getSProMode()) {
            menu.add(Menu.NONE, R.id.opRemoveAds, Menu.NONE, "Remove ads");
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.opRemoveAds) {
            removeAdsDialog = new Dialog(this, R.style.CenterScreenDialog);
            removeAdsDialog.setContentView(R.layout.remove_ads_dialog_layout);
            removeAdsDialog.setCancelable(false);
            removeAdsDialog.findViewById(R.id.layoutContainer).setOnClickListener(new OwnWordsClickListener(this, 4));
            removeAdsDialog.findViewById(R.id.adDialogUpgradeToProButton).setOnClickListener(new OwnWordsClickListener(this, 4));
            removeAdsDialog.findViewById(R.id.adDialogCancelTextView).setOnClickListener(new OwnWordsClickListener(this, 5));
            removeAdsDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public final void onDestroy() {
        for (Dialog dialog : new Dialog[]{proDialog, removeAdsDialog, confirmDialog, infoDialog}) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        if (toast != null) {
            toast.cancel();
        }
        closeParagraphCursor();
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }
}
