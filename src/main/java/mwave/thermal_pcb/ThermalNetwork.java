package mwave.thermal_pcb;

/**
 * Each solve method finds one unknown (residualDrop, sourceTemp or gainFactor) from the rest, then
 * node temperatures, taking layers in the order R3, R1, R4, R2. Example: source 100, ambient 20,
 * gain 2, each layer 5 gives residual 20 and temp3..temp0 = 90, 80, 70, 60.
 */
public class ThermalNetwork {
    public double sourceTemp;
    public double ambientTemp;

    public double gainFactor;
    public double residualDrop;

    public double layerR1;
    public double layerR2;
    public double layerR3;
    public double layerR4;

    public double temp0;
    public double temp1;
    public double temp2;
    public double temp3;

    private double deltaTemp;

    void solveFromAmbient() {
        deltaTemp = (sourceTemp - ambientTemp) / gainFactor;
        residualDrop = deltaTemp - (layerR1 + layerR2 + layerR3 + layerR4);
        temp3 = sourceTemp - gainFactor * layerR3;
        temp2 = sourceTemp - gainFactor * (layerR3 + layerR1);
        temp1 = sourceTemp - gainFactor * (layerR3 + layerR1 + layerR4);
        temp0 = sourceTemp - gainFactor * (layerR3 + layerR1 + layerR2 + layerR4);
    }

    void solveFromSource() {
        deltaTemp = residualDrop + layerR1 + layerR2 + layerR3 + layerR4;
        sourceTemp = ambientTemp + gainFactor * deltaTemp;
        temp3 = sourceTemp - gainFactor * layerR3;
        temp2 = sourceTemp - gainFactor * (layerR3 + layerR1);
        temp1 = sourceTemp - gainFactor * (layerR3 + layerR1 + layerR4);
        temp0 = sourceTemp - gainFactor * (layerR3 + layerR1 + layerR2 + layerR4);
    }

    void solveForRatio() {
        deltaTemp = residualDrop + layerR1 + layerR2 + layerR3 + layerR4;
        gainFactor = (sourceTemp - ambientTemp) / deltaTemp;
        temp3 = sourceTemp - gainFactor * layerR3;
        temp2 = sourceTemp - gainFactor * (layerR3 + layerR1);
        temp1 = sourceTemp - gainFactor * (layerR3 + layerR1 + layerR4);
        temp0 = sourceTemp - gainFactor * (layerR3 + layerR1 + layerR2 + layerR4);
    }
}
