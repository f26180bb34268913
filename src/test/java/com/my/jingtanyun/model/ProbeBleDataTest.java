/*
 * Checks ProbeBleData, which turns a signed-field frame into probe channels calibrated with
 * per-channel k and b coefficients from DeviceDemarcateParam. It derives depth from a count
 * through OtherParam's depth coefficient, subtracts a zero reading and reads comma-separated
 * record lines. tilt builds the X and Y tilt coefficients that several tests share. restart drives
 * calculateDepth after a restart for one move direction and returns the resulting depth text.
 */
package com.my.jingtanyun.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class ProbeBleDataTest {
    /**
     * The fields in order are tip 100, friction 20, water pressure -5, temperature 18,
     * conductivity 300, raw X 25, raw Y 50, wave velocity 1500 and depth count 120.
     */
    private static final String FRAME = "A+100+20-5+18+300+25+50+1500+120";

    private static DeviceDemarcateParam tilt(String xk, String xb, String yk, String yb) {
        DeviceDemarcateParam param = new DeviceDemarcateParam();
        param.setParamsCoefficient("TILX", "k", new BigDecimal(xk));
        param.setParamsCoefficient("TILX", "b", new BigDecimal(xb));
        param.setParamsCoefficient("TILY", "k", new BigDecimal(yk));
        param.setParamsCoefficient("TILY", "b", new BigDecimal(yb));
        return param;
    }

    @Test
    public void calibratesEachChannelOfAFrame() {
        DeviceDemarcateParam param = tilt("100", "0", "100", "0");
        // Tip becomes 100 × 0.5 + 1 = 51.00 and wave becomes 1500 × 2 = 3000.00. Channels given no
        // coefficient are expected unchanged, formatted with two decimals.
        param.setParamsCoefficient("CTIP", "k", new BigDecimal("0.5"));
        param.setParamsCoefficient("CTIP", "b", new BigDecimal("1"));
        param.setParamsCoefficient("WAVE", "k", new BigDecimal("2"));
        ProbeBleData data = new ProbeBleData(FRAME, param);
        assertEquals("51.00", data.getTipResistance());
        assertEquals("20.00", data.getFriction());
        assertEquals("-5.00", data.getWaterPressure());
        assertEquals("18.00", data.getTemperature());
        assertEquals("300.00", data.getConductivity());
        assertEquals("3000.00", data.getWaveVelocity());
        assertEquals(30.0, Double.parseDouble(data.getGradientX()), 0.001);
        assertEquals(0.0, Double.parseDouble(data.getGradientY()), 0.001);
        assertEquals("30.000", data.getGradient());
        // The depth count is kept as read, not calibrated.
        assertEquals("120", data.getDepth());

        // A null param passes the raw field text through and gives no combined gradient.
        ProbeBleData raw = new ProbeBleData(FRAME, null);
        assertEquals("100", raw.getTipResistance());
        assertEquals("-5", raw.getWaterPressure());
        assertEquals("25", raw.getGradientX());
        assertNull(raw.getGradient());
    }

    @Test
    public void missingOrUnparsableFieldsCalibrateAsZero() {
        // An unparsable tip and a missing water field both calibrate to 0.00. With no ninth field
        // the frame has no depth at all.
        ProbeBleData data = new ProbeBleData("A+abc+20", new DeviceDemarcateParam());
        assertEquals("0.00", data.getTipResistance());
        assertEquals("20.00", data.getFriction());
        assertEquals("0.00", data.getWaterPressure());
        assertEquals("0", data.getGradient());
        assertNull(data.getDepth());
        // a frame whose field 2 does not decode keeps no depth count
        assertEquals("", new ProbeBleData("A+1+x+3+4+5+6+7+8+9", null).getDepth());
        // a non-positive raw X gives no tilt
        assertEquals("0", new ProbeBleData("A+1+2+3+4+5-6+7", tilt("100", "0", "100", "0")).getGradient());
    }

    @Test
    public void tiltRatioIsClampedToPlusMinusOne() {
        // Raw X 150 with k 100, and raw Y 100 with b 100, push the ratio out of range, so the
        // angles clamp at −90 and 90. The combined 127.280 is the root of 90² + 90², rounded to
        // three places.
        ProbeBleData data = new ProbeBleData("A+1+2+3+4+5+150+100", tilt("100", "0", "0", "100"));
        assertEquals(-90.0, Double.parseDouble(data.getGradientX()), 0.01);
        assertEquals(90.0, Double.parseDouble(data.getGradientY()), 0.01);
        assertEquals("127.280", data.getGradient());
    }

    @Test
    public void depthOfANormalStart() {
        OtherParam param = new OtherParam();
        param.setDepthCoefficient(0.01);
        ProbeBleData data = new ProbeBleData("A+1+2+3+4+5+6+7+8+100", null);
        // With coefficient 0.01, count 100 on a normal start is expected to give 41.960.
        data.calculateDepth(1, param, 0, "0", "0", 1);
        assertEquals("41.960", data.getDepth());

        // a frame without a count starts from the last recorded count
        ProbeBleData broken = new ProbeBleData("A+1+x+3+4+5+6+7+8+100", null);
        // 0.500 is 50 × 0.01, the last recorded count times the depth coefficient.
        broken.calculateDepth(0, param, 0, "50", "0", 1);
        assertEquals("0.500", broken.getDepth());
    }

    private static String restart(String count, int moveDirect) {
        OtherParam param = new OtherParam();
        param.setDepthCoefficient(0.01);
        ProbeBleData data = new ProbeBleData();
        data.setDepth(count);
        // This is a restart (third argument 1) with last depth 10 and last count 100. A new count
        // changes the depth by its distance from 100 times 0.01, depending on the move direction.
        data.calculateDepth(0, param, 1, "10", "100", moveDirect);
        return data.getDepth();
    }

    @Test
    public void depthAfterARestartFollowsTheMoveDirection() {
        // Direction 1 only adds: 150 gives 10 + 50 × 0.01 = 10.500, while 90 leaves 10. Direction
        // 3 only subtracts: 90 gives 10 − 10 × 0.01 = 9.900, while 150 leaves 10. Direction 2
        // leaves 10 either way.
        assertEquals("10.500", restart("150", 1));
        assertEquals("10", restart("90", 1));
        assertEquals("9.900", restart("90", 3));
        assertEquals("10", restart("150", 3));
        assertEquals("10", restart("150", 2));
    }

    @Test
    public void subtractsTheZeroReading() {
        ProbeBleData zero = new ProbeBleData();
        zero.parseRecordData("t,0.5,#1:,0.5,#2:,1,#3:,0.25,#4:,9");
        ProbeBleData data = new ProbeBleData();
        data.parseRecordData("t,2.500,#1:,10.5,#2:,3,#3:,1,#4:,2");
        // Mode 0 subtracts each tagged channel and the depth. Tip is 10.5 − 0.5 = 10.0, friction
        // is 3 − 1 = 2, water is 1 − 0.25 = 0.75 and depth is 2.5 − 0.5 = 2.000. Gradient stays at
        // 2 rather than becoming 2 − 9.
        data.subZeroData(zero, 0);
        assertEquals("10.0", data.getTipResistance());
        assertEquals("2", data.getFriction());
        assertEquals("0.75", data.getWaterPressure());
        assertEquals("2.000", data.getDepth());
        assertEquals("2", data.getGradient());

        // Mode 1 leaves depth at 2.000 but subtracts the tip again, 10.0 − 0.5 = 9.5, so each call
        // takes the zero off once more.
        data.subZeroData(zero, 1);
        assertEquals("2.000", data.getDepth());
        assertEquals("9.5", data.getTipResistance());
    }

    @Test
    public void readsARecordLine() {
        ProbeBleData data = new ProbeBleData();
        // After the time comes the depth, then channels tagged #1 to #7: tip, friction, water
        // pressure, gradient, conductivity, temperature and wave velocity.
        data.parseRecordData("12:00:01,1.25,#1:,3.1,#2:,0.2,#3:,0.05,#4:,1.5,#5:,20,#6:,15.2,#7:,180");
        assertEquals("1.25", data.getDepth());
        assertEquals("3.1", data.getTipResistance());
        assertEquals("0.2", data.getFriction());
        assertEquals("0.05", data.getWaterPressure());
        assertEquals("1.5", data.getGradient());
        assertEquals("20", data.getConductivity());
        assertEquals("15.2", data.getTemperature());
        assertEquals("180", data.getWaveVelocity());

        ProbeBleData partial = new ProbeBleData();
        // Channels are found by their tag, not by their position, so only #3 is set here and the
        // others stay null.
        partial.parseRecordData("t,0.5,#3:,0.1");
        assertNull(partial.getTipResistance());
        assertEquals("0.1", partial.getWaterPressure());
    }
}
