/*
 * Runs the app's start screen. It classifies the screen size, runs a counted share-and-follow
 * prompt, and writes layout and ad flags into the shared application object. It then reads back
 * the store value and wires two buttons to the calculator screens. That store value is fetched in
 * onCreate and later steers onCreateOptionsMenu and onOptionsItemSelected between menus, share
 * texts, about and change-log screens and rating links, so onCreate must run before either menu
 * callback. The prompt's start counter and its accepted flag persist in private shared preferences
 * across launches.
 */
package mwave.thermal_pcb;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class Main_thermal_via extends Activity {

    public String backText;

    /**
     * Name of the private preferences file that holds the start counter nr and the accepted flag
     * used by the prompt in onCreate.
     */
    private String prefsName = "facebook";
    /**
     * Together with promptDivisor this sets the prompt period: the start count is divided once in
     * int arithmetic and once in float arithmetic, and the two quotients match only when the count
     * is an exact multiple of 10.
     */
    private int promptInterval = 10;
    private float promptDivisor = 10.0f;

    private boolean unusedFlag = false;

    /**
     * Set in onCreate from the screen-size class. At most one of the two can be true because the
     * masked size field holds a single value, and isPhone is cleared when either is set.
     */
    private boolean isXLarge=false;
    private boolean isLarge=false;
    private boolean isPhone=true;

	/**
	 * Built once in onCreate and kept in a field, centered on screen with the text Hello.
	 */
	Toast toast;

    /**
     * Copied into the application object on every start, overwriting that object's own flag.
     */
    private boolean adsEnabled = true;

    /**
     * Null until onCreate reads it from the application object. The menu callbacks call equals on
     * it, so they rely on onCreate having run first.
     */
    private String store;

    /**
     * Wraps a send intent with a fixed recipient, subject and greeting in a chooser. The
     * message/rfc822 type limits the choice to apps that declare mail handling.
     */
    void sendFeedbackEmail() {
        Intent intent=new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@developer.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT,"Comments & Requests");
        intent.putExtra(Intent.EXTRA_TEXT,"Hello Sam,");
        intent.setType("message/rfc822");
        startActivity(Intent.createChooser(intent, "Choose an Email client :"));
    }


    /**
     * Builds a plain-text send intent from the shared subject and text resources and wraps it in a
     * chooser, so the user picks the target app each time.
     */
    void shareText() {
        Intent intent=new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.SHARED_SUBJECT));
        intent.putExtra(android.content.Intent.EXTRA_TEXT,getString(R.string.SHARED_TEXT));
        startActivity(Intent.createChooser(intent,"Share"));
    }

    /**
     * Same as shareText except for the text resource, which belongs to the one store branch that
     * calls this method.
     */
    void shareAmazonText() {
        Intent intent=new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.SHARED_SUBJECT));
        intent.putExtra(android.content.Intent.EXTRA_TEXT,getString(R.string.SHARED_TEXT_AMAZON));
        startActivity(Intent.createChooser(intent,"Share"));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActionBar can return null when the theme has no action bar. Enabling the home button
        // is what makes android.R.id.home reach onOptionsItemSelected.
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }

        // The layout must be set before the findViewById calls further down, or those calls would
        // find no buttons.
        setContentView(R.layout.main);

        backText = getResources().getString(R.string.BACK_TEXT);

        // screenLayout packs several fields. Masking with SCREENLAYOUT_SIZE_MASK isolates the size
        // class so it can be compared with a single constant.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            isLarge=true;
        }

        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            isXLarge=true;
        }

        if (isXLarge || isLarge) isPhone=false;

        // Social prompt, shown on every promptInterval-th start until accepted.
        final SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Once accepted is stored as true, this whole branch is skipped, so nr stops growing and
        // the prompt never returns.
        if (prefs.getBoolean("accepted", false) == false)
        {
            final SharedPreferences.Editor editor = prefs.edit();

            // The counter is committed before the check, so every start counts whatever the user
            // later does with the dialog. Example: a stored 19 becomes i = 20 and is saved at
            // once.
            int i = prefs.getInt("nr", 0) + 1;
            editor.putInt("nr", i);
            editor.commit();

            // Example: i = 20 gives 2 == 2.0, so the dialog shows; i = 25 gives 2 == 2.5, so it
            // does not. The prompt therefore appears on starts 10, 20, 30 and so on.
            if ((i / promptInterval)==(i / promptDivisor)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog is not cancelable, so back or an outside tap cannot close it; the
                // user must press Ok or Not now.
                builder.setTitle("")
                        .setMessage("Please consider following this app on Facebook/Google+ and sharing it with your friends.")
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    // Ok alone stores accepted, ending all future prompts, before
                                    // a second non-cancelable dialog asks which network to open.
                                    // The editor is the one created in onCreate and captured by
                                    // these listeners.
                                    public void onClick(DialogInterface dialog, int id) {
                                        editor.putBoolean("accepted", true);
                                        editor.commit();

                                        AlertDialog.Builder builder = new AlertDialog.Builder(Main_thermal_via.this);
                                        builder.setTitle("")
                                                .setMessage("Please choose Facebook or Google+.")
                                                .setCancelable(false)
                                                .setPositiveButton("Facebook",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                editor.putBoolean("accepted", true);
                                                                editor.commit();

                                                                // If no installed app handles the profile scheme,
                                                                // startActivity throws and the catch opens the web
                                                                // profile in a browser instead.
                                                                try {
                                                                    Intent intentProfile = new Intent(Intent.ACTION_VIEW,
                                                                            Uri.parse("fb://profile/123456789012345"));
                                                                    startActivity(intentProfile);
                                                                } catch (Exception ex) {
                                                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                                                            Uri.parse("http://www.facebook.com/exampledeveloper")));
                                                                }

                                                                dialog.dismiss();
                                                            }
                                                        })
                                                .setNegativeButton("Google",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                editor.putBoolean("accepted", true);
                                                                editor.commit();

                                                                try{
                                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                                    intent.setData(Uri.parse("https://plus.google.com/u/0/100000000000000000000"));
                                                                    // setPackage restricts resolution to that one app.
                                                                    // When it is missing, startActivity throws and the
                                                                    // catch retries the same link with no package, so
                                                                    // any browser can take it.
                                                                    intent.setPackage("com.google.android.apps.plus");
                                                                    startActivity(intent);
                                                                } catch(Exception ex){
                                                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                                            Uri.parse("https://plus.google.com/u/0/100000000000000000000")));
                                                                }

                                                                dialog.dismiss();
                                                            }
                                                        });
                                        AlertDialog alert = builder.create();
                                        alert.show();

                                        // The first dialog is dismissed only after the second has
                                        // been shown, so one of the two is always on screen.
                                        dialog.dismiss();
                                    }
                                })
                        .setNegativeButton("Not now",
                                new DialogInterface.OnClickListener() {
                                    // Not now leaves accepted false, so the counter keeps running
                                    // and the prompt comes back at the next multiple of 10.
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }

        // GLOBAL VARIABLE
        ((global_var) this.getApplication()).setXLargeScreen(isXLarge);
        ((global_var) this.getApplication()).setLargeScreen(isLarge);
        ((global_var) this.getApplication()).setPhoneLayout(isPhone);
        ((global_var) this.getApplication()).setAdsEnabled(adsEnabled);

        // getApplication must return a global_var or these casts throw. Because the platform runs
        // the application's onCreate before any activity's, store is already assigned when it is
        // read here.
        store = ((global_var) this.getApplication()).getStore();

        toast = Toast.makeText(Main_thermal_via.this, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER, 0, 0);

        // Each button starts its calculator activity with an explicit intent that carries no
        // extras.
        Button button_heatsink = findViewById(R.id.button_heatsink);
        button_heatsink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent dialogIntent = new Intent(Main_thermal_via.this, heatsink_calc.class);
                startActivity(dialogIntent);
            }
        });

        Button button_thermal_via = findViewById(R.id.button_thermal_via);
        button_thermal_via.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent dialogIntent = new Intent(Main_thermal_via.this, thermal_via_calc.class);
                startActivity(dialogIntent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater;

        // One store value gets its own menu resource; any other value falls to the default menu.
        if (store.equals("NOKIAX")){
            inflater = getMenuInflater();
            inflater.inflate(R.menu.mwcalculator_menu_nokia, menu);
        }else{
            inflater = getMenuInflater();
            inflater.inflate(R.menu.mwcalculator_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled case returns true to mark the item consumed; ids not listed go to the
        // superclass.
        switch (item.getItemId()) {

            case R.id.Share: {
                // The store value chooses the share text. For two store values the case does
                // nothing but still reports the item as handled.
                if (store.equals("AMAZON")) {
                    shareAmazonText();
                } else if (store.equals("SAMSUNG") || store.equals("NOKIAX")){

                }else{
                    shareText();
                }

                return true;
            }

            case R.id.About: {
                // The view intent is only a starting value; the branches that build an explicit
                // intent replace it before startActivity.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                if (store.equals("AMAZON")) {
                    intent = new Intent(this, main_about_amazon.class);
                }else if (store.equals("SAMSUNG")){

                }else if (store.equals("NOKIAX")){
                    intent = new Intent(this, main_about_nokia.class);
                }else{
                    intent = new Intent(this, main_about.class);
                }

                startActivity(intent);

                return true;
            }

            case R.id.Change_log: {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                if (store.equals("AMAZON")) {
                    intent = new Intent(this, change_log_amazon.class);
                }else if (store.equals("SAMSUNG")){

                }else if (store.equals("NOKIAX")){
                    intent = new Intent(this, change_log_nokia.class);
                }else{
                    intent = new Intent(this, change_log.class);
                }

                startActivity(intent);
                return true;
            }

            case R.id.Rate: {
                String str;
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);

                // A store web link is used for one value, and otherwise the market scheme opens
                // this package's details page in the store app.
                if (store.equals("AMAZON")) {
                    str = "http://www.amazon.com/gp/mas/dl/android?p=mwave.thermal_pcb";
                    intent.setData(Uri.parse(str));
                }else if (store.equals("SAMSUNG")){

                }else if (store.equals("NOKIAX")){

                }else{
                    str = "market://details?id=mwave.thermal_pcb";
                    intent.setData(Uri.parse(str));
                }

                startActivity(intent);
                return true;
            }

            // Reached because onCreate enabled the home button. Instead of navigating up, it opens
            // the developer's website in a browser.
            case android.R.id.home :
            {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setData(Uri.parse("http://www.developer.example"));
                startActivity(intent);
                return true;
            }

            case R.id.More_Apps: {
                String str;
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);

                // Lists the publisher's apps, through a web link with showAll for one store or a
                // market search by publisher by default.
                if (store.equals("AMAZON")) {
                    str = "http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro&showAll=1";
                    intent.setData(Uri.parse(str));
                }else if (store.equals("SAMSUNG") || store.equals("NOKIAX")){

                }else{
                    str = "market://search?q=pub:developer.example";
                    intent.setData(Uri.parse(str));
                }

                startActivity(intent);
                return true;
            }

            case R.id.Comments_Requests: {
                sendFeedbackEmail();
                return true;
            }


            default:
                return super.onOptionsItemSelected(item);

        }
    }
}
