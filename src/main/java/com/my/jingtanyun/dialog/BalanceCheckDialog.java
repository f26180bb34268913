/*
 * Dialog that shows two snapshots of probe readings in parallel columns, a start set and a stop
 * set, and hands them back through OnChickInterface when the user confirms. The constructor only
 * stores the callback, the context and the option list, and onCreate inflates the layout, finds
 * every view and shows the reading rows that the options ask for. updateData fills both columns
 * and depends on onCreate having run, since the text views are null before then. setStartLabelTv
 * works at any time because it keeps the text until the view exists.
 */
package com.my.jingtanyun.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.jingtanyun.R;
import com.my.jingtanyun.model.ProbeBleData;
import com.my.jingtanyun.model.SelectOptions;
import com.my.jingtanyun.utils.CommonUtils;
import com.my.jingtanyun.utils.ViewUtils;

import java.util.ArrayList;

public class BalanceCheckDialog extends Dialog implements View.OnClickListener {

    private Button cancel_btn;
    private Button confirm_btn;
    /**
     * May be null. In that case cancel still dismisses the dialog, but confirm does nothing and
     * leaves it open.
     */
    public OnChickInterface mOnChickInterface;
    private Context mContext;
    private TextView tip_resistance_tv;//锥尖阻力
    private TextView friction_tv;//侧壁摩擦力
    private TextView water_pressure_tv;//孔隙水压力
    private TextView gradient_tv;//倾斜度
    private TextView conductivity_tv;//电导率
    private TextView temperature_tv;//温度
    private TextView wave_tv;//波速
    private TextView depth_tv;//深度

    private TextView stop_tip_resistance_tv;//锥尖阻力
    private TextView stop_friction_tv;//侧壁摩擦力
    private TextView stop_water_pressure_tv;//孔隙水压力
    private TextView stop_gradient_tv;//倾斜度
    private TextView stop_conductivity_tv;//电导率
    private TextView stop_temperature_tv;//温度
    private TextView stop_wave_tv;//波速
    private TextView stop_depth_tv;//深度
    private TextView start_label_tv;//开始文本
    private LinearLayout tip_resistance_ll;//锥尖阻力
    private LinearLayout friction_ll;//侧壁摩擦力
    private LinearLayout water_pressure_ll;//孔隙水压力
    private LinearLayout gradient_ll;//倾斜度
    private LinearLayout conductivity_ll;//电导率
    private LinearLayout temperature_ll;//温度
    private LinearLayout wave_ll;//波速
    /**
     * Default start-column label, shown by onCreate unless setStartLabelTv has replaced it first.
     */
    private String labelStr = "开始";
    public ProbeBleData mProbeBleData;
    public ProbeBleData mStopProbeBleData;
    /**
     * Chooses which reading rows are shown. When null, every row keeps the visibility set in the
     * layout.
     */
    private ArrayList<SelectOptions> mCollectOptions;

    /**
     * The context is kept for the toast shown on confirm without start data.
     */
    public BalanceCheckDialog(Context context, OnChickInterface onChickInterface,ArrayList<SelectOptions> collectOptions) {
        super(context, R.style.user_dialog);
        mContext = context;
        mCollectOptions = collectOptions;
        mOnChickInterface = onChickInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_balance_check);
        cancel_btn = findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(this);

        confirm_btn = findViewById(R.id.confirm_btn);
        confirm_btn.setOnClickListener(this);
        start_label_tv = findViewById(R.id.start_label_tv);
        start_label_tv.setText(labelStr);

        tip_resistance_ll = findViewById(R.id.tip_resistance_ll);
        tip_resistance_tv = findViewById(R.id.tip_resistance_tv);

        friction_ll = findViewById(R.id.friction_ll);
        friction_tv = findViewById(R.id.friction_tv);

        water_pressure_ll = findViewById(R.id.water_pressure_ll);
        water_pressure_tv = findViewById(R.id.water_pressure_tv);

        gradient_ll = findViewById(R.id.gradient_ll);
        gradient_tv = findViewById(R.id.gradient_tv);

        conductivity_ll = findViewById(R.id.conductivity_ll);
        conductivity_tv = findViewById(R.id.conductivity_tv);

        temperature_ll = findViewById(R.id.temperature_ll);
        temperature_tv = findViewById(R.id.temperature_tv);

        wave_ll = findViewById(R.id.wave_ll);
        wave_tv = findViewById(R.id.wave_tv);

        depth_tv = findViewById(R.id.depth_tv);



        stop_tip_resistance_tv = findViewById(R.id.stop_tip_resistance_tv);//锥尖阻力
        stop_friction_tv = findViewById(R.id.stop_friction_tv);//侧壁摩擦力
        stop_water_pressure_tv = findViewById(R.id.stop_water_pressure_tv);//孔隙水压力
        stop_gradient_tv = findViewById(R.id.stop_gradient_tv);//倾斜度
        stop_conductivity_tv = findViewById(R.id.stop_conductivity_tv);//电导率
        stop_temperature_tv = findViewById(R.id.stop_temperature_tv);//温度
        stop_wave_tv = findViewById(R.id.stop_wave_tv);//波速
        stop_depth_tv = findViewById(R.id.stop_depth_tv);//深度

