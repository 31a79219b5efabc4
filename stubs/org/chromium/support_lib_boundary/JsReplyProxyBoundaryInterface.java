// Stand-in for the WebView support-library boundary interface of the proxy a page's message is answered through.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
