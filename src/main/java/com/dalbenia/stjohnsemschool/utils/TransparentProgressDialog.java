/*
 * A loading dialog with no title that the user cannot dismiss, showing only the given drawable
 * over a transparent window.
 */
package com.dalbenia.stjohnsemschool.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;

/**
 * The loading dialog: the given drawable on a transparent window.
 */
public class TransparentProgressDialog extends Dialog {

    public TransparentProgressDialog(Context context, int resourceIdOfImage) {
        super(context);
        // The no-title feature has to be requested before setContentView, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resourceIdOfImage);
        setContentView(imageView);
    }
}
