/*
 * Handles each request that passes through OkHttp. When the language contains "zh" and the privacy
 * policy is not accepted, it blocks requests locally; otherwise it adds language, timezone and
 * token headers. It then inspects each HTTP 200 body for an app-level status field. Statuses 401
 * to 404 post navigation on the main thread to login, watch binding, pending binding or the main
 * screen, and the caller receives an empty 200 body instead. Settings are read from
 * SettingsManager on every call, so changes apply to the next request.
 */
package com.sz90.xl.network;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sz90.xl.MainActivity;
import com.sz90.xl.bean.BaseBean;
import com.sz90.xl.ui.device.activity.BingWatchActivity;
import com.sz90.xl.ui.device.activity.StayBindingActivity;
import com.sz90.xl.ui.login.LoginActivity;
import com.sz90.xl.util.SettingsManager;

import java.io.IOException;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TokenInterceptor implements Interceptor {

    private Context context;

    public TokenInterceptor(Context context) {
        // The handlers below start activities from this non-activity context, which is why they
        // add FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext(); // 避免内存泄漏
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        //获取 token
        SettingsManager settingsManager = SettingsManager.getInstance(context);
        String token = settingsManager.getToken();
        String language = settingsManager.getLanguage();

        // If the privacy policy is not accepted and the language contains "zh", no request is
        // sent but the two texts the privacy dialog links to. A local 403 with a JSON body is
        // returned instead. Other languages proceed regardless of the policy flag.
        String path = originalRequest.url().encodedPath();
        if (!settingsManager.getAcceptedPrivacyPolicy() && language.contains("zh")
                && !path.endsWith("/getPolicy") && !path.endsWith("/getUserAgreement")) {
            String errorMessage = "Please accept privacy policy first";
            // Response.Builder requires request, protocol, code and message, so all four are set.
            // The caller sees HTTP 403 and a JSON body with status 403 and the message text.
            return new Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(403)
                    .message("Privacy policy not accepted")
                    .body(ResponseBody.create(
                            "{\"status\":403,\"msg\":\"" + errorMessage + "\"}",
                            MediaType.parse("application/json")
                    ))
                    .build();
        }


        // Uses the device's default timezone ID, such as "Asia/Shanghai", read fresh for each
        // request.
        String nowTimeZone = TimeZone.getDefault().getID();

        Request.Builder builder = originalRequest.newBuilder();

        // The "language" header is "0" when the language contains "zh" and "1" otherwise: "zh_CN"
        // sends 0 and "en" sends 1. "languageCode" carries the raw value.
        boolean isChinese = language.contains("zh") ;
        String englishStatus = isChinese ? "0" : "1";
        builder.addHeader("language", englishStatus);
        builder.addHeader("languageCode", language);

        builder.addHeader("timezone", nowTimeZone);
        // The token is sent as-is, with no scheme prefix, and only when it is non-empty.
        if (!token.isEmpty()) {
            builder.addHeader("Authorization", token);
        }

        // 继续请求
        Response response = chain.proceed(builder.build());

        // 只处理 200 响应
        if (response.code() == 200) {
            try {
                // 获取原始响应体（只消耗一次）
                ResponseBody originalBody = response.body();
                // string() reads and closes the body, so it can be read only once. The text is
                // kept and rewrapped below so the caller still gets a readable body.
                String responseBody = originalBody != null ? originalBody.string() : "";

                if (!TextUtils.isEmpty(responseBody)) {
                    try {

                        // Only the status field is used here. Bodies that are not valid JSON go to
                        // the catch below and are then passed on with their content intact.
                        BaseBean baseBean = new Gson().fromJson(responseBody, BaseBean.class);

                        // Each handled status replaces the body with an empty one while keeping
                        // code 200, so callers never see the payload. Navigation is posted only
                        // when the target screen is not already on top, so repeated failing
                        // requests do not relaunch the same screen.
                        if (baseBean != null && baseBean.getStatus() == 401) {
                            if (!isLoginActivityOnTop(context)) {
                                handleUnauthorized(settingsManager);
                            }
                            return createEmptyResponse(response);
                        } else if (baseBean != null && baseBean.getStatus() == 402) {
                            if (!isBingWatchActivityOnTop(context)) {
                                handleBingWatch(settingsManager);
                            }
                            return createEmptyResponse(response);
                        } else if (baseBean != null && baseBean.getStatus() == 403) {
                            if (!isStayBindingActivityOnTop(context)) {
                                handleStayBinding();
                            }
                            return createEmptyResponse(response);
                        } else if (baseBean != null && baseBean.getStatus() == 404) {
                            // For 404 the default device is cleared even when the main screen is
                            // already showing. For 402 the removal happens only inside the posted
                            // task.
                            settingsManager.removeDefaultDevice();
                            if (!isMainActivityOnTop(context)) {
                                handleSwitch();
                            }
                            return createEmptyResponse(response);
                        }

                    } catch (JsonSyntaxException e) {
                        Log.e("Network", "JSON 解析失败: " + e.getMessage());
                    }
                }

                // ✅ 创建新的 ResponseBody（用于返回）
                ResponseBody newBody = ResponseBody.create(
                        responseBody,
                        originalBody != null ? originalBody.contentType() : null
                );
                // The rebuilt body keeps the original content type; a null original body becomes
                // an empty body with no type.
                return response.newBuilder().body(newBody).build();

            } catch (Exception e) {
                Log.e("Network", "拦截器异常: " + e.getMessage());
                return response; // 出错时返回原始响应
            }
        }

        // Non-200 responses pass through untouched, so status fields inside error bodies are never
        // inspected.
        return response;
    }

    // 检查 LoginActivity 是否在前台
    private boolean isLoginActivityOnTop(Context context) {
        // Looks only at the top activity of the most recent task, and an empty task list counts as
        // not on top. The three checks below differ only in the class they compare.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            String topActivityClassName = tasks.get(0).topActivity.getClassName();
            return topActivityClassName.equals(LoginActivity.class.getName());
        }
        return false;
    }

    private boolean isBingWatchActivityOnTop(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            String topActivityClassName = tasks.get(0).topActivity.getClassName();
            return topActivityClassName.equals(BingWatchActivity.class.getName());
        }
        return false;
    }

    private boolean isStayBindingActivityOnTop(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            String topActivityClassName = tasks.get(0).topActivity.getClassName();
            return topActivityClassName.equals(StayBindingActivity.class.getName());
        }
        return false;
    }

    private boolean isMainActivityOnTop(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            String topActivityClassName = tasks.get(0).topActivity.getClassName();
            return topActivityClassName.equals(MainActivity.class.getName());
        }
        return false;
    }

    // 处理未授权（401）
    private void handleUnauthorized(SettingsManager settingsManager) {
        // Clears the token and starts login on the main thread. CLEAR_TASK together with NEW_TASK
        // drops the current back stack, so the user cannot go back into screens that need the
        // token.
        new Handler(Looper.getMainLooper()).post(() -> {
            settingsManager.setToken("");
            Intent intent = new Intent(context, LoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        });
    }

    private void handleBingWatch(SettingsManager settingsManager) {
        new Handler(Looper.getMainLooper()).post(() -> {
            settingsManager.removeDefaultDevice();
            Intent intent = new Intent(context, BingWatchActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        });
    }

    private void handleStayBinding() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent intent = new Intent(context, StayBindingActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);

        });
    }

    private void handleSwitch() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent intent = new Intent(context, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        });
    }

    /**
     * Keeps the original headers and request, but forces code 200 and replaces the body with an
     * empty one of the same content type.
     */
    private Response createEmptyResponse(Response originalResponse) {
        return originalResponse.newBuilder()
                .code(200)
                .body(ResponseBody.create("", originalResponse.body().contentType()))
                .build();
    }

}
