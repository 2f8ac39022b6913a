// Stand-in for the analytics SDK e.b.a (not served here): page tracking of all activities.
package e.b.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class v implements Application.ActivityLifecycleCallbacks {
  /** The current page, or null between a pause and the next resume. */
  public static PageEvent b;
  /** The last page that ended. */
  public static PageEvent d;
  /** The hashCodes of the activities that were paused. */
  public static final Set<Integer> f = new HashSet<>();

  public final Object owner;

  public v(Object owner) {
    this.owner = owner;
  }

  public static PageEvent a(String page, String path, long time, PageEvent last) {
    return new PageEvent(page, path, time, last == null ? null : last.page);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    b = a(activity.getClass().getName(), "", System.currentTimeMillis(), d);
    // contains, not remove: MainActivity's onResume, which runs right after, reads and removes it.
    b.r = f.contains(activity.hashCode()) ? 0 : 1;
  }

  /** Ends the current page and hands it to the engine; activity may be null. */
  @Override
  public void onActivityPaused(Activity activity) {
    if (activity != null) {
      f.add(activity.hashCode());
    }
    if (b != null) {
      b.end = System.currentTimeMillis();
      l0.c(b);
      d = b;
      b = null;
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}
}
