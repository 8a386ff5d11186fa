/*
 * Runs a two-step complaint form. Step one lists six fixed reasons in a single-choice list;
 * picking one stores its position and text and enables the next button. Next swaps the list group
 * for the text group and shows submit, which stays disabled until the text is longer than 10
 * characters. Submit shows a toast, clears the text and selection, and returns to step one. A
 * separate control opens a bottom sheet.
 */
package com.sz90.xl.ui.chat.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sz90.xl.R;
import com.sz90.xl.databinding.ActivityComplaintBinding;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.ui.chat.adapter.ComplaintAdapter;
import com.sz90.xl.util.ToastUtil;

import java.util.Arrays;
import java.util.List;

public class ComplaintActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private ActivityComplaintBinding binding;
    private List<String> items;
    /**
     * -1 means that no reason is chosen, and submit sets it back to -1.
     */
    private int selectedPosition = -1; // Store the position of the selected item
    private String selectedValue = "";
    private ComplaintAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityComplaintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.complaint));
        // Arrays.asList gives a fixed-size list, so the set of reasons cannot grow or shrink.
        items = Arrays.asList("对方发布了不适当内容", "对方存在欺诈骗钱行为", "此账号可能被盗用了", "冒充他人", "侵犯未成年人权益", "存在其他问题");
        adapter = new ComplaintAdapter(this, items);
        binding.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.listView.setAdapter(adapter);
        // The adapter's checks are cleared before this row is marked, so only one row shows as
        // checked.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // Clear all checked items
            adapter.clearAllChecked();
            // Mark the current item as checked
            adapter.setItemChecked(position, true);
            // Update the selection state
            selectedPosition = position;
            if (selectedPosition != -1) {
                selectedValue = adapter.getItem(selectedPosition);
                binding.nextBtn.setEnabled(true);
            }
        });
        binding.editContent.addTextChangedListener(this);
        binding.opPopup.setOnClickListener(this);
        binding.nextBtn.setOnClickListener(this);
        binding.submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nextBtn) {
            binding.view.setVisibility(View.GONE);
            binding.view2.setVisibility(View.VISIBLE);
            binding.nextBtn.setVisibility(View.GONE);
            binding.submitBtn.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.submitBtn) {
            // Clearing the text fires onTextChanged, which disables submit. After that, the
            // checks, groups and buttons go back to their step-one state.
            ToastUtil.show(this, getString(R.string.complaint_reply));
            binding.editContent.setText("");
            adapter.clearAllChecked();
            binding.view.setVisibility(View.VISIBLE);
            binding.view2.setVisibility(View.GONE);
            binding.nextBtn.setVisibility(View.VISIBLE);
            binding.nextBtn.setEnabled(false);
            binding.submitBtn.setVisibility(View.GONE);
            selectedPosition = -1;
        } else if (v.getId() == R.id.opPopup) {
            // Each tap builds a new dialog from popup_complaint; nothing inside it is wired here.
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            dialog.setContentView(R.layout.popup_complaint);
            dialog.show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        // 10 characters keep submit disabled, and 11 enable it.
        if (!TextUtils.isEmpty(text) && text.length() > 10) {
            binding.submitBtn.setEnabled(true);
        } else {
            binding.submitBtn.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
