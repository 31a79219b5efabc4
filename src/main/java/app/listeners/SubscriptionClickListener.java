/*
 * Handles two SubscriptionActivity buttons, chosen by mode. Mode 0 acts on the exact text of
 * statusText. The reload message restarts the screen, the already-purchased message starts a
 * purchase check and schedules DelayedCheckRunnable, and any other text does nothing. Other modes
 * close the screen, opening MainActivity first when originActivity is fromSplash.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

public class SubscriptionClickListener implements View.OnClickListener
{
    public final SubscriptionActivity activity;
    public final int mode;

    public SubscriptionClickListener(SubscriptionActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        switch (mode)
        {
            case 0:
            {
                SubscriptionActivity a = activity;
                if (a.statusText.getText().toString().equals("After connecting to the internet, click here to reload this page"))
                {
                    // A new SubscriptionActivity is started before this one finishes, so the page
                    // is built again from scratch.
                    Intent intent = new Intent(a, SubscriptionActivity.class);
                    a.startActivity(intent);
                    a.finish();
                }
                else if (a.statusText.getText().toString().equals("You have already purchased the Pro Version. Click here to view the purchased details"))
                {
                    a.toast = Toast.makeText(a, "Checking...", Toast.LENGTH_LONG);
                    a.toast.show();

                    // The pro flags decide which client is set up: IAProMode uses
                    // setupBillingClient, SProMode uses setupRestoreClient, and with neither flag
                    // set both are started.
                    if (a.settings.getIAProMode())
                    {
                        SubscriptionActivity.setupBillingClient(a);
                    }
                    else if (a.settings.getSProMode())
                    {
                        SubscriptionActivity.setupRestoreClient(a);
                    }
                    else
                    {
                        SubscriptionActivity.setupBillingClient(a);
                        SubscriptionActivity.setupRestoreClient(a);
                    }

                    // Handler() binds to the looper of the clicking thread, so
                    // DelayedCheckRunnable runs on that thread 4000 ms later. The handler is kept
                    // on the activity as dismissHandler.
                    a.dismissHandler = new Handler();
                    a.dismissHandler.postDelayed(new DelayedCheckRunnable(0, this), 4000);
                }
                return;
            }
            default:
            {
                SubscriptionActivity a = activity;
                if (a.originActivity != null)
                {
                    if (a.originActivity.equals("fromSplash"))
                    {
                        a.startActivity(new Intent(a, MainActivity.class));
                        a.finish();
                    }
                    else
                    {
                        a.finish();
                    }
                }
                else
                {
                    a.finish();
                }
                return;
            }
        }
    }
}
