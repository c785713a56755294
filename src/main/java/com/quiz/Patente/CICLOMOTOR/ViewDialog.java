/*
 * Shows a dialog with a message and two buttons that can't be dismissed with back or an outside
 * tap. The first button only closes it. The second opens the store page for the package name given
 * to showDialog, sets "more_test" to true in the default SharedPreferences, and closes it.
 * showDialog stores the activity and package that launchMarket reads, so launchMarket needs
 * showDialog to have run first on the same instance.
 */
package com.quiz.Patente.CICLOMOTOR;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class ViewDialog{
    Activity activity;
    String pkg;
    SharedPreferences sharedPreferences;

    public void showDialog(Activity activity, String msg, String pkg){
        final Dialog dialog = new Dialog(activity);
        this.activity=activity;
        this.pkg= pkg;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialoge_view);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(msg);

        Button Rating = dialog.findViewById(R.id.btn_dialog_rating);
        Rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button MoreApp=dialog.findViewById(R.id.btn_dialog_pasmnt);
        MoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchMarket();
                sharedPreferences.edit().putBoolean("more_test",true).apply();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + pkg);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // When no app handles the market: link, ActivityNotFoundException sends the same
            // package id to the store's web address, which a browser can open.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/ereview?docId=" + pkg)));
        }
    }
}
