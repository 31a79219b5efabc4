// Stand-in for androidx.lifecycle.LiveData: keeps a value and hands it to its observers: with
// observe(owner, observer) the observer gets the current value at once, and every later one until
// its owner activity is destroyed; setValue on the main thread.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class LiveData {
    private final List<Object[]> observers = new ArrayList<>();
    private Object value;

    public LiveData(Object value) {
        this.value = value;
    }

    public void observe(s_2 owner, Observer observer) {
        observers.add(new Object[] {owner, observer});
        if (owner instanceof Activity) {
            ((Activity) owner).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) {
                    observers.removeIf(entry -> entry[0] == owner);
                }
            });
        }
        observer.onChanged(value);
    }

    public void setValue(Object value) {
        this.value = value;
        for (Object[] entry : new ArrayList<>(observers)) {
            ((Observer) entry[1]).onChanged(value);
        }
    }
}
