// Stand-in for a Google Mobile Ads background fetch step: perform() runs it.
package adfetch;

public interface FetchTask {
    void perform();
}
