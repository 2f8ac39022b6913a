// Stand-in for the analytics SDK e.b.a (not served here): the state that initSdk sets.
package e.b.a;

import android.app.Application;

import org.json.JSONObject;

public final class a {
  public static x2 a;
  public static a3 b;
  public static int c;
  public static v d;
  public static Application e;
  public static boolean f;
  public static l0 g;

  /** Hands the event, with its params as JSON text, to the engine. */
  public static void j(String event, JSONObject params) {
    l0.c(new b3(event, false, params.toString()));
  }
}
