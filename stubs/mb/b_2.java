// Stand-in for the androidx.webkit boundary-interface reflection helper (R8 name mb.b_2): d(type, handler)
// gives the handler an interface of that type.
package mb;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class b_2 {
    private b_2() {
    }

    public static Object d(Class<?> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(b_2.class.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
