/*
 * Shows a searchable list of regions and returns the tapped one to the calling activity. onCreate
 * loads every region for the saved language and copies them into a working list. It hands that
 * same list object to the adapter. The search watcher refills the working list in place and asks
 * the adapter to redraw, and the item click reads from that list by position. The region id passed
 * in by the caller puts a check mark on its row. The chosen region's id, name, phone code and
 * country code go back as result extras, and its id is also saved in settings.
 */
package com.sz90.xl.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sz90.xl.R;
import com.sz90.xl.model.RegionInfo;
import com.sz90.xl.util.RegionData;
import com.sz90.xl.util.SettingsManager;

import java.util.ArrayList;
import java.util.List;

public class RegionPickerActivity extends AppCompatActivity {

    public static final String EXTRA_SELECTED_REGION_ID = "selected_region_id";
    public static final String EXTRA_SELECTED_REGION_NAME = "selected_region_name";
    public static final String EXTRA_SELECTED_REGION_PHONE_CODE = "selected_region_phone_code";
    public static final String EXTRA_SELECTED_REGION_COUNTRY_CODE = "selected_region_country_code";
    /**
     * Input extra holding the id of the region currently in use; it only decides which row shows
     * the check mark, and is -1 when absent.
     */
    public static final String EXTRA_CURRENT_REGION_ID = "current_region_id";

    private ListView regionListView;
    private EditText searchEditText;
    private List<RegionInfo> allRegions;
    /**
     * Shared by reference with RegionAdapter, so it must be changed in place and never reassigned,
     * or the list view would keep showing the old contents.
     */
    private List<RegionInfo> filteredRegions;
    private SettingsManager settingsManager;

    private int currentRegionId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_picker);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        settingsManager = SettingsManager.getInstance(this);

        currentRegionId = getIntent().getIntExtra(EXTRA_CURRENT_REGION_ID, -1);

        // Views are looked up before the adapter and listeners are set, because all of them need
        // these references.
        initViews();

        // Must run before the adapter is built, since the adapter keeps the list created here.
        initData(settingsManager.getLanguage());

        RegionAdapter adapter = new RegionAdapter(filteredRegions);
        regionListView.setAdapter(adapter);

        // 设置搜索框监听
        setSearchListener();

        // 设置列表项点击监听
        setListViewItemClickListener();
    }

    private void initViews() {
        regionListView = findViewById(R.id.region_list_view);
        searchEditText = findViewById(R.id.search_edit_text);
    }

    private void initData(String language) {
        allRegions = RegionData.getAllRegions(this, language);
        // A separate copy, so filtering can clear it without losing the full set.
        filteredRegions = new ArrayList<>(allRegions);
    }
    private void setSearchListener() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不需要处理
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change, deletions included; emptying the box restores the full
                // list.
                filterRegions(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 不需要处理
            }
        });
    }

    /**
     * Keeps a region when the query is a substring of its name, phone code or country code,
     * ignoring case; null fields count as empty. Typing "Ch" becomes "ch" and keeps any region
     * with "ch" anywhere in those three fields, while an empty query copies every region back in
     * the original order.
     */
    private void filterRegions(String query) {
        filteredRegions.clear();
        if (TextUtils.isEmpty(query)) {
            filteredRegions.addAll(allRegions);
        } else {
            String q = query.toLowerCase();
            for (RegionInfo region : allRegions) {
                String name = region.getName() != null ? region.getName() : "";
                String phoneCode = region.getPhoneCode() != null ? region.getPhoneCode() : "";
                String countryCode = region.getCountryCode() != null ? region.getCountryCode() : "";
                if (name.toLowerCase().contains(q) || phoneCode.toLowerCase().contains(q) || countryCode.toLowerCase().contains(q)) {
                    filteredRegions.add(region);
                }
            }
        }
        // 通知Adapter数据变化
        ((BaseAdapter)regionListView.getAdapter()).notifyDataSetChanged();
    }

    private void setListViewItemClickListener() {
        regionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is counted in the filtered list, which is the adapter's data, so it
                // matches the tapped row even while a search is active.
                RegionInfo selectedRegion = filteredRegions.get(position);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(EXTRA_SELECTED_REGION_ID, selectedRegion.getId());
                resultIntent.putExtra(EXTRA_SELECTED_REGION_NAME, selectedRegion.getName());
                resultIntent.putExtra(EXTRA_SELECTED_REGION_PHONE_CODE, selectedRegion.getPhoneCode());
                resultIntent.putExtra(EXTRA_SELECTED_REGION_COUNTRY_CODE, selectedRegion.getCountryCode());
                setResult(RESULT_OK, resultIntent);
                // Besides being returned to the caller, the chosen id is also written to settings.
                settingsManager.setZoneId(selectedRegion.getId());
                // Zero resource ids turn off the closing animation.
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    /**
     * Takes a View, so it is a click handler rather than the system back callback; it sets no
     * result, so the caller receives RESULT_CANCELED.
     */
    public void onBackPressed(View view) {
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Adapter over the list it is given, drawing one row per region with an optional first-letter
     * header and a check mark.
     */
    private class RegionAdapter extends BaseAdapter {
        private List<RegionInfo> regions;

        public RegionAdapter(List<RegionInfo> regions) {
            this.regions = regions;
        }

        @Override
        public int getCount() {
            return regions != null ? regions.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            if (regions != null && position >= 0 && position < regions.size()) {
                return regions.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so the same region gets a different id after filtering.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (regions == null || position < 0 || position >= regions.size()) {
                return convertView;
            }

            ViewHolder holder = null;
            // New rows are inflated and their child views cached in a holder stored as the tag;
            // recycled rows reuse that holder instead of searching the views again.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_region, parent, false);
                holder = new ViewHolder();
                holder.letterView = convertView.findViewById(R.id.letter_view);
                holder.nameView = convertView.findViewById(R.id.name_view);
                holder.countryCodeView = convertView.findViewById(R.id.country_code_view);
                holder.checkView = convertView.findViewById(R.id.check_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            RegionInfo region = regions.get(position);
            if (region == null) {
                return convertView;
            }

            String firstLetter = region.getFirstLetter();
            // A letter header appears on the first row and wherever the first letter differs from
            // the row before it in the current list. For letters A, A, B, headers show on rows 0
            // and 2 only. Rows are recycled, so the GONE branch is needed to hide a header left
            // over from an earlier use of the view.
            if (position == 0 || (regions.size() > 1 && position > 0 &&
                    !firstLetter.equals(regions.get(position - 1).getFirstLetter()))) {
                holder.letterView.setVisibility(View.VISIBLE);
                holder.letterView.setText(firstLetter != null ? firstLetter : "");
            } else {
                holder.letterView.setVisibility(View.GONE);
            }

            String name = region.getName();
            String phoneCode = region.getPhoneCode();
            holder.nameView.setText(name != null ? name : "");
            // This view is filled with the phone code, not the country code.
            holder.countryCodeView.setText(phoneCode != null ? phoneCode : "");

            // 显示选中状态
            if (region.getId() == currentRegionId) {
                // Only the row whose id equals the caller's current region is marked; the else
                // branch clears marks left on recycled rows.
                holder.checkView.setVisibility(View.VISIBLE);
            } else {
                holder.checkView.setVisibility(View.GONE);
            }

            return convertView;
        }

        private class ViewHolder {
            TextView letterView;
            TextView nameView;
            TextView countryCodeView;
            TextView checkView;
        }
    }
}
