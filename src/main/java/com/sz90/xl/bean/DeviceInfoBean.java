/*
 * Holds one record's ids, type and status codes, name and phone strings, a thumb string and two
 * boolean flags. Every getter and setter stores or returns its value as is, with nothing computed
 * or checked, and toString prints every field on one line.
 */
package com.sz90.xl.bean;

public class DeviceInfoBean {

    /**
     * No constructor is declared, so int fields start at 0 and String fields at null; an id, m_id,
     * d_type, electric_amount or is_default of 0 can't be told apart from one never set.
     */
    private int id;
    private String device_id;
    private String u_name;
    private String u_phone;
    private String d_name;
    private String d_phone;
    private String thumb;
    private int m_id;
    private int d_type;
    /**
     * Any int is stored here; the setter does not clamp it to a range.
     */
    private int electric_amount;
    /**
     * is_default is an int rather than a boolean, so callers compare it with a number instead of
     * testing it directly.
     */
    private int is_default;

    /**
     * 设备拥有者(管理员)
     */
    private boolean isAdmin;
    /**
     * 能否操作他的子设备
     */
    private boolean isOperateSon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getU_phone() {
        return u_phone;
    }

    public void setU_phone(String u_phone) {
        this.u_phone = u_phone;
    }

    public String getD_name() {
        return d_name;
    }

    public void setD_name(String d_name) {
        this.d_name = d_name;
    }

    public String getD_phone() {
        return d_phone;
    }

    public void setD_phone(String d_phone) {
        this.d_phone = d_phone;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getM_id() {
        return m_id;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public int getD_type() {
        return d_type;
    }

    public void setD_type(int d_type) {
        this.d_type = d_type;
    }

    public int getElectric_amount() {
        return electric_amount;
    }

    public void setElectric_amount(int electric_amount) {
        this.electric_amount = electric_amount;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    /**
     * Accessor names drop the is prefix of the field: the JavaBeans property is admin while the
     * field is isAdmin, so tools that map by field name and tools that map by property name see
     * different keys.
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    /**
     * The same split holds here: field isOperateSon, property operateSon.
     */
    public boolean isOperateSon() {
        return isOperateSon;
    }

    public void setOperateSon(boolean operateSon) {
        isOperateSon = operateSon;
    }

    @Override
    public String toString() {
        return "DeviceInfoBean{" +
                "id=" + id +
                ", device_id='" + device_id + '\'' +
                ", u_name='" + u_name + '\'' +
                ", u_phone='" + u_phone + '\'' +
                ", d_name='" + d_name + '\'' +
                ", d_phone='" + d_phone + '\'' +
                ", thumb='" + thumb + '\'' +
                ", m_id=" + m_id +
                ", d_type=" + d_type +
                ", electric_amount=" + electric_amount +
                ", is_default=" + is_default +
                ", isAdmin=" + isAdmin +
                ", isOperateSon=" + isOperateSon +
                '}';
    }
}
