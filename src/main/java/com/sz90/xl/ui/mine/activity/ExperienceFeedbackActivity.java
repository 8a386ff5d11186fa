/*
 * Collects feedback text plus a type picked with two radio buttons, and posts them to the server.
 * The submit button is enabled only while the text is longer than ten characters. A successful
 * post resets the type to 0, checks the first button again and clears the text, which makes the
 * text watcher disable the button.
 */
package com.sz90.xl.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import com.sz90.xl.R;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.databinding.ActivityExperienceFeedbackBinding;
import com.sz90.xl.network.RetrofitClient;
import com.sz90.xl.ui.base.BaseActivity;
import com.sz90.xl.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExperienceFeedbackActivity extends BaseActivity
{
    private ActivityExperienceFeedbackBinding binding;
    /**
     * 0 for the first radio button and 1 for the second; submitFeedback reads it when it builds
     * the request.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityExperienceFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(getString(R.string.feedback));
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
            {
                // Any other checked id, such as -1 when the group is cleared, leaves type as it
                // was.
                if (checkedId == R.id.radioButton1)
                {
                    type = 0;
                    binding.radioButton1.setChecked(true);
                    binding.radioButton2.setChecked(false);
                }
                else if (checkedId == R.id.radioButton2)
                {
                    type = 1;
                    binding.radioButton1.setChecked(false);
                    binding.radioButton2.setChecked(true);
                }
            }
        });
        binding.feedbackContent.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
                // 获取EditText的输入内容
                String text = charSequence.toString();

                // 根据输入内容设置按钮的可用状态
                boolean isEnabled = !TextUtils.isEmpty(text) && text.length() > 10;
                binding.submitBtn.setEnabled(isEnabled);
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });

        binding.submitBtn.setOnClickListener(view ->
        {
            submitFeedback();
        });

    }

    private void submitFeedback()
    {
        // The map holds Objects, so the integer type goes into the request as a number next to the
        // untrimmed text.
        Map<String, Object> feedback = new HashMap<>();
        String feedbackContent = binding.feedbackContent.getText().toString();
        feedback.put("type", type);
        feedback.put("message", feedbackContent);
        Call<BaseBean> call = RetrofitClient.getApiService().createFeedback(feedback);
        call.enqueue(new Callback<BaseBean>()
        {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response)
            {
                if (response.isSuccessful())
                {
                    BaseBean bean = response.body();
                    ToastUtil.show(ExperienceFeedbackActivity.this, bean.getMsg());
                    if (bean.getStatus() == 1)
                    {
                        // Type and checked button are reset together, so the next post starts from
                        // type 0 again.
                        type = 0;
                        // 选中状态与重置后的类型保持一致
                        binding.radioButton1.setChecked(true);
                        // Clearing the text fires onTextChanged with empty text, which disables
                        // the submit button until new text is typed.
                        binding.feedbackContent.setText("");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t)
            {
                // Any transport failure shows the timeout message, whatever its real cause.
                ToastUtil.show(ExperienceFeedbackActivity.this, getString(R.string.network_request_timeout));
            }
        });

    }
}
