// Stand-in for androidx.core.os.CancellationSignal.OnCancelListener (R8 name o0.b_2).
package o0;

public interface b_2 {
    void onCancel();
}
