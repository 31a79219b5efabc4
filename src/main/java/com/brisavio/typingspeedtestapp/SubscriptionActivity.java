/*
 * Shows the pro purchase screen and manages the billing connections used to buy and restore.
 * attachBaseContext fixes the font scale, and onCreate styles the bars, sizes the text and
 * registers back handlers. onCreate then checks the network: offline, it shows a non-cancelable
 * dialog whose OK listener kind depends on whether pro is already owned; online, it opens a
 * billing connection reporting to DispatchListener kind 22. setupBillingClient and
 * setupRestoreClient replace connectionClient with connections reporting to CompositeDelegate
 * kinds 6 and 10. Non-owners get immersive mode on creation and whenever focus returns, and
 * onDestroy unregisters the back callbacks and dismisses the dialogs, bar and toast it holds.
 */
package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.emoji2.text.g_2;
import app.listeners.BackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import billing.BillingConnection;

import app.listeners.PurchaseListener;
import app.listeners.SubscriptionRetryListener;
import app.listeners.BackInvokeDispatcher;
import app.listeners.TestListAdapter;
import app.listeners.BackInvokedCompat;
import app.listeners.SubscriptionClickListener;
import app.listeners.ActivityInsetsHandler;

import callbacks.ConnectionListener;
import callbacks.CancelClickListener2;

import base.ActivityRef;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import np.NPFog;

import app.webkit.features.DispatchListener;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewWrapper;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

import messages.MessageBar;

import app.dispatch.CompositeDelegate;

import app.util.Api30Calls;

public class SubscriptionActivity extends ActivityRef implements ConnectionListener, CancelClickListener2 {

    public AppPrefs settings;

    // Billing product ids
    public final String lifetimeProductId = "typing_app_pro_lifetime_id";
    public final String yearlyProductId = "typing_app_pro_subs_yearly_id";
    public final String halfYearlyProductId = "typing_app_pro_subs_half_yearly_id";
    public final String monthlyProductId = "typing_app_pro_subs_monthly_id";
    public TestListAdapter purchaseUpdate;
    public TestListAdapter restoreUpdate;
    public RecyclerView productRecycler;
    public RecyclerView purchasedRecycler;
    public AlertDialog purchaseDialog;
    public TextView tvDetail1;
    public ArrayList productItems;
    public ArrayList subscriptionItems;
    public Handler handler;
    public Handler handler1;
    /**
     * Holds a MessageBar; onDestroy dismisses it with argument 3 when it is shown.
     */
    public MessageBar billingClient;
    public WeakReference activityRef;
    /**
     * Overwritten by onCreate, setupBillingClient and setupRestoreClient; only the latest
     * connection is kept here.
     */
    public BillingConnection connectionClient;
    public String selectedProductId = null;
    public AlertDialog connectionDialog;
    public AlertDialog promptDialog;
    /**
     * Taken from the intent extra cameFromWhichAct and may be null. The value fromSplash makes
     * finishAndReturn open MainActivity before finishing.
     */
    public String originActivity = null;
    public boolean isRestoring = false;
    public boolean isBillingReady = false;
    public boolean isPurchaseInProgress = false;
    /**
     * Set to true in onDestroy, after the back callbacks are removed and before the dialogs are
     * dismissed.
     */
    public boolean isDestroyed = false;
    public String purchasedProductId = null;
    public long lastPurchaseTime = -1;
    public String pendingToken = null;
    public BackPressedCallback backCallback;
    public BackInvokeDispatcher predictiveBackCallback;
    public int selectedTabIndex = -1;
    /**
     * Re-entry guard for finishAndReturn. It is reset to false before each finish() call, so it
     * only blocks calls that arrive while that method is still running.
     */
    public boolean isFinishing = false;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Builds a new billing connection reporting to CompositeDelegate kind 6 and stores it in
     * connectionClient, replacing any earlier one. Here the listener c is assigned after b(), as
     * in the splash screen.
     */
    public static void setupBillingClient(SubscriptionActivity activity) {
        g_2 billingClient = new g_2(activity);
        billingClient.b();
        billingClient.c = new ActivityInsetsHandler(17);
        activity.connectionClient = billingClient.a();
        activity.connectionClient.f(new CompositeDelegate(activity, 6, activity.connectionClient));
    }

    /**
     * Identical to setupBillingClient except that the delegate kind is 10.
     */
    public static void setupRestoreClient(SubscriptionActivity activity) {
        g_2 billingClient = new g_2(activity);
        billingClient.b();
        billingClient.c = new ActivityInsetsHandler(17);
        activity.connectionClient = billingClient.a();
        activity.connectionClient.f(new CompositeDelegate(activity, 10, activity.connectionClient));
    }

