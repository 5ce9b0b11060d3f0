package mwave.thermal_pcb;

public class ViaResistanceCalc {
    public double viaCount;
    public double conductivity;
    public double boardThickness;

    public double diameter;
    public double platingThickness;
    public double holeArea;

    public double totalArea; // includes the holes
    public double copperThickness;
    public double thermalResistance;

    private double copperConductivity = 400;
    private double largeValue = 1.0e+10;

    private double copperResistance;

    private double annularResistance;
    private double substrateResistance;

    private double holeRadius;
    private double annularArea;
    private double remainingArea;
    private double innerRadius;

    // Returns false when the holes take up more than the total area.
    boolean computeResistance() {

        holeRadius = diameter / 2;

        innerRadius = holeRadius - platingThickness;
        // The clamp stops a plating thicker than the hole radius from making the inner radius
        // negative; annularArea then equals holeArea.
        if (innerRadius < 0) innerRadius = 0;

        // largeValue marks a branch with no conduction path. A branch left at it barely changes
        // the parallel combination below.
        annularResistance = largeValue;
        substrateResistance = largeValue;

        holeArea = viaCount * Math.PI * (holeRadius * holeRadius);
        annularArea = viaCount * Math.PI * (holeRadius * holeRadius - innerRadius * innerRadius);

        if (totalArea > 0) {
            copperResistance = copperThickness * 2 / (copperConductivity * totalArea);

            remainingArea = totalArea - holeArea;
            // On this early return thermalResistance keeps its previous value, although holeArea
            // has already been updated.
            if (remainingArea < 0) return false;

            if (conductivity > 0)
                substrateResistance = boardThickness / (conductivity * remainingArea);
        } else {
            copperResistance = (annularArea > 0) ? copperThickness * 2 / (copperConductivity * annularArea) : largeValue;
        }

        // The copper term is in series with the annular and substrate terms, which act in parallel.
        if (viaCount != 0) {
            annularResistance = (annularArea > 0) ? boardThickness / (copperConductivity * annularArea) : largeValue;
            // total
            thermalResistance = copperResistance + annularResistance * substrateResistance / (annularResistance + substrateResistance);
        } else {
            thermalResistance = substrateResistance;
        }

        // treated as infinite if too big
        if (thermalResistance >= largeValue) thermalResistance = Double.POSITIVE_INFINITY;

        return true;
    }
}
