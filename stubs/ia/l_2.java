// Stand-in for the Kotlin one-argument function type (R8 name ia.l_2).
package ia;

public interface l_2 {
}
