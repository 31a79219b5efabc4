// Stand-in for an androidx.webkit lambda (R8 name b5.l_2; kind 5): makes the ReplyProxyPeer of a reply
// proxy, called the first time the proxy's peer is asked for.
package b5;

import java.util.concurrent.Callable;

import app.webkit.features.ReplyProxyPeer;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class l_2 implements Callable<Object> {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        return new ReplyProxyPeer((JsReplyProxyBoundaryInterface) target);
    }
}
