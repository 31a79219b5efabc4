// Stand-in for the event type (R8 name g9.b_2) of the g9.a_2 callback.
package g9;

public class b_2 {
}
