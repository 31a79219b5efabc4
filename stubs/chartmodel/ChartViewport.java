// Stand-in for the hellocharts viewport: the part of the chart shown, in chart units (columns across, values
// up).
package chartmodel;

public class ChartViewport {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public ChartViewport() {
    }
}
