// Stand-in for okpermission's PermissionLauncher (not served by the registry): asks the platform for the
// permissions through the Activity Result API and calls granted or denied with the real result.
package com.cncom.app.okpermission;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionLauncher {

    public interface GrantedCallback {
        void onGranted();
    }

    public interface DeniedCallback {
        void onDenied(List<String> deniedPermissions);
    }

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private FragmentActivity activity;
    private GrantedCallback granted;
    private DeniedCallback denied;

    public PermissionLauncher with(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    public PermissionLauncher with(Fragment fragment) {
        this.activity = fragment.requireActivity();
        return this;
    }

    public PermissionLauncher granted(GrantedCallback callback) {
        granted = callback;
        return this;
    }

    public PermissionLauncher denied(DeniedCallback callback) {
        denied = callback;
        return this;
    }

    /**
     * Requests the permissions; granted runs when all are held, denied gets the ones refused.
     * The titles and messages the app passes are not shown: the platform dialog is the request.
     */
    public void request(String[] permissions, String[] titles, String[] messages) {
        // The registry's own register() has no lifecycle, so this may run at any time (e.g. on a click).
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "okpermission_" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    onResult(permissions, result);
                });
        launcher[0].launch(permissions);
    }

    private void onResult(String[] permissions, Map<String, Boolean> result) {
        List<String> refused = new ArrayList<>();
        for (String permission : permissions) {
            Boolean grant = result.get(permission);
            boolean held = grant != null ? grant
                    : ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (!held) refused.add(permission);
        }
        if (refused.isEmpty()) {
            if (granted != null) granted.onGranted();
        } else if (denied != null) {
            denied.onDenied(refused);
        }
    }
}
