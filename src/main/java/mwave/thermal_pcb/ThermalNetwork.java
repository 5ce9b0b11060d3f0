package mwave.thermal_pcb;

/**
 * Each solve method finds one unknown (heatSinkResistance, sourceTemp or power) from the rest, then
 * node temperatures, taking layers in the order R3, R1, R4, R2. Example: source 100, ambient 20,
 * power 2, each layer 5 gives heat sink resistance 20 and temp3..temp0 = 90, 80, 70, 60.
 */
public class ThermalNetwork {
    public double sourceTemp;
    public double ambientTemp;

    public double power;
    public double heatSinkResistance;

    public double layerR1;
    public double layerR2;
    public double layerR3;
    public double layerR4;

    public double temp0;
    public double temp1;
    public double temp2;
    public double temp3;

    private double totalResistance;

    void solveHeatSinkResistance() {
        totalResistance = (sourceTemp - ambientTemp) / power;
        heatSinkResistance = totalResistance - (layerR1 + layerR2 + layerR3 + layerR4);
        temp3 = sourceTemp - power * layerR3;
        temp2 = sourceTemp - power * (layerR3 + layerR1);
        temp1 = sourceTemp - power * (layerR3 + layerR1 + layerR4);
        temp0 = sourceTemp - power * (layerR3 + layerR1 + layerR2 + layerR4);
    }

    void solveSourceTemp() {
        totalResistance = heatSinkResistance + layerR1 + layerR2 + layerR3 + layerR4;
        sourceTemp = ambientTemp + power * totalResistance;
        temp3 = sourceTemp - power * layerR3;
        temp2 = sourceTemp - power * (layerR3 + layerR1);
        temp1 = sourceTemp - power * (layerR3 + layerR1 + layerR4);
        temp0 = sourceTemp - power * (layerR3 + layerR1 + layerR2 + layerR4);
    }

    void solvePower() {
        totalResistance = heatSinkResistance + layerR1 + layerR2 + layerR3 + layerR4;
        power = (sourceTemp - ambientTemp) / totalResistance;
        temp3 = sourceTemp - power * layerR3;
        temp2 = sourceTemp - power * (layerR3 + layerR1);
        temp1 = sourceTemp - power * (layerR3 + layerR1 + layerR4);
        temp0 = sourceTemp - power * (layerR3 + layerR1 + layerR2 + layerR4);
    }
}
