// Stand-in for the androidx.webkit JavaScriptReplyProxy implementation: the app-side peer of the
// WebView's reply proxy for a page's message.
package app.webkit.features;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class ReplyProxyPeer {
    public final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxyPeer(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
