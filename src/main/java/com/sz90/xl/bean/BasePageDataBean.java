package com.sz90.xl.bean;

/**
 * One page of a paged list. next_page is the page to ask for next, 0 on the last page.
 */
public class BasePageDataBean<T> {

    private T data;
    private int next_page;

    public T getData() {
        return data;
    }

    public int getNext_page() {
        return next_page;
    }
}