    public static void finishAndReturn(SubscriptionActivity activity) {
        if (activity.isFinishing) {
            return;
        }
        activity.isFinishing = true;
        // With no origin the activity just finishes; if finish throws, the error is logged and
        // finish is called once more.
        if (activity.originActivity == null) {
            try {
                activity.isFinishing = false;
                activity.finish();
                return;
            } catch (Exception e) {
                activity.isFinishing = false;
                e.printStackTrace();
                activity.finish();
                return;
            }
        }
        // Only the literal fromSplash starts MainActivity first; any other origin just finishes.
        if (activity.originActivity.equals("fromSplash")) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
        activity.isFinishing = false;
        activity.finish();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Same scheme as the splash screen, but with scales of 1.07, 1.15 and 1.12.
        Configuration configuration = newBase.getResources().getConfiguration();
        Configuration configuration2 = new Configuration(configuration);
        settings = new AppPrefs(newBase,1);
        if (settings.isSmallScreen()) {
            configuration2.fontScale = 1.07f;
        } else if (settings.isLargeScreen()) {
            configuration2.fontScale = 1.15f;
        } else {
            configuration2.fontScale = 1.12f;
        }
        super.attachBaseContext(newBase.createConfigurationContext(configuration2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        // No theme is chosen here; the layout is inflated before preferences are read, and the bar
        // colours below are fixed.
        setContentView(NPFog.d(2119431791));

        settings = new AppPrefs(this,1);

        View rootView = findViewById(NPFog.d(2119628707));
        WeakHashMap viewMap = ViewCompat.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new ActivityInsetsHandler(16));


        try {
            Window window = getWindow();
            View view = getWindow().getDecorView();
            DecorViewWrapper decorController = new DecorViewWrapper(view);
            WindowInsetsControllerCompat windowInsetsControllerCompat;
            if (Build.VERSION.SDK_INT >= 35) {
                windowInsetsControllerCompat = new BarController35(window, decorController);
            } else if (Build.VERSION.SDK_INT >= 30) {
                windowInsetsControllerCompat = new BarController30(window, decorController);
            } else if (Build.VERSION.SDK_INT >= 26) {
                windowInsetsControllerCompat = new BarController26(window, decorController);
            } else {
                windowInsetsControllerCompat = new BarControllerLegacy(window, decorController);
            }

            // Status bar icons stay light while navigation bar icons are dark, and both bars use
            // the same colour resource.
            windowInsetsControllerCompat.setLightStatusBars(false);
            windowInsetsControllerCompat.setLightNavigationBars(true);
            getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824807)));
            getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824807)));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Owners keep the system bars; only users who have neither subscribed nor purchased get
        // immersive mode.
        if (!settings.isSubscribed() && !settings.isPurchased()) {
            enterImmersiveMode();
        }

        handler = new Handler();
        handler1 = new Handler();
        ArrayList tabs = new ArrayList();
        productItems = new ArrayList();
        subscriptionItems = new ArrayList();
        productRecycler = findViewById(NPFog.d(2119628286));
        purchasedRecycler = findViewById(NPFog.d(2119628287));
        tvDetail1 = findViewById(NPFog.d(2119627422));
        statusText = findViewById(NPFog.d(2119627497));
        priceText = findViewById(NPFog.d(2119627483));
        durationText = findViewById(NPFog.d(2119627482));
        TextView tvDetail = findViewById(NPFog.d(2119627278));
        TextView tvDetail4 = findViewById(NPFog.d(2119627412));
        TextView skuTitle = findViewById(NPFog.d(2119627423));
        originActivity = getIntent().getStringExtra("cameFromWhichAct");
        // The landscape setting locks the orientation; otherwise orientation is left unspecified
        // for the system to choose.
        if(settings.getLandscapeMode()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        activityRef = new WeakReference(this);

        // Scale text sizes to the screen size setting
        try{
            // Small and normal screens differ only in statusText (12 vs 13). Large raises most
            // sizes by one step, while tvDetail1 stays at 30 in all three cases.
            if(settings.isSmallScreen()) {
                tvDetail.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                tvDetail1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_30dp));
                tvDetail4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                durationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12dp));
                skuTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_11dp));
            } else if (settings.isLargeScreen()) {
                tvDetail.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                tvDetail1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_30dp));
                tvDetail4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                durationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                skuTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12dp));
            } else {
                tvDetail.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                tvDetail1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_30dp));
                tvDetail4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                durationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                skuTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_11dp));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Back callback kind 11 is tied to this activity's lifecycle. On API 34 and above, a
        // predictive back callback of kind 10 is registered as well.
        backCallback = new BackPressedCallback(this,11);
        getOnBackPressedDispatcher().addCallback(backCallback,this);
        if (Build.VERSION.SDK_INT >= 34) {
            predictiveBackCallback = new BackInvokeDispatcher(this, 10);
            BackInvokedCompat.registerFourthBackCallback(BackInvokedCompat.getSubscriptionBackDispatcher(this), predictiveBackCallback);
        }
        // Non-owners: offline shows a dialog with listener kind 0; online opens a connection and
        // makes the status text background transparent.
        if (!settings.isSubscribed() && !settings.isPurchased()) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle("No Internet connection!");
                builder1.setMessage("To initiate the purchase of pro version, please Turn On the internet of your Mobile");
                builder1.setCancelable(false);
                // Because the dialog cannot be cancelled, only OK closes it, running
                // SubscriptionRetryListener kind 0.
                builder1.setPositiveButton("OK", new SubscriptionRetryListener(this, 0));
                connectionDialog = builder1.create();
                connectionDialog.show();
            } else {
                g_2 bcb1 = new g_2(this);
                // Here c is assigned before b(), the reverse of the static setup helpers.
                bcb1.c = new PurchaseListener(this, 1);
                bcb1.b();
                connectionClient = bcb1.a();
                connectionClient.f(new DispatchListener(22, this));
                statusText.setBackgroundColor(Color.parseColor("#00000000"));
            }
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle("No Internet connection!");
                builder1.setMessage("To initiate the purchase of pro version, please Turn On the internet of your Mobile");
                builder1.setCancelable(false);
                // Owners get listener kind 1 instead of 0.
                builder1.setPositiveButton("OK", new SubscriptionRetryListener(this, 1));
                connectionDialog = builder1.create();
                connectionDialog.show();
            } else {
                g_2 bcb1 = new g_2(this);
                bcb1.c = new PurchaseListener(this, 1);
                bcb1.b();
                connectionClient = bcb1.a();
                connectionClient.f(new DispatchListener(22, this));
                // Owners see the status text with the purchased message; tapping it runs
                // SubscriptionClickListener kind 0.
                statusText.setVisibility(View.VISIBLE);
                statusText.setText("You have already purchased the Pro Version. Click here to view the purchased details");
            }
        }

        // Both click listeners are attached on every path, including the offline ones.
        statusText.setOnClickListener(new SubscriptionClickListener(this,0));
        tvDetail1.setOnClickListener(new SubscriptionClickListener(this,1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The predictive callback exists only on API 34 and above, so unregistering is gated the
        // same way and the field is cleared.
        if (Build.VERSION.SDK_INT >= 34 && predictiveBackCallback != null) {
            BackInvokedCompat.unregisterSecondBackCallback(BackInvokedCompat.getSubscriptionBackDispatcher(this), predictiveBackCallback);
            predictiveBackCallback = null;
        }
        if (backCallback != null) {
            backCallback.unregister();
            backCallback = null;
        }
        isDestroyed = true;
        // Each dialog is dismissed only if it is still showing, so no window is left attached to
        // the destroyed activity.
        if(connectionDialog != null && connectionDialog.isShowing()) {
            connectionDialog.dismiss();
        }
        if(promptDialog != null && promptDialog.isShowing()) {
            promptDialog.dismiss();
        }
        if (billingClient != null && billingClient.isShown()) {
            billingClient.dismiss(3);
        }
        // dismissHandler and toast are not assigned in the methods here, so each is null-checked
        // first.
        if (dismissHandler != null) {
            dismissHandler.removeCallbacksAndMessages(null);
        }
        if (toast != null) {
            toast.cancel();
        }
        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        }
    }

    public Toast toast;
    public Handler dismissHandler;
    public TextView statusText;
    public TextView priceText;
    public TextView durationText;
    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (z) {
            settings = new AppPrefs(this,1);
            if (!settings.isSubscribed() && !settings.isPurchased()) {
                enterImmersiveMode();
            }
        }
    }

    // Hides the system bars
    public final void enterImmersiveMode() {
        // API 30 and above go through the window insets controller via Api30Calls; older versions
        // set the legacy system UI visibility flags on the decor view.
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Calls.p(getWindow());
            WindowInsetsController controller = getWindow().getInsetsController();
            // If the window has no insets controller, only Api30Calls.p runs and the bars are not
            // hidden here.
            if (controller != null) {
                Api30Calls.r(controller, WindowInsets.Type.systemBars());
                Api30Calls.q(controller);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

}
