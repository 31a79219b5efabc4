// Stand-in for the target type (R8 name h2.l_2) of the h2.n_2 callback.
package h2;

public interface l_2 {
    void b();

    void d(o_2 argument);

    void f(o_2 argument);

    void g(o_2 argument);
}
