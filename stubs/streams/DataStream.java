// Stand-in for a Kotlin flow of a data store's data.
package streams;

public interface DataStream {
}
