/*
 * Shows a five-star rating screen whose captions end with the app's name. Each star tap marks the
 * app as rated in shared preferences through rated() and lights stars. Stars one and two light
 * only themselves, while stars three and four light every star up to their own; all four then
 * close with a thanks toast. Star five lights all stars and opens the app's store page instead of
 * closing. closeView and sendEmail are view click handlers, the latter opening an email chooser
 * whose recipient depends on an app flag.
 */
package com.teltetia.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.teltetia.R;
import com.teltetia.global.Global;
import com.teltetia.util.RateApplication;

import java.util.Date;

public class RateApplicationActivity extends BaseActivity {

    ImageView star1, star2, star3, star4, star5;
    TextView rate_teltetia, love_teltetia;

    /**
     * Returns the app label. When labelRes is 0 the label was set as literal text and
     * nonLocalizedLabel is used; otherwise the string resource is resolved in the current locale.
     */
    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_application);
        star1 = findViewById(R.id.star1);
        star2 = findViewById(R.id.star2);
        star3 = findViewById(R.id.star3);
        star4 = findViewById(R.id.star4);
        star5 = findViewById(R.id.star5);
        rate_teltetia = findViewById(R.id.rate_teltetia);
        love_teltetia = findViewById(R.id.love_teltetia);

        // Appends a space and the app name to the layout's caption text; the second caption also
        // gets a trailing question mark.
        rate_teltetia.setText(rate_teltetia.getText() + " " + getApplicationName(this));
        love_teltetia.setText(love_teltetia.getText() + " " + getApplicationName(this) + "?");


        star1.setOnClickListener(view -> {
            rated();
            star1.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
            Toast.makeText(RateApplicationActivity.this, "Merci !", Toast.LENGTH_LONG).show();
            finish();
        });

        star2.setOnClickListener(view -> {
            rated();
            star2.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
            Toast.makeText(RateApplicationActivity.this, "Merci !", Toast.LENGTH_LONG).show();
            finish();
        });

        star3.setOnClickListener(view -> {
            rated();
            star1.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
            star2.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
            star3.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
            Toast.makeText(RateApplicationActivity.this, "Merci !", Toast.LENGTH_LONG).show();
            finish();
        });

        star4.setOnClickListener(view -> {
            rated();
            star1.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
            star2.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
            star3.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
            star4.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
            Toast.makeText(RateApplicationActivity.this, "Merci !", Toast.LENGTH_LONG).show();
            finish();
        });

        star5.setOnClickListener(view -> {
            rated();
            star1.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
            star2.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
            star3.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
            star4.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
            star5.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
            // Opens this package's store listing by URL. This handler neither shows a toast nor
            // finishes, so the screen is still there when the user comes back.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        });
    }

    public void rated() {
        // Writes the current time in milliseconds to the "ratedate" preferences under the key from
        // RateApplication, and sets app_rated to true in "first_pref". Both use apply, so the
        // writes complete asynchronously.
        getSharedPreferences("ratedate", MODE_PRIVATE).edit().putLong(RateApplication.Companion.getRated(), new Date().getTime()).apply();
        SharedPreferences.Editor editor = getSharedPreferences("first_pref", MODE_PRIVATE).edit();
        editor.putBoolean("app_rated", true);
        editor.apply();
    }

    public void closeView(View view) {
        finish();
    }

    public void sendEmail(View view) {
        // Finishes the screen before starting the chooser. The recipient depends on Global's app
        // flag, and if no activity can handle the chooser, a short toast is shown instead.
        finish();
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email.
        emailIntent.setType("message/rfc822");
        if (!Global.getInstance().isFamilizzApp()) {
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"hello@nestling.example"});
        } else {
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"hello@homenest.example"});
        }
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Nestling Android support");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail to Nestling Androit support"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(RateApplicationActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
