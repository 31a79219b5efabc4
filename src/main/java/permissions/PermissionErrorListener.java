package permissions;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Dexter's error callback for the home screen's notification permission request (kind 10). The
 * request keeps no screen, so the error is only logged.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final int kind;

    public PermissionErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(DexterError error) {
        Log.e("Dexter", "Notification permission request failed: " + error);
    }
}
