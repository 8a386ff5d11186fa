/*
 * Serves a fixed, in-memory list of eight MineToolData entries with no network or storage access.
 * The entries differ only in image URL and label; all share the same path and the same three
 * numbers.
 */
package com.sz90.xl.ui.mine.data;

import java.util.Arrays;
import java.util.List;

public class UserRepositoryImpl implements UserRepository {
    @Override
    public List<MineToolData> getMineTool() {
        // Arrays.asList builds a new fixed-size list on each call: set works, but add or remove
        // throws UnsupportedOperationException, so a caller that needs to grow it must copy it
        // first.
        return Arrays.asList(
                new MineToolData(15, "https://assets.example/uploads/banner/20210728/6101316526fd6.png", "/pages/member/device/list", 2, "手表设备", 1),
                new MineToolData(15, "https://assets.example/uploads/banner/20210901/612ef14f1a127.png", "/pages/member/device/list", 2, "绑定设备", 1),
                new MineToolData(15, "https://assets.example/uploads/banner/20210728/6101317d47711.png", "/pages/member/device/list", 2, "信息设置", 1),
                new MineToolData(15, "https://assets.example/uploads/banner/20210728/6101317a9a528.png", "/pages/member/device/list", 2, "我的预约", 1),
                new MineToolData(15, "https://assets.example/uploads/banner/20210728/61013184d43dd.png", "/pages/member/device/list", 2, "收货地址", 1),
                new MineToolData(15, "https://media.example/uploads/plugin/temp/20211009/dfd5d202010121732368497.png", "/pages/member/device/list", 2, "积分商城", 1),
                new MineToolData(15, "https://assets.example/uploads/banner/20210901/612ef18934d94.png", "/pages/member/device/list", 2, "食疗大全", 1),
                new MineToolData(15, "http://storage.example/store_/2021-10-28/1635403161705.png", "/pages/member/device/list", 2, "商户入驻", 1)
        );
    }
}
