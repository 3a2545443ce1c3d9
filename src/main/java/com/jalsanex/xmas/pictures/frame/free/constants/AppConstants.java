/*
 * Holds app-wide static values: the ordered drawable IDs of the thirty selectable frames and the
 * address of the app's own store page.
 */
package com.jalsanex.xmas.pictures.frame.free.constants;

import com.jalsanex.xmas.pictures.frame.free.R;

public final class AppConstants {
    public static int[] frameResIds;

    static {
        // Array position is the frame's index, frm1 at 0 through frm30 at 29, and the static block
        // fills it when the class first loads.
        frameResIds = new int[]{R.drawable.frm1, R.drawable.frm2,
                R.drawable.frm3, R.drawable.frm4,
                R.drawable.frm5, R.drawable.frm6, R.drawable.frm7, R.drawable.frm8,
                R.drawable.frm9, R.drawable.frm10, R.drawable.frm11,
                R.drawable.frm12, R.drawable.frm13, R.drawable.frm14,
                R.drawable.frm15, R.drawable.frm16, R.drawable.frm17,R.drawable.frm18,R.drawable.frm19,R.drawable.frm20,R.drawable.frm21,R.drawable.frm22
                ,R.drawable.frm23,R.drawable.frm24,R.drawable.frm25,R.drawable.frm26,R.drawable.frm27,R.drawable.frm28,
                R.drawable.frm29,R.drawable.frm30};
    }

    public static String storeUrl = "https://play.google.com/store/apps/details?id=com.jalsanex.xmas.pictures.frame.free";
}
