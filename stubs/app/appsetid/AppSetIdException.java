// Stand-in for the app set ID library's storage failure.
package app.appsetid;

public final class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
