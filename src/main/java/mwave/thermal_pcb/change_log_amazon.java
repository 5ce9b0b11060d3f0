package mwave.thermal_pcb;

/**
 * Change log screen that the AMAZON store opens; the same as change_log.
 */
public class change_log_amazon extends change_log {
}
