// Stand-in for the ads SDK's cached answer to "does this WebView have evaluateJavascript" (null = not probed yet).
package app.web;

public final class JavascriptSupport {
    public static Boolean evaluateSupported;

    private JavascriptSupport() {
    }
}
