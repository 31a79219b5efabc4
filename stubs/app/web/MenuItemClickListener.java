// Stand-in for the ads SDK's WebView that runs its scripts (evaluateJavascript / loadUrl).
package app.web;

import android.content.Context;
import android.webkit.WebView;

public class MenuItemClickListener extends WebView {
    public MenuItemClickListener(Context context) {
        super(context);
    }
}
