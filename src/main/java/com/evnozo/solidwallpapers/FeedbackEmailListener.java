/*
 * Dialog button handler that builds an ACTION_SEND intent with the feedback address, subject and
 * message taken from string resources, then launches it through a chooser so the user picks the
 * sending app.
 */
package com.evnozo.solidwallpapers;

import android.content.DialogInterface;
import android.content.Intent;

import com.evnozo.glab.solidwallpapers.R;

class FeedbackEmailListener implements DialogInterface.OnClickListener{
    final MainActivity activity;

    FeedbackEmailListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        // EXTRA_EMAIL expects a String array of recipients, so the single address is wrapped in
        // one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.mail_feedback_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.mail_feedback_subject));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.mail_feedback_message));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.title_send_feedback)));

}
}
