/*
 * Reacts to one settings checkbox, picked by option, and keeps groups of exclusive boxes and their
 * appPrefs flags in step: options 0, 11 and the default case cover the font boxes (md, sm, L); 1
 * and 2 cover landscape and portrait; 3 to 7 cover five themes; 8 to 10 cover the level boxes
 * (hard, medium, easy). Ticking a box sets its flag, ticks it, then clears and unticks the rest of
 * its group. Font and theme choices, and orientation changes below SDK 36, relaunch
 * SettingsActivity and finish the current one. Themes 4 to 6 need a pro flag, otherwise an upgrade
 * dialog appears.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.SettingsActivity;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0 to 11 have their own case; any other value, such as 12, falls to the default case
     * for the L font box.
     */
    public final int option;
    /**
     * Supplies appPrefs, every checkbox field and the dialog and restart calls; those fields must
     * be set before any box fires, or the handler throws NullPointerException.
     */
    public final SettingsActivity activity;

    public SettingsToggleListener(SettingsActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    /**
     * The box is identified only by option; buttonView is not read, so one instance must be
     * attached per box with the matching option.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (option) {
            case 0 -> {
                // The own box is ticked before the others are unticked; if those boxes carry their
                // own listeners, each untick re-enters with isChecked false, finds this box
                // already ticked and only clears its own flag.
                if (isChecked) {
                    activity.appPrefs.setMdFontMode(true);
                    activity.mdFontCheck.setChecked(true);
                    activity.appPrefs.setSmFontMode(false);
                    activity.appPrefs.setLFontMode(false);
                    activity.smFontCheck.setChecked(false);
                    activity.lFontCheck.setChecked(false);
                    // Starting a fresh SettingsActivity and finishing this one rebuilds the screen
                    // after the flags are saved; the steps run in this order so the new instance
                    // starts after the prefs change.
                    Intent o = new Intent(activity, SettingsActivity.class);
                    activity.startActivity(o);
                    activity.finish();
                } else {
                    // Fallback: if sm or L is still ticked, only md is cleared; if neither is, the
                    // else branch ticks md again, so with only md ticked, unticking it leaves md
                    // ticked and its flag true.
                    if (activity.smFontCheck.isChecked() || activity.lFontCheck.isChecked()) {
                        activity.appPrefs.setMdFontMode(false);
                        activity.mdFontCheck.setChecked(false);
                    } else {
                        activity.appPrefs.setMdFontMode(true);
                        activity.mdFontCheck.setChecked(true);
                        activity.appPrefs.setSmFontMode(false);
                        activity.appPrefs.setLFontMode(false);
                        activity.smFontCheck.setChecked(false);
                        activity.lFontCheck.setChecked(false);
                    }
                }
            }
            // Unticking landscape does not tick portrait, so both boxes can end unticked while the
            // landscape flag is false.
            case 1 -> {
                if (isChecked) {
                    activity.appPrefs.setLandscapeMode(true);
                    activity.landscapeCheck.setChecked(true);
                    activity.portraitCheck.setChecked(false);
                } else {
                    activity.appPrefs.setLandscapeMode(false);
                    activity.landscapeCheck.setChecked(false);
                }
                // Navigate to your settings activity
                if(Build.VERSION.SDK_INT < 36) {
                    Intent o = new Intent(activity, SettingsActivity.class);
                    activity.startActivity(o);
                    activity.finish();
                }
            }
            // Portrait has no flag of its own and is stored as landscape false; unticking portrait
            // changes nothing.
            case 2 -> {
                if (isChecked) {
                    activity.appPrefs.setLandscapeMode(false);
                    activity.portraitCheck.setChecked(true);
                    activity.landscapeCheck.setChecked(false);
                    // Navigate to your settings activity
                    if(Build.VERSION.SDK_INT < 36) {
                        Intent o = new Intent(activity, SettingsActivity.class);
                        activity.startActivity(o);
                        activity.finish();
                    }
                }
            }
            // Theme group: unticking a theme box clears only its own flag and has no fallback,
            // unlike the font and level groups, so all five theme boxes can end unticked.
            case 3 -> {
                if (isChecked) {
                    int DEFAULT_THEME = R.style.Theme_NightModeTheme;
                    // Here a night check clears the default, cool and pastel flags and boxes.
                    activity.setTheme(DEFAULT_THEME);
                    // The night flag is set before the others are cleared; the restart below then
                    // rebuilds the screen.
                    activity.appPrefs.setNightTm(true);
                    activity.nightCheck.setChecked(true);
                    activity.appPrefs.setDefaultTm(false);
                    activity.defaultCheck.setChecked(false);
                    activity.appPrefs.setCoolTm(false);
                    activity.coolCheck.setChecked(false);
                    activity.appPrefs.setPPTheme(false);
                    activity.ppCheck.setChecked(false);
                    activity.appPrefs.setPMTheme(false);
                    activity.pmCheck.setChecked(false);
                    Intent o = new Intent(activity, SettingsActivity.class);
                    activity.startActivity(o);
                    activity.finish();
                } else {
                    activity.appPrefs.setNightTm(false);
                    activity.nightCheck.setChecked(false);
                }
            }
            // Either getSProMode or getIAProMode being true allows the theme; with both false the
            // dialog below is shown and no flag is changed.
            case 4 -> {
                if (isChecked) {
                    if (activity.appPrefs.getSProMode() || activity.appPrefs.getIAProMode()) {
                        // Pro Version
                        int DEFAULT_THEME = R.style.Theme_PastelPeachTheme;
                        // setTheme is applied to this instance before the relaunch, and the flag
                        // written next is what remains for later screens.
                        activity.setTheme(DEFAULT_THEME);
                        activity.appPrefs.setPPTheme(true);
                        activity.ppCheck.setChecked(true);
                        activity.appPrefs.setPMTheme(false);
                        activity.pmCheck.setChecked(false);
                        activity.appPrefs.setCoolTm(false);
                        activity.coolCheck.setChecked(false);
                        activity.appPrefs.setDefaultTm(false);
                        activity.defaultCheck.setChecked(false);
                        activity.appPrefs.setNightTm(false);
                        activity.nightCheck.setChecked(false);
                        Intent o = new Intent(activity, SettingsActivity.class);
                        activity.startActivity(o);
                        activity.finish();
                    } else {
                        // Non-Pro Version
                        AlertDialog.Builder d = new AlertDialog.Builder(activity);
                        String s1 = "Pastel Peach Theme is available in Pro Version";
                        d.setTitle(s1);
                        String s2 = "This theme is available in the Pro Version only. To use this eye soothing theme in this app, you need to get the Pro Version of this app.";
                        d.setMessage(s2);
                        String s3 = "Get Pro Version";
                        // Each pro theme dialog passes its own pair of SettingsDialogListener
                        // modes: 0 and 1 here, 2 and 3 for the cool theme, 4 and 5 for the pastel
                        // mint theme.
                        d.setPositiveButton(s3, new SettingsDialogListener(activity, 0));
                        // The cancel label comes from the R.string.btnCancelStr resource, while
                        // the other dialog texts are inline strings.
                        d.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr),
                                           new SettingsDialogListener(activity, 1));
                        // Kept in activity.activeDialog, replacing any earlier reference there.
                        activity.activeDialog = d.create();
                        activity.activeDialog.show();
                    }
                } else {
                    // Unticking clears only this flag; the other theme flags stay as they were.
                    activity.appPrefs.setPPTheme(false);
                    activity.ppCheck.setChecked(false);
                }
            }
            // Same pattern as option 4, applying Theme_CoolTheme and the cool flag, with dialog
            // modes 2 and 3 when neither pro flag is set.
            case 5 -> {
                if (isChecked) {
                    if (activity.appPrefs.getSProMode() || activity.appPrefs.getIAProMode()) {
                        int DEFAULT_THEME = R.style.Theme_CoolTheme;
                        activity.setTheme(DEFAULT_THEME);
                        activity.appPrefs.setCoolTm(true);
                        activity.coolCheck.setChecked(true);
                        activity.appPrefs.setPPTheme(false);
                        activity.ppCheck.setChecked(false);
                        activity.appPrefs.setPMTheme(false);
                        activity.pmCheck.setChecked(false);
                        activity.appPrefs.setDefaultTm(false);
                        activity.defaultCheck.setChecked(false);
                        activity.appPrefs.setNightTm(false);
                        activity.nightCheck.setChecked(false);
                        Intent o = new Intent(activity, SettingsActivity.class);
                        activity.startActivity(o);
                        activity.finish();
                    } else {
                        AlertDialog.Builder d = new AlertDialog.Builder(activity);
                        String s1 = "Cool Theme is available in Pro Version";
                        d.setTitle(s1);
                        String s2 = "This theme is available in the Pro Version only. To use this eye soothing theme in this app, you need to get the Pro Version of this app.";
                        d.setMessage(s2);
                        String s3 = "Get Pro Version";
                        d.setPositiveButton(s3, new SettingsDialogListener(activity, 2));
                        d.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr),
                                           new SettingsDialogListener(activity, 3));
                        activity.activeDialog = d.create();
                        activity.activeDialog.show();
                    }
                } else {
                    activity.appPrefs.setCoolTm(false);
                    activity.coolCheck.setChecked(false);
                }
            }
            // Same pattern as option 4, applying Theme_PastelMintTheme and the PM flag, with
            // dialog modes 4 and 5 when neither pro flag is set.
            case 6 -> {
                if (isChecked) {
                    if (activity.appPrefs.getSProMode() || activity.appPrefs.getIAProMode()) {
                        int DEFAULT_THEME = R.style.Theme_PastelMintTheme;
                        activity.setTheme(DEFAULT_THEME);
                        activity.appPrefs.setPMTheme(true);
                        activity.pmCheck.setChecked(true);
                        activity.appPrefs.setPPTheme(false);
                        activity.ppCheck.setChecked(false);
                        activity.appPrefs.setCoolTm(false);
                        activity.coolCheck.setChecked(false);
                        activity.appPrefs.setDefaultTm(false);
                        activity.defaultCheck.setChecked(false);
                        activity.appPrefs.setNightTm(false);
                        activity.nightCheck.setChecked(false);
                        Intent o = new Intent(activity, SettingsActivity.class);
                        activity.startActivity(o);
                        activity.finish();
                    } else {
                        // Non-Pro Version
                        AlertDialog.Builder d = new AlertDialog.Builder(activity);
                        String s1 = "Pastel Mint Theme is available in Pro Version";
                        d.setTitle(s1);
                        String s2 = "This theme is available in the Pro Version only. To use this eye soothing theme in this app, you need to get the Pro Version of this app.";
                        d.setMessage(s2);
                        String s3 = "Get Pro Version";
                        d.setPositiveButton(s3, new SettingsDialogListener(activity, 4));
                        d.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr),
                                           new SettingsDialogListener(activity, 5));
                        activity.activeDialog = d.create();
                        activity.activeDialog.show();
                    }
                } else {
                    activity.appPrefs.setPMTheme(false);
                    activity.pmCheck.setChecked(false);
                }
            }
            // Unlike options 4 to 6, Theme_DefaultThem needs no pro flag; ticking it clears the
            // other four theme flags and boxes, then relaunches.
            case 7 -> {
                if (isChecked) {
                    int DEFAULT_THEME = R.style.Theme_DefaultThem;
                    activity.setTheme(DEFAULT_THEME);
                    activity.appPrefs.setDefaultTm(true);
                    activity.defaultCheck.setChecked(true);
                    activity.appPrefs.setPPTheme(false);
                    activity.ppCheck.setChecked(false);
                    activity.appPrefs.setPMTheme(false);
                    activity.pmCheck.setChecked(false);
                    activity.appPrefs.setNightTm(false);
                    activity.nightCheck.setChecked(false);
                    activity.appPrefs.setCoolTm(false);
                    activity.coolCheck.setChecked(false);
                    Intent o = new Intent(activity, SettingsActivity.class);
                    activity.startActivity(o);
                    activity.finish();
                } else {
                    activity.appPrefs.setDefaultTm(false);
                    activity.defaultCheck.setChecked(false);
                }
            }
            // Level boxes change only flags and checkboxes; none of options 8 to 10 relaunch the
            // activity.
            case 8 -> {
                if (isChecked) {
                    activity.appPrefs.setHardLMode(true);
                    activity.hardLCheck.setChecked(true);
                    activity.appPrefs.setMediumLMode(false);
                    activity.appPrefs.setEasyLMode(false);
                    activity.mediumLCheck.setChecked(false);
                    activity.easyLCheck.setChecked(false);
                } else {
                    // Fallback to medium: with only hard ticked, unticking it finds easy and
                    // medium clear, so medium is ticked and its flag set.
                    if (activity.easyLCheck.isChecked() || activity.mediumLCheck.isChecked()) {
                        activity.appPrefs.setHardLMode(false);
                        activity.hardLCheck.setChecked(false);
                    } else {
                        activity.appPrefs.setMediumLMode(true);
                        activity.mediumLCheck.setChecked(true);
                        activity.appPrefs.setHardLMode(false);
                        activity.appPrefs.setEasyLMode(false);
                        activity.hardLCheck.setChecked(false);
                        activity.easyLCheck.setChecked(false);
                    }
                }
            }
            // Ticking medium clears hard and easy; unticking it with neither of those ticked runs
            // the else branch, which ticks medium again.
            case 9 -> {
                if (isChecked) {
                    activity.appPrefs.setMediumLMode(true);
                    activity.mediumLCheck.setChecked(true);
                    activity.appPrefs.setHardLMode(false);
                    activity.appPrefs.setEasyLMode(false);
                    activity.hardLCheck.setChecked(false);
                    activity.easyLCheck.setChecked(false);
                } else {
                    if (activity.easyLCheck.isChecked() || activity.hardLCheck.isChecked()) {
                        activity.appPrefs.setMediumLMode(false);
                        activity.mediumLCheck.setChecked(false);
                    } else {
                        activity.appPrefs.setMediumLMode(true);
                        activity.mediumLCheck.setChecked(true);
                        activity.appPrefs.setHardLMode(false);
                        activity.appPrefs.setEasyLMode(false);
                        activity.hardLCheck.setChecked(false);
                        activity.easyLCheck.setChecked(false);
                    }
                }
            }
            case 10 -> {
                if (isChecked) {
                    activity.appPrefs.setEasyLMode(true);
                    activity.easyLCheck.setChecked(true);
                    activity.appPrefs.setMediumLMode(false);
                    activity.appPrefs.setHardLMode(false);
                    activity.mediumLCheck.setChecked(false);
                    activity.hardLCheck.setChecked(false);
                } else {
                    // With medium or hard ticked only easy is cleared; otherwise medium becomes
                    // the level, as for option 8.
                    if (activity.mediumLCheck.isChecked() || activity.hardLCheck.isChecked()) {
                        activity.appPrefs.setEasyLMode(false);
                        activity.easyLCheck.setChecked(false);
                    } else {
                        activity.appPrefs.setMediumLMode(true);
                        activity.mediumLCheck.setChecked(true);
                        activity.appPrefs.setHardLMode(false);
                        activity.appPrefs.setEasyLMode(false);
                        activity.hardLCheck.setChecked(false);
                        activity.easyLCheck.setChecked(false);
                    }
                }
            }
            // Mirrors option 0 for the sm box, relaunching on tick and falling back to md on
            // untick when neither md nor L is ticked.
            case 11 -> {
                if (isChecked) {
                    activity.appPrefs.setSmFontMode(true);
                    activity.smFontCheck.setChecked(true);
                    activity.appPrefs.setMdFontMode(false);
                    activity.appPrefs.setLFontMode(false);
                    activity.mdFontCheck.setChecked(false);
                    activity.lFontCheck.setChecked(false);
                    Intent o = new Intent(activity, SettingsActivity.class);
                    activity.startActivity(o);
                    activity.finish();
                } else {
                    if (activity.mdFontCheck.isChecked() || activity.lFontCheck.isChecked()) {
                        activity.appPrefs.setSmFontMode(false);
                        activity.smFontCheck.setChecked(false);
                    } else {
                        activity.appPrefs.setMdFontMode(true);
                        activity.mdFontCheck.setChecked(true);
                        activity.appPrefs.setSmFontMode(false);
                        activity.appPrefs.setLFontMode(false);
                        activity.smFontCheck.setChecked(false);
                        activity.lFontCheck.setChecked(false);
                    }
                }
            }
            // Handles the L font box; with only L ticked, unticking it finds md and sm clear, so
            // md is ticked and the L flag cleared.
            default -> {
                if (isChecked) {
                    activity.appPrefs.setLFontMode(true);
                    activity.lFontCheck.setChecked(true);
                    activity.appPrefs.setMdFontMode(false);
                    activity.appPrefs.setSmFontMode(false);
                    activity.mdFontCheck.setChecked(false);
                    activity.smFontCheck.setChecked(false);
                    Intent o = new Intent(activity, SettingsActivity.class);
                    activity.startActivity(o);
                    activity.finish();
                } else {
                    if (activity.mdFontCheck.isChecked() || activity.smFontCheck.isChecked()) {
                        activity.appPrefs.setLFontMode(false);
                        activity.lFontCheck.setChecked(false);
                    } else {
                        activity.appPrefs.setMdFontMode(true);
                        activity.mdFontCheck.setChecked(true);
                        activity.appPrefs.setSmFontMode(false);
                        activity.appPrefs.setLFontMode(false);
                        activity.smFontCheck.setChecked(false);
                        activity.lFontCheck.setChecked(false);
                    }
                }
            }
        }
    }
}
