// Stand-in for the FragmentManager record of an activity a fragment started for a result (R8 name k0_2):
// a = the fragment's key, b = the request code.
package androidx.fragment.app;

public final class k0_2 {
    public final String a;
    public final int b;

    public k0_2(String who, int requestCode) {
        this.a = who;
        this.b = requestCode;
    }
}
