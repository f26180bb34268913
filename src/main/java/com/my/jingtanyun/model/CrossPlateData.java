/*
 * Turns one text frame of readings into display values, and can also refill itself from a saved
 * record string. The constructor splits the frame into numbered fields and decodes the shear
 * force. It then computes shear strength from the coefficients in OtherParam and converts both raw
 * tilt readings into angles plus a combined angle. After construction, calculateTwistAngle
 * rescales the twist angle, and subZeroData subtracts a zero-point reading of the same type field
 * by field. parseRecordData fills the fields from a comma-separated record instead. All values are
 * held as strings and converted to BigDecimal or double for each calculation.
 */
package com.my.jingtanyun.model;

import com.my.jingtanyun.utils.ArithUtil;
import com.my.jingtanyun.utils.DecodeUtils;
import com.my.jingtanyun.utils.LogUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CrossPlateData implements Serializable {
    private String bleData;//蓝牙原始数据
    private String twistAngle;//扭转角度（度）
    private String shearForce;//剪切力
    private String xAxisAngle;//轴角(X)
    private String yAxisAngle;//轴角(Y)
    private String shearStrength;//剪切强度
    private String axisAngle;//轴角(合成)

    public CrossPlateData() {
        super();
    }

    public CrossPlateData(String bleData, OtherParam otherParam) {
        this.bleData = bleData;//蓝牙数据
        // Newlines are dropped and each minus sign gets a plus in front, so splitting on plus
        // gives one field per value with its sign kept; e.g. "H+12-3" becomes "H+12+-3", giving
        // ["H","12","-3"]. Index 0 is never read, and a frame shorter than nine fields leaves the
        // later fields null.
        String[] arr = bleData.replaceAll("[\\n\\r]", "").replaceAll("-", "+-").split("\\+");
        for (int i = 0; i < arr.length; i++) {
            // Fields 1 to 4 are only logged, never stored.
            if (i == 1 || i == 2 || i == 3 || i == 4) {
                //预留
            } else if (i == 5) {
                twistAngle = arr[i];//扭转角度
            } else if (i == 6) {
                xAxisAngle = arr[i];//轴角(X)
            } else if (i == 7) {
                yAxisAngle = arr[i];//轴角(Y)
            } else if (i == 8) {
                shearForce = DecodeUtils.decode(arr[i]);//剪切力
                // A null or empty decode result becomes "0", so the shear strength step and later
                // subtraction get a number.
                if (shearForce == null || shearForce.equals("")) shearForce = "0";
            }
            LogUtil.d("CrossPlateData", i + ":" + arr[i]);
        }

        // Shear strength is shear force × torque coefficient × plate head coefficient, rounded
        // half-up to 3 decimals. For example, 10 × 1.5 × 2 gives "30.000". A frame without the
        // shear force field leaves shearStrength null.
        if (null!=otherParam&&shearForce!=null){
            shearStrength = new BigDecimal(shearForce)//剪切强度
                    .multiply(new BigDecimal(otherParam.getTorqueCoefficient()))
                    .multiply(new BigDecimal(otherParam.getPlateHeadCoefficient()))
                    .setScale(3, BigDecimal.ROUND_HALF_UP).toString();
        }

        // Both tilt readings must be present; otherwise xAxisAngle and yAxisAngle keep their raw
        // strings and axisAngle stays null.
        if(otherParam!=null&&xAxisAngle!=null&&xAxisAngle.length()>0&&yAxisAngle!=null&&yAxisAngle.length()>0){
            BigDecimal xAxisAngleK = new BigDecimal(otherParam.getTiltCoefficientXk());
            BigDecimal xAxisAngleB = new BigDecimal(otherParam.getTiltCoefficientXb());
            // Normalises the raw X reading as (K − 2·raw) / (K − B), rounded half-up to 4
            // decimals; e.g. K 100, B 0, raw 25 gives 0.5000. K equal to B makes divide throw
            // ArithmeticException.
            BigDecimal xAxisAngleTmp =
                    xAxisAngleK.subtract(new BigDecimal(xAxisAngle).multiply(new BigDecimal(2))).divide(xAxisAngleK.subtract(xAxisAngleB),4, BigDecimal.ROUND_HALF_UP);
            // Clamping to [-1, 1] keeps Math.asin from returning NaN.
            if(xAxisAngleTmp.compareTo(new BigDecimal("-1"))==-1){
                xAxisAngleTmp = new BigDecimal("-1");
            }else if(xAxisAngleTmp.compareTo( new BigDecimal("1"))==1){
                xAxisAngleTmp = new BigDecimal("1");
            }
            // Math.asin returns radians and 57.296 is about 180/π, so 0.5 becomes about 30
            // degrees; the field now holds the angle instead of the raw reading.
            xAxisAngle = ArithUtil.mul(57.296,Math.asin(xAxisAngleTmp.doubleValue()));//轴角(X)

            // Y goes through the same normalise, clamp and asin steps with its own coefficients.
            BigDecimal yAxisAngleK = new BigDecimal(otherParam.getTiltCoefficientYk());
            BigDecimal yAxisAngleB = new BigDecimal(otherParam.getTiltCoefficientYb());
            BigDecimal yAxisAngleTmp =
                    yAxisAngleK.subtract(new BigDecimal(yAxisAngle).multiply(new BigDecimal(2))).divide(yAxisAngleK.subtract(yAxisAngleB),4, BigDecimal.ROUND_HALF_UP);
            if(yAxisAngleTmp.compareTo(new BigDecimal("-1"))==-1){
                yAxisAngleTmp = new BigDecimal("-1");
            }else if(yAxisAngleTmp.compareTo( new BigDecimal("1"))==1){
                yAxisAngleTmp = new BigDecimal("1");
            }
            yAxisAngle = ArithUtil.mul(57.296,Math.asin(yAxisAngleTmp.doubleValue()));//轴角(Y)

            double xops = Double.valueOf(xAxisAngle);
            double yops = Double.valueOf(yAxisAngle);
            // The combined angle is the Euclidean length of the two angles; e.g. 3 and 4 give
            // "5.000".
            axisAngle = df.format(Math.sqrt(Math.pow(xops, 2) + Math.pow(yops, 2)));//轴角(合成)
        }
    }

    /**
     * The constructor uses df even though it is declared below it, because instance field
     * initialisers run before the constructor body.
     */
    private DecimalFormat df = new DecimalFormat("0.000");

    /**
     * 按照公式求得扭转角度
     */
    public void calculateTwistAngle(int sign, OtherParam param){
        Double angleCoefficient = param.getAngleCoefficient();

        // Adds 2.5 × sign to the twist angle and scales the sum by the angle coefficient; e.g.
        // sign 1, twist "10", coefficient 2 gives 25. twistAngle must already hold a number, or
        // the BigDecimal constructor throws.
        BigDecimal twistValue = new BigDecimal(2.5).multiply(new BigDecimal(sign))
                .add(new BigDecimal(twistAngle));

        twistAngle = ArithUtil.mul(twistValue.doubleValue(), angleCoefficient);
    }

    /**
     * 传入零点的数据，与自身相减
     *
     * @param predata 零点数据
     */
    public void subZeroData(CrossPlateData predata) {
        // A null predata leaves every field unchanged; otherwise each field becomes itself minus
        // the same field of the zero reading.
        if (predata != null) {
            twistAngle = ArithUtil.sub(twistAngle, predata.getTwistAngle());
            shearForce = ArithUtil.sub(shearForce, predata.getShearForce());
            axisAngle = ArithUtil.sub(axisAngle, predata.getAxisAngle());
            xAxisAngle = ArithUtil.sub(xAxisAngle, predata.getxAxisAngle());
            yAxisAngle = ArithUtil.sub(yAxisAngle, predata.getyAxisAngle());
            shearStrength = ArithUtil.sub(shearStrength, predata.getShearStrength());
        }
    }

    public String getBleData() {
        return bleData;
    }

    public void setBleData(String bleData) {
        this.bleData = bleData;
    }

    public String getTwistAngle() {
        return twistAngle;
    }

    public void setTwistAngle(String twistAngle) {
        this.twistAngle = twistAngle;
    }

    public String getShearForce() {
        return shearForce;
    }

    public void setShearForce(String shearForce) {
        this.shearForce = shearForce;
    }

    public String getxAxisAngle() {
        return xAxisAngle;
    }

    public void setxAxisAngle(String xAxisAngle) {
        this.xAxisAngle = xAxisAngle;
    }

    public String getyAxisAngle() {
        return yAxisAngle;
    }

    public void setyAxisAngle(String yAxisAngle) {
        this.yAxisAngle = yAxisAngle;
    }

    public String getShearStrength() {
        return shearStrength;
    }

    public void setShearStrength(String shearStrength) {
        this.shearStrength = shearStrength;
    }

    public String getAxisAngle() {
        return axisAngle;
    }

    public void setAxisAngle(String axisAngle) {
        this.axisAngle = axisAngle;
    }

    public void parseRecordData(String recordDataStr) {
        LogUtil.d("CrossPlateData:", "recordDataStr:" + recordDataStr);
        // The token after each "#1:" or "#2:" marker is the value; e.g. "a,12.5,#1:,3.2,#2:,1.1"
        // gives twistAngle 12.5, shearStrength 3.2 and axisAngle 1.1. twistAngle is always taken
        // from the second token.
        String[] temp = recordDataStr.split(",");
        if (temp.length > 0) {
            for (int i = 0; i < temp.length; i++) {
                if ("#1:".equals(temp[i])) {
                    shearStrength = temp[i + 1];
                }
                if ("#2:".equals(temp[i])) {
                    axisAngle = temp[i + 1];
                }
            }
            twistAngle = temp[1];//扭转角度
        }

    }

}
