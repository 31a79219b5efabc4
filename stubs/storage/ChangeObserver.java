// Stand-in for the Room InvalidationTracker.Observer: told which tables changed.
package storage;

import java.util.Set;

public interface ChangeObserver {
    void onChanged(Set tables);
}
