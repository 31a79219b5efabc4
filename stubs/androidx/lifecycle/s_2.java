// Stand-in for androidx.lifecycle.LifecycleOwner (obfuscated name s_2): what a LiveData observer is
// tied to. base.ActivityRef is one; an activity owner's observers are dropped when it is destroyed.
package androidx.lifecycle;

public interface s_2 {
}
