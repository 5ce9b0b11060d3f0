/*
 * Shows one HTML asset page, named by the page field, full-screen in a WebView built in code. The
 * page has pinch zoom, and on large or extra-large screens a bigger default font. The up arrow
 * appears only when ads are enabled and simply finishes the activity.
 */
package mwave.thermal_pcb;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class thermal_via_help extends Activity {
	/**
	 * Asset page shown in the WebView; change_log shows its own.
	 */
	protected String page = "thermal_via_help.html";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (((global_var)this.getApplication()).getAdsEnabled())
        getActionBar().setDisplayHomeAsUpEnabled(true);
		WebView wv = new WebView(this);
		setContentView(wv);
        wv.setBackgroundColor(Color.parseColor("#24A8FF"));
		wv.loadUrl("file:///android_asset/" + page);

	    wv.getSettings().setBuiltInZoomControls(true);
	    // Built-in zoom keeps pinch gestures while the on-screen zoom buttons stay hidden.
	    wv.getSettings().setDisplayZoomControls(false);
	    WebSettings webSettings = wv.getSettings();
		// Only large and extra-large screens get the default font size of 23; other screens keep
		// the WebView default.
		if (((global_var)thermal_via_help.this.getApplication()).getXLargeScreen() || ((global_var)thermal_via_help.this.getApplication()).getLargeScreen())
			webSettings.setDefaultFontSize(23);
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
