/*
 * Returns the app's fixed primary and secondary colour resources as colour ints, looked up through
 * the given context's resources.
 */
package com.zallavan.cdmc18.utils;

import android.content.Context;

import com.zallavan.cdmc18.R;

public class UniColor {

    public int getMainColorFromUni (Context ctx, String uni) {

        return ctx.getResources().getColor(R.color.colorPrimaryUnivers);

    }

    public int getSecondColorFromUni( Context ctx, String uni) {

        return ctx.getResources().getColor(R.color.colorSecondaryUnivers);

    }
}
