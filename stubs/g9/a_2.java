// Stand-in for a library callback interface (R8 name g9.a_2) that ActivityInsetsHandler implements; c gets
// an event. No library code calls it here.
package g9;

public interface a_2 {
    void c(b_2 event);
}
