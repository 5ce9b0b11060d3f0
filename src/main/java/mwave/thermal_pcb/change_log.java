/*
 * Points the inherited help screen at change_log.html instead.
 */
package mwave.thermal_pcb;

/**
 * Change log page, shown in a WebView as thermal_via_help shows its page.
 */
public class change_log extends thermal_via_help {

	public change_log() {
		page = "change_log.html";
	}
}
