/*
 * Handles taps and dialog choices from the main menu, the rating prompt and the exit flow, with
 * the action picked by the mode given to the constructor. Modes 0 and 1 record a star rating, mark
 * the app as rated in settings and open the store page. Mode 2 closes the rating dialogs, 3 asks
 * for confirmation, 4 resets several display settings and finishes the activity, and 5 closes the
 * exit dialog. Mode 6 acts on the navigation drawer, and 7, 8 and the default start other screens.
 * All shared state lives on the MainActivity passed in, mainly its settings, its dialog fields and
 * its flags.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brisavio.typingspeedtestapp.LearnTypingActivity;
import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.SettingsActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

import np.NPFog;

public final class MainMenuClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 to 8 have their own case, and any other value opens the
     * subscription screen.
     */
    public final int mode;
    public final MainActivity activity;

    public MainMenuClickListener2(MainActivity activity, int index) {
        this.mode = index;

        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {

        switch (this.mode) {
            case 0: {
                // starRating is set before anything that can throw, so it keeps 4 even if the
                // store page never opens. Case 1 is identical except that it records 5.
                this.activity.starRating = 4;
                // If rateDialog is null, isShowing throws into the catch below, so neither
                // settings call nor the store launch happens, but starRating has already been set.
                try {
                    if (this.activity.rateDialog.isShowing())
                    {
                        this.activity.rateDialog.dismiss();
                    }
                    // Marking the app as rated and bumping StoreNoOfResult happen before
                    // startActivity, so both persist even when no app can open the link.
                    this.activity.settings.setStoreAlreadyRated();
                    this.activity.settings.incrementStoreNoOfResult();
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.typingtutor");
                    // ACTION_VIEW with an https Uri lets the system choose the app that opens the
                    // link; if there is none, startActivity throws ActivityNotFoundException,
                    // which the catch below handles.
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // The dismiss is repeated here with a null check because the exception may
                    // have been thrown before the first dismiss ran.
                    if (this.activity.rateDialog != null && this.activity.rateDialog.isShowing()) {
                        this.activity.rateDialog.dismiss();
                    }


                }
                break;
            }
            case 1: {
                this.activity.starRating = 5;
                try {
                    if (this.activity.rateDialog.isShowing())
                    {
                        this.activity.rateDialog.dismiss();
                    }
                    this.activity.settings.setStoreAlreadyRated();
                    this.activity.settings.incrementStoreNoOfResult();
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.typingtutor");
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    if (this.activity.rateDialog != null && this.activity.rateDialog.isShowing()) {
                        this.activity.rateDialog.dismiss();
                    }
                }
                break;
            }
            case 2: {

                // The two rating dialogs are checked separately, each guarded against null, so
                // this works whichever of them is on screen.
                if (this.activity.ratingDialog != null && this.activity.ratingDialog.isShowing()) {

                    this.activity.ratingDialog.dismiss();
                }
                if (this.activity.rateDialog != null && this.activity.rateDialog.isShowing()) {

                    this.activity.rateDialog.dismiss();
                }


                // Dismissing still counts as a result: StoreNoOfResult rises, but
                // setStoreAlreadyRated is not called, unlike in modes 0 and 1.
                this.activity.settings.incrementStoreNoOfResult();

                break;
            }
            case 3: {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle("       Are you sure?");
                alertDialogBuilder.setMessage("Have you already rated this app?");
                // Yes goes to ConfirmDialogClickListener with code 3 and the neutral button to
                // DialogButtonListener with code 6; both get this listener so they can reach the
                // activity.
                alertDialogBuilder.setPositiveButton("Yes", new ConfirmDialogClickListener(3, this));
                alertDialogBuilder.setNeutralButton(this.activity.getResources().getString(NPFog.d(2119037991)),
                        new DialogButtonListener(6, this));
                // The dialog is stored on the activity before show, so a later handler can dismiss
                // it even if show is skipped below.
                this.activity.confirmRateDialog = alertDialogBuilder.create();
                try {
                    final MainActivity self = this.activity.activityRef.get();
                    // Showing a dialog on a finishing or destroyed activity can fail with a window
                    // error. The activityRef lookup and the isDestroyed flag skip show in that
                    // case, and the catch covers any other failure.
                    if (self != null && !this.activity.isDestroyed) {
                        this.activity.confirmRateDialog.show();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();

                }

                break;
            }
            case 4: {

                // MainBackP is raised on every exit below. Once it passes 150 it is reset to 0
                // first. apply() updates the in-memory preferences at once, so if getMainBackP
                // reads these prefs, 151 becomes 0 and then 1 by the end of this case.
                if (this.activity.settings.getMainBackP() > 150) {

                    SharedPreferences.Editor edit = this.activity.settings.prefs.edit();
                    edit.putInt("MainBackP", 0);
                    edit.apply();
                }
                // When StoreNoOfResult exceeds 154 it drops back to 5, and NRS150CRS is
                // incremented each time this reset happens.
                if (this.activity.settings.getStoreNoOfResult() > 154) {

                    SharedPreferences.Editor edit = this.activity.settings.prefs.edit();
                    edit.putInt("StoreNoOfResult", 5);
                    edit.apply();

                    SharedPreferences.Editor edit2 = this.activity.settings.prefs.edit();
                    edit2.putInt("NRS150CRS", this.activity.settings.getNRS150CRS() + 1);
                    edit2.apply();
                }

                // Before leaving, each set flag is returned to its partner: NotHighlightMode gives
                // way to HighlightMode, MnlScrMode to AScrMode and HideRMode to InstantRMode,
                // while ExmMode, PrcMode and LandscapeMode are simply cleared.
                if (this.activity.settings.getNotHighlightMode()) {
                    this.activity.settings.setNotHighlightMode(false);
                    this.activity.settings.setHighlightMode(true);
                }
                if (this.activity.settings.getExmMode()) {
                    this.activity.settings.setExmMode(false);
                }
                if (this.activity.settings.getPrcMode()) {
                    this.activity.settings.setPrcMode(false);
                }
                if (this.activity.settings.getMnlScrMode()) {
                    this.activity.settings.setMnlScrMode(false);
                    this.activity.settings.setAScrMode(true);
                }
                if (this.activity.settings.getHideRMode()) {
                    this.activity.settings.setHideRMode(false);
                    this.activity.settings.setInstantRMode(true);
                }

                if (this.activity.settings.getLandscapeMode()) {
                    this.activity.settings.setLandscapeMode(false);
                }

                // fullScreenShown is cleared here just as in mode 5, so the flag reads false
                // whichever path closed the exit flow.
                this.activity.fullScreenShown = false;


                // The increment runs after the reset check above, so the count always includes
                // this exit.
                SharedPreferences.Editor editor5 = this.activity.settings.prefs.edit();
                editor5.putInt("MainBackP", this.activity.settings.getMainBackP() + 1);
                editor5.apply();

                // The preference writes above use apply, which returns at once and writes to disk
                // in the background, so finishing straight away does not wait for them.
                this.activity.finish();


                break;
            }
            case 5: {

                // Closes the exit dialog if it is showing and clears fullScreenShown.
                if (this.activity.fullScreenDialog != null && this.activity.fullScreenDialog.isShowing()) {
                    this.activity.fullScreenDialog.dismiss();
                }

                this.activity.fullScreenShown = false;

                break;
            }
            case 6: {

                try {
                    // The drawer call runs only when no start-side drawer is found or that drawer
                    // is not open; if it is already open, the tap does nothing.
                    final View view6 = this.activity.drawerLayout.findDrawerWithGravity(GravityCompat.START);
                    if (view6 == null || !DrawerLayout.isDrawerOpen(view6)) {
                        this.activity.drawerLayout.r();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                break;
            }
            case 7: {

                this.activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
            }
            case 8: {

                // Pro users always reach the learn screen. Others need a network connection or a
                // StoreIDS above 20; otherwise StoreIDS is incremented and the no-internet dialog
                // appears. Counting from 0, the 22nd tap opens the screen.
                if (!this.activity.settings.getIAProMode() && !this.activity.settings.getSProMode()) {

                    if (this.activity.isNetworkAvailable()) {

                        try {
                            this.activity.startActivity(new Intent(this.activity, LearnTypingActivity.class));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } else if (this.activity.settings.getStoreIDS() > 20) {

                        this.activity.startActivity(new Intent(this.activity, LearnTypingActivity.class));
                    } else {
                        this.activity.settings.incrementStoreIDS();
                        this.activity.showNoInternetDialog();
                    }
                } else {
                    try {
                        this.activity.startActivity(new Intent(this.activity, LearnTypingActivity.class));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                break;
            }
            // Any mode outside 0 to 8 lands here.
            default: {

                this.activity.startActivity(new Intent(this.activity, SubscriptionActivity.class));
                break;
            }
        }
    }
}
