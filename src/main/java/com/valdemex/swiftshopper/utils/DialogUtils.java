/*
 * Builds AlertDialogs from caller-supplied texts and click listeners, and hands each created
 * dialog to InStoreDeviceUtil.showDialog rather than calling show() itself. The overloads differ
 * in whether texts are string resource ids or Strings, and in which buttons appear: positive only,
 * positive and negative, or positive, negative and neutral. Only the String-based alert returns
 * the dialog, so it is the only one a caller can dismiss directly.
 */
package com.valdemex.swiftshopper.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;

/**
 * can be used to show the customer alert dialogs on demand
 * all views including listeners can be passed from the activity/fragment
 */

public class DialogUtils {

    /**
     * Title, message and button text are all resource ids passed straight to the builder, and
     * nothing is returned, so the dialog can only be closed through its button or by cancelling.
     */
    public static void alert(Context context, int title, int message, int buttonText, DialogInterface.OnClickListener ok) {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(title);
        b.setMessage(message);
        b.setPositiveButton(buttonText, ok);
        AlertDialog dialog = b.create();
        InStoreDeviceUtil.showDialog(dialog);
    }

    /**
     * Title and message are plain Strings while the button label is a resource id. The created
     * dialog is returned after it is handed off, so the caller can keep a reference and dismiss it
     * later.
     */
    public static AlertDialog alert(Context context, String title, String message, int okText, DialogInterface.OnClickListener ok) {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(title);
        b.setMessage(message);
        b.setPositiveButton(okText, ok);
        AlertDialog dialog = b.create();
        InStoreDeviceUtil.showDialog(dialog);
        return dialog;
    }

    public static void confirm(Context context,
                               @StringRes int title, @StringRes int message,
                               @StringRes int okText, DialogInterface.OnClickListener ok,
                               @StringRes int cancelText, DialogInterface.OnClickListener cancel)
    {
        // Each resource id is resolved through context.getString and the String overload below
        // does the work, so its empty checks apply here as well: a resource whose text is empty
        // leaves the title or message out.
        confirm(context, context.getString(title), context.getString(message),
                context.getString(okText), ok, context.getString(cancelText), cancel);
    }

    public static void confirm(Context context,
                               String title, String message,
                               String okText, DialogInterface.OnClickListener ok,
                               String cancelText, DialogInterface.OnClickListener cancel)
    {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        // TextUtils.isEmpty is true for both null and "", so either value skips the title or
        // message and the dialog is built without it, instead of showing an empty title area.
        if(!TextUtils.isEmpty(title))b.setTitle(title);
        if(!TextUtils.isEmpty(message))b.setMessage(message);
        b.setPositiveButton(okText, ok);
        b.setNegativeButton(cancelText, cancel);
        AlertDialog dialog = b.create();
        InStoreDeviceUtil.showDialog(dialog);
    }

    /**
     * Title and button labels are resource ids and the message is a String; unlike the all-String
     * overload, nothing is checked for emptiness before it is set.
     */
    public static void confirm(Context context,
                               int title, String message,
                               int okText, DialogInterface.OnClickListener ok,
                               int cancelText, DialogInterface.OnClickListener cancel)
    {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(title);
        b.setMessage(message);
        b.setPositiveButton(okText, ok);
        b.setNegativeButton(cancelText, cancel);
        AlertDialog dialog = b.create();
        InStoreDeviceUtil.showDialog(dialog);
    }

    /**
     * Same button layout as the overload above, but here the title is a String, so it can be built
     * from runtime data.
     */
    public static void confirm(Context context,
                               String title, String message,
                               int okText, DialogInterface.OnClickListener ok,
                               int cancelText, DialogInterface.OnClickListener cancel)
    {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(title);
        b.setMessage(message);
        b.setPositiveButton(okText, ok);
        b.setNegativeButton(cancelText, cancel);
        AlertDialog dialog = b.create();
        InStoreDeviceUtil.showDialog(dialog);
    }

    /**
     * Only a title and two buttons are set, so the question itself has to be carried in the title
     * text.
     */
    public static void confirmDeleteCartItem(Context context,
                                             String title,
                                             int okText, DialogInterface.OnClickListener ok,
                                             int cancelText, DialogInterface.OnClickListener cancel)
    {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(title);
        b.setPositiveButton(okText, ok);
        b.setNegativeButton(cancelText, cancel);
        AlertDialog dialog = b.create();
        InStoreDeviceUtil.showDialog(dialog);
    }

    /**
     * Only a message is set, resolved from its resource id here, so this variant shows no title at
     * all.
     */
    public static void confirmDeleteCartItem(Context context,
                                             int message,
                                             int okText, DialogInterface.OnClickListener ok,
                                             int cancelText, DialogInterface.OnClickListener cancel)
    {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setMessage(context.getString(message));
        b.setPositiveButton(okText, ok);
        b.setNegativeButton(cancelText, cancel);
        AlertDialog dialog = b.create();
        InStoreDeviceUtil.showDialog(dialog);
    }

    public static void confirm(Context context,
                               int title, int message,
                               int okText, DialogInterface.OnClickListener ok,
                               int cancelText, DialogInterface.OnClickListener cancel,
                               int neutralText, DialogInterface.OnClickListener neutral)
    {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(title);
        b.setMessage(message);
        // With cancelable false, neither the back key nor a touch outside closes the dialog, so
        // the user has to pick one of the three buttons and one of the three listeners is the path
        // taken.
        b.setCancelable(false);
        b.setPositiveButton(okText, ok);
        b.setNegativeButton(cancelText, cancel);
        b.setNeutralButton(neutralText, neutral);
        AlertDialog dialog = b.create();
        InStoreDeviceUtil.showDialog(dialog);
    }

}
