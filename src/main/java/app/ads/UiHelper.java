/*
 * Static helpers for common UI actions: opening a URL in a Custom Tab, showing a modal dialog with
 * one button, and showing a long, centered toast in bold red text.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

public class UiHelper {
    public static void  openUrl(Context context,String url) {

        // Prefer Chrome; fall back to the default handler.
        try {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            // With the package pinned, launchUrl throws when that browser is not installed, which
            // sends control to the catch branch.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            customTabsIntent.launchUrl(context, Uri.parse(url));
        }catch (Exception e){
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            // The fallback intent has no package set, so the system picks the handler.
            customTabsIntent.launchUrl(context, Uri.parse(url));
        }

    }

    public static void showDialog(Context context,String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Because it is not cancelable, the dialog closes only through its button.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    public static void showToast(Context context,String message){
        Toast toast = Toast.makeText(context,
                Html.fromHtml("<font color='#FF0000' ><b>"+message+"</b></font>"), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
