/*
 * Handles clicks on the typing result screen and on the rating dialog it can raise, with the
 * branch value choosing the action. Branch 0 and the default record which control was used in
 * lastCount, call markAppRated and open the app's store page. Branch 1 closes the open dialogs and
 * returns to the main screen, and branch 2 asks whether the user has already rated. Branch 3 runs
 * from the finish button: it either shows the rating dialog or leaves the screen, through an
 * interstitial ad when one is allowed and ready, or else straight to the main screen. The rating
 * dialog wires its own controls back to branches 0, 2 and 4.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.TypingResultActivity;

import np.NPFog;

public final class TypingResultClickListener implements View.OnClickListener {
    public final int branch;
    public final TypingResultActivity activity;

    public TypingResultClickListener(TypingResultActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (branch) {
            case 0 -> {
                TypingResultActivity ctx4 = this.activity;
                // lastCount 5 marks this path and 4 marks the default one. returnToMain is set
                // before the try, so it holds even when the store launch fails.
                ctx4.lastCount = 5;
                ctx4.returnToMain = true;
                try {
                    // If dialog is null this call throws, so markAppRated and the store launch are
                    // skipped and only the catch runs.
                    if (ctx4.dialog.isShowing()) {
                        ctx4.dialog.dismiss();
                    }
                    // The rated mark is saved before the store page opens, so it stays set even if
                    // no app handles the view intent and the catch runs.
                    ctx4.settings.markAppRated();
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.typingspeedtestapp");
                    ctx4.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ctx4.dialog != null && ctx4.dialog.isShowing()) {
                        ctx4.dialog.dismiss();
                    }
                }
            }
            case 1 -> {
                TypingResultActivity ctx2 = this.activity;
                ctx2.returnToMain = true;
                if (ctx2.loadingDialog != null && ctx2.loadingDialog.isShowing()) {
                    ctx2.loadingDialog.dismiss();
                }
                if (ctx2.dialog != null && ctx2.dialog.isShowing()) {
                    ctx2.dialog.dismiss();
                }
                // An existing MainActivity is reused and the activities above it are finished.
                Intent intent = (new Intent(ctx2, MainActivity.class)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ctx2.startActivity(intent);
                // startActivity only queues the launch, so the in-progress setting is still
                // cleared on this screen.
                ctx2.settings.setInProgress(false);
            }
            case 2 -> {
                TypingResultActivity ctx3 = this.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx3);
                builder.setTitle("       Are you sure?");
                builder.setMessage("Have you already rated this app?");
                // The Yes and neutral buttons hand this listener to their own click handlers,
                // which reach the activity through its field.
                builder.setPositiveButton( "Yes",new ConfirmDialogClickListener(7,this));
                String neutralText = ctx3.getResources().getString(NPFog.d(2119037991));
                builder.setNeutralButton(neutralText, new DialogButtonListener(16, this));
                ctx3.alertDialog = builder.create();

                try {
                    // The alert is shown only while the activity reference resolves and the screen
                    // is not marked destroyed. Errors from showing are only printed.
                    if (ctx3.activityRef.get() != null && !ctx3.destroyed) {
                        ctx3.alertDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            case 3 -> {
                TypingResultActivity ctx = this.activity;
                // Example: a rated flag of 0 with a test count of 1 or 2 shows the rating dialog.
                // A rated flag of 0 with a count of 3, or any nonzero rated flag, takes the ad
                // path.
                if (ctx.settings.getRatedFlag() == 0) {
                    if (ctx.settings.getTestCount() != 1 && ctx.settings.getTestCount() != 2) {
                        if (ctx.isAdAllowed()) {
                            // The ad is shown only when the ad object exists and is ready.
                            // Otherwise, or when ads are not allowed, the main screen is reused
                            // with FLAG_ACTIVITY_CLEAR_TOP, which finishes the screens above it.
                            if (ctx.interstitialAd != null && ctx.interstitialAd.isReady()) {
                                ctx.interstitialAd.showAd();
                            } else {
                                Intent intent = (new Intent(ctx, MainActivity.class)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                ctx.startActivity(intent);
                            }
                        } else {
                            Intent intent = (new Intent(ctx, MainActivity.class)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ctx.startActivity(intent);
                        }
                    } else {
                        try {
                            ctx.dialog = new Dialog(ctx, R.style.FullScreenDialog);
                            ctx.dialog.setContentView(NPFog.d(2119431820));
                            // Not cancelable, so the back key and outside taps do not dismiss it.
                            ctx.dialog.setCancelable(false);
                            Button
                                    later = (Button) ctx.dialog.findViewById(NPFog.d(2119628523)),
                                    rate = (Button) ctx.dialog.findViewById(NPFog.d(2119628490)),
                                    tapReminder = (Button) ctx.dialog.findViewById(NPFog.d(2119628516));
                            ImageView
                                    improve = (ImageView) ctx.dialog.findViewById(NPFog.d(2119628770)),
                                    remember = (ImageView) ctx.dialog.findViewById(NPFog.d(2119628771)),
                                    speed = (ImageView) ctx.dialog.findViewById(NPFog.d(2119628700)),
                                    cancel = (ImageView) ctx.dialog.findViewById(NPFog.d(2119628701)),
                                    iconInitial = (ImageView) ctx.dialog.findViewById(NPFog.d(2119628702));
                            try {
                                // The icon pulses between alpha 0.5 and 1.3 at 600 ms a run,
                                // reversing each time. Thirty repeats give 31 runs, about 18.6
                                // seconds in all. A failure here only loses the animation.
                                ctx.fadeAnimator = ObjectAnimator.ofFloat(iconInitial, "alpha", 0.5f, 1.3f);
                                ctx.fadeAnimator.setDuration(600);
                                ctx.fadeAnimator.setRepeatCount(30);
                                ctx.fadeAnimator.setRepeatMode(ValueAnimator.REVERSE);
                                ctx.fadeAnimator.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The three icons share the reminder button with their blink
                            // listeners. The close icon goes to branch 4, handled by the default
                            // case, and the main icon goes to branch 0, so both open the store
                            // page with different lastCount values.
                            improve.setOnClickListener(new TypingResultBlinkListener(ctx, tapReminder, 0));
                            remember.setOnClickListener(new TypingResultBlinkListener(ctx, tapReminder, 1));
                            speed.setOnClickListener(new TypingResultBlinkListener(ctx, tapReminder, 2));
                            cancel.setOnClickListener(new TypingResultClickListener(ctx, 4));
                            iconInitial.setOnClickListener(new TypingResultClickListener(ctx, 0));
                            tapReminder.setOnClickListener(new RatingDialogListener(ctx, 0));
                            later.setOnClickListener(new RatingDialogListener(ctx, 1));
                            rate.setOnClickListener(new TypingResultClickListener(ctx, 2));
                            // The dismiss handler with branch 9 runs however the dialog closes.
                            ctx.dialog.setOnDismissListener(new DialogDismissHandler(9, ctx));

                            try {
                                if (ctx.activityRef.get() != null && !ctx.destroyed) {
                                    ctx.dialog.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // This runs after both try blocks, so the finish button is hidden even
                        // when building or showing the dialog failed.
                        ctx.finishButton.setVisibility(View.INVISIBLE);
                    }
                } else if (ctx.isAdAllowed()) {
                    if (ctx.interstitialAd != null && ctx.interstitialAd.isReady()) {
                        ctx.interstitialAd.showAd();
                    } else {
                        Intent intent = (new Intent(ctx, MainActivity.class)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ctx.startActivity(intent);
                    }
                } else {
                    Intent intent = (new Intent(ctx, MainActivity.class)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ctx.startActivity(intent);
                }

            }
            // Handles branch 4 and any other value with the same steps as branch 0, but lastCount
            // is 4.
            default -> {
                TypingResultActivity ctx1 = this.activity;
                ctx1.lastCount = 4;
                ctx1.returnToMain = true;

                try {
                    if (ctx1.dialog.isShowing()) {
                        ctx1.dialog.dismiss();
                    }

                    ctx1.settings.markAppRated();
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.typingspeedtestapp");
                    ctx1.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ctx1.dialog != null && ctx1.dialog.isShowing()) {
                        ctx1.dialog.dismiss();
                    }
                }
            }
        }
    }
}
