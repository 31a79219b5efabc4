// Stand-in for a library callback interface (R8 name h2.n_2) that ActivityInsetsHandler implements: a hands
// an argument to one of the target's methods. No library code calls it here.
package h2;

public interface n_2 {
    void a(l_2 target, o_2 argument);
}
