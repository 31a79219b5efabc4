// Stand-in for the hellocharts column selection listener (R8 name gb.a_2): k gets the index of the column
// touched.
package gb;

public interface a_2 {
    void k(int columnIndex);
}
