// Stand-in for the Firebase encoders FieldDescriptor (R8 name z8.c_2): the name of one encoded field; a(name) makes one.
package z8;

public final class c_2 {
    public final String name;

    private c_2(String name) {
        this.name = name;
    }

    public static c_2 a(String name) {
        return new c_2(name);
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + "}";
    }
}
