/*
 * Displays the watch-news screen: it inflates its view binding, sets the content and the action
 * bar title, and holds no data, listeners or requests.
 */
package com.sz90.xl.ui.device.activity;

import android.os.Bundle;

import com.sz90.xl.R;
import com.sz90.xl.databinding.ActivityWatchNewsBinding;
import com.sz90.xl.ui.base.BaseActivity;

public class WatchNewsActivity extends BaseActivity {

    private ActivityWatchNewsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWatchNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.watch_news_title));
    }

}
