/*
 * Shows whether the app's notifications are enabled and sends the user to the system notification
 * settings page for this package to change that. The status label is refreshed in onResume, so
 * coming back from the settings page updates it with no extra wiring.
 */
package com.sz90.xl.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.sz90.xl.R;
import com.sz90.xl.databinding.ActivityAppNotifyBinding;
import com.sz90.xl.ui.base.BaseActivity;

public class AppNotifyActivity extends BaseActivity
{
    private ActivityAppNotifyBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityAppNotifyBinding.inflate(getLayoutInflater());
        setActionBarTitle(getString(R.string.notify));
        setContentView(binding.getRoot());
        binding.switchNotify.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String pkg = AppNotifyActivity.this.getPackageName();
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                // The settings screen is started only when some activity resolves the intent, so
                // on a device without that page the tap is ignored instead of throwing
                // ActivityNotFoundException.
                if (intent.resolveActivity(AppNotifyActivity.this.getPackageManager()) != null)
                {
                    AppNotifyActivity.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Needs binding, so it must run after onCreate; onResume meets that, since it always follows
     * onCreate.
     */
    public void checkNotificationsEnabled()
    {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        boolean areEnabled = notificationManager.areNotificationsEnabled();
        if (areEnabled)
        {
            binding.notifyStatus.setText(getString(R.string.open));
        }
        else
        {
            binding.notifyStatus.setText(getString(R.string.close));
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        checkNotificationsEnabled();
    }
}
