// Stand-in for the androidx.webkit WebMessagePort implementation (R8 name h8.h_2; kind 23): b = the WebView's
// port it wraps.
package h8;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class h_2 {
    public final int kind;
    public WebMessagePortBoundaryInterface b;

    public h_2(int kind, boolean unused) {
        this.kind = kind;
    }
}
