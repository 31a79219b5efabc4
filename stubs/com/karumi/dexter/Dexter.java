// Stand-in for Dexter (com.karumi:dexter). The real library asks through an activity of its own, which the
// app's Robolectric host does not run; this one asks the system from the calling activity
// (Activity.requestPermissions) for each permission not yet granted, checks each with the framework
// (Context.checkSelfPermission) and reports the result to the listener, offering the rationale step first
// when the activity would show one.
package com.karumi.dexter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Dexter {
    private final Context context;
    private List<String> permissions = new ArrayList<>();
    private MultiplePermissionsListener listener;
    private PermissionRequestErrorListener errorListener;

    private Dexter(Context context) {
        this.context = context;
    }

    public static Dexter withContext(Context context) {
        return new Dexter(context);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = new ArrayList<>(Arrays.asList(permissions));
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public Dexter withErrorListener(PermissionRequestErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    /** Listeners are called on the calling thread. */
    public Dexter onSameThread() {
        return this;
    }

    public void check() {
        if (permissions.isEmpty()) {
            if (errorListener != null) {
                errorListener.onError(DexterError.NO_PERMISSIONS_REQUESTED);
            }
            return;
        }
        List<PermissionRequest> rationale = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(permission) && context instanceof Activity
                    && ((Activity) context).shouldShowRequestPermissionRationale(permission)) {
                rationale.add(new PermissionRequest(permission));
            }
        }
        if (!rationale.isEmpty() && listener != null) {
            listener.onPermissionRationaleShouldBeShown(rationale, new PermissionToken(this::report));
        } else {
            report();
        }
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void report() {
        List<String> grantedList = new ArrayList<>();
        List<String> deniedList = new ArrayList<>();
        List<String> permanentlyDenied = new ArrayList<>();
        for (String permission : permissions) {
            if (granted(permission)) {
                grantedList.add(permission);
            } else {
                deniedList.add(permission);
                // Denied with no rationale to show: the system would not ask again.
                if (!(context instanceof Activity)
                        || !((Activity) context).shouldShowRequestPermissionRationale(permission)) {
                    permanentlyDenied.add(permission);
                }
            }
        }
        if (!deniedList.isEmpty() && context instanceof Activity) {
            ((Activity) context).requestPermissions(deniedList.toArray(new String[0]), 1);
        }
        if (listener != null) {
            listener.onPermissionsChecked(new MultiplePermissionsReport(grantedList, deniedList, permanentlyDenied));
        }
    }
}
