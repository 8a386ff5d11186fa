/*
 * Holds a set of settings as plain values: int switches and modes, threshold strings such as
 * maxheartrate and bphighmin, phone strings, a list of strings, a list of name and phone pairs,
 * and five nested holders. Each field has a getter and setter that store and return it as is, with
 * no checks, conversion or copying. The holders locationBean, heartrateBean, tpiBean, oxiBean and
 * bpiBean each pair a same-named string with status and value strings, while PHLBean pairs a name
 * with a phone. toString builds a one-line dump of most fields for logs.
 */
package com.sz90.xl.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every int at 0 and every
 * String, list and nested holder null until a setter or a reflective reader fills it.
 */
public class DeviceSettingBean {

    /**
     * sosSmsSwitch : sos告警短信开关
     * takeDownSwitch : 摘手环告警开关
     * lowBatterySwitch : 低电量告警开关
     * temperatureAlarmType : 温度异常告警类型
     * sleep_switch : 睡眠模式开关
     */
    private int stepTimeSwitch;
    /**
     * These switches are ints, not booleans, and their setters store any int unchecked, so what
     * each value means is decided by the code that reads them.
     */
    private int sos_sms_alarm_switch;
    private int whitelist_switch;
    private int dial_switch;

    /**
     * antiDisturb, falldown and locateMode are plain ints with no range check; unset they read as
     * 0.
     */
    private int antiDisturb;
    private int falldown;
    private int locateMode;
    /**
     * The nested holders are inner, non-static classes, so each instance is tied to an enclosing
     * DeviceSettingBean; building one outside this class needs the form settings.new
     * locationBean().
     */
    private locationBean locationtimeinterval;
    private heartrateBean heartratetimeinterval;
    private tpiBean tpi;
    /**
     * Thresholds are kept as Strings, so callers must parse them before comparing: as text,
     * "100".compareTo("60") is negative because '1' sorts before '6', though 100 is the larger
     * number.
     */
    private String maxheartrate;
    private String minheartrate;
    private String bphighmax;
    private String bphighmin;
    private String bplowmax;
    private String bplowmin;
    private String bloodoxmax;
    private String bloodoxmin;
    /**
     * temperature and temperatureMin are Strings too, while switchTemperature below is an int;
     * null here means unset or set to null.
     */
    private String temperature;
    private String temperatureMin;
    private String temperatureAlarmTel;
    private String sosSmsTel;
    private String currentFall;
    private int sosSmsSwitch;
    private int takeDownSwitch;
    private int lowBatterySwitch;
    private int temperatureAlarmType;
    /**
     * sosList is typed as ArrayList rather than List, so setSosList accepts only an ArrayList, and
     * the same list object is kept, so later changes by the caller show here.
     */
    private ArrayList<String> sosList;
    /**
     * PHL starts with two capitals, so JavaBeans introspection keeps the property name as PHL
     * rather than lowering it to pHL; entries are static PHLBean objects.
     */
    private List<PHLBean> PHL;
    private oxiBean oxi;
    private bpiBean bpi;
    /**
     * sleep_switch, ttsSwitch and switchTemperature are not part of toString, so log lines built
     * from it do not show them.
     */
    private int sleep_switch;
    private int ttsSwitch;
    private int switchTemperature;


    private String center_number;

    public int getStepTimeSwitch() {
        return stepTimeSwitch;
    }

    public void setStepTimeSwitch(int stepTimeSwitch) {
        this.stepTimeSwitch = stepTimeSwitch;
    }

    public int getSos_sms_alarm_switch() {
        return sos_sms_alarm_switch;
    }

    public void setSos_sms_alarm_switch(int sos_sms_alarm_switch) {
        this.sos_sms_alarm_switch = sos_sms_alarm_switch;
    }

    public int getWhitelist_switch() {
        return whitelist_switch;
    }

    public void setWhitelist_switch(int whitelist_switch) {
        this.whitelist_switch = whitelist_switch;
    }

    public int getDial_switch() {
        return dial_switch;
    }

    public void setDial_switch(int dial_switch) {
        this.dial_switch = dial_switch;
    }

    public int getSwitchTemperature() {
        return switchTemperature;
    }

    public void setSwitchTemperature(int switchTemperature) {
        this.switchTemperature = switchTemperature;
    }

    public int getTtsSwitch() {
        return ttsSwitch;
    }

    public void setTtsSwitch(int ttsSwitch) {
        this.ttsSwitch = ttsSwitch;
    }

    public int getSleep_switch() {
        return sleep_switch;
    }

