/*
 * Reuses main_about_nokia's screen, changing only its page to about.html.
 */
package mwave.thermal_pcb;

/**
 * About screen of the GOOGLE store: the screen of main_about_nokia, showing about.html.
 */
public class main_about extends main_about_nokia {

	public main_about() {
		page = "about.html";
	}
}
