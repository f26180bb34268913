/*
 * Serializable holder of test coefficients, with plain getters and setters and no checks. Torque,
 * plate head and tilt values are kept as strings exactly as set, while the angle and depth
 * coefficients are boxed Doubles.
 */
package com.my.jingtanyun.model;

import java.io.Serializable;

/**
 * 试验参数
 */
public class OtherParam implements Serializable {
    /**
     * No string field is parsed here, so a value that is not a number passes through unchanged.
     */
    private String torqueCoefficient;//扭矩系数
    private String plateHeadCoefficient;//板头系数
    private String tiltCoefficientXk;//倾斜系数(X轴k)
    private String tiltCoefficientXb;//倾斜系数(X轴b)
    private String tiltCoefficientYk;//倾斜系数(Y轴k)
    private String tiltCoefficientYb;//倾斜系数(Y轴b)
    /**
     * An unset Double field reads as null, and unboxing it into a double throws
     * NullPointerException.
     */
    private Double angleCoefficient;//角度系数
    private Double depthCoefficient;//深度系数

    public String getTorqueCoefficient() {
        return torqueCoefficient;
    }

    public void setTorqueCoefficient(String torqueCoefficient) {
        this.torqueCoefficient = torqueCoefficient;
    }

    public String getPlateHeadCoefficient() {
        return plateHeadCoefficient;
    }

    public void setPlateHeadCoefficient(String plateHeadCoefficient) {
        this.plateHeadCoefficient = plateHeadCoefficient;
    }

    public String getTiltCoefficientXk() {
        return tiltCoefficientXk;
    }

    public void setTiltCoefficientXk(String tiltCoefficientXk) {
        this.tiltCoefficientXk = tiltCoefficientXk;
    }

    public String getTiltCoefficientXb() {
        return tiltCoefficientXb;
    }

    public void setTiltCoefficientXb(String tiltCoefficientXb) {
        this.tiltCoefficientXb = tiltCoefficientXb;
    }

    public String getTiltCoefficientYk() {
        return tiltCoefficientYk;
    }

    public void setTiltCoefficientYk(String tiltCoefficientYk) {
        this.tiltCoefficientYk = tiltCoefficientYk;
    }

    public String getTiltCoefficientYb() {
        return tiltCoefficientYb;
    }

    public void setTiltCoefficientYb(String tiltCoefficientYb) {
        this.tiltCoefficientYb = tiltCoefficientYb;
    }

    public Double getAngleCoefficient() {
        return angleCoefficient;
    }

    public void setAngleCoefficient(Double angleCoefficient) {
        this.angleCoefficient = angleCoefficient;
    }

    public Double getDepthCoefficient() {
        return depthCoefficient;
    }

    public void setDepthCoefficient(Double depthCoefficient) {
        this.depthCoefficient = depthCoefficient;
    }
}
