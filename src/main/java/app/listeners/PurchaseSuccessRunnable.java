/*
 * Shows the purchase-success dialog on SubscriptionActivity: kind 0 uses the subscription wording
 * and any other kind the lifetime wording. Each variant wires OK and dismiss handlers that receive
 * this runnable, so those handlers can reach activity through it.
 */
package app.listeners;

import android.app.AlertDialog;

import com.brisavio.typingspeedtestapp.SubscriptionActivity;

public final class PurchaseSuccessRunnable implements Runnable{
    /**
     * 0 picks the subscription dialog with OK handler kind 10 and dismiss handler kind 7; other
     * values use 11 and 8.
     */
    public final int kind;
    public final SubscriptionActivity activity;

    public PurchaseSuccessRunnable(SubscriptionActivity subscriptionActivity, int type) {
        kind = type;
        activity = subscriptionActivity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("     Purchase is successful");
                    builder.setMessage("You have purchased the pro version successfully. Now you can use all the pro features and ads free experience of this app as long as your subscription is active. \nTHANK YOU FOR YOUR PURCHASE");
                    builder.setPositiveButton("OK", new DialogButtonListener(10, this));
                    builder.setOnDismissListener(new DialogDismissHandler(7, this));

                    // The dialog is kept in activity.purchaseDialog, and isRestoring becomes true
                    // only after show returns; if building or showing throws, the exception is
                    // printed and isRestoring is left as it was.
                    activity.purchaseDialog = builder.create();
                    activity.purchaseDialog.show();

                    activity.isRestoring = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            default: {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("     Purchase is successful");
                    builder.setMessage("You have purchased the Pro Version successfully for LifeTime. Now you can use all the pro features and ads free experience of this app. \nTHANK YOU FOR YOUR PURCHASE");
                    builder.setPositiveButton("OK", new DialogButtonListener(11, this));
                    builder.setOnDismissListener(new DialogDismissHandler(8, this));
                    activity.purchaseDialog = builder.create();
                    activity.purchaseDialog.show();

                    activity.isRestoring = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
