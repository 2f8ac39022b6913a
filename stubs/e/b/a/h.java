// Stand-in for the analytics SDK e.b.a (not served here): the device-info type (g.d).
package e.b.a;

public interface h {
}
