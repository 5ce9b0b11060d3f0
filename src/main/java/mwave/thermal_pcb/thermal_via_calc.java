/*
 * Computes the thermal resistance of an array of plated vias under a ground pad from dimensions,
 * via count and material conductivity entered by the user, and keeps the form's contents across
 * sessions. On create it binds views, fills built-in defaults, then overwrites them from the
 * session preferences file. onPause writes that file back, and the menu can save to or reload from
 * a separate defaults file with the same keys. Pressing calculate scales each dimension by a
 * multiplier looked up from the selected unit, fills a ViaResistanceCalc, and writes its formatted
 * result or shows a toast. Any calculate press arms an interstitial ad that is shown on back once
 * it has loaded.
 */
package mwave.thermal_pcb;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class thermal_via_calc extends Activity {

	/**
	 * Inputs map to ViaResistanceCalc as: editA to totalArea, editT to copperThickness, editTvia
	 * to platingThickness, editH to boardThickness, editD to diameter, editNR to viaCount and
	 * editKL to conductivity.
	 */
	private EditText editA;
	private EditText editT;
	private EditText editTvia;
	private EditText editD;
	private EditText editH;
	private EditText editKL;
	private EditText editNR;
	/**
	 * editRT is the output field: calculate writes it, clearFields empties it, and the preference
	 * methods save and restore it like an input.
	 */
	private EditText editRT;
	
    /**
     * Unit pickers for the fields with the same suffix; their selected text chooses the multiplier
     * applied on calculate.
     */
    private Spinner spinnerA;
	private Spinner spinnerT;
	private Spinner spinnerTvia;
    private Spinner spinnerH;
    private Spinner spinnerD;
    /**
     * Position 0 stands for a custom material with an editable conductivity; any later position
     * fills editKL from a resource table.
     */
    private Spinner spinnerSubstrate;
	/**
	 * Set on every calculate press, including presses that end in an error toast; showInterstitial
	 * requires it.
	 */
	private boolean calculated = false;

    /**
     * The factor fields are reassigned from the unit spinners on every calculate press, so these
     * 1.0 initial values never reach a calculation.
     */
    private double factorA = 1.0;

    private double factorT = 1.0;

    private double factorTvia = 1.0;

    private double factorH = 1.0;
	
	private double factorD = 1.0;
    /**
     * Preference file names and the prompt text are read from string resources in initViews and
     * stay null until it runs.
     */
    public String prefFileName;
    public String defaultFileName;
    public String fillInText;

    /**
     * Built-in field values as text, used by setDefaultValues and as fallbacks when a key is
     * missing from either preference file; their units follow the spinner selections.
     */
    public String defaultA = "8";
    public String defaultT = "35";
    public String defaultTvia = "35";
    public String defaultH = "1.5";
    public String defaultNR = "16";
    public String defaultD = "500";
	public String defaultKL = "0.25";
    
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    /**
     * Taken from getBannerAdUnitId() in onCreate, and only when the application reports ads
     * initialized.
     */
    private String adUnitId;
  

    
    /**
     * Must run after setContentView, because findViewById returns null before a layout is set; it
     * also wires the substrate, clear and calculate listeners.
     */
    private void initViews() {

    	defaultFileName = this.getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = this.getResources().getString(R.string.PREF_FILE_NAME);
        fillInText = this.getResources().getString(R.string.FILL_IN_TEXT);
        
   		editKL = findViewById(R.id.thermal_via_KL);
        editA = findViewById(R.id.thermal_via_A);
        editT = findViewById(R.id.thermal_via_T);
        editTvia = findViewById(R.id.thermal_via_Tvia);
        editH = findViewById(R.id.thermal_via_H);
        editRT = findViewById(R.id.thermal_via_RT);
        editNR = findViewById(R.id.thermal_via_NR); 
        editD = findViewById(R.id.thermal_via_D);

    	spinnerA = findViewById(R.id.thermal_via_spinner_A);
        spinnerT = findViewById(R.id.thermal_via_spinner_T);        
        spinnerTvia = findViewById(R.id.thermal_via_spinner_Tvia);        
        spinnerH = findViewById(R.id.thermal_via_spinner_H);
        spinnerD = findViewById(R.id.thermal_via_spinner_D);

        spinnerSubstrate = findViewById(R.id.thermal_via_Spinner_sub);
                      
    	// set focus to input 1
    	editNR.requestFocus();

        // The T, Tvia, H and D spinners share the unit array, and calculate matches their selected
        // text against that same array and its unit_d multipliers, so the arrays must stay in
        // step.
        ArrayAdapter<CharSequence> adapterT = ArrayAdapter.createFromResource(this,
	        R.array.unit ,R.layout.spinnerlayout);
        adapterT.setDropDownViewResource(R.layout.spinner_item);
        spinnerT.setAdapter(adapterT);
        spinnerT.setSelection(0); 

        // Area uses unit_opp2 with unit_opp2_d as its multipliers and starts on position 1,
        // matching the fallback in restorePreferences.
        ArrayAdapter<CharSequence> adapterA = ArrayAdapter.createFromResource(this,
        	        R.array.unit_opp2 ,R.layout.spinnerlayout);
               adapterA.setDropDownViewResource(R.layout.spinner_item);
               spinnerA.setAdapter(adapterA);       	 
               spinnerA.setSelection(1);        	             	        	
                       
        ArrayAdapter<CharSequence> adapterTvia = ArrayAdapter.createFromResource(this,
	        R.array.unit ,R.layout.spinnerlayout);
        adapterTvia.setDropDownViewResource(R.layout.spinner_item);
        spinnerTvia.setAdapter(adapterTvia);
        spinnerTvia.setSelection(0);                 
    
    	
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this,
        	        R.array.unit ,R.layout.spinnerlayout);
                   adapter3.setDropDownViewResource(R.layout.spinner_item);
                   spinnerH.setAdapter(adapter3);       	 
 				   spinnerH.setSelection(0);        	 
                   
        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this,
        	        R.array.unit ,R.layout.spinnerlayout);
                   adapter4.setDropDownViewResource(R.layout.spinner_item);
                   spinnerD.setAdapter(adapter4);       	 
   				   spinnerD.setSelection(0);  	                        		
        
       	        	                 
        // use custom tables for sub
		ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this,
		 	        R.array.substrate_material_name2,R.layout.spinnerlayout_small);
		 		       adapter5.setDropDownViewResource(R.layout.spinner_item);
		 		       spinnerSubstrate.setAdapter(adapter5);
	
		       spinnerSubstrate.setSelection(0); 
		       // The KL table is indexed by spinner position, so substrate_material_name_KL needs
		       // at least as many entries as substrate_material_name2, or choosing a late row
		       // throws ArrayIndexOutOfBoundsException.
		       spinnerSubstrate.setOnItemSelectedListener(
	        new AdapterView.OnItemSelectedListener() {
	              // For an ArrayAdapter the id equals the position, so row 3 reads
	              // materialNumKL[3]. Spinner also reports the initial and restored selections, so
	              // for a preset material the table value replaces any KL text restored from
	              // preferences.
	              public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {

	            	  // Get the selected substrate number
		        	  int temp = Math.round(id);
	            	  
	            	  // Write the defined Material Parameter to the input box
		            if (Math.round(id)>0) {

		            	
		            	final String[] materialNumKL = getResources().getStringArray(R.array.substrate_material_name_KL);	            	
		            	    
		            	 // The field is made non-focusable and gray so a table value cannot be
		            	 // typed over.
		            	 editKL.setText(materialNumKL[temp]);
		            	 editKL.setFocusableInTouchMode(false);
		            	 editKL.setTextColor(Color.GRAY);
			            } 
		            else {
			            	// Set Editable when Custom PCB material is selected
		            		// Set Text Color back to the normal text color
			            	editKL.setFocusableInTouchMode(true);
			            	// Position 0 leaves the current KL text in place and only makes it
			            	// editable again in the theme text color.
			            	editKL.setTextColor(getResources().getColor(R.color.gui_text1));
			            }
			            
	            	  	              }

	  	  			public void onNothingSelected(AdapterView<?> parent)    																         {
	  	  			}
	  				});
        

    	// Force Clear Button
    	Button buttonclear = findViewById(R.id.button_clear);
    	buttonclear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
        	// Empties every text field including the result; the spinners keep their positions.
        	clearFields();
            }
        });
    	
    	// Force calculate
    	final InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);   
    	// button1 is the calculate button; everything from unit lookup to output happens in its
    	// listener.
    	Button button1 = findViewById(R.id.button_thermal_via);
    	button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Round calculated values
             	DecimalFormat DF = new DecimalFormat("#.###");
             	DecimalFormat DFe = new DecimalFormat("#.###E0"); 
            	
            	 // flag that a calculation has been done - if yes and admob loaded then display an interstitial ad                                               
            	calculated = true;
            	// hide keyboard and calculate
             	ViaResistanceCalc IC = new ViaResistanceCalc();
            	// Hides the soft keyboard through editNR's window token, which every view in this
            	// window shares.
            	inputMethodManager.hideSoftInputFromWindow(editNR.getWindowToken(), 0);                 	

            	// "Hello" is only a placeholder: each path that shows the toast sets its text
            	// first.
            	Toast toast = Toast.makeText(thermal_via_calc.this, "Hello", Toast.LENGTH_LONG);
            	toast.setGravity(Gravity.CENTER, 0, 0);
            	
            	// Get units from user selection
            	// Check selected units then take multiply factor from resources
            	String[] UnitStrings = getResources().getStringArray(R.array.unit_opp2);
            	String[] factorStrings = getResources().getStringArray(R.array.unit_opp2_d);
            	factorA = Double.parseDouble(factorStrings[0]);
        		for(int m = 0; m < UnitStrings.length; m++)
        		{
        		    if(spinnerA.getSelectedItem().equals(UnitStrings[m]))
        		    	factorA  = Double.parseDouble(factorStrings[m]);
        		}
            	// All four length spinners use unit and unit_d; each loop runs to the end, so if
            	// names repeat, the last match wins.
            	String[] UnitStrings2 = getResources().getStringArray(R.array.unit);
            	String[] factorStrings2 = getResources().getStringArray(R.array.unit_d);
            	factorH = Double.parseDouble(factorStrings2[0]);
            	factorD = Double.parseDouble(factorStrings2[0]);
            	factorT = Double.parseDouble(factorStrings2[0]);
            	factorTvia = Double.parseDouble(factorStrings2[0]);
        		for(int m = 0; m < UnitStrings2.length; m++)
        		{
        		    if(spinnerH.getSelectedItem().equals(UnitStrings2[m]))
        		    	factorH  = Double.parseDouble(factorStrings2[m]);
        		}
        		for(int m = 0; m < UnitStrings2.length; m++)
        		{
        		    if(spinnerD.getSelectedItem().equals(UnitStrings2[m]))
        		    	factorD  = Double.parseDouble(factorStrings2[m]);
        		}
        		for(int m = 0; m < UnitStrings2.length; m++)
        		{
        		    if(spinnerT.getSelectedItem().equals(UnitStrings2[m]))
        		    	factorT  = Double.parseDouble(factorStrings2[m]);
        		}
        		for(int m = 0; m < UnitStrings2.length; m++)
        		{
        		    if(spinnerTvia.getSelectedItem().equals(UnitStrings2[m]))
        		    	factorTvia  = Double.parseDouble(factorStrings2[m]);
        		}
        		
            	// A partial number such as "." is caught below and treated as an empty field.
            	try {
            	// Check if Area !empty
            	
        		if(!(editA.getText().length() == 0)&&!(editA.getText().equals(""))){
        			// Area is optional at this stage: an empty field becomes -1.0 instead of
        			// stopping the calculation, and conductivity below does the same.
        			IC.totalArea =  (Double.valueOf(editA.getText().toString())*factorA);
            	}
            	else {        		
            			IC.totalArea = -1.0;
            	}
            	
            	// Check if KL !empty

        		if(!(editKL.getText().length() == 0)&&!(editKL.getText().equals(""))){
        			// Conductivity is passed as typed, with no unit multiplier.
        			IC.conductivity = Double.valueOf(editKL.getText().toString());
            	}
            	else {        		
            			IC.conductivity = -1.0;
            	}
            	
            	// Check if NR !empty
            	// and other fields are not empty
            	 
            	if(   !(editNR.getText().length() == 0)&&!(editNR.getText().equals("")) 
            	   && !(editT.getText().length() == 0)&&!(editT.getText().equals(""))
            	   && !(editTvia.getText().length() == 0)&&!(editTvia.getText().equals("")) 
            	   && !(editH.getText().length() == 0)&&!(editH.getText().equals("")) 
            	   && !(editD.getText().length() == 0)&&!(editD.getText().equals("")))
            		
        		{
            			// Reached only when NR, T, Tvia, H and D are all non-empty. Every value
            			// except NR is scaled by its unit multiplier; NR goes into viaCount
            			// as typed.
            			IC.copperThickness  =  (Double.valueOf(editT.getText().toString())*factorT);
            			IC.platingThickness =  (Double.valueOf(editTvia.getText().toString())*factorTvia);
            			IC.boardThickness  =  (Double.valueOf(editH.getText().toString())*factorH);
            			IC.diameter  =  (Double.valueOf(editD.getText().toString())*factorD);
             			IC.viaCount  =   (Double.valueOf(editNR.getText().toString()));
        			
             	// A false return from computeResistance() is reported as a pad too small for the
             	// vias, and the result field keeps its previous text.
             	if (IC.computeResistance()){

      		 	// Results strictly between 0.0001 and 10000, or exactly 0, use plain decimals;
      		 	// anything else, negatives included, switches to scientific notation. The replace
      		 	// turns a locale's decimal comma into a point, so output always uses a point.
      		 	if (((IC.thermalResistance<10000.0)&(IC.thermalResistance>0.0001))||(IC.thermalResistance == 0.0))
		 			editRT.setText(DF.format(IC.thermalResistance).replace(",", "."));
		 	    else
		 			editRT.setText(DFe.format(IC.thermalResistance).replace(",", "."));

	 	}
	 	else
        		{
                	// Display toast area too small
                	toast.setText("Area of the ground pad is to small to cover all the via's");
                	toast.show();
        		}
	 	
	 	
		       } // parameter not complete  
            	
            	else {
            		
            	// Display toast 
            	// A required field is empty: fillInText is shown and nothing is computed.
            	toast.setText(fillInText);
            	toast.show();
            	
            	} // empty field
            	} catch (NumberFormatException e) {
            		// Double.valueOf throws this for any text that is not a number; values already
            		// assigned to IC are abandoned with it, and the result field is left
            		// unchanged.
            		toast.setText(fillInText);
            		toast.show();
            	}
        	
            }
	}
	);
		}
	
    /**
     * Set the default values for a reset, if preference file is not found
     */
    public void setDefaultValues() {
    	// editRT, the spinners and the substrate choice are left as they are.
    	editA.setText(defaultA);
    	editKL.setText(defaultKL);
    	editH.setText(defaultH);
    	editNR.setText(defaultNR);
    	editD.setText(defaultD);
    	editT.setText(defaultT);
    	editTvia.setText(defaultTvia);
	}

    /**
     * Restore the values stored in the preference file
     */
    public void restorePreferences() {
        // Every key falls back to its built-in default, so on first launch the text fields match
        // setDefaultValues. Spinner fallbacks are position 1 for A and H and 0 for the others.
        SharedPreferences prefs = getSharedPreferences(prefFileName, Context.MODE_PRIVATE);       
        editA.setText(prefs.getString("thermal_via_A", defaultA));
        editT.setText(prefs.getString("thermal_via_T", defaultT));
        editTvia.setText(prefs.getString("thermal_via_Tvia", defaultTvia));
        editKL.setText(prefs.getString("thermal_via_KL", defaultKL));
        editH.setText(prefs.getString("thermal_via_H", defaultH));
        editRT.setText(prefs.getString("thermal_via_RT", ""));
        editNR.setText(prefs.getString("thermal_via_NR", defaultNR));
        editD.setText(prefs.getString("thermal_via_D", defaultD));
    	spinnerA.setSelection(prefs.getInt("thermal_via_spinner_A", 1));
    	spinnerT.setSelection(prefs.getInt("thermal_via_spinner_T", 0));
    	spinnerTvia.setSelection(prefs.getInt("thermal_via_spinner_Tvia", 0));
    	spinnerH.setSelection(prefs.getInt("thermal_via_spinner_H", 1));
    	spinnerD.setSelection(prefs.getInt("thermal_via_spinner_D", 0));
    	// The substrate key is spelled mstrip_Spinner_sub in all four preference methods; a key
    	// changed in one place but not the others resets that value on the next load.
    	spinnerSubstrate.setSelection(prefs.getInt("mstrip_Spinner_sub", 0));
 	}  
    
   // store current settings in a preferences files on pause
    public void savePreferences () {

        // Uses the same keys as restorePreferences; renaming one here without renaming it there
        // makes the value fall back to its default on the next launch.
        SharedPreferences prefs = getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = prefs.edit();

    	// store current data
        editor.putString("thermal_via_A",editA.getText().toString());
        editor.putString("thermal_via_T",editT.getText().toString());
        editor.putString("thermal_via_Tvia",editTvia.getText().toString());
        editor.putString("thermal_via_KL",editKL.getText().toString());
        editor.putString("thermal_via_H",editH.getText().toString());
        editor.putString("thermal_via_RT",editRT.getText().toString());
        editor.putString("thermal_via_D",editD.getText().toString());
        editor.putString("thermal_via_NR",editNR.getText().toString());
        
        // store current spinner positions
        editor.putInt("thermal_via_spinner_A", spinnerA.getSelectedItemPosition());
        editor.putInt("thermal_via_spinner_T", spinnerT.getSelectedItemPosition());
        editor.putInt("thermal_via_spinner_Tvia", spinnerTvia.getSelectedItemPosition());
        editor.putInt("thermal_via_spinner_H", spinnerH.getSelectedItemPosition());
        editor.putInt("thermal_via_spinner_D", spinnerD.getSelectedItemPosition());
        editor.putInt("mstrip_Spinner_sub", spinnerSubstrate.getSelectedItemPosition());
        
        // apply() queues the write in the background and returns at once, so onPause does not wait
        // on disk.
        editor.apply(); 

    }
    
    /**
     * restore the actual saved defaults, simple reset does not save them in preferences file
     */
    public void restoreDefaults() {

        // Reads the defaults file with the same keys and fallbacks as restorePreferences, so a
        // reset before any save brings back the built-in values. It writes nothing itself; the
        // next onPause stores the result in the session file.
        SharedPreferences prefs = getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);       
        editA.setText(prefs.getString("thermal_via_A", defaultA));
        editT.setText(prefs.getString("thermal_via_T", defaultT));
        editTvia.setText(prefs.getString("thermal_via_Tvia", defaultTvia));
        editKL.setText(prefs.getString("thermal_via_KL", defaultKL));
        editH.setText(prefs.getString("thermal_via_H", defaultH));
        editRT.setText(prefs.getString("thermal_via_RT", ""));
        editNR.setText(prefs.getString("thermal_via_NR", defaultNR));
        editD.setText(prefs.getString("thermal_via_D", defaultD));
    	spinnerA.setSelection(prefs.getInt("thermal_via_spinner_A", 1));
    	spinnerT.setSelection(prefs.getInt("thermal_via_spinner_T", 0));
    	spinnerTvia.setSelection(prefs.getInt("thermal_via_spinner_Tvia", 0));
    	spinnerH.setSelection(prefs.getInt("thermal_via_spinner_H", 1));
    	spinnerD.setSelection(prefs.getInt("thermal_via_spinner_D", 0));
    	spinnerSubstrate.setSelection(prefs.getInt("mstrip_Spinner_sub", 0));

    }

    // store current settings in a default file
    public void saveDefaults() {

        // Writes to defaultFileName the same key set that savePreferences writes to prefFileName,
        // including the result field and spinner positions.
        SharedPreferences prefs = getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = prefs.edit();

    	// always save current data
        editor.putString("thermal_via_A",editA.getText().toString());
        editor.putString("thermal_via_T",editT.getText().toString());
        editor.putString("thermal_via_Tvia",editTvia.getText().toString());
        editor.putString("thermal_via_KL",editKL.getText().toString());
        editor.putString("thermal_via_RT",editRT.getText().toString());
		editor.putString("thermal_via_H",editH.getText().toString());
        editor.putString("thermal_via_NR",editNR.getText().toString());
        editor.putString("thermal_via_D",editD.getText().toString());
        
        // always save current spinner positions
        editor.putInt("thermal_via_spinner_A", spinnerA.getSelectedItemPosition());
        editor.putInt("thermal_via_spinner_T", spinnerT.getSelectedItemPosition());
        editor.putInt("thermal_via_spinner_Tvia", spinnerTvia.getSelectedItemPosition());
        editor.putInt("thermal_via_spinner_H", spinnerH.getSelectedItemPosition());
        editor.putInt("thermal_via_spinner_D", spinnerD.getSelectedItemPosition());
        editor.putInt("mstrip_Spinner_sub", spinnerSubstrate.getSelectedItemPosition());
        
        editor.apply(); 

    }

    /**
     * Clear all input values
     */
    public void clearFields() {
        editKL.setText("");
        editA.setText("");
        editT.setText("");
        editTvia.setText("");
        editH.setText("");
        editRT.setText("");
        editNR.setText("");
        editD.setText("");
}
    
    /**
     * onCreate creates interstitialAd only when ads are initialized; without it nothing is shown.
     */
    public void showInterstitial() {
		  // Show the ad if it's ready and a calculation has been done
    	if ((calculated) && (interstitialAd != null) && (interstitialAd.isLoaded())) {
    		interstitialAd.show();
		  }
	}
	
    @Override
	public void onBackPressed() {
    	// super.onBackPressed() finishes the activity before the ad is asked to show.
    	super.onBackPressed();
    	showInterstitial();
	}
    
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	setContentView(R.layout.thermal_via);
    	
        // enable up navigation with actionbar
        if (((global_var)this.getApplication()).getAdsEnabled()) {
        	// getActionBar() returns null under a theme without an action bar, hence the check.
        	ActionBar actionbar = this.getActionBar(); 
        	if (actionbar != null) {
        		actionbar.setDisplayHomeAsUpEnabled(true);
        	}
        }

		// Locks the screen to portrait unless the application reports an extra-large screen.
		if (!((global_var)this.getApplication()).getXLargeScreen())
		   this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
   		// Order matters: initViews binds the fields the next two calls write, and
   		// restorePreferences overrides setDefaultValues for every key it finds.
   		initViews();
        setDefaultValues();
        restorePreferences();

        // create the interstitial
		if (((global_var)this.getApplication()).getAdsInitialized()) { 
        adUnitId =  ((global_var)this.getApplication()).getBannerAdUnitId();
        interstitialAd = new InterstitialAd(this);	        
        interstitialAd.setAdUnitId(adUnitId);
		// loadAd runs asynchronously, so isLoaded() stays false until the ad arrives and
		// showInterstitial skips it until then.
		adRequest = new AdRequest.Builder().build();
        // Begin loading the interstitial
        interstitialAd.loadAd(adRequest);
		}

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
	    // Reset_Default, Save_Default and help, handled in onOptionsItemSelected, come from this
	    // menu resource.
	    inflater.inflate(R.menu.thermal_via_menu, menu);
	    return true;
    }
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
		    case android.R.id.home:
        		finish();
        		return true;
		    // Reset_Default reloads the defaults file, and Save_Default overwrites it with the
		    // current form; neither writes the session file directly.
		    case R.id.Reset_Default:
		    	// reset to saved default values
		    	restoreDefaults();
		    	return true;
		    case R.id.Save_Default:
		    	// save default values
		    	saveDefaults();
		    	return true;
		    case R.id.help:
		    	// Opens the help screen on top of this one, which stays in the back stack.
		    	Intent i = new Intent(thermal_via_calc.this, thermal_via_help.class);
				startActivity(i);
		    	return true;
		    default:
		    	return super.onOptionsItemSelected(item);
	    }
	}
    
    @Override
    protected void onPause(){
    	super.onPause();
    	// Saving on every pause keeps the form when the activity is stopped or recreated, since
    	// onCreate reloads it.
    	savePreferences();
    	
    }
}
