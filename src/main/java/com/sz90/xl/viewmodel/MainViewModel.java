/*
 * Holds LiveData for the device id and for the user's nickname and avatar, shared by the observers
 * of this view model.
 */
package com.sz90.xl.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class MainViewModel extends AndroidViewModel {

    private MutableLiveData<String> deviceId;

    private MutableLiveData<String> userNickName;
    private MutableLiveData<String> userAvatar;

    private Context context;

    public MainViewModel(Application application) {
        super(application);
        this.context = application;
    }

    /**
     * Each getter creates its LiveData on the first call and returns that same object afterward,
     * so observers and writers share one holder.
     */
    public MutableLiveData<String> getDeviceId() {
        if (deviceId == null)
            deviceId = new MutableLiveData<>();
        return deviceId;
    }

    public MutableLiveData<String> getUserNickName() {
        if (userNickName == null)
            userNickName = new MutableLiveData<>();
        return userNickName;
    }

    public MutableLiveData<String> getUserAvatar() {
        if (userAvatar == null)
            userAvatar = new MutableLiveData<>();
        return userAvatar;
    }
}
