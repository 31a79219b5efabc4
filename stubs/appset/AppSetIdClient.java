// Stand-in for the Google Play services AppSetIdClient: getAppSetIdInfo() = the task giving the app set ID.
package appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
    Task<AppSetIdInfo> getAppSetIdInfo();
}
