/*
 * Shows an HTML page from the app's assets in a WebView, with two buttons. Each button stores an
 * "accepted" flag in a private preferences file, opens a social profile, then closes the screen.
 * Each button first tries an intent aimed at a native app. If launching that throws, it retries
 * with a plain web URI that a browser can handle. The action bar's up arrow is shown only when the
 * application reports ads enabled, and pressing it just finishes the activity.
 */
package mwave.thermal_pcb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class main_about_amazon extends Activity {

	/**
	 * Name of the SharedPreferences file that both button handlers write to; only the "accepted"
	 * key is set here.
	 */
	private String prefsName = "facebook";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Casting getApplication() requires the manifest to declare global_var as the application
		// class; otherwise this throws ClassCastException.
		if (((global_var)this.getApplication()).getAdsEnabled())
				getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.main_about);

		final SharedPreferences preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = preferences.edit();

	    WebView wv = findViewById(R.id.webview);
	    wv.setBackgroundColor(Color.parseColor("#24A8FF"));
	    wv.loadUrl("file:///android_asset/about_amazon.html");
	    	    
        // done button
        Button done_B = findViewById(R.id.done_facebook);
        done_B.setOnClickListener(
        new View.OnClickListener() {
            public void onClick(View v) {
        	editor.putBoolean("accepted", true);
        	// commit() writes synchronously, so the flag is on disk before another app is launched
        	// and this activity finishes.
        	editor.commit();
        	try {
                   // A custom-scheme URI resolves only if an installed app registers that scheme;
                   // otherwise startActivity throws ActivityNotFoundException, and the catch falls
                   // back to the web address.
                   Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000001"));
                   startActivity(facebookIntent);
               } catch (Exception e) {
                   startActivity(new Intent(Intent.ACTION_VIEW,
                           Uri.parse("http://www.facebook.com/exampledeveloper")));
               }
        	main_about_amazon.this.finish();
            }
        });
	    
        // done button
        Button g_done_B = findViewById(R.id.done_google);
        g_done_B.setOnClickListener(
        new View.OnClickListener() {
            public void onClick(View v) {
        	editor.putBoolean("accepted", true);
        	editor.commit();
            	try {
		        	String uri = "https://plus.google.com/u/0/100000000000000000001";
		        	Intent googlePlusIntent = new Intent(Intent.ACTION_VIEW);
		 			googlePlusIntent.setData(Uri.parse(uri));
		 			// setPackage limits the intent to one app; if that app is missing, the
		 			// exception sends the same URI out without a package so any handler can take
		 			// it.
		 			googlePlusIntent.setPackage("com.google.android.apps.plus");
		 			startActivity(googlePlusIntent);
            	}
            	catch(Exception e)
            	{
            		startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://plus.google.com/u/0/100000000000000000001")));
            	}	
            	main_about_amazon.this.finish();
		 	}
        });	    
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
}
