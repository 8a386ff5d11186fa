/*
 * Binds a list of SettingItem rows to one DeviceSettingBean and writes the user's edits straight
 * back into that bean. Each row's default_type picks its control: 0 shows a "more" link that opens
 * another screen, 2 shows a switch, and anything else shows an editable text field. Switch rows
 * read and write the bean by value name through getSwitchValue and setSwitchValue. Text rows go
 * through getValue and setEditTextValue, which first translate the value name to an integer code
 * via the map built in the constructor. The caller reads the edited bean back with getData.
 */
package com.sz90.xl.ui.device.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;
import com.sz90.xl.R;
import com.sz90.xl.bean.DeviceSettingBean;
import com.sz90.xl.bean.SettingItem;
import com.sz90.xl.ui.device.activity.AlarmClockDisabledActivity;
import com.sz90.xl.ui.device.activity.DeviceContactsActivity;
import com.sz90.xl.ui.device.activity.DeviceSosActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingItemAdapter extends RecyclerView.Adapter<SettingItemAdapter.ViewHolder> {

    /**
     * May be null; getItemCount and onBindViewHolder then treat it as empty.
     */
    private List<SettingItem> list;

    /**
     * Shared mutable state: every switch toggle and every keystroke in a text row changes this
     * bean in place.
     */
    private DeviceSettingBean settingBean;

    // 字段名映射
    private Map<String, Integer> valueNameToFieldMap;

    public SettingItemAdapter(List<SettingItem> list, DeviceSettingBean data){
        this.list = list;
        this.settingBean = data;
        initValueNameMap();
    }

    /**
     * The codes link value names to the switch cases in getValue and setEditTextValue. A name
     * missing here makes getValue return "60" and setEditTextValue do nothing. Codes 1 to 3 have
     * no case in either switch, so getValue("falldown"), for example, also returns "60".
     */
    private void initValueNameMap() {
        valueNameToFieldMap = new HashMap<>();
        valueNameToFieldMap.put("antiDisturb", 1);
        valueNameToFieldMap.put("falldown", 2);
        valueNameToFieldMap.put("locateMode", 3);
        valueNameToFieldMap.put("locationtimeinterval", 4);
        valueNameToFieldMap.put("heartratetimeinterval", 5);
        valueNameToFieldMap.put("tpi", 6);
        valueNameToFieldMap.put("oxi", 7);
        valueNameToFieldMap.put("bpi", 8);
        valueNameToFieldMap.put("maxheartrate", 9);
        valueNameToFieldMap.put("minheartrate", 10);
        valueNameToFieldMap.put("bphighmax", 11);
        valueNameToFieldMap.put("bphighmin", 12);
        valueNameToFieldMap.put("bplowmax", 13);
        valueNameToFieldMap.put("bplowmin", 14);
        valueNameToFieldMap.put("bloodoxmax", 15);
        valueNameToFieldMap.put("bloodoxmin", 16);
        valueNameToFieldMap.put("temperature", 17);
        valueNameToFieldMap.put("currentFall", 18);
        valueNameToFieldMap.put("sosSmsTel", 19);
        valueNameToFieldMap.put("center_number", 20);
        valueNameToFieldMap.put("temperatureMin", 21);
    }

    /**
     * Returns the same bean instance the adapter edits, so it reflects every change made in the
     * list so far.
     */
    public DeviceSettingBean getData(){
        return this.settingBean;
    }
    @NonNull
    @Override
    public SettingItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_children, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingItemAdapter.ViewHolder holder, int position) {
        // A null list or a position past its end returns early, leaving the holder as it was last
        // bound.
        if (list == null || position >= list.size()){
            return;
        }
        SettingItem item = this.list.get(position);
        if (item == null ){
            return;
        }

        holder.name.setText(item.getName() !=null ? item.getName() : "");
        // Hides all three controls and detaches the old switch listener and text watcher before
        // this row is set up. Otherwise setting the checked state or the text below would fire the
        // previous row's listeners and write into that row's field.
        holder.resetViews();
        // Type 0 rows only show the link; their value is not read from the bean.
        if (item.getDefault_type() == 0){
            holder.more.setVisibility(View.VISIBLE);
            holder.more.setOnClickListener(it ->{
                handleMoreClick(item,holder);
            });
        }else if (item.getDefault_type() == 2){
            // The checked state is set before the listener is attached, so binding does not write
            // back into the bean.
            boolean value = getSwitchValue(item.getValue_name());
            holder.type.setChecked(value);
            holder.type.setOnCheckedChangeListener((switchButton, isChecked) -> {
                // Checked stores 1 and unchecked stores 0, the same encoding getSwitchValue tests
                // against.
                setSwitchValue(item.getValue_name(),isChecked ? 1: 0);
            });
            holder.type.setVisibility(View.VISIBLE);
        }else{
            // The text is set before the watcher is added, so showing the stored value does not
            // trigger setEditTextValue.
            String value = getValue(item.getValue_name());
            holder.value.setText(value);
            holder.value.setVisibility(View.VISIBLE);
            holder.setTextWatcher(new myTextWatcher(holder,item));
        }
    }

    /**
     * Copies every change of the field's text into the bean under the row's value name, keystroke
     * by keystroke. The text is written as typed, without the decimal trimming getValue applies on
     * display.
     */
    class myTextWatcher implements TextWatcher{
        private ViewHolder mHolder;
        private SettingItem itemData;

        public myTextWatcher(ViewHolder holder, SettingItem item) {
            this.mHolder = holder;
            this.itemData = item;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Rows without a value name never write.
            if (itemData != null && itemData.getValue_name() != null){
                setEditTextValue(itemData.getValue_name(), charSequence.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Opens a screen chosen by value name, with no extras in the Intent; any other name does
     * nothing.
     */
    private void handleMoreClick(SettingItem item, ViewHolder holder) {
        if (item == null || holder == null) return;

        String valueName = item.getValue_name();
        if (valueName == null) return;

        // The row view's context starts the activity, so the adapter stores no Context.
        Context context = holder.itemView.getContext();
        switch (valueName) {
            case "PHL":
                context.startActivity(new Intent(context, DeviceContactsActivity.class));
                break;
            case "sosList":
                context.startActivity(new Intent(context, DeviceSosActivity.class));
                break;
            case "disabled_time": // 禁用时间
                context.startActivity(new Intent(context, AlarmClockDisabledActivity.class));
                break;
        }
    }

    /**
     * Only the six names listed are switches backed by the bean; any other name, or null, reads as
     * off. A field counts as on only when it equals 1, so a stored 2 reads as off.
     */
    private boolean getSwitchValue(String valueName) {
        if (valueName == null) return false;

        switch (valueName) {
            case "antiDisturb":
                return settingBean.getAntiDisturb() == 1;
            case "sleep_switch":
                return settingBean.getSleep_switch() == 1;
            case "falldown":
                return settingBean.getFalldown() == 1;
            case "locateMode":
                return settingBean.getLocateMode() == 1;
            case "ttsSwitch":
                return settingBean.getTtsSwitch() == 1;
            case "switchTemperature":
                return settingBean.getSwitchTemperature() == 1;
            default:
                return false;
        }
    }

    /**
     * Unlisted or null names are ignored, so toggling such a switch changes the display only.
     */
    private void setSwitchValue(String valueName, int value) {
        if (valueName == null) return;

        switch (valueName) {
            case "antiDisturb":
                settingBean.setAntiDisturb(value);
                break;
            case "sleep_switch":
                settingBean.setSleep_switch(value);
                break;
            case "falldown":
                settingBean.setFalldown(value);
                break;
            case "locateMode":
                settingBean.setLocateMode(value);
                break;
            case "ttsSwitch":
                settingBean.setTtsSwitch(value);
                break;
            case "switchTemperature":
                settingBean.setSwitchTemperature(value);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (this.list == null){
            return 0;
        }
        return this.list.size();
    }

    /**
     * Holds all three controls; resetViews and then one of the bind branches decide which control
     * is visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        EditText value;
        SwitchButton type;
        TextView more;

        /**
         * Tracks the watcher attached to value so it can be removed later; an EditText otherwise
         * keeps every watcher added to it.
         */
        private TextWatcher currentTextWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.value = itemView.findViewById(R.id.value);
            this.type = itemView.findViewById(R.id.type);
            this.more = itemView.findViewById(R.id.more);
        }

        public void resetViews() {
            // 重置所有视图状态
            value.setVisibility(View.GONE);
            type.setVisibility(View.GONE);
            more.setVisibility(View.GONE);

            // 移除之前的监听器
            type.setOnCheckedChangeListener(null);
            if (currentTextWatcher != null) {
                value.removeTextChangedListener(currentTextWatcher);

                currentTextWatcher = null;
            }
        }

        /**
         * Replaces any watcher still attached, so at most one watcher set through here is active
         * on the field.
         */
        public void setTextWatcher(TextWatcher watcher) {
            // 移除旧的TextWatcher
            if (currentTextWatcher != null) {
                value.removeTextChangedListener(currentTextWatcher);
            }
            currentTextWatcher = watcher;
            value.addTextChangedListener(watcher);
        }
    }

    /**
     * Returns the display text for a text row: empty for a null name, "60" for a name missing from
     * the map or whose code has no case, and otherwise the bean's field.
     */
    private String getValue(String valueName) {
        String value = "";
        if (valueName == null) {
            return "";
        }
        Integer field = valueNameToFieldMap.get(valueName);
        if (field == null) {
            return "60";
        }
        // Codes 9 to 18 and 21 read plain string fields. Codes 4 to 8 read a value nested in a
        // sub-object that may be null, in which case the empty string is kept.
        switch (field) {
            case 9:
                value = settingBean.getMaxheartrate();
                break;
            case 10:
                value = settingBean.getMinheartrate();
                break;
            case 11:
                value = settingBean.getBphighmax();
                break;
            case 12:
                value = settingBean.getBphighmin();
                break;
            case 13:
                value = settingBean.getBplowmax();
                break;
            case 14:
                value = settingBean.getBplowmin();
                break;
            case 15:
                value = settingBean.getBloodoxmax();
                break;
            case 16:
                value = settingBean.getBloodoxmin();
                break;
            case 21:
                value = settingBean.getTemperatureMin();
                break;
            case 17:
                value = settingBean.getTemperature();
                break;
            case 18:
                value = settingBean.getCurrentFall();
                break;
            case 4:
                // For the nested interval values, reading a non-empty value also sets that
                // sub-object's status to "1", so merely displaying the row changes the bean.
                if (settingBean.getLocationtimeinterval() != null) {
                    value = settingBean.getLocationtimeinterval().getLocationtimeinterval();
                    if (!TextUtils.isEmpty(value)) {
                        settingBean.getLocationtimeinterval().setStatus("1");
                    }
                }
                break;
            case 5:
                if (settingBean.getHeartratetimeinterval() != null) {
                    value = settingBean.getHeartratetimeinterval().getHeartratetimeinterval();
                    if (!TextUtils.isEmpty(value)) {
                        settingBean.getHeartratetimeinterval().setStatus("1");
                    }
                }
                break;
            case 6:
                if (settingBean.getTpi() != null) {
                    value = settingBean.getTpi().getTpi();
                    if (!TextUtils.isEmpty(value)) {
                        settingBean.getTpi().setStatus("1");
                    }
                }
                break;
            case 7:
                if (settingBean.getOxi() != null) {
                    value = settingBean.getOxi().getOxi();
                    if (!TextUtils.isEmpty(value)) {
                        settingBean.getOxi().setStatus("1");
                    }
                }
                break;
            case 8:
                if (settingBean.getBpi() != null) {
                    value = settingBean.getBpi().getBpi();
                    if (!TextUtils.isEmpty(value)) {
                        settingBean.getBpi().setStatus("1");
                    }
                }
                break;
            case 19:
                // An empty or null phone number displays as the empty string already in value.
                if (!TextUtils.isEmpty(settingBean.getSosSmsTel())) {
                    value = settingBean.getSosSmsTel();
                }
                break;
            case 20:
                if (!TextUtils.isEmpty(settingBean.getCenter_number())) {
                    value = settingBean.getCenter_number();
                }
                break;
            default:
                // 处理默认值或异常情况
                value = "60";
                break;
        }
        // Drops everything from the first '.' onward, except for the two temperature fields. For
        // example, maxheartrate "72.0" shows as "72", while temperature "36.5" stays "36.5".
        if (!valueName.equals("temperature") && !valueName.equals("temperatureMin") && value.contains(".")) {
            value = value.substring(0, value.indexOf('.'));
        }
        return value;
    }

    /**
     * Writes a text row's value into the bean using the same code lookup as getValue; unmapped or
     * null names are ignored. For the nested interval objects, a null sub-object skips the write,
     * and a non-empty value also sets its status to "1". An empty value leaves the status
     * unchanged.
     */
    public void setEditTextValue(String valueName, String value) {
        if (valueName == null) {
            return;
        }
        Integer field = valueNameToFieldMap.get(valueName);
        if (field == null) {
            return;
        }
        switch (field) {
            case 9:
                settingBean.setMaxheartrate(value);
                break;
            case 10:
                settingBean.setMinheartrate(value);
                break;
            case 11:
                settingBean.setBphighmax(value);
                break;
            case 12:
                settingBean.setBphighmin(value);
                break;
            case 13:
                settingBean.setBplowmax(value);
                break;
            case 14:
                settingBean.setBplowmin(value);
                break;
            case 15:
                settingBean.setBloodoxmax(value);
                break;
            case 16:
                settingBean.setBloodoxmin(value);
                break;
            case 21:
                settingBean.setTemperatureMin(value);
                break;
            case 17:
                settingBean.setTemperature(value);
                break;
            case 18:
                settingBean.setCurrentFall(value);
                break;
            case 4:
                if (settingBean.getLocationtimeinterval() != null) {
                    settingBean.getLocationtimeinterval().setLocationtimeinterval(value);
                    if (!TextUtils.isEmpty(value)) {
                        settingBean.getLocationtimeinterval().setStatus("1");
                    }
                }
                break;
            case 5:
                if (settingBean.getHeartratetimeinterval() != null) {
                    settingBean.getHeartratetimeinterval().setHeartratetimeinterval(value);
                    if (!TextUtils.isEmpty(value)) {
                        settingBean.getHeartratetimeinterval().setStatus("1");
                    }
                }
                break;
            case 6:
                if (settingBean.getTpi() != null) {
                    settingBean.getTpi().setTpi(value);
                    if (!TextUtils.isEmpty(value)) {
                        settingBean.getTpi().setStatus("1");
                    }
                }
                break;
            case 7:
                if (settingBean.getOxi() != null) {
                    settingBean.getOxi().setOxi(value);
                    if (!TextUtils.isEmpty(value)) {
                        settingBean.getOxi().setStatus("1");
                    }
                }
                break;
            case 8:
                if (settingBean.getBpi() != null) {
                    settingBean.getBpi().setBpi(value);
                    if (!TextUtils.isEmpty(value)) {
                        settingBean.getBpi().setStatus("1");
                    }
                }
                break;
            case 19:
                // A null value is stored as the empty string here; the other fields store the
                // value as given.
                value = TextUtils.isEmpty(value) ? "" : value;
                settingBean.setSosSmsTel(value);
                break;
            case 20:
                settingBean.setCenter_number(value);
                break;
            default:
                break;
        }
    }
}
