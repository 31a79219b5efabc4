// Stand-in for the argument type (R8 name h2.o_2) of the h2.n_2 callback.
package h2;

public class o_2 {
}
