// Stand-in for the analytics SDK e.b.a (not served here): the logger type that v2.a holds.
package e.b.a;

public interface d {
  void a(String message, Throwable throwable);
}
