/*
 * onCreate looks up all twelve fields and gives each of the three solve buttons its own field as
 * the unknown, so the rest of the class only branches on which field was passed. A click checks
 * that every other input parses and copies all eight inputs into a new ThermalNetwork. It then
 * calls the matching solve method and writes back the unknown and the four temperatures. The
 * ambient temperature and the four layer resistances are only ever read. The temperature fields
 * are only ever written.
 */
package mwave.thermal_pcb;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Heat-sink calculator screen. Each button solves ThermalNetwork for one unknown from the other
 * inputs, writes it back into its field and shows the node temperatures temp3 to temp0.
 */
public class heatsink_calc extends Activity {

	private EditText editSourceTemp;
	private EditText editAmbientTemp;
	private EditText editPower;
	private EditText editHeatSinkResistance;
	private EditText editLayerR1;
	private EditText editLayerR2;
	private EditText editLayerR3;
	private EditText editLayerR4;
	private EditText editTemp0;
	private EditText editTemp1;
	private EditText editTemp2;
	private EditText editTemp3;

	public String fillInText;

	/**
	 * Solves for the unknown shown in the given field from all the other inputs. An empty or partial
	 * input such as "-" other than the unknown shows fillInText and computes nothing.
	 */
	private void solve(EditText unknown) {
		// The unknown's own field is skipped here, so it may be empty or hold an old result when
		// its button is pressed.
		EditText[] inputs = {editSourceTemp, editAmbientTemp, editPower, editHeatSinkResistance,
				editLayerR1, editLayerR2, editLayerR3, editLayerR4};
		for (EditText input : inputs) {
			if (input != unknown && Double.isNaN(value(input))) {
				Toast toast = Toast.makeText(heatsink_calc.this, fillInText, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				// Returning before any setText leaves the previous result and temperatures on
				// screen unchanged.
				return;
			}
		}

		// A new network per click, so nothing from an earlier solve carries over.
		ThermalNetwork TN = new ThermalNetwork();
		TN.sourceTemp = value(editSourceTemp);
		TN.ambientTemp = value(editAmbientTemp);
		TN.power = value(editPower);
		TN.heatSinkResistance = value(editHeatSinkResistance);
		TN.layerR1 = value(editLayerR1);
		TN.layerR2 = value(editLayerR2);
		TN.layerR3 = value(editLayerR3);
		TN.layerR4 = value(editLayerR4);

		if (unknown == editSourceTemp) {
			TN.solveSourceTemp();
			editSourceTemp.setText(format(TN.sourceTemp));
		} else if (unknown == editPower) {
			TN.solvePower();
			editPower.setText(format(TN.power));
		} else {
			TN.solveHeatSinkResistance();
			editHeatSinkResistance.setText(format(TN.heatSinkResistance));
		}
		// The temperatures are rewritten whichever unknown was solved.
		editTemp3.setText(format(TN.temp3));
		editTemp2.setText(format(TN.temp2));
		editTemp1.setText(format(TN.temp1));
		editTemp0.setText(format(TN.temp0));
	}

	// NaN for a field that holds no number. The unknown's own field may; the solve does not read it.
	private double value(EditText edit) {
		try {
			return Double.valueOf(edit.getText().toString());
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	// Formatted as thermal_via_calc formats its result, always with a dot as decimal separator.
	private String format(double value) {
		// The plain pattern is used for exactly 0 and for values strictly between 0.0001 and
		// 10000, for example 4.58943 gives "4.589". Anything else takes the exponent pattern,
		// negatives included, since they fail value>0.0001.
		DecimalFormat DF = new DecimalFormat(((value<10000.0)&(value>0.0001))||(value == 0.0) ? "#.###" : "#.###E0");
		// DecimalFormat uses the default locale's symbols. A comma separator is therefore turned
		// into a dot, so value() can parse the text back with Double.valueOf.
		return DF.format(value).replace(",", ".");
	}

	/**
	 * unknown is final so the anonymous listener can capture it; each button keeps the field it
	 * was bound with.
	 */
	private void bindSolve(int buttonId, final EditText unknown) {
		Button button = findViewById(buttonId);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				solve(unknown);
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.heatsink);
		// The up arrow is enabled only when global_var reports ads enabled, but the home case
		// below finishes the screen whenever that item arrives.
		if (((global_var)this.getApplication()).getAdsEnabled())
			getActionBar().setDisplayHomeAsUpEnabled(true);

		// Read once here; solve depends on onCreate having run before any click.
		fillInText = this.getResources().getString(R.string.FILL_IN_TEXT);

		editSourceTemp = findViewById(R.id.heatsink_sourceTemp);
		editAmbientTemp = findViewById(R.id.heatsink_ambientTemp);
		editPower = findViewById(R.id.heatsink_power);
		editHeatSinkResistance = findViewById(R.id.heatsink_heatSinkResistance);
		editLayerR1 = findViewById(R.id.heatsink_layerR1);
		editLayerR2 = findViewById(R.id.heatsink_layerR2);
		editLayerR3 = findViewById(R.id.heatsink_layerR3);
		editLayerR4 = findViewById(R.id.heatsink_layerR4);
		editTemp0 = findViewById(R.id.heatsink_temp0);
		editTemp1 = findViewById(R.id.heatsink_temp1);
		editTemp2 = findViewById(R.id.heatsink_temp2);
		editTemp3 = findViewById(R.id.heatsink_temp3);

		bindSolve(R.id.heatsink_solveHeatSinkResistance, editHeatSinkResistance);
		bindSolve(R.id.heatsink_solveSourceTemp, editSourceTemp);
		bindSolve(R.id.heatsink_solvePower, editPower);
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
