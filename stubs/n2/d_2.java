// Stand-in for androidx.webkit.WebViewCompat.WebMessageListener (R8 name n2.d_2): gets each message a
// page posts, with a proxy to reply through.
package n2;

import android.net.Uri;
import android.webkit.WebView;

import app.webkit.features.ReplyProxyPeer;

public interface d_2 {
    void onPostMessage(WebView view, c_2 message, Uri sourceOrigin, boolean isMainFrame, ReplyProxyPeer replyProxy);
}
