// Stand-in for a Kotlin continuation: where a suspended call resumes.
package async;

public interface Completion {
}
