// Stand-in for the UMP internal error (code, message); toFormError() = the FormError given to listeners.
package consent;

import com.google.android.ump.FormError;

public final class ConsentError extends Exception {
    public final int code;

    public ConsentError(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError toFormError() {
        return new FormError(code, getMessage());
    }
}
