/*
 * Stores the running Application in a static field at creation, giving global access to it, to its
 * application context, and to one Bluetooth connection manager built once per process.
 */
package com.sz90.xl.network;

import android.app.Application;
import android.content.Context;

import com.sz90.xl.ui.health.model.BluetoothConnectionManager;

public class ApplicationClass extends Application {

    private static ApplicationClass instance;
    private BluetoothConnectionManager bluetoothConnectionManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        bluetoothConnectionManager = new BluetoothConnectionManager(this);
    }

    // 单例获取Application实例
    public static ApplicationClass getInstance() {
        return instance;
    }

    // 提供全局Context
    public static Context getContext() {
        // Works only after onCreate has set the instance; called earlier, instance is null and
        // this throws.
        return instance.getApplicationContext();
    }

    // 蓝牙连接管理器
    public BluetoothConnectionManager getBluetoothConnectionManager() {
        return bluetoothConnectionManager ;
    }

}
