// Stand-in for a fragment-library lambda (R8 name y_2): d = the owner whose P() step it runs.
package androidx.fragment.app;

public final class y_2 {
    /** The step the lambda runs. */
    public interface Owner {
        void P();
    }

    public final Owner d;

    public y_2(Owner owner) {
        this.d = owner;
    }
}
