// Stand-in for EasyFloat's com.lzf.easyfloat.permission.PermissionUtils (not served): checks the overlay
// ("draw over other apps") permission and asks for it through the system settings screen.
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public class PermissionUtils {
    private static OnPermissionResult pendingResult;

    public static boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Opens the overlay settings for this app; the result is reported when the user comes back. */
    public static void requestPermission(Activity activity, OnPermissionResult result) {
        if (checkPermission(activity)) {
            result.permissionResult(true);
            return;
        }
        pendingResult = result;
        activity.getFragmentManager().beginTransaction().add(new PermissionFragment(), "EasyFloatPermission")
                .commitAllowingStateLoss();
    }

    /** Headless fragment that starts the settings screen and hears its result. */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 199;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName()));
            try {
                startActivityForResult(intent, REQUEST_CODE);
            } catch (RuntimeException e) {
                finish(false);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CODE) finish(checkPermission(getActivity()));
        }

        private void finish(boolean granted) {
            OnPermissionResult result = pendingResult;
            pendingResult = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (result != null) result.permissionResult(granted);
        }
    }
}
