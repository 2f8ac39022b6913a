// Stand-in for RxPermissions' request transformer (shrunk to e.e.a.c): turns each trigger item into
// whether all of its permissions are granted, asking the user for them when they are not.
package e.e.a;

import io.reactivex.Observable;

public final class c {
  private final e permissions;
  private final String[] names;

  public c(e permissions, String[] names) {
    this.permissions = permissions;
    this.names = names;
  }

  public Observable<Boolean> a(Observable<?> trigger) {
    return trigger.flatMap(item -> {
      for (String name : names) {
        if (!permissions.b(name)) {
          // Requests every name here; RxPermissions requests only the ones not yet granted.
          return permissions.fragment().request(names);
        }
      }
      return Observable.just(true);
    });
  }
}
