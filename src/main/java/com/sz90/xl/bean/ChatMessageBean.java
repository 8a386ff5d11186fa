package com.sz90.xl.bean;

import java.util.List;

/**
 * Chat history reply: data holds one page of messages, so the messages sit at data.data.
 */
public class ChatMessageBean<T> {

    private BasePageDataBean<List<T>> data;

    public BasePageDataBean<List<T>> getData() {
        return data;
    }
}
