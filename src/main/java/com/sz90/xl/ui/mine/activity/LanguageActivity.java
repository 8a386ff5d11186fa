/*
 * Shows a fixed list of three language choices in a vertical RecyclerView: the device's current
 * default locale, Chinese ("zh") and English ("en"). The activity itself is the adapter's click
 * listener. A tap compares the chosen item's type with the language stored by SettingsManager.
 * Only when they differ is the new value saved and recreateAll called.
 */
package com.sz90.xl.ui.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sz90.xl.R;
import com.sz90.xl.bean.LanguageItem;
import com.sz90.xl.databinding.ActivityLanguageBinding;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.mine.adapter.LanguageAdapter;
import com.sz90.xl.util.SettingsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageActivity extends BaseActivity implements LanguageAdapter.OnItemClickListener {

    private ActivityLanguageBinding binding;

    private RecyclerView recyclerView;

    private SettingsManager settingsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setActionBarTitle(getString(R.string.chooseIanguage));
        List<LanguageItem> data = new ArrayList<>();
        // The system entry's code is read from Locale.getDefault() when the screen is built, so it
        // is a full locale string such as "zh_CN" rather than a bare language code like "zh".
        LanguageItem systemItem = new LanguageItem(getString(R.string.system_language), getString(R.string.system_language), Locale.getDefault().toString());
        data.add(systemItem);
        LanguageItem chineseItem = new LanguageItem(getString(R.string.language_zh), getString(R.string.simplified_chinese), "zh");
        data.add(chineseItem);
        LanguageItem englishItem = new LanguageItem(getString(R.string.language_en), getString(R.string.english), "en");
        data.add(englishItem);
        // Assigned before the adapter is attached, so it is always set by the time OnItemClick can
        // read it.
        settingsManager = SettingsManager.getInstance(this);
        LanguageAdapter adapter = new LanguageAdapter(data);
        adapter.setOnItemClickListener(this);
        recyclerView =  binding.languageRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setContentView(binding.getRoot());
    }

    /**
     * Tapping the language that is already stored does nothing, which avoids a pointless
     * recreateAll; any other choice is saved first and then applied.
     */
    @Override
    public void OnItemClick(LanguageItem item) {
        String selectedLanguage = item.getType();
        if(!settingsManager.getLanguage().equals(selectedLanguage)) {
            settingsManager.setLanguage(selectedLanguage);
            recreateAll();
        }
    }
}
