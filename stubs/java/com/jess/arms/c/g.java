// Stand-in for the MVP framework's config module (ConfigModule), named by manifest meta-data.
package com.jess.arms.c;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import java.util.List;

public interface g {
    /** applyOptions */
    void a(Context context, com.jess.arms.a.b.p.a_2 builder);

    /** injectAppLifecycle */
    void b(Context context, List<com.jess.arms.base.a.e_2> lifecycles);

    /** injectActivityLifecycle */
    void c(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    /** injectFragmentLifecycle */
    void a(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
