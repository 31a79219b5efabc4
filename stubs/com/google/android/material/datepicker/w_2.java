// Stand-in for the Material helper R8 left at com.google.android.material.datepicker.w_2 whose g(html)
// is the framework's Html.fromHtml in legacy mode (the code's call for API 24 and up).
package com.google.android.material.datepicker;

import android.text.Html;
import android.text.Spanned;

public final class w_2 {
    private w_2() {
    }

    public static Spanned g(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
