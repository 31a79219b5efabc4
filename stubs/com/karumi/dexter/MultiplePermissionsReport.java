// Stand-in for Dexter's report of a permission check: the granted and denied permissions.
package com.karumi.dexter;

import java.util.List;

/**
 * Reports a permission check by its lists; unlike Dexter, this stub has no getters for the granted
 * or denied lists.
 */
public final class MultiplePermissionsReport {
    private final List<String> granted;
    private final List<String> denied;
    private final List<String> permanentlyDenied;

    MultiplePermissionsReport(List<String> granted, List<String> denied, List<String> permanentlyDenied) {
        this.granted = granted;
        this.denied = denied;
        this.permanentlyDenied = permanentlyDenied;
    }

    public boolean areAllPermissionsGranted() {
        return denied.isEmpty();
    }

    public boolean isAnyPermissionPermanentlyDenied() {
        return !permanentlyDenied.isEmpty();
    }
}
