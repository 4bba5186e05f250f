/*
 * Shows a Material alert dialog with the given title and message and a single OK button that only
 * dismisses it; nothing is returned or reported back.
 */
package com.quaberel.mysg.Custom;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quaberel.mysg.R;

public class Popup {
    public static void showPopUp(Context context, String title, String message) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
