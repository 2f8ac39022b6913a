// Stand-in for the analytics SDK e.b.a (not served here): the engine; keeps events, sends none.
package e.b.a;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public final class l0 {
  public final Application application;
  public final x2 config;
  public final a3 settings;
  public final List<b3> events = new ArrayList<>();

  public l0(Application application, x2 config, a3 settings) {
    this.application = application;
    this.config = config;
    this.settings = settings;
  }

  /** Hands the event to the engine in e.b.a.a.g. */
  public static void c(b3 event) {
    a.g.events.add(event);
  }
}
