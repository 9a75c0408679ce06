package com.raldanix.selfiewithcelebritycelebrityphotoandme;

import android.graphics.Bitmap;

/** The picture that a sticker or drawing screen hands back to the editor. */
public class SUSWHTE_Util {
    /**
     * One shared slot: the sticker or drawing screen sets it before finishing with RESULT_OK, the
     * editor reads it in onActivityResult, and each later return overwrites it.
     */
    public static Bitmap bmpsticker;
}
