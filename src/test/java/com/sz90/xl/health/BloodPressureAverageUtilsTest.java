/*
 * Checks the blood pressure rules on hand-built records: averages, the text for a missing side,
 * and the assessment code for a "systolic/diastolic" string.
 */
package com.sz90.xl.health;

import static org.junit.Assert.assertEquals;

import com.sz90.xl.bean.BloodPressureRecord;
import com.sz90.xl.ui.device.utils.BloodPressureAverageUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Job E3: the rules of the blood pressure figures (latest reading, average, assessment). */
public class BloodPressureAverageUtilsTest {

    private static BloodPressureRecord record(int shrink, int diastole) {
        BloodPressureRecord record = new BloodPressureRecord();
        record.setShrink(shrink);
        record.setDiastole(diastole);
        return record;
    }

    @Test
    public void averagesEachSideOverItsOwnReadingsAndRounds() {
        // A zero counts as no reading for its own side only: systolic averages 120 and 131 to
        // 125.5, shown as 126; diastolic averages 80 and 85 to 82.5, shown as 83.
        assertEquals("126/83", BloodPressureAverageUtils.calculateAveragePressure(
                Arrays.asList(record(120, 80), record(131, 0), record(0, 85))));
        // With nothing to average on either side, whether the list is empty or every value is
        // zero, the text is "--/--".
        assertEquals("--/--", BloodPressureAverageUtils.calculateAveragePressure(Collections.emptyList()));
        assertEquals("--/--", BloodPressureAverageUtils.calculateAveragePressure(
                Collections.singletonList(record(0, 0))));
        assertEquals("120/--", BloodPressureAverageUtils.formatBloodPressure(record(120, 0)));
    }

    @Test
    public void assessesHighAboveAndLowBelowTheExclusiveLimits() {
        // The limits are exclusive: 140/90 and 90/60 are still normal (0); above 140 or 90 gives
        // 1, below 90 or 60 gives 2, and 150/55, which is both at once, gives 1. A side shown as
        // "--" yields 0.
        assertEquals(0, BloodPressureAverageUtils.getDetailedAssessment("140/90"));
        assertEquals(0, BloodPressureAverageUtils.getDetailedAssessment("90/60"));
        assertEquals(1, BloodPressureAverageUtils.getDetailedAssessment("141/80"));
        assertEquals(1, BloodPressureAverageUtils.getDetailedAssessment("120/91"));
        assertEquals(2, BloodPressureAverageUtils.getDetailedAssessment("89/70"));
        assertEquals(2, BloodPressureAverageUtils.getDetailedAssessment("120/59"));
        assertEquals(1, BloodPressureAverageUtils.getDetailedAssessment("150/55"));
        assertEquals(0, BloodPressureAverageUtils.getDetailedAssessment("120/--"));
        assertEquals(0, BloodPressureAverageUtils.getDetailedAssessment("--/--"));
    }
}
