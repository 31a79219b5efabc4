// Stand-in for a Material navigation transition listener: told the view moved from one navigation view to
// another.
package navigation;

import com.google.android.material.navigation.NavigationView;

public interface NavigationCallback {
    void onNavigate(NavigationView from, NavigationView to, boolean animate);
}
