/*
 * Base fragment that inflates the layout from getLayoutId into contentView without attaching it to
 * the container. It then calls initView, so subclasses can look up views through find before the
 * view is returned.
 */
package com.sz90.xl.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView=inflater.inflate(getLayoutId(),container,false);
        initView();
        return contentView;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Only valid from initView onward; before onCreateView has run, contentView is null.
     */
    protected <T extends View> T find(int id){
        return contentView.findViewById(id);
    }
}
