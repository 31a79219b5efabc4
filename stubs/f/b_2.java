// Stand-in for androidx.activity.result.ActivityResultCallback (R8 name f.b_2): b gets the activity result.
package f;

public interface b_2 {
    void b(Object result);
}
