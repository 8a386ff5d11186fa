/*
 * Declares the Retrofit endpoints the app calls; each method returns an unstarted Call whose
 * response is parsed into a BaseBean envelope, typed with the payload class where one is declared.
 * Callers build a request map, get the Call from RetrofitClient.getApiService(), and run it with
 * enqueue or execute; nothing is sent before that, and a Call runs only once unless cloned. Almost
 * every endpoint is a POST whose map is serialized as the request body by the client's converter.
 * Paths with the v1/ prefix and paths without it are separate routes, both resolved against the
 * client's base URL.
 */
package com.sz90.xl.network.service;

import com.sz90.xl.bean.AlarmListBean;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.bean.BasePageDataBean;
import com.sz90.xl.bean.BluetoothBean;
import com.sz90.xl.bean.BluetoothItem;
import com.sz90.xl.bean.BottomNavigationItem;
import com.sz90.xl.bean.ChatMessageBean;
import com.sz90.xl.bean.DeviceActionItemBean;
import com.sz90.xl.bean.DeviceApplyBean;
import com.sz90.xl.bean.DeviceInfoBean;
import com.sz90.xl.bean.DeviceListBean;
import com.sz90.xl.bean.FamilyListBean;
import com.sz90.xl.bean.FenceListBean;
import com.sz90.xl.bean.FootprintListBean;
import com.sz90.xl.bean.HealthBean;
import com.sz90.xl.bean.MessageList;
import com.sz90.xl.bean.NowAddress;
import com.sz90.xl.bean.PackageInfoBean;
import com.sz90.xl.bean.UserBean;
import com.sz90.xl.bean.UserDeviceInfoBean;
import com.sz90.xl.bean.WeChatItemBean;
import com.sz90.xl.bean.YearItem;
import com.sz90.xl.ui.device.model.DeviceSettingBase;
import com.sz90.xl.ui.login.LoginFormData;
import com.sz90.xl.ui.login.LoginResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * login and loginRegister post the same LoginFormData object rather than a map, and both
     * unwrap to a LoginResponse.
     */
    @POST("v1/login")
    Call<BaseBean<LoginResponse>> login(@Body LoginFormData formData);

    @POST("v1/loginRegister")
    Call<BaseBean<LoginResponse>> loginRegister(@Body LoginFormData formData);

    /**
     * Returns an untyped BaseBean, so only the envelope is declared. Callers such as BaseActivity
     * treat getStatus() == 1 as success and read getData() themselves.
     */
    @POST("v1/registerAccount")
    Call<BaseBean> registerAccount(@Body Map<String, Object> map);

    @POST("v1/signOut")
    Call<BaseBean> signOut(@Body Map<String, String> map);

    /**
     * This is the only GET, and one of two calls that take no parameters; cancelAccount is the
     * other, a POST with no body.
     */
    @GET("getUserDetails")
    Call<BaseBean<UserBean>> getUserDetails();

    /**
     * This unversioned route is different from v1/getUserDevice below, even though the names
     * match. BaseActivity calls this one and caches its untyped data as JSON.
     */
    @POST("getUserDevice")
    Call<BaseBean> getUserDevice(@Body Map<String, String> map);

    @POST("v1/getUserDevice")
    Call<BaseBean<BluetoothItem>> getBluetoothDeviceInfo(@Body Map<String, Object> map);

    @POST("v1/getPhoneCode")
    Call<BaseBean>getPhoneCode(@Body Map<String, Object> map);

    @POST("v1/validatePhoneCode")
    Call<BaseBean>validatePhoneCode(@Body Map<String, String> map);

    @POST("v1/getEmailCode")
    Call<BaseBean>getEmailCode(@Body Map<String, Object> map);

    @POST("v1/validateEmailCode")
    Call<BaseBean> validateEmailCode(@Body Map<String, String> map);

    @POST("getWeChatList")
    Call<BaseBean<List<WeChatItemBean>>> getWeChatList(@Body Map<String, String> map);

    @POST("getWeChatDtl")
    Call<BaseBean<ChatMessageBean<MessageList>>> getWeChatDtl(@Body Map<String, Object> map);

    @POST("getDeviceChatType")
    Call<BaseBean<Integer>>getDeviceChatType(@Body Map<String, String> map);

    @POST("checkDeviceChat")
    Call<BaseBean<Boolean>>isDeviceChat(@Body Map<String, Object> map);

    /**
     * The latest messages come back as a plain list. Older history from getOldChatMessages is
     * wrapped in BasePageDataBean, so it arrives a page at a time.
     */
    @POST("getLatestChatMessages")
    Call<BaseBean<List<MessageList>>>getLatestChatMessages(@Body Map<String, Object> map);

    @POST("getOldChatMessages")
    Call<BaseBean<BasePageDataBean<List<MessageList>>>>getOldChatMessages(@Body Map<String, Object> map);

    /**
     * getDeviceConfig and getDeviceConfigData post to the same route. The first parses data into
     * DeviceSettingBase; the second leaves it untyped for callers that read it themselves.
     */
    @POST("getDeviceConfigData")
    Call<BaseBean<DeviceSettingBase>> getDeviceConfig(@Body Map<String, String> map);

    @POST("getDeviceConfigData")
    Call<BaseBean> getDeviceConfigData(@Body Map<String, String> map);

    @POST("setDeviceConfigData")
    Call<BaseBean> setDeviceConfigData(@Body Map<String, Object> map);

    @POST("getBluetoothDevice")
    Call<BaseBean<BluetoothBean>> getBluetoothDeviceData(@Body Map<String, Object> map);

    @POST("saveBluetoothDeviceData")
    Call<BaseBean<BluetoothBean>> saveBluetoothDeviceData(@Body Map<String, Object> map);

    @POST("getDeviceConfigFind")
    Call<BaseBean> getDeviceConfigFind(@Body Map<String, Object> map);

    @POST("v1/getDeviceRangeData")
    Call<BaseBean>getDeviceRangeData(@Body Map<String, Object> map);

    @POST("getTodayHealthyData")
    Call<BaseBean>getTodayHealthyData(@Body Map<String, Object> map);

    @POST("getHealthSeven")
    Call<BaseBean>getHealthSeven(@Body Map<String, Object> map);

    @POST("unbindingDevice")
    Call<BaseBean> unbindingDevice(@Body Map<String, String> map);

    @POST("getDeviceBindingList")
    Call<BaseBean<List<DeviceApplyBean>>> getDeviceBindingList(@Body Map<String, String> map);

    @POST("operationDeviceBinding")
    Call<BaseBean> operationDeviceBinding(@Body Map<String, Object> map);

    /**
     * setRegistrationID and getDeviceHealthy declare HashMap rather than Map, so callers must pass
     * a HashMap instance.
     */
    @POST("setRegistrationID")
    Call<BaseBean> setRegistrationID(@Body HashMap<String, String> map);

    @POST("sendInstruction")
    Call<BaseBean> sendInstruction(@Body Map<String, String> map);

    @POST("getDeviceNewAddr")
    Call<BaseBean<NowAddress>> getDeviceNewAddr(@Body Map<String, String> map);

    @POST("createFeedback")
    Call<BaseBean>createFeedback(@Body Map<String, Object> map);

    @POST("getDeviceHealthy")
    Call<BaseBean<List<HealthBean>>> getDeviceHealthy(@Body HashMap<String, Object> map);

    @POST("getHealthAll")
    Call<BaseBean<HealthBean>> getHealthAll(@Body Map<String, String> map);

    @POST("getDeviceDetails")
    Call<BaseBean<DeviceInfoBean>> getDeviceDetails(@Body Map<String, Object> map);

    @POST("getCurrentDeviceUserInfo")
    Call<BaseBean<UserDeviceInfoBean>> getCurrentDeviceUserInfo(@Body Map<String, String> map);

    @POST("changeUserPassword")
    Call<BaseBean> changeUserPassword(@Body Map<String, String> map);

    @POST("editDeviceDetails")
    Call<BaseBean<UserBean>> editDeviceDetails(@Body Map<String, Object> map);

    @POST("sendChatMessage")
    Call<BaseBean> sendChatMessage(@Body Map<String, String> map);

    @POST("sendChatVoice")
    Call<BaseBean> sendChatVoice(@Body Map<String, Object> map);

    @POST("userBoundDevice")
    Call<BaseBean> userBoundDevice(@Body Map<String, Object> map);

    /**
     * Footprints and alarm records are both wrapped in BasePageDataBean, so each response holds
     * one page of the list, not the whole history.
     */
    @POST("getDeviceFootprint")
    Call<BaseBean<BasePageDataBean<List<FootprintListBean>>>> getDeviceFootprint(@Body Map<String, Object> map);

    @POST("getDeviceAlarmRecord")
    Call<BaseBean<BasePageDataBean<List<AlarmListBean>>>> getDeviceAlarmRecord(@Body Map<String, Object> map);

    @POST("getDeviceEnclosure")
    Call<BaseBean<List<FenceListBean>>> getDeviceEnclosure(@Body Map<String, Object> map);

    /**
     * The method name differs from the route here: addDeviceEnclosure posts to setDeviceEnclosure.
     * The same is true of isDeviceChat (checkDeviceChat), getBluetoothDeviceData
     * (getBluetoothDevice), getUserDeviceList (getDeviceList) and getHistoryData
     * (getHealthyHistory). Search by the path string when tracing a server call.
     */
    @POST("setDeviceEnclosure")
    Call<BaseBean> addDeviceEnclosure(@Body Map<String, Object> map);

    @POST("editDeviceEnclosure")
    Call<BaseBean> editDeviceEnclosure(@Body Map<String, String> map);

    @POST("delDeviceEnclosure")
    Call<BaseBean> delDeviceEnclosure(@Body Map<String, String> map);

    @POST("getDeviceAllocation")
    Call<BaseBean<DeviceActionItemBean>> getDeviceAllocation(@Body Map<String, String> map);

    /**
     * getPolicy and getUserAgreement both return their data as a plain String.
     */
    @POST("getPolicy")
    Call<BaseBean<String>> getPolicy(@Body Map<String, Object> map);

    @POST("v1/getDeviceTabPower")
    Call<BaseBean<BottomNavigationItem>> getDeviceTabPower(@Body Map<String, Object> map);

    @POST("sonUserBoundDevice")
    Call<BaseBean> sonUserBoundDevice(@Body Map<String, Object> map);

    @POST("cancelAccount")
    Call<BaseBean>cancelAccount();

    @POST("switchDevice")
    Call<BaseBean>switchDevice(@Body Map<String, Object> map);

    @POST("getDeviceList")
    Call<BaseBean<DeviceListBean>> getUserDeviceList(@Body Map<String, Object> map);

    @POST("getUserAgreement")
    Call<BaseBean<String>> getUserAgreement(@Body Map<String, Object> map);

    @POST("getFamilyList")
    Call<BaseBean<List<FamilyListBean>>> getFamilyList(@Body Map<String, String> map);

    @POST("getHealthyHistory")
    Call<BaseBean<List<YearItem>>> getHistoryData(@Body Map<String, Object> map);

    @POST("getPackageInfo")
    Call<BaseBean<PackageInfoBean>> getPackageInfo(@Body Map<String, String> map);

    @POST("uploadDeviceThumb")
    Call<BaseBean>uploadDeviceThumb(@Body Map<String, String> map);
}
