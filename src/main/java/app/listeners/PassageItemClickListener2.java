/*
 * Handles taps in two passage lists shown by GiveTestActivity, reached through holder.owner, and
 * writes the chosen passage title into holder.titleView. Mode 0 picks a custom passage: it closes
 * alertDialog, shows the id padded to two digits, saves the id with setCustomPId and colours the
 * title for the current theme. Any other mode picks a built-in passage: rows 0, 48 and 96 are
 * ignored. For users without either pro flag, rows 31 to 47, 76 to 95 and 117 to 133 open an
 * upgrade dialog when the preference UserV is "yes". A valid pick closes confirmDialog, saves the
 * title through setSetPara, applies the theme colour and hides holder.detailView.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brisavio.typingspeedtestapp.GiveTestActivity;

public final class PassageItemClickListener2 implements AdapterView.OnItemClickListener {
    /**
     * Fixed at construction; 0 is the custom-passage list and every other value is the built-in
     * list.
     */
    public final int mode;
    /**
     * Supplies the owner activity and the title and detail views this listener updates; owner is
     * cast to GiveTestActivity in every branch, so it must be of that type.
     */
    public final DialogHost holder;

    public PassageItemClickListener2(DialogHost holder, int i) {

        this.mode = i;
        this.holder = holder;

    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.mode) {
            case 0: {
                // The label uses id, not position; ids below 10 get a leading zero, so id 7 gives
                // "custom passage 07" and id 12 gives "custom passage 12".
                if (id < 10) {
                    if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).alertDialog != null && ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).alertDialog.isShowing()) {
                        ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).alertDialog.dismiss();
                    }
                    // The dialog is closed before the title is set, so the choice shows as soon as
                    // the list disappears; the id is then saved as an int.
                    holder.titleView.setText("custom passage 0" + id);
                } else {
                    if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).alertDialog != null && ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).alertDialog.isShowing()) {
                        ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).alertDialog.dismiss();
                    }
                    holder.titleView.setText("custom passage " + id);
                }
                ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.setCustomPId((int) id);
                // Title colour follows the theme, checked in order: night gives #FFFFFF, cool
                // gives #B6C5C9 and any other theme gives #000000. The same three colours are used
                // in every branch below.
                if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.getNightTm()) {
                    holder.titleView.setTextColor(Color.parseColor("#FFFFFF"));
                } else if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.getCoolTm()) {
                    holder.titleView.setTextColor(Color.parseColor("#B6C5C9"));
                } else {
                    holder.titleView.setTextColor(Color.parseColor("#000000"));
                }


                break;
            }
            default: {

                // Locals for the two holder views shared by all the selection paths in this case.
                View detailsView = holder.detailView;
                TextView holderTitle = holder.titleView;

                //noinspection ConstantConditions
                if (((GiveTestActivity) holder.owner).settings.getIAProMode() || ((GiveTestActivity) holder.owner).settings.getSProMode()) {
                    // Reached when either pro flag is set, so every row is open except positions
                    // 0, 48 and 96. Those three positions are skipped in every path, and tapping
                    // them changes nothing.
                    if (position != 0 && position != 48 && position != 96) {
                        // Same padding as the custom list: id 5 becomes "passage 05" and id 23
                        // becomes "passage 23".
                        if (id < 10) {
                            if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog != null && ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog.isShowing()) {
                                ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog.dismiss();
                            }
                            // The stored passage string is built the same way as the displayed
                            // title, so the saved choice matches the label on screen.
                            holderTitle.setText("passage 0" + id);
                            ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.setSetPara("passage 0" + id);
                        } else {
                            if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog != null && ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog.isShowing()) {
                                ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog.dismiss();
                            }
                            holderTitle.setText("passage " + id);
                            ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.setSetPara("passage " + id);
                        }
                        if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.getNightTm()) {
                            holderTitle.setTextColor(Color.parseColor("#FFFFFF"));
                        } else if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.getCoolTm()) {
                            holderTitle.setTextColor(Color.parseColor("#B6C5C9"));
                        } else {
                            holderTitle.setTextColor(Color.parseColor("#000000"));
                        }

                        // The detail view is hidden only after a valid pick; a skipped row leaves
                        // it as it was.
                        detailsView.setVisibility(View.GONE);
                    }
                } else {
                    // For users without pro, the locked rows are enforced only when UserV equals
                    // "yes". Any other value, including the "" default for a missing key, falls to
                    // the last else branch, where every row but 0, 48 and 96 can be chosen.
                    if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.prefs.getString("UserV", "").equals("yes")) {
                        // True for any position outside three inclusive ranges, 31–47, 76–95 and
                        // 117–133, which match the ranges in the dialog text. Position 40 fails
                        // and opens the upgrade dialog, while position 50 passes. The test uses
                        // position, but the title uses id.
                        if (position != 31 && position != 32 && position != 33 && position != 34 && position != 35 && position != 36 && position != 37 &&
                                position != 38 && position != 39 && position != 40 && position != 41 && position != 42 && position != 43 && position != 44 &&
                                position != 45 && position != 46 && position != 47 && position != 76 && position != 77 && position != 78 && position != 79 &&
                                position != 80 && position != 81 && position != 82 && position != 83 && position != 84 && position != 85 && position != 86 &&
                                position != 87 && position != 88 && position != 89 && position != 90 && position != 91 && position != 92 && position != 93 &&
                                position != 94 && position != 95 && position != 117 && position != 118 && position != 119 && position != 120 && position != 121 &&
                                position != 122 && position != 123 && position != 124 && position != 125 && position != 126 && position != 127 && position != 128 &&
                                position != 129 && position != 130 && position != 131 && position != 132 && position != 133) {
                            // From here on the selection is the same as in the pro path above.
                            if (position != 0 && position != 48 && position != 96) {
                                if (id < 10) {
                                    if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog != null && ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog.isShowing()) {
                                        ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog.dismiss();
                                    }
                                    holderTitle.setText("passage 0" + id);
                                    ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.setSetPara("passage 0" + id);
                                } else {
                                    if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog != null && ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog.isShowing()) {
                                        ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog.dismiss();
                                    }
                                    holderTitle.setText("passage " + id);
                                    ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.setSetPara("passage " + id);
                                }
                                if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.getNightTm()) {
                                    holderTitle.setTextColor(Color.parseColor("#FFFFFF"));
                                } else if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.getCoolTm()) {
                                    holderTitle.setTextColor(Color.parseColor("#B6C5C9"));
                                } else {
                                    holderTitle.setTextColor(Color.parseColor("#000000"));
                                }
                                detailsView.setVisibility(View.GONE);
                            }


                        } else {


                            // The upgrade dialog is stored in confirmDialog2, not confirmDialog,
                            // and neither the title nor the detail view changes, so the earlier
                            // selection stays in place.
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner));
                            alertDialogBuilder.setTitle("   Passage of Pro Version");
                            alertDialogBuilder.setMessage("Passages (31 to 47), (76 to 95) and (117 to 133) are available in the Pro Version only. If you want to use these passages then first you need to get the Pro Version of this app.");

                            // ConfirmDialogClickListener gets code 1 and DialogButtonListener gets
                            // code 5, and both receive this listener to reach the owner activity.
                            alertDialogBuilder.setPositiveButton("Get pro version", new ConfirmDialogClickListener(1, this));
                            alertDialogBuilder.setNeutralButton("Cancel", new DialogButtonListener(5, this));
                            ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog2 = alertDialogBuilder.create();
                            ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog2.show();


                        }
                    } else {
                        // With UserV not "yes", nothing is locked here; the selection works as in
                        // the pro path.
                        if (position != 0 && position != 48 && position != 96) {
                            if (id < 10) {
                                if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog != null && ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog.isShowing()) {
                                    ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog.dismiss();
                                }
                                holderTitle.setText("passage 0" + id);
                                ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.setSetPara("passage 0" + id);
                            } else {
                                if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog != null && ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog.isShowing()) {
                                    ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).confirmDialog.dismiss();
                                }
                                holderTitle.setText("passage " + id);
                                ((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.setSetPara("passage " + id);
                            }
                            if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.getNightTm()) {
                                holderTitle.setTextColor(Color.parseColor("#FFFFFF"));
                            } else if (((com.brisavio.typingspeedtestapp.GiveTestActivity) holder.owner).settings.getCoolTm()) {
                                holderTitle.setTextColor(Color.parseColor("#B6C5C9"));
                            } else {
                                holderTitle.setTextColor(Color.parseColor("#000000"));
                            }
                            detailsView.setVisibility(View.GONE);
                        }
                    }
                }


                break;
            }
        }
    }
}
