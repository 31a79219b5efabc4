// Stand-in for a pending Material navigation transition: its callback and the two views.
package navigation;

public final class NavigationHolder {
    public final Object callback;
    public final Object fromView;
    public final Object toView;

    public NavigationHolder(Object callback, Object fromView, Object toView) {
        this.callback = callback;
        this.fromView = fromView;
        this.toView = toView;
    }
}
