// Stand-in for the Kotlin lambda base class (R8 name ja.j): a function value.
package ja;

import ia.l_2;

public abstract class j implements l_2 {
}
