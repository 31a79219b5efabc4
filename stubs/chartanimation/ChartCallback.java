// Stand-in for the hellocharts chart animation listener that the chartanimation animators hold.
package chartanimation;

public interface ChartCallback {
}
