package mwave.thermal_pcb;

public class ViaResistanceCalc {
    public double copperThickness;
    public double conductivity;
    public double heatLoad;

    public double diameter;
    public double clearanceRadius;
    public double holeArea;

    public double totalArea; // includes the holes
    public double powerInput;
    public double thermalResistance;

    private double thermalConstant = 400;
    private double largeValue = 1.0e+10;

    private double radialResistance;

    private double heatValue;
    private double annularResistance;
    private double areaResistance;

    private double holeRadius;
    private double annularArea;
    private double remainingArea;
    private double platingWidth;

    // Returns false when the holes take up more than the total area.
    boolean computeResistance() {

        holeRadius = diameter / 2;

        heatValue = heatLoad;

        platingWidth = holeRadius - clearanceRadius;
        // The clamp stops a clearance larger than the hole radius from making the width negative;
        // annularArea then equals holeArea.
        if (platingWidth < 0) platingWidth = 0;

        // largeValue marks a branch with no conduction path. A branch left at it barely changes
        // the parallel combination below.
        annularResistance = largeValue;
        areaResistance = largeValue;

        holeArea = copperThickness * Math.PI * (holeRadius * holeRadius);
        annularArea = copperThickness * Math.PI * (holeRadius * holeRadius - platingWidth * platingWidth);

        if (totalArea > 0) {
            radialResistance = powerInput * 2 / (thermalConstant * totalArea);

            remainingArea = totalArea - holeArea;
            // On this early return thermalResistance keeps its previous value, although holeArea
            // has already been updated.
            if (remainingArea < 0) return false;

            if (conductivity > 0)
                areaResistance = heatValue / (conductivity * remainingArea);
        } else {
            radialResistance = (annularArea > 0) ? powerInput * 2 / (thermalConstant * annularArea) : largeValue;
        }

        // The radial term is in series with the annular and area terms, which act in parallel.
        double olR;
        if (copperThickness != 0) {
            annularResistance = (annularArea > 0) ? heatValue / (thermalConstant * annularArea) : largeValue;
            // total
            olR = radialResistance + annularResistance * areaResistance / (annularResistance + areaResistance);
        } else {
            olR = areaResistance;
        }

        thermalResistance = olR;

        // treated as infinite if too big
        if (thermalResistance >= largeValue) thermalResistance = Double.POSITIVE_INFINITY;

        return true;
    }
}
