/*
 * Finds every widget of the playback work screen under a root view and stores each one in the
 * matching field of the activity. It also connects the six checkboxes to the activity's
 * onCheckedChanged and the nine buttons to its onViewClicked. All lookups and listener hookups
 * happen once, in the constructor. unbind reverses this: it nulls the activity's fields and
 * detaches every listener through the private view fields kept here. The expected order is to
 * construct after the layout is in place, then call unbind once, because a second call throws.
 */
package com.my.jingtanyun.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.my.jingtanyun.R;
import com.my.jingtanyun.viewone.seekbar.VerticalRangeSeekBar;

/**
 * The activity holds this object as an Unbinder and calls unbind when its views should be
 * released. The binding has no other public behaviour.
 */
public class PlaybackWorkActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so a null value means the bindings were
     * already cleared. unbind's guard depends on exactly that.
     */
    private PlaybackWorkActivity target;

    /**
     * These fifteen fields keep the views that carry listeners, so unbind can still detach them
     * after the activity's own fields are nulled. The first six hold the checkboxes and the
     * remaining nine hold the buttons. unbind relies on that split when it casts the first six
     * back to CompoundButton.
     */
    private View view2131231406;
    private View view2131230961;
    private View view2131231492;
    private View view2131230972;
    private View view2131230848;
    private View view2131231374;
    private View view2131231340;
    private View view2131230860;
    private View view2131231223;
    private View view2131230916;
    private View view2131231129;
    private View view2131230868;
    private View view2131231286;
    private View view2131231343;
    private View view2131230941;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole window. The
     * layout must already be set, or the first required lookup fails with an
     * IllegalStateException.
     */
    public PlaybackWorkActivity_ViewBinding(PlaybackWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it. Those listeners call the
     * activity directly and do not go through this.target. The quoted description strings are used
     * only to build the error message when a lookup or cast fails.
     */
    public PlaybackWorkActivity_ViewBinding(final PlaybackWorkActivity target, View source) {
        this.target = target;

        // Scratch reference, reused for each view that needs both a field assignment and a
        // listener.
        View view;
        // findRequiredViewAsType finds and casts in one call. If the id is missing from the
        // layout, or the view there is not a LineChart, it throws and names the field in the
        // message.
        target.resistanceChart = Utils.findRequiredViewAsType(source, R.id.tip_resistance_chart, "field 'resistanceChart'", LineChart.class);
        target.frictionChart = Utils.findRequiredViewAsType(source, R.id.friction_chart, "field 'frictionChart'", LineChart.class);
        target.waterPressureChart = Utils.findRequiredViewAsType(source, R.id.water_pressure_chart, "field 'waterPressureChart'", LineChart.class);
        target.gradientChart = Utils.findRequiredViewAsType(source, R.id.gradient_chart, "field 'gradientChart'", LineChart.class);
        target.conductivityChart = Utils.findRequiredViewAsType(source, R.id.conductivity_chart, "field 'conductivityChart'", LineChart.class);
        target.temperatureChart = Utils.findRequiredViewAsType(source, R.id.temperature_chart, "field 'temperatureChart'", LineChart.class);
        target.resistanceChartLl = Utils.findRequiredViewAsType(source, R.id.tip_resistance_chart_ll, "field 'resistanceChartLl'", LinearLayout.class);
        target.frictionChartLl = Utils.findRequiredViewAsType(source, R.id.friction_chart_ll, "field 'frictionChartLl'", LinearLayout.class);
        target.waterPressureChartLl = Utils.findRequiredViewAsType(source, R.id.water_pressure_chart_ll, "field 'waterPressureChartLl'", LinearLayout.class);
        target.gradientChartLl = Utils.findRequiredViewAsType(source, R.id.gradient_chart_ll, "field 'gradientChartLl'", LinearLayout.class);
        target.conductivityChartLl = Utils.findRequiredViewAsType(source, R.id.conductivity_chart_ll, "field 'conductivityChartLl'", LinearLayout.class);
        target.temperatureChartLl = Utils.findRequiredViewAsType(source, R.id.temperature_chart_ll, "field 'temperatureChartLl'", LinearLayout.class);
        // A two-step find-then-cast is used here, unlike the single call above. The same View
        // instance has to be stored in a private field and given a listener, so the error text
        // names both the field and the handler method.
        view = Utils.findRequiredView(source, R.id.tip_resistance_cb, "field 'resistanceCb' and method 'onCheckedChanged'");
        target.resistanceCb = Utils.castView(view, R.id.tip_resistance_cb, "field 'resistanceCb'", CheckBox.class);
        // Kept so unbind can remove this listener later.
        view2131231406 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // All six checkboxes share one handler on the activity. The activity must therefore
            // tell them apart by the buttonView argument, not by which listener fired.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.friction_cb, "field 'frictionCb' and method 'onCheckedChanged'");
        target.frictionCb = Utils.castView(view, R.id.friction_cb, "field 'frictionCb'", CheckBox.class);
        view2131230961 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.water_pressure_cb, "field 'waterPressureCb' and method 'onCheckedChanged'");
        target.waterPressureCb = Utils.castView(view, R.id.water_pressure_cb, "field 'waterPressureCb'", CheckBox.class);
        view2131231492 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.gradient_cb, "field 'gradientCb' and method 'onCheckedChanged'");
        target.gradientCb = Utils.castView(view, R.id.gradient_cb, "field 'gradientCb'", CheckBox.class);
        view2131230972 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.conductivity_cb, "field 'conductivityCb' and method 'onCheckedChanged'");
        target.conductivityCb = Utils.castView(view, R.id.conductivity_cb, "field 'conductivityCb'", CheckBox.class);
        view2131230848 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        // Temperature is the last of the six checkboxes, so the six private view fields for check
        // listeners are all set once this block finishes.
        view = Utils.findRequiredView(source, R.id.temperature_cb, "field 'temperatureCb' and method 'onCheckedChanged'");
        target.temperatureCb = Utils.castView(view, R.id.temperature_cb, "field 'temperatureCb'", CheckBox.class);
        view2131231374 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        // Read-only text views get no listener, so they are bound in one step and need no private
        // reference. unbind only has to null the activity field for them.
        target.resistanceNumTv = Utils.findRequiredViewAsType(source, R.id.resistance_num_tv, "field 'resistanceNumTv'", TextView.class);
        target.frictionNumTv = Utils.findRequiredViewAsType(source, R.id.friction_num_tv, "field 'frictionNumTv'", TextView.class);
        target.waterPressureNumTv = Utils.findRequiredViewAsType(source, R.id.water_pressure_num_tv, "field 'waterPressureNumTv'", TextView.class);
        target.gradientNumTv = Utils.findRequiredViewAsType(source, R.id.gradient_num_tv, "field 'gradientNumTv'", TextView.class);
        target.conductivityNumTv = Utils.findRequiredViewAsType(source, R.id.conductivity_num_tv, "field 'conductivityNumTv'", TextView.class);
        target.temperatureNumTv = Utils.findRequiredViewAsType(source, R.id.temperature_num_tv, "field 'temperatureNumTv'", TextView.class);
        target.depthTv = Utils.findRequiredViewAsType(source, R.id.depth_tv, "field 'depthTv'", TextView.class);
        target.tvMaxDepth = Utils.findRequiredViewAsType(source, R.id.max_depth, "field 'tvMaxDepth'", TextView.class);
        target.resistanceMaxTv = Utils.findRequiredViewAsType(source, R.id.resistance_max_tv, "field 'resistanceMaxTv'", TextView.class);
        target.frictionMaxTv = Utils.findRequiredViewAsType(source, R.id.friction_max_tv, "field 'frictionMaxTv'", TextView.class);
        target.waterPressureMaxTv = Utils.findRequiredViewAsType(source, R.id.water_pressure_max_tv, "field 'waterPressureMaxTv'", TextView.class);
        target.gradientMaxTv = Utils.findRequiredViewAsType(source, R.id.gradient_max_tv, "field 'gradientMaxTv'", TextView.class);
        target.conductivityMaxTv = Utils.findRequiredViewAsType(source, R.id.conductivity_max_tv, "field 'conductivityMaxTv'", TextView.class);
        target.temperatureMaxTv = Utils.findRequiredViewAsType(source, R.id.temperature_max_tv, "field 'temperatureMaxTv'", TextView.class);
        // The buttons use DebouncingOnClickListener, whose onClick forwards to doClick. The
        // library shares one enabled flag across all such listeners and turns it back on with a
        // post to the main thread. A second tap on any of these buttons before that post runs is
        // therefore dropped.
        view = Utils.findRequiredView(source, R.id.start_work_btn, "field 'startWorkBtn' and method 'onViewClicked'");
        target.startWorkBtn = Utils.castView(view, R.id.start_work_btn, "field 'startWorkBtn'", Button.class);
        view2131231340 = view;
        // Each of the nine buttons routes to the same onViewClicked. The activity must branch on
        // the clicked view to decide among start, coning, recycle, dissipate, pause, continue,
        // setting, stop and exit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as the start button. Each button gets its own listener instance, but they
        // all go through the one shared debounce flag.
        view = Utils.findRequiredView(source, R.id.coning_btn, "field 'coningBtn' and method 'onViewClicked'");
        target.coningBtn = Utils.castView(view, R.id.coning_btn, "field 'coningBtn'", Button.class);
        view2131230860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.recycle_btn, "field 'recycleBtn' and method 'onViewClicked'");
        target.recycleBtn = Utils.castView(view, R.id.recycle_btn, "field 'recycleBtn'", Button.class);
        view2131231223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dissipate_btn, "field 'dissipateBtn' and method 'onViewClicked'");
        target.dissipateBtn = Utils.castView(view, R.id.dissipate_btn, "field 'dissipateBtn'", Button.class);
        view2131230916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The pause and continue buttons each get their own listener. Nothing here enables,
        // disables or hides them; any such state handling lives in the activity.
        view = Utils.findRequiredView(source, R.id.pause_btn, "field 'pauseBtn' and method 'onViewClicked'");
        target.pauseBtn = Utils.castView(view, R.id.pause_btn, "field 'pauseBtn'", Button.class);
        view2131231129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.continue_btn, "field 'continueBtn' and method 'onViewClicked'");
        target.continueBtn = Utils.castView(view, R.id.continue_btn, "field 'continueBtn'", Button.class);
        view2131230868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_btn, "field 'settingBtn' and method 'onViewClicked'");
        target.settingBtn = Utils.castView(view, R.id.setting_btn, "field 'settingBtn'", Button.class);
        view2131231286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stop_btn, "field 'stopBtn' and method 'onViewClicked'");
        target.stopBtn = Utils.castView(view, R.id.stop_btn, "field 'stopBtn'", Button.class);
        view2131231343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Exit is the last listener-bearing view, so all fifteen private view fields are non-null
        // once the constructor passes this block.
        view = Utils.findRequiredView(source, R.id.exit_btn, "field 'exitBtn' and method 'onViewClicked'");
        target.exitBtn = Utils.castView(view, R.id.exit_btn, "field 'exitBtn'", Button.class);
        view2131230941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The lookup fails if the layout puts anything other than a VerticalRangeSeekBar under
        // this id. The class reference is used for the cast check.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", VerticalRangeSeekBar.class);
        target.takePhotoIv = Utils.findRequiredViewAsType(source, R.id.take_photo_iv, "field 'takePhotoIv'", ImageView.class);
        target.takePhotoTv = Utils.findRequiredViewAsType(source, R.id.take_photo_tv, "field 'takePhotoTv'", TextView.class);
        // The recycler view is only located here; no adapter or layout manager is attached by this
        // code.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    }

    /**
     * unbind is single-use. It first releases the activity's view fields and then detaches the
     * fifteen listeners.
     */
    @Override
    public void unbind() {
        // A local copy is needed because this.target is cleared before the activity's fields are
        // nulled through it.
        PlaybackWorkActivity target = this.target;
        // A second call finds target already null and throws. That makes double unbinding a
        // visible error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these assignments run, any activity code that touches a bound view gets a
        // NullPointerException. That includes late callbacks or posted work, which must check for
        // null or stop before unbind is called.
        target.resistanceChart = null;
        target.frictionChart = null;
        target.waterPressureChart = null;
        target.gradientChart = null;
        target.conductivityChart = null;
        target.temperatureChart = null;
        target.resistanceChartLl = null;
        target.frictionChartLl = null;
        target.waterPressureChartLl = null;
        target.gradientChartLl = null;
        target.conductivityChartLl = null;
        target.temperatureChartLl = null;
        target.resistanceCb = null;
        target.frictionCb = null;
        target.waterPressureCb = null;
        target.gradientCb = null;
        target.conductivityCb = null;
        target.temperatureCb = null;
        target.resistanceNumTv = null;
        target.frictionNumTv = null;
        target.waterPressureNumTv = null;
        target.gradientNumTv = null;
        target.conductivityNumTv = null;
        target.temperatureNumTv = null;
        target.depthTv = null;
        target.tvMaxDepth = null;
        target.resistanceMaxTv = null;
        target.frictionMaxTv = null;
        target.waterPressureMaxTv = null;
        target.gradientMaxTv = null;
        target.conductivityMaxTv = null;
        target.temperatureMaxTv = null;
        target.startWorkBtn = null;
        target.coningBtn = null;
        target.recycleBtn = null;
        target.dissipateBtn = null;
        target.pauseBtn = null;
        target.continueBtn = null;
        target.settingBtn = null;
        target.stopBtn = null;
        target.exitBtn = null;
        target.seekBar = null;
        target.takePhotoIv = null;
        target.takePhotoTv = null;
        target.rvList = null;
        target.timeTv = null;

        ((CompoundButton) view2131231406).setOnCheckedChangeListener(null);
        // The line above detaches the check listener. The field is typed View, so it must be cast
        // back to CompoundButton to reach setOnCheckedChangeListener; nulling the field then drops
        // the reference.
        view2131231406 = null;
        ((CompoundButton) view2131230961).setOnCheckedChangeListener(null);
        view2131230961 = null;
        ((CompoundButton) view2131231492).setOnCheckedChangeListener(null);
        view2131231492 = null;
        ((CompoundButton) view2131230972).setOnCheckedChangeListener(null);
        view2131230972 = null;
        ((CompoundButton) view2131230848).setOnCheckedChangeListener(null);
        view2131230848 = null;
        ((CompoundButton) view2131231374).setOnCheckedChangeListener(null);
        // This is the last of the six checkboxes. No check change on any of them can reach the
        // activity from this point on.
        view2131231374 = null;
        // Passing null removes the click listener. A click delivered after unbind then does
        // nothing, instead of reaching onViewClicked while the activity's fields are null.
        view2131231340.setOnClickListener(null);
        view2131231340 = null;
        view2131230860.setOnClickListener(null);
        view2131230860 = null;
        view2131231223.setOnClickListener(null);
        view2131231223 = null;
        view2131230916.setOnClickListener(null);
        view2131230916 = null;
        // The pause button's listener is cleared like every other button's. The order of these
        // pairs does not matter, because each one touches only its own view.
        view2131231129.setOnClickListener(null);
        view2131231129 = null;
        view2131230868.setOnClickListener(null);
        view2131230868 = null;
        view2131231286.setOnClickListener(null);
        view2131231286 = null;
        view2131231343.setOnClickListener(null);
        view2131231343 = null;
        view2131230941.setOnClickListener(null);
        // After this assignment, target and all fifteen view fields are null, so the binding
        // object holds no reference to any view or to the activity.
        view2131230941 = null;
    }
}
