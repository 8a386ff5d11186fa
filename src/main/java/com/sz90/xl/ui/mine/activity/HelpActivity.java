/*
 * Shows the static help content and makes the contacts text selectable so the user can copy it.
 */
package com.sz90.xl.ui.mine.activity;

import android.os.Bundle;

import com.sz90.xl.R;
import com.sz90.xl.databinding.ActivityHelpBinding;
import com.sz90.xl.ui.base.BaseActivity;

public class HelpActivity extends BaseActivity
{
    private ActivityHelpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.help));
        // Set in code, so the text is selectable whatever the layout says.
        binding.contactsTextView.setTextIsSelectable(true); // 设置TextView可选择
    }
}
