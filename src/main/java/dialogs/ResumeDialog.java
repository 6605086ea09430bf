/*
 * Each show builds a new AlertDialog from the stored context, title and listener; AlertDialog
 * dismisses itself after either button, so each shown dialog gives the listener exactly one
 * answer.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import callbacks.ResumeChoiceListener;

/**
 * Asks whether the titled video continues from its saved position or starts over. It cannot be
 * dismissed without an answer, as the player waits for one.
 */
public class ResumeDialog {
    public final Context context;
    public final String title;
    public final ResumeChoiceListener listener;

    /**
     * listener must be non-null; it is used without a check when a button is pressed.
     */
    public ResumeDialog(Context context, String title, ResumeChoiceListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("Continue this video from where you stopped?")
                .setCancelable(false)
                .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onContinue();
                    }
                })
                .setNegativeButton("Start over", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onStartOver();
                    }
                })
                .show();
    }
}
