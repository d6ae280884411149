// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written for this project because no
// registry serves the library. Own code: only the members the app uses.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/**
 * Permission checks as an Observable. This stand-in does not show the system request dialog: it
 * reports whether the permissions are granted right now.
 */
public class RxPermissions {
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /** Emits once: true when every permission is granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
