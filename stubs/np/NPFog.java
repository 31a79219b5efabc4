// Stand-in for the obfuscator's runtime class np.NPFog. It decodes nothing: it places the given id in the
// app's own resource package 0x7f, keeping the type and entry that the code gives.
package np;

public final class NPFog {
    public static int d(int id) {
        return 0x7f000000 | (id & 0xffffff);
    }
}
