// Stand-in for the analytics SDK e.b.a (not served here): the SDK's log.
package e.b.a;

import android.util.Log;

public final class v2 {
  public static d a;
  /** Whether the app is debuggable. */
  public static boolean b;

  public static void a(String message, Throwable throwable) {
    if (a != null) {
      a.a(message, throwable);
    } else {
      Log.d("e.b.a", message, throwable);
    }
  }
}
