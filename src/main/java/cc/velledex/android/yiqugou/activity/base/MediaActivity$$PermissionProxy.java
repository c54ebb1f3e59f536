/*
 * Maps permission results for request code 10100 onto MediaActivity's callbacks: a grant, a denial
 * and a rationale request each call the matching method, and any other code is ignored.
 * MPermissions uses this proxy both to dispatch results and to ask whether a rationale should be
 * shown.
 */
package cc.velledex.android.yiqugou.activity.base;

import com.zhy.m.permission.PermissionProxy;

@SuppressWarnings("ALL")
public class MediaActivity$$PermissionProxy implements PermissionProxy<MediaActivity> {


  @Override
  public void grant(MediaActivity object, int requestCode) {
    switch (requestCode) {
      case 10100:
        object.onPermissionGranted();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(MediaActivity object, int requestCode) {
    switch (requestCode) {
      case 10100:
        object.onPermissionDenied();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(MediaActivity object, int requestCode) {
    switch (requestCode) {
      case 10100:
        object.showPermissionRationale();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    boolean needRationale=false;
    switch (requestCode) {
      case 10100:
        needRationale = true;
        break;
      default:
        break;
    }
    return needRationale;
  }
}
