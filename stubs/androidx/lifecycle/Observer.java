// Stand-in for androidx.lifecycle.Observer: onChanged(value) is called by a LiveData with each
// value it is given.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
