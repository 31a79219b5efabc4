// Stand-in for Glide (R8 name b_2) as SplashActivity calls it: b(context).f.c(activity).l(resId).u(imageView)
// loads the drawable resource into the ImageView (the first frame only; nothing animates).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

public final class b_2 {
    private static b_2 instance;

    /** The request manager retriever. */
    public final Retriever f = new Retriever();

    public static synchronized b_2 b(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public static final class Retriever {
        /** The request manager for an activity. */
        public Requests c(Activity activity) {
            return new Requests();
        }
    }

    public static final class Requests {
        /** Starts a request for a drawable resource. */
        public Request l(Integer resourceId) {
            return new Request(resourceId);
        }
    }

    public static final class Request {
        private final int resourceId;

        Request(int resourceId) {
            this.resourceId = resourceId;
        }

        /** Loads the resource into the view. */
        public void u(ImageView view) {
            view.setImageResource(resourceId);
        }
    }
}
