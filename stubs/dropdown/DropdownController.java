// Stand-in for the Material exposed-dropdown end icon: setActive(active) = the drop-down may open.
package dropdown;

public final class DropdownController {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
