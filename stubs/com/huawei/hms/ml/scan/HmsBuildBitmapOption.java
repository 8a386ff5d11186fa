// Stand-in for the Huawei scan kit's HmsBuildBitmapOption (not served by the registry): the colours and
// margin of a code bitmap; the app takes the defaults.
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {
    public final int bitmapColor;
    public final int backgroundColor;
    public final int margin;

    private HmsBuildBitmapOption(Creator creator) {
        bitmapColor = creator.bitmapColor;
        backgroundColor = creator.backgroundColor;
        margin = creator.margin;
    }

    public static class Creator {
        private int bitmapColor = Color.BLACK;
        private int backgroundColor = Color.WHITE;
        private int margin = 1;

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
