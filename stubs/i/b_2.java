// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle (the code's obfuscated i.b_2) for a toolbar:
// its navigation button opens/closes the start drawer, and its icon (c) follows the drawer's slide.
// Fields: a toolbar delegate, b drawer layout, c arrow drawable, d/e open/close content-description
// strings (none given here: 0), f "warned once" flag; d(float) = setPosition.
package i;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

public class b_2 implements DrawerLayout.DrawerListener {
    public final a_2 a;
    public final DrawerLayout b;
    public final k.f_2 c;
    public final int d;
    public final int e;
    public boolean f;

    public b_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        a = new a_2(toolbar);
        b = drawerLayout;
        c = new k.f_2(toolbar.getContext());
        d = 0;
        e = 0;
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = b.findDrawerWithGravity(Gravity.START);
            if (drawer != null && DrawerLayout.isDrawerOpen(drawer)) {
                b.closeDrawer(drawer, true);
            } else {
                b.r();
            }
        });
    }

    public void d(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        d(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        d(1f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        d(0f);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
