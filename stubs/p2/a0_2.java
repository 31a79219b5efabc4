// Stand-in for the Kotlin Result failure (R8 left createFailure at p2.a0_2): f(error) = the failed result a
// continuation is resumed with; exception = the error.
package p2;

public final class a0_2 {
    public final Throwable exception;

    private a0_2(Throwable exception) {
        this.exception = exception;
    }

    public static Object f(Throwable exception) {
        return new a0_2(exception);
    }
}
