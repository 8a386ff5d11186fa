/*
 * Turns blood-pressure records into display strings: single readings and averages come out as
 * "systolic/diastolic" text, with "--" for any missing or non-positive side. getDetailedAssessment
 * parses such text back to classify it. The methods share no state, so the string from
 * calculateAveragePressure can be passed straight to getDetailedAssessment.
 */
package com.sz90.xl.ui.device.utils;

import com.sz90.xl.bean.BloodPressureRecord;

import java.util.List;
import java.util.Locale;

public class BloodPressureAverageUtils {

    public static String formatBloodPressure(BloodPressureRecord record) {
        String systolic = record.getShrink() > 0 ? String.valueOf(record.getShrink()) : "--";
        String diastolic = record.getDiastole() > 0 ? String.valueOf(record.getDiastole()) : "--";
        return systolic + "/" + diastolic;
    }

    public static String formatValue(double value) {
        if (Double.isNaN(value))
            return "--";
        return value > 0 ? String.format(Locale.getDefault(), "%.1f", value) : "--";
    }

    public static String calculateAveragePressure(List<BloodPressureRecord> records) {
        if (records == null || records.isEmpty()) {
            return "--/--";
        }

        int shrinkSum = 0;
        int shrinkCount = 0;
        int diastoleSum = 0;
        int diastoleCount = 0;

        for (BloodPressureRecord record : records) {
            if (record.getShrink() > 0) {
                shrinkSum += record.getShrink();
                shrinkCount++;
            }
            if (record.getDiastole() > 0) {
                diastoleSum += record.getDiastole();
                diastoleCount++;
            }
        }

        // Each side is averaged only over readings above zero, using float division and then
        // rounding: sums of 241 over 2 readings give 120.5, which rounds to 121. A side with no
        // such readings shows "--".
        String shrinkAvg = shrinkCount > 0 ?
                String.valueOf(Math.round((float) shrinkSum/shrinkCount)) : "--";
        String diastoleAvg = diastoleCount > 0 ?
                String.valueOf(Math.round((float) diastoleSum/diastoleCount)) : "--";

        return shrinkAvg + "/" + diastoleAvg;
    }

    public static int getDetailedAssessment(String bpText) {
        if ("--/--".equals(bpText)) {
            return 0;
        }

        String[] parts = bpText.split("/");
        try {
            // A "--" on either side, as in "120/--", throws here and is treated as normal.
            int systolic = Integer.parseInt(parts[0]);
            int diastolic = Integer.parseInt(parts[1]);

            // 返回评估结果（0:正常，1:偏高，2:偏低）
            if (systolic > 140 || diastolic > 90) {
                return 1; // 血压偏高
            }
            // Reached only when neither side is high, so 150/55 returns 1, not 2.
            if (systolic < 90 || diastolic < 60) {
                return 2; // 血压偏低
            }
        } catch (NumberFormatException e) {
            return 0; // 解析失败时按正常处理
        }
        return 0; // 正常状态
    }
}
