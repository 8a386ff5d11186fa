package com.sz90.xl.bean;

import java.util.List;

/**
 * One page of the user's devices.
 */
public class DeviceListBean extends BasePageDataBean<List<DeviceInfoBean>> {
}
