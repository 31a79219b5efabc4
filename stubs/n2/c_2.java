// Stand-in for androidx.webkit.WebMessageCompat (R8 name n2.c_2): a message from a page, text or bytes.
package n2;

public final class c_2 {
    public final String data;
    public final byte[] arrayBuffer;

    public c_2(String data) {
        this.data = data;
        this.arrayBuffer = null;
    }

    public c_2(byte[] arrayBuffer) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
