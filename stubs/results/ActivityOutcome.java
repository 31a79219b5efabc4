// Stand-in for androidx.activity.result.ActivityResult (the code also names it f.a_2): the result code and
// data an activity started for a result returned.
package results;

import android.content.Intent;

public final class ActivityOutcome {
    public final int resultCode;
    public final Intent data;

    public ActivityOutcome(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