        // Each option value is matched against fixed codes. For example, a list holding "CTIP" and
        // "TEMP" reveals only the tip resistance and temperature rows. Rows are only made visible
        // here, never hidden, and values that match no code are ignored.
        if(mCollectOptions != null){
            for(int i = 0; i < mCollectOptions.size(); i++){
                SelectOptions selectOptions = mCollectOptions.get(i);
                if("CTIP".equals(selectOptions.getValue())){
                    tip_resistance_ll.setVisibility(View.VISIBLE);
                }else if("FRIC".equals(selectOptions.getValue())){
                    friction_ll.setVisibility(View.VISIBLE);
                }else if("PORE".equals(selectOptions.getValue())){
                    water_pressure_ll.setVisibility(View.VISIBLE);
                }else if("TILX|TILY".equals(selectOptions.getValue())){
                    gradient_ll.setVisibility(View.VISIBLE);
                }else if("COND".equals(selectOptions.getValue())){
                    conductivity_ll.setVisibility(View.VISIBLE);
                }else if("TEMP".equals(selectOptions.getValue())){
                    temperature_ll.setVisibility(View.VISIBLE);
                }else if("WAVE".equals(selectOptions.getValue())){
                    wave_ll.setVisibility(View.VISIBLE);
                }
            }
        }




        // A transparent window background leaves only the layout's own background drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The attributes are read and written back unchanged. Only the outside-touch setting
        // between them changes the behaviour.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Touches outside the dialog do not close it, so the user has to press one of its buttons.
        setCanceledOnTouchOutside(false);
        getWindow().setAttributes(params);
    }

    /**
     * Before onCreate the view is null, so the label is kept in labelStr until onCreate shows it.
     */
    public void setStartLabelTv(String lable){
        labelStr = lable;
        if(start_label_tv != null){
            start_label_tv.setText(labelStr);
        }
    }

    /**
     * Writes the start data into the left column and the stop data into the right column. A null
     * argument leaves that column's old text on screen but still clears the stored field, so a
     * later confirm passes null.
     */
    public void updateData(ProbeBleData probeBleData, ProbeBleData stopProbeBleData){

        mProbeBleData = probeBleData;
        if(mProbeBleData != null){
            tip_resistance_tv.setText(mProbeBleData.getTipResistance());//锥尖阻力
            friction_tv.setText(mProbeBleData.getFriction());//侧壁摩擦力
            water_pressure_tv.setText(mProbeBleData.getWaterPressure());//孔隙水压力
            gradient_tv.setText(mProbeBleData.getGradient());//倾斜度
            // Conductivity, temperature and wave speed always show "--" whatever the data holds.
            // The data object supplies only tip resistance, friction, water pressure, gradient and
            // depth.
            conductivity_tv.setText("--");//电导率
            temperature_tv.setText("--");//温度
            wave_tv.setText("--");
            depth_tv.setText(mProbeBleData.getDepth());//深度
        }

        mStopProbeBleData = stopProbeBleData;
        // Mirrors the start column above, using the stop-prefixed views.
        if(mStopProbeBleData != null){
            stop_tip_resistance_tv.setText(mStopProbeBleData.getTipResistance());//锥尖阻力
            stop_friction_tv.setText(mStopProbeBleData.getFriction());//侧壁摩擦力
            stop_water_pressure_tv.setText(mStopProbeBleData.getWaterPressure());//孔隙水压力
            stop_gradient_tv.setText(mStopProbeBleData.getGradient());//倾斜度
            stop_conductivity_tv.setText("--");//电导率
            stop_temperature_tv.setText("--");//温度
            stop_wave_tv.setText("--");
            stop_depth_tv.setText(mStopProbeBleData.getDepth());//深度
        }


    }


    @Override
    public void onClick(View v) {
        // Cancel is not debounced and always dismisses. Confirm is debounced and dismisses only
        // when a callback exists.
        switch (v.getId()) {
            case R.id.cancel_btn:
                if (mOnChickInterface != null) {
                    mOnChickInterface.onCancel();
                }
                dismiss();
                break;
            case R.id.confirm_btn:
                // Blocks a fast repeat tap so that onConfirm is not delivered twice for one
                // confirmation.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                if (mOnChickInterface != null) {
                    // Both branches call onConfirm and dismiss. Missing start data only adds a
                    // toast first, so the callback must accept a null first argument.
                    if(mProbeBleData != null){
                        mOnChickInterface.onConfirm(mProbeBleData, mStopProbeBleData);
                        dismiss();
                    }else{
                        ViewUtils.makeToast(mContext,"零点校正数据为空",1000);
                        mOnChickInterface.onConfirm(mProbeBleData, mStopProbeBleData);
                        dismiss();
                    }

                }
                break;
        }
    }

    /**
     * Callback for the two buttons. onConfirm receives the data last passed to updateData, and
     * either argument may be null.
     */
    public interface OnChickInterface {
        void onCancel();

        void onConfirm(ProbeBleData mEnterProbeBleData, ProbeBleData mStopProbeBleData);
    }

}
