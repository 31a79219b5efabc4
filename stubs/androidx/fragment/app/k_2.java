// Stand-in for the fragment special-effects controller of a container view (R8 name k_2), the type of an
// argument the code takes and does not keep.
package androidx.fragment.app;

public final class k_2 {
}
