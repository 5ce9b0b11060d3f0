package mwave.thermal_pcb;

/**
 * Change log screen that the NOKIAX store opens; the same as change_log.
 */
public class change_log_nokia extends change_log {
}
