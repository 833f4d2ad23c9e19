package com.melnemex.krishnasales.activity;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Parent of every screen: it keeps the screen in front in baseActivity and gives the screens one
 * loader, error toasts and message dialogs.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The screen that was resumed last. Constant.createDirectoryAndSaveFile reads its files
     * directory.
     */
    public static BaseActivity baseActivity;

    private Dialog loader;

    @Override
    protected void onResume() {
        super.onResume();
        baseActivity = this;
    }

    /**
     * Shows one modal progress indicator; a second call while it shows does nothing.
     */
    public void showLoader() {
        if (loader == null) {
            loader = new Dialog(this);
            loader.setContentView(new ProgressBar(this));
            loader.setCancelable(false);
        }
        if (!loader.isShowing()) {
            loader.show();
        }
    }

    public void hideLoader() {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Callers finish the screen right after this, so the message is a toast on the application
     * context, which outlives the screen.
     */
    public void showAlert(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public void showAlertDialog(String message, Context context) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