    public void setSleep_switch(int sleep_switch) {
        this.sleep_switch = sleep_switch;
    }

    public String getCenter_number() {
        return center_number;
    }

    public void setCenter_number(String center_number) {
        this.center_number = center_number;
    }

    /**
     * The stored holder itself is returned, not a copy, so setting its status or value through the
     * result changes this bean's settings; it is null until set.
     */
    public locationBean getLocationtimeinterval() {
        return locationtimeinterval;
    }

    public void setLocationtimeinterval(locationBean locationtimeinterval) {
        this.locationtimeinterval = locationtimeinterval;
    }

    public heartrateBean getHeartratetimeinterval() {
        return heartratetimeinterval;
    }

    public void setHeartratetimeinterval(heartrateBean heartratetimeinterval) {
        this.heartratetimeinterval = heartratetimeinterval;
    }

    public tpiBean getTpi() {
        return tpi;
    }

    public void setTpi(tpiBean tpi) {
        this.tpi = tpi;
    }

    public String getMaxheartrate() {
        return maxheartrate;
    }

    public void setMaxheartrate(String maxheartrate) {
        this.maxheartrate = maxheartrate;
    }

    public String getMinheartrate() {
        return minheartrate;
    }

    public void setMinheartrate(String minheartrate) {
        this.minheartrate = minheartrate;
    }

    public String getBphighmax() {
        return bphighmax;
    }

    public void setBphighmax(String bphighmax) {
        this.bphighmax = bphighmax;
    }

    public String getBphighmin() {
        return bphighmin;
    }

    public void setBphighmin(String bphighmin) {
        this.bphighmin = bphighmin;
    }

    public String getBplowmax() {
        return bplowmax;
    }

    public void setBplowmax(String bplowmax) {
        this.bplowmax = bplowmax;
    }

    public String getBplowmin() {
        return bplowmin;
    }

