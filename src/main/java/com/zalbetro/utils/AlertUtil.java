/*
 * Both builders return an AlertDialog.Builder without showing it, so the caller must call show()
 * or create(). reportTo pairs the caller's fixed id with each button's which value. One listener
 * can therefore tell dialogs apart by id and buttons by value.
 */
package com.zalbetro.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Builds the app's dialogs. Each button reports the dialog's id and DialogInterface's BUTTON_*
 * value to one listener, so Yes arrives as BUTTON_POSITIVE.
 */
public class AlertUtil {

	public interface ConnectionDialogClickListener {
		void dialogClicklistener(int id, int button);
	}

	/**
	 * Title, message and button labels are string resource ids; the positive and negative buttons
	 * share one click handler.
	 */
	public static AlertDialog.Builder showAlertDialogwithListener(Context context, int title, int message, int positive,
			int negative, ConnectionDialogClickListener listener, int id) {
		DialogInterface.OnClickListener click = reportTo(listener, id);
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(positive, click).setNegativeButton(negative, click);
	}

	public static AlertDialog.Builder showInputDialogwithNeutralButton(Context context, int title, int hint, int button,
			ConnectionDialogClickListener listener, int id, EditText input) {
		// The caller supplies and keeps the EditText, and reads its text when the listener reports
		// the neutral button.
		input.setHint(hint);
		return new AlertDialog.Builder(context).setTitle(title).setView(input)
				.setNeutralButton(button, reportTo(listener, id));
	}

	/**
	 * The parameters are final so the anonymous listener can capture them.
	 */
	private static DialogInterface.OnClickListener reportTo(final ConnectionDialogClickListener listener, final int id) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.dialogClicklistener(id, which);
			}
		};
	}
}
