// Stand-in for the Guava ToStringHelper: "Name{value, value}" over a list of DescriptionNode entries; tail =
// the last entry (a new one is linked after it).
package app.text;

import app.dispatch.DescriptionNode;

public final class DescriptionBuilder {
    private final String className;
    private final DescriptionNode head = new DescriptionNode(0, false);
    public Object tail = head;

    public DescriptionBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (DescriptionNode node = head.next; node != null; node = node.next) {
            sb.append(separator).append(node.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
