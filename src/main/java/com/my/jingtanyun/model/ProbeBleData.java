/*
 * Turns one text frame of readings into calibrated values, and can also refill itself from a saved
 * record string. The constructor splits the frame into numbered fields and decodes tip resistance,
 * friction and depth. When a DeviceDemarcateParam is given, it maps each channel through a linear
 * k·raw + b calibration and turns the two tilt readings into angles plus a combined gradient.
 * calculateDepth turns the depth count into a depth, either from scratch or continuing a saved
 * depth after an interruption, and subZeroData subtracts a zero-point reading. parseRecordData
 * fills the fields from a comma-separated record instead.
 */
package com.my.jingtanyun.model;

import com.my.jingtanyun.utils.ArithUtil;
import com.my.jingtanyun.utils.DecodeUtils;
import com.my.jingtanyun.utils.LogUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ProbeBleData implements Serializable {
    private byte[] bleData;//蓝牙原始数据
    private String tipResistance;//锥端阻力
    private String friction;//侧壁摩擦
    private String waterPressure;//孔隙水压力
    private String gradient;//倾斜
    private String gradientX;//倾斜(X轴)
    private String gradientY;//倾斜(Y轴)
    private String conductivity;//电导率
    private String temperature;//温度
    private String depth;//深度
    private String waveVelocity;//波速

    private DecimalFormat df = new DecimalFormat("0.000");
    private static final String TAG = "ProbeBleData";
    /**
     * Zero used to test whether the raw X tilt reading is positive.
     */
    private BigDecimal zeroBig = new BigDecimal(0);

    public ProbeBleData() {
        super();
    }

    public ProbeBleData(String bleData, DeviceDemarcateParam param) {
        // Newlines are dropped and each minus sign is prefixed with a plus, so splitting on plus
        // gives one field per value with its sign kept. Index 0 is never read, and missing
        // trailing fields stay null.
        String[] arr = bleData.replaceAll("[\\n\\r]", "").replaceAll("-", "+-").split("\\+");
        for (int i = 0; i < arr.length; i++) {
            if (i == 1) {
                tipResistance = DecodeUtils.decode(arr[i]);//锥端阻力
            } else if (i == 2) {
                friction = DecodeUtils.decode(arr[i]);//侧壁摩擦
            } else if (i == 3) {
                waterPressure = arr[i];//孔隙水压力
            } else if (i == 4) {
                temperature = arr[i];//温度
            } else if (i == 5) {
                conductivity = arr[i];//电导率
            } else if (i == 6) {
                gradientX = arr[i];//倾斜(X)
            } else if (i == 7) {
                gradientY = arr[i];//倾斜(Y)
            } else if (i == 8) {
                waveVelocity = arr[i];//波速
            } else if (i == 9) {
                // Depth is decoded from the friction field arr[2] together with field 9.
                depth = DecodeUtils.decodeDepth(arr[2], arr[i]);//深度
            }
            LogUtil.d(TAG, i + ":" + arr[i]);
        }

        // Each raw field is parsed into a BigDecimal, and a null or non-numeric field falls back
        // to zero, so the calibration below still runs on short or damaged frames.
        BigDecimal tipResistanceTmp = null;//锥端阻力
        try {
            tipResistanceTmp = new BigDecimal(tipResistance);
        }catch (Exception e){
            tipResistanceTmp = new BigDecimal(0);
        }

        BigDecimal frictionTmp = null;//侧壁摩擦
        try {
            frictionTmp = new BigDecimal(friction);
        }catch (Exception e){
            frictionTmp = new BigDecimal(0);
        }

        BigDecimal waterPressureTmp = null;//孔隙水压力
        try {
            waterPressureTmp = new BigDecimal(waterPressure);
        }catch (Exception e){
            waterPressureTmp = new BigDecimal(0);
        }

        BigDecimal gradientXTmp = null;//倾斜(X)
        try {
            gradientXTmp = new BigDecimal(gradientX);
        }catch (Exception e){
            gradientXTmp = new BigDecimal(0);
        }

        BigDecimal gradientYTmp = null;//倾斜(Y)
        try {
            gradientYTmp = new BigDecimal(gradientY);
        }catch (Exception e){
            gradientYTmp = new BigDecimal(0);
        }

        BigDecimal conductivityTmp = null;//电导率
        try {
            conductivityTmp = new BigDecimal(conductivity);
        }catch (Exception e){
            conductivityTmp = new BigDecimal(0);
        }

        BigDecimal temperatureTmp = null;//温度
        try {
            temperatureTmp = new BigDecimal(temperature);
        }catch (Exception e){
            temperatureTmp = new BigDecimal(0);
        }

        BigDecimal waveVelocityTmp = null;//波速
        try {
            waveVelocityTmp = new BigDecimal(waveVelocity);
        }catch (Exception e){
            waveVelocityTmp = new BigDecimal(0);
        }

        // Without param, every field keeps its raw or decoded string and gradient stays null.
        if(null!=param){
            // Each channel is calibrated as raw × k + b, rounded half-up to 2 decimals, with k and
            // b looked up by channel code; e.g. raw 100, k 0.5, b 1 gives "51.00".
            tipResistance = tipResistanceTmp.multiply(param.getParamsCoefficient("CTIP","k"))//锥端阻力
                    .add(param.getParamsCoefficient("CTIP","b")).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

            friction = frictionTmp.multiply(param.getParamsCoefficient("FRIC","k"))//侧壁摩擦
                    .add(param.getParamsCoefficient("FRIC","b")).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

            waterPressure = waterPressureTmp.multiply(param.getParamsCoefficient("PORE","k"))//孔隙水压力
                    .add(param.getParamsCoefficient("PORE","b")).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

            // A missing or non-positive X tilt reading, or a missing Y reading, sets gradient to
            // "0" and leaves gradientX and gradientY as raw strings.
            if(gradientX==null||gradientX.length()<=0||new BigDecimal(gradientX).compareTo(zeroBig)<=0){
                gradient = "0";
            }else if(gradientY==null||gradientY.length()<=0||new BigDecimal(gradientX).compareTo(zeroBig)<=0){
                gradient = "0";
            }else{
                BigDecimal xAxisAngleK = param.getParamsCoefficient("TILX","k");
                BigDecimal xAxisAngleB = param.getParamsCoefficient("TILX","b");
                // Normalises as (K − 2·raw) / (K − B) to 4 decimals and clamps to [-1, 1] so asin
                // stays defined. Then asin × 57.296 (about 180/π) gives degrees; e.g. K 100, B 0,
                // raw 25 gives 0.5 and about 30 degrees.
                BigDecimal xAxisAngleTmp =
                        xAxisAngleK.subtract(gradientXTmp.multiply(new BigDecimal(2))).divide(xAxisAngleK.subtract(xAxisAngleB),4, BigDecimal.ROUND_HALF_UP);
                if(xAxisAngleTmp.compareTo(new BigDecimal("-1"))==-1){
                    xAxisAngleTmp = new BigDecimal("-1");
                }else if(xAxisAngleTmp.compareTo( new BigDecimal("1"))==1){
                    xAxisAngleTmp = new BigDecimal("1");
                }
                gradientX = ArithUtil.mul(57.296,Math.asin(xAxisAngleTmp.doubleValue()));//倾斜(X)

                BigDecimal yAxisAngleK = param.getParamsCoefficient("TILY","k");
                BigDecimal yAxisAngleB = param.getParamsCoefficient("TILY","b");
                BigDecimal yAxisAngleTmp =
                        yAxisAngleK.subtract(gradientYTmp.multiply(new BigDecimal(2))).divide(yAxisAngleK.subtract(yAxisAngleB),4, BigDecimal.ROUND_HALF_UP);
                if(yAxisAngleTmp.compareTo(new BigDecimal("-1"))==-1){
                    yAxisAngleTmp = new BigDecimal("-1");
                }else if(yAxisAngleTmp.compareTo( new BigDecimal("1"))==1){
                    yAxisAngleTmp = new BigDecimal("1");
                }
                gradientY = ArithUtil.mul(57.296,Math.asin(yAxisAngleTmp.doubleValue()));//倾斜(Y)

                double xops = Double.valueOf(gradientX);
                double yops = Double.valueOf(gradientY);
                // The combined gradient is the Euclidean length of the X and Y angles; e.g. 3 and
                // 4 give "5.000".
                gradient = df.format(Math.sqrt(Math.pow(xops, 2) + Math.pow(yops, 2)));//倾斜
            }

            // Conductivity, temperature and wave velocity follow the same k·raw + b rule; depth is
            // not calibrated in this constructor.
            conductivity = conductivityTmp.multiply(param.getParamsCoefficient("COND","k"))//电导率
                    .add(param.getParamsCoefficient("COND","b")).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

            temperature = temperatureTmp.multiply(param.getParamsCoefficient("TEMP","k"))//温度
                    .add(param.getParamsCoefficient("TEMP","b")).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

            waveVelocity = waveVelocityTmp.multiply(param.getParamsCoefficient("WAVE","k"))//波速
                    .add(param.getParamsCoefficient("WAVE","b")).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

    public byte[] getBleData() {
        return bleData;
    }

    public void setBleData(byte[] bleData) {
        this.bleData = bleData;
    }

    public String getTipResistance() {
        return tipResistance;
    }

    public void setTipResistance(String tipResistance) {
        this.tipResistance = tipResistance;
    }

    public String getFriction() {
        return friction;
    }

    public void setFriction(String friction) {
        this.friction = friction;
    }

    public String getWaterPressure() {
        return waterPressure;
    }

    public void setWaterPressure(String waterPressure) {
        this.waterPressure = waterPressure;
    }

    public String getGradient() {
        return gradient;
    }

    public void setGradient(String gradient) {
        this.gradient = gradient;
    }

    public String getGradientX() {
        return gradientX;
    }

    public void setGradientX(String gradientX) {
        this.gradientX = gradientX;
    }

    public String getGradientY() {
        return gradientY;
    }

    public void setGradientY(String gradientY) {
        this.gradientY = gradientY;
    }

    public String getConductivity() {
        return conductivity;
    }

    public void setConductivity(String conductivity) {
        this.conductivity = conductivity;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public void calculateDepth(int direct, OtherParam param, int power,String lastRecordDepth,String interruptDepth , int mMoveDepthDirect) {
        Double depthCoefficient = param.getDepthCoefficient();
        // For power 0, depth is (direct × 4096 + count) × depthCoefficient to 3 decimals; e.g.
        // direct 1, count 100, coefficient 0.01 gives 41.96. An empty count first takes
        // lastRecordDepth, which must then be an integer string for parseInt. Power values other
        // than 0 and 1 leave depth unchanged.
        if (power == 0){
            //实际深度初始值
            if(depth==null || depth.equals("")){
                depth=lastRecordDepth;
            }

            depth = ArithUtil.mul(direct* 4096 +Integer.parseInt(depth), depthCoefficient,3);
        } else if(power == 1){//中断重启后的深度问题
            // After an interruption, the count change since interruptDepth moves the saved depth
            // only in the allowed direction: 1 accepts only increases, 3 only decreases, and
            // anything else keeps lastRecordDepth. E.g. count 150, interruptDepth 100, coefficient
            // 0.01 and lastRecordDepth 2 give 2.5 under 1, but 2 under 3.
            if (mMoveDepthDirect == 1){
                int interval = Integer.parseInt(depth) - Integer.parseInt(interruptDepth);
                if (interval > 0){
                    depth = ArithUtil.add(lastRecordDepth,ArithUtil.mul(interval, depthCoefficient,3), 3);
                }else{
                    depth = lastRecordDepth;
                }
            } else if(mMoveDepthDirect == 3){
                int interval = Integer.parseInt(depth) - Integer.parseInt(interruptDepth);
                if (interval < 0){
                    depth = ArithUtil.add(lastRecordDepth,ArithUtil.mul(interval, depthCoefficient,3), 3);
                }else{
                    depth = lastRecordDepth;
                }
            } else {
                depth = lastRecordDepth;
            }
        }
    }

    public String getWaveVelocity() {
        return waveVelocity;
    }

    public void setWaveVelocity(String waveVelocity) {
        this.waveVelocity = waveVelocity;
    }

    /**
     * 传入零点的数据，与自身相减
     *
     * @param predata 零点数据
     */
    public void subZeroData(ProbeBleData predata, int whichTempDemarcateData) {
        // A null predata leaves everything unchanged. Tip resistance, friction and water pressure
        // are zeroed whenever predata is present. Depth is zeroed to 3 decimals unless
        // whichTempDemarcateData is 1, and the other fields are not adjusted.
        if (predata != null) {
            tipResistance = ArithUtil.sub(tipResistance, predata.getTipResistance());
            friction = ArithUtil.sub(friction, predata.getFriction());
            waterPressure = ArithUtil.sub(waterPressure, predata.getWaterPressure());
            if (whichTempDemarcateData != 1) {
                depth = ArithUtil.sub(depth, predata.getDepth(),3);
            }
        }
    }

    public void parseRecordData(String recordDataStr) {
        LogUtil.d("ProbeBleData:", "recordDataStr:" + recordDataStr);
        // Markers "#1:" to "#7:" precede tip resistance, friction, water pressure, gradient,
        // conductivity, temperature and wave velocity in that order; e.g. "x,3.5,#1:,12,#4:,0.8"
        // sets depth 3.5, tipResistance 12 and gradient 0.8. Depth is always taken from the second
        // token.
        String[] temp = recordDataStr.split(",");
        if (temp.length > 0) {
            for (int i = 0; i < temp.length; i++) {
                if ("#1:".equals(temp[i])) {
                    tipResistance = temp[i + 1];
                }
                if ("#2:".equals(temp[i])) {
                    friction = temp[i + 1];
                }
                if ("#3:".equals(temp[i])) {
                    waterPressure = temp[i + 1];
                }
                if ("#4:".equals(temp[i])) {
                    gradient = temp[i + 1];
                }
                if ("#5:".equals(temp[i])) {
                    conductivity = temp[i + 1];
                }
                if ("#6:".equals(temp[i])) {
                    temperature = temp[i + 1];
                }
                if ("#7:".equals(temp[i])) {
                    waveVelocity = temp[i + 1];
                }
            }
            depth = temp[1];//深度
        }

    }

}
