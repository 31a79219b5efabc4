// Stand-in for androidx.webkit.WebViewCompat (R8 name n2.e_2): a = a static the callers read first;
// b() = the package of the WebView the framework has loaded, read from WebViewFactory.
package n2;

import android.content.pm.PackageInfo;

import java.lang.reflect.InvocationTargetException;

public final class e_2 {
    public static final int a = 0;

    private e_2() {
    }

    public static PackageInfo b() throws ClassNotFoundException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
    }
}
