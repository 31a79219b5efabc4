// Stand-in for androidx.lifecycle.Observer (obfuscated name d0_2): n(value) = onChanged, called by
// a LiveData (z_2) with each value it is given.
package androidx.lifecycle;

public interface d0_2 {
    void n(Object value);
}
