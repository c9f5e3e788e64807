/*
 * Static helpers that query the device: its Android ID, whether any activity can handle speech
 * recognition, and whether the network operator name is exactly "Android". INSTANCE holds no
 * state, and each helper needs a Context from the caller.
 */
package com.bean.edu.toefl.words.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.telephony.TelephonyManager;

import java.util.List;

public final class DeviceUtils {
    public static final DeviceUtils INSTANCE = new DeviceUtils();

    private DeviceUtils() {}

    /***
     * Get android id
     */
    @SuppressLint("HardwareIds")
    public static final String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    //部分手机不支持，该方法检查是否有可用的语音识别服务
    public static final boolean isSpeechRecognitionAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0
        );
        // True when at least one activity resolves the recognize-speech intent; zero matches means
        // no recognizer is available.
        return activities.size() > 0;
    }

    // 模拟器的网络运营商名称为 "Android"
    public static final boolean isEmulator(Context context) {
        // A missing telephony service yields a null operator name, which returns false.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony != null ? telephony.getNetworkOperatorName() : null;
        return "Android".equals(operator);
    }
}
