// Stand-in for RxPermissions' headless fragment: asks the activity for permissions and emits
// whether all of them were granted when the answer arrives.
package e.e.a;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class PermissionsFragment extends Fragment {
  private static final int REQUEST_CODE = 42;

  private final PublishSubject<Boolean> results = PublishSubject.create();

  Observable<Boolean> request(String[] permissions) {
    requestPermissions(permissions, REQUEST_CODE);
    return results.take(1);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    if (requestCode != REQUEST_CODE) {
      return;
    }
    boolean granted = grantResults.length > 0;
    for (int result : grantResults) {
      granted &= result == PackageManager.PERMISSION_GRANTED;
    }
    // Emits one Boolean per request in this stub, where RxPermissions emits a Permission for each
    // name.
    results.onNext(granted);
  }
}
