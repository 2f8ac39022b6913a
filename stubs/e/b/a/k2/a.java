// Stand-in for the analytics SDK e.b.a (not served here): the default device-info provider.
package e.b.a.k2;

import e.b.a.h;

public final class a implements h {
  public static final h a = new a();
}
