/*
 * Checks how CrossPlateData turns a signed-field frame such as C+0+0+0+0+10+25+50+10 into twist
 * angle, shear force, shear strength and tilt angles through an OtherParam. It also checks how
 * missing fields or a null param leave values null or zero, and how zero subtraction and
 * record-line parsing work.
 */
package com.my.jingtanyun.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrossPlateDataTest {

    /**
     * These coefficients make results easy to check by hand. Torque 1.5 times plate head 2 gives
     * 3, and the expected shear strengths of 30 and 24 equal forces 10 and 8 times 3.
     */
    private static OtherParam param() {
        OtherParam param = new OtherParam();
        param.setTorqueCoefficient("1.5");
        param.setPlateHeadCoefficient("2");
        param.setTiltCoefficientXk("100");
        param.setTiltCoefficientXb("0");
        param.setTiltCoefficientYk("100");
        param.setTiltCoefficientYb("0");
        param.setAngleCoefficient(2.0);
        return param;
    }

    @Test
    public void calibratesAFrame() {
        // The last four fields are twist 10, raw X 25, raw Y 50 and force 10. The combined angle
        // 30.000 is the root of 30² plus 0².
        CrossPlateData data = new CrossPlateData("C+0+0+0+0+10+25+50+10", param());
        assertEquals("10", data.getTwistAngle());
        assertEquals("10", data.getShearForce());
        assertEquals("30.000", data.getShearStrength());
        assertEquals(30.0, Double.parseDouble(data.getxAxisAngle()), 0.001);
        assertEquals(0.0, Double.parseDouble(data.getyAxisAngle()), 0.001);
        assertEquals("30.000", data.getAxisAngle());
    }

    @Test
    public void missingFieldsAndNoParameters() {
        CrossPlateData noForce = new CrossPlateData("C+0+0+0+0+10+25+50+xyz", param());
        assertEquals("0", noForce.getShearForce());
        assertEquals("0.000", noForce.getShearStrength());

        // Each sign starts a field, so -10 keeps its minus. The empty fields in +++ give no tilt
        // and therefore a null combined angle.
        CrossPlateData noAxes = new CrossPlateData("C+0+0+0+0-10+++10", param());
        assertEquals("-10", noAxes.getTwistAngle());
        assertNull(noAxes.getAxisAngle());

        CrossPlateData noForceField = new CrossPlateData("C+0+0+0+0+10+25+50", param());
        assertNull(noForceField.getShearStrength());
        assertEquals("30.000", noForceField.getAxisAngle());

        // With no param the raw readings pass through uncalibrated and the derived strength and
        // combined angle stay null.
        CrossPlateData raw = new CrossPlateData("C+0+0+0+0+10+25+50+10", null);
        assertNull(raw.getShearStrength());
        assertEquals("25", raw.getxAxisAngle());
        assertNull(raw.getAxisAngle());
    }

    @Test
    public void twistAngle() {
        CrossPlateData data = new CrossPlateData("C+0+0+0+0+10+25+50+10", param());
        data.calculateTwistAngle(1, param());
        assertEquals(25.0, Double.parseDouble(data.getTwistAngle()), 1e-9);
    }

    @Test
    public void subtractsTheZeroReading() {
        CrossPlateData zero = new CrossPlateData("C+0+0+0+0+4+25+50+2", param());
        CrossPlateData data = new CrossPlateData("C+0+0+0+0+10+25+50+10", param());
        // The expected values are field-by-field differences. Twist is 10 − 4 = 6, and force is 10
        // − 2 = 8, so strength is 8 × 3 = 24.000. The equal raw X readings of 25 give a 0 angle.
        data.subZeroData(zero);
        assertEquals("6", data.getTwistAngle());
        assertEquals("8", data.getShearForce());
        assertEquals("24.000", data.getShearStrength());
        assertEquals(0.0, Double.parseDouble(data.getxAxisAngle()), 1e-9);
        assertEquals("0.000", data.getAxisAngle());
    }

    @Test
    public void readsARecordLine() {
        CrossPlateData data = new CrossPlateData();
        // Record lines are comma-separated: time, twist, then #1 strength and #2 combined angle,
        // each after its tag.
        data.parseRecordData("12:00:01,12.5,#1:,3.3,#2:,1.2");
        assertEquals("12.5", data.getTwistAngle());
        assertEquals("3.3", data.getShearStrength());
        assertEquals("1.2", data.getAxisAngle());
    }
}
