// Stand-in for a Kotlin cancellable continuation (R8 name sa.f_2): resumeWith(result) resumes the waiting
// coroutine, m(cause) cancels it.
package sa;

public interface f_2 {
    void resumeWith(Object result);

    boolean m(Throwable cause);
}
