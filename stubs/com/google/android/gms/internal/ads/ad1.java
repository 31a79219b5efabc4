// Stand-in for the R8 outline (ad1.x) of AlarmManager.canScheduleExactAlarms(), API 31+.
package com.google.android.gms.internal.ads;

import android.app.AlarmManager;

public final class ad1 {
    public static boolean x(AlarmManager alarmManager) {
        return alarmManager.canScheduleExactAlarms();
    }
}