    public void setBplowmin(String bplowmin) {
        this.bplowmin = bplowmin;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperatureMin() {
        return temperatureMin;
    }

    public void setTemperatureMin(String temperatureMin) {
        this.temperatureMin = temperatureMin;
    }
    /**
     * getSosList and getPHL likewise hand back the stored lists themselves, so adding or removing
     * entries through them edits this bean.
     */
    public ArrayList<String> getSosList() {
        return sosList;
    }

    public void setSosList(ArrayList<String> sosList) {
        this.sosList = sosList;
    }

    public List<PHLBean> getPHL() {
        return PHL;
    }

    public void setPHL(List<PHLBean> PHL) {
        this.PHL = PHL;
    }

    public int getAntiDisturb() {
        return antiDisturb;
    }

    public void setAntiDisturb(int antiDisturb) {
        this.antiDisturb = antiDisturb;
    }

    public int getFalldown() {
        return falldown;
    }

    public void setFalldown(int falldown) {
        this.falldown = falldown;
    }

    public int getLocateMode() {
        return locateMode;
    }

    public void setLocateMode(int locateMode) {
        this.locateMode = locateMode;
    }

    public oxiBean getOxi() {
        return oxi;
    }

    public void setOxi(oxiBean oxi) {
        this.oxi = oxi;
    }

    public bpiBean getBpi() {
        return bpi;
    }

    public void setBpi(bpiBean bpi) {
        this.bpi = bpi;
    }

    public String getBloodoxmax() {
        return bloodoxmax;
    }

    public void setBloodoxmax(String bloodoxmax) {
        this.bloodoxmax = bloodoxmax;
    }

    public String getBloodoxmin() {
        return bloodoxmin;
    }

    public void setBloodoxmin(String bloodoxmin) {
        this.bloodoxmin = bloodoxmin;
    }

    public String getTemperatureAlarmTel() {
        return temperatureAlarmTel;
    }

    public void setTemperatureAlarmTel(String temperatureAlarmTel) {
        this.temperatureAlarmTel = temperatureAlarmTel;
    }

    public String getSosSmsTel() {
        return sosSmsTel;
    }

    public void setSosSmsTel(String sosSmsTel) {
        this.sosSmsTel = sosSmsTel;
    }

    public String getCurrentFall() {
        return currentFall;
    }

    public void setCurrentFall(String currentFall) {
        this.currentFall = currentFall;
    }

    public int getSosSmsSwitch() {
        return sosSmsSwitch;
    }

    public void setSosSmsSwitch(int sosSmsSwitch) {
        this.sosSmsSwitch = sosSmsSwitch;
    }

    public int getTakeDownSwitch() {
        return takeDownSwitch;
    }

    public void setTakeDownSwitch(int takeDownSwitch) {
        this.takeDownSwitch = takeDownSwitch;
    }

    public int getLowBatterySwitch() {
        return lowBatterySwitch;
    }

    public void setLowBatterySwitch(int lowBatterySwitch) {
        this.lowBatterySwitch = lowBatterySwitch;
    }

    public int getTemperatureAlarmType() {
        return temperatureAlarmType;
    }

    public void setTemperatureAlarmType(int temperatureAlarmType) {
        this.temperatureAlarmType = temperatureAlarmType;
    }

    /**
     * The nested holders have no toString of their own, so locationtimeinterval,
     * heartratetimeinterval, oxi, tpi, bpi and each PHL entry print as class name and hash code,
     * while sosList prints its strings in brackets; null fields print as null.
     */
    @Override
    public String toString() {
        return "DeviceSettingBean{" +
                "antiDisturb=" + antiDisturb +
                ", falldown=" + falldown +
                ", locateMode=" + locateMode +
                ", stepTimeSwitch=" + stepTimeSwitch +
                ", sos_sms_alarm_switch=" + sos_sms_alarm_switch +
                ", whitelist_switch=" + whitelist_switch +
                ", dial_switch=" + dial_switch +
                ", locationtimeinterval=" + locationtimeinterval +
                ", heartratetimeinterval=" + heartratetimeinterval +
                ", oxi=" + oxi +
                ", tpi=" + tpi +
                ", bpi=" + bpi +
                ", maxheartrate='" + maxheartrate + '\'' +
                ", minheartrate='" + minheartrate + '\'' +
                ", bphighmax='" + bphighmax + '\'' +
                ", bphighmin='" + bphighmin + '\'' +
                ", bplowmax='" + bplowmax + '\'' +
                ", bplowmin='" + bplowmin + '\'' +
                ", bloodoxmax='" + bloodoxmax + '\'' +
                ", bloodoxmin='" + bloodoxmin + '\'' +
                ", temperature='" + temperature + '\'' +
                ", temperatureMin='" + temperatureMin + '\'' +
                ", sosList=" + sosList +
                ", PHL=" + PHL +
                ", temperatureAlarmTel='" + temperatureAlarmTel + '\'' +
                ", sosSmsTel='" + sosSmsTel + '\'' +
                ", currentFall='" + currentFall + '\'' +
                ", sosSmsSwitch=" + sosSmsSwitch +
                ", takeDownSwitch=" + takeDownSwitch +
                ", lowBatterySwitch=" + lowBatterySwitch +
                ", temperatureAlarmType=" + temperatureAlarmType +
                ", center_number='" + center_number + '\'' +
                '}';
    }

    /**
     * Inside this class the String field locationtimeinterval shadows the outer field of the same
     * name, so this.locationtimeinterval here is the String, not the locationBean held by
     * DeviceSettingBean.
     */
    public class locationBean {

        private String locationtimeinterval;
        private String status;
        private String value;

        public String getLocationtimeinterval() {
            return locationtimeinterval;
        }

        public void setLocationtimeinterval(String locationtimeinterval) {
            this.locationtimeinterval = locationtimeinterval;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same layout as locationBean; here heartratetimeinterval names the inner String and hides the
     * outer heartrateBean field.
     */
    public class heartrateBean {

        private String heartratetimeinterval;
        private String status;
        private String value;

        public String getHeartratetimeinterval() {
            return heartratetimeinterval;
        }

        public void setHeartratetimeinterval(String heartratetimeinterval) {
            this.heartratetimeinterval = heartratetimeinterval;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The tpi String inside shadows the outer tpi holder field in the same way.
     */
    public class tpiBean {

        private String tpi;
        private String status;
        private String value;

        public String getTpi() {
            return tpi;
        }

        public void setTpi(String tpi) {
            this.tpi = tpi;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The oxi String inside shadows the outer oxi holder field in the same way.
     */
    public class oxiBean {

        private String oxi;
        private String status;
        private String value;

        public String getOxi() {
            return oxi;
        }

        public void setOxi(String oxi) {
            this.oxi = oxi;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The bpi String inside shadows the outer bpi holder field in the same way.
     */
    public class bpiBean {

        private String bpi;
        private String status;
        private String value;

        public String getBpi() {
            return bpi;
        }

        public void setBpi(String bpi) {
            this.bpi = bpi;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Unlike the other holders this one is static, so it needs no enclosing DeviceSettingBean and
     * can be built with new DeviceSettingBean.PHLBean() on its own; name and phone are both null
     * until set.
     */
    public static class PHLBean {

        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
