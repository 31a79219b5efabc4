// Stand-in for androidx.webkit.WebMessageCompat (R8 name n2.c_2): a message from a page, text or bytes,
// with the ports it transfers.
package n2;

public final class c_2 {
    public final String data;
    public final byte[] arrayBuffer;
    public final h8.h_2[] ports;

    public c_2(String data, h8.h_2[] ports) {
        this.data = data;
        this.arrayBuffer = null;
        this.ports = ports;
    }

    public c_2(byte[] arrayBuffer, h8.h_2[] ports) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
        this.ports = ports;
    }
}
