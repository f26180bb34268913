/*
 * Replays a recorded work file one record at a time. onCreate groups the views into arrays indexed
 * like CHANNELS and calls loadRecords, which parses every non-blank line into records and times,
 * checks the channels that carry data and sizes the seek bar to the deepest record. Confirming the
 * balance dialog clears any earlier replay and posts replayTask on the main handler. Each run
 * shows records.get(played.size()), updates current and maximum values, the list and the charts,
 * and reposts itself after 500 ms until all are played. Pause and continue remove or repost that
 * task, and played.size() is the position where it resumes.
 */
package com.my.jingtanyun.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.my.jingtanyun.R;
import com.my.jingtanyun.dialog.BalanceCheckDialog;
import com.my.jingtanyun.model.ProbeBleData;
import com.my.jingtanyun.model.SelectOptions;
import com.my.jingtanyun.utils.ViewUtils;
import com.my.jingtanyun.viewone.seekbar.VerticalRangeSeekBar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 回放已记录的工作：以 ACTION_VIEW 打开记录文件，每半秒显示下一条记录
 */
public class PlaybackWorkActivity extends Activity {
    /**
     * Views of the layout; onCreate gathers the six per-channel views of each kind into parallel
     * arrays whose index matches CHANNELS and values().
     */
    LineChart resistanceChart;
    LineChart frictionChart;
    LineChart waterPressureChart;
    LineChart gradientChart;
    LineChart conductivityChart;
    LineChart temperatureChart;
    LinearLayout resistanceChartLl;
    LinearLayout frictionChartLl;
    LinearLayout waterPressureChartLl;
    LinearLayout gradientChartLl;
    LinearLayout conductivityChartLl;
    LinearLayout temperatureChartLl;
    CheckBox resistanceCb;
    CheckBox frictionCb;
    CheckBox waterPressureCb;
    CheckBox gradientCb;
    CheckBox conductivityCb;
    CheckBox temperatureCb;
    TextView resistanceNumTv;
    TextView frictionNumTv;
    TextView waterPressureNumTv;
    TextView gradientNumTv;
    TextView conductivityNumTv;
    TextView temperatureNumTv;
    TextView depthTv;
    TextView tvMaxDepth;
    TextView resistanceMaxTv;
    TextView frictionMaxTv;
    TextView waterPressureMaxTv;
    TextView gradientMaxTv;
    TextView conductivityMaxTv;
    TextView temperatureMaxTv;
    Button startWorkBtn;
    Button coningBtn;
    Button recycleBtn;
    Button dissipateBtn;
    Button pauseBtn;
    Button continueBtn;
    Button settingBtn;
    Button stopBtn;
    Button exitBtn;
    VerticalRangeSeekBar seekBar;
    ImageView takePhotoIv;
    TextView takePhotoTv;
    RecyclerView rvList;
    TextView timeTv;

    //通道顺序与 values() 相同，前六个有曲线
    private static final String[] CHANNELS = {"CTIP", "FRIC", "PORE", "TILX|TILY", "COND", "TEMP", "WAVE"};
    /**
     * Index of depth in the values() array, its last slot. maxValues has DEPTH + 1 = 8 slots so
     * depth keeps its own maximum, and replay rows skip this index because the depth is already
     * written after the time.
     */
    private static final int DEPTH = 7;
    private Unbinder unbinder;
    /**
     * Bound to the main looper, so replayTask runs on the same thread as clicks and seek bar
     * callbacks, which also read and clear the lists below.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * records and times are parallel: times.get(i) is the first field of the line that produced
     * records.get(i).
     */
    private final ArrayList<ProbeBleData> records = new ArrayList<>();//记录
    private final ArrayList<String> times = new ArrayList<>();//记录时间
    /**
     * Always a prefix of records in the same order, so its size is the index of the next record to
     * play.
     */
    private final ArrayList<ProbeBleData> played = new ArrayList<>();//已回放的记录
    private final ArrayList<String> rows = new ArrayList<>();//列表
    private final ArrayList<SelectOptions> collectOptions = new ArrayList<>();//采集的通道
    /**
     * A null slot means no value yet. Each slot keeps the original string of the largest value so
     * far, and stopReplay replaces the array to start over.
     */
    private String[] maxValues = new String[DEPTH + 1];//最大值
    /**
     * Inclusive depth window for the charts. lowDepth starts at 0 and highDepth grows to the
     * deepest record in loadRecords, then the seek bar overwrites both.
     */
    private float lowDepth;
    private float highDepth;
    private LineChart[] charts;
    private LinearLayout[] chartLls;
    private CheckBox[] cbs;
    private TextView[] numTvs;
    private TextView[] maxTvs;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback_work);
        unbinder = ButterKnife.bind(this);
        // These arrays must exist before loadRecords, which checks cbs, and all of them share the
        // index order of CHANNELS.
        charts = new LineChart[]{resistanceChart, frictionChart, waterPressureChart, gradientChart, conductivityChart, temperatureChart};
        chartLls = new LinearLayout[]{resistanceChartLl, frictionChartLl, waterPressureChartLl, gradientChartLl, conductivityChartLl, temperatureChartLl};
        cbs = new CheckBox[]{resistanceCb, frictionCb, waterPressureCb, gradientCb, conductivityCb, temperatureCb};
        numTvs = new TextView[]{resistanceNumTv, frictionNumTv, waterPressureNumTv, gradientNumTv, conductivityNumTv, temperatureNumTv};
        maxTvs = new TextView[]{resistanceMaxTv, frictionMaxTv, waterPressureMaxTv, gradientMaxTv, conductivityMaxTv, temperatureMaxTv};

        // Each row is a simple_list_item_1 TextView showing rows.get(position); ViewHolder is
        // abstract, hence the empty anonymous subclass.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // Dragging a thumb stores the new window and redraws the charts from the records already
        // played, so the window also applies while a replay is paused.
        seekBar.setOnRangeChangedListener(new VerticalRangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(VerticalRangeSeekBar view, float low, float high) {
                lowDepth = low;
                highDepth = high;
                refreshCharts();
            }
        });
        loadRecords(getIntent().getData());
    }

    /**
     * 读取记录文件，每行一条记录，第一个字段为时间
     */
    private void loadRecords(Uri uri) {
        // try-with-resources closes the reader. Any exception while reading or parsing, including
        // a depth that is not a number, lands in the catch and rejects the whole file.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getContentResolver().openInputStream(uri), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped and do not count as records.
                if (line.trim().length() > 0) {
                    ProbeBleData data = new ProbeBleData();
                    data.parseRecordData(line);
                    records.add(data);
                    // The time is the text before the first comma, e.g. "10:00:01" from
                    // "10:00:01,1.00,#1:,2.5".
                    times.add(line.split(",")[0]);
                    highDepth = Math.max(highDepth, Float.parseFloat(data.getDepth()));
                }
            }
        } catch (Exception e) {
            // Dropping the records already parsed leaves nothing to replay, so the start button
            // then does nothing.
            records.clear();
            ViewUtils.makeToast(this, "无法读取记录文件", 2000);
            return;
        }
        if (records.isEmpty()) {
            ViewUtils.makeToast(this, "记录文件没有数据", 2000);
            return;
        }
        // A channel counts as collected if any record holds a value for it, and the break stops at
        // the first such record so each channel is added once. WAVE, at index 6, has no checkbox
        // and only goes into collectOptions; depth is not in CHANNELS. With the tests' WORK file
        // the first four boxes are checked and conductivity and temperature are not.
        for (int i = 0; i < CHANNELS.length; i++) {
            for (ProbeBleData data : records) {
                if (values(data)[i] != null) {
                    collectOptions.add(new SelectOptions(CHANNELS[i]));
                    if (i < cbs.length) {
                        cbs[i].setChecked(true);
                    }
                    break;
                }
            }
        }
        // Puts the thumbs at 0 and at the deepest depth. setRange does not call the listener, so
        // lowDepth and highDepth keep the values set here.
        seekBar.setRange(0, highDepth);
    }

    /**
     * Returns one record's values in CHANNELS order with depth last, at DEPTH. A null entry means
     * the record has no value for that channel.
     */
    private static String[] values(ProbeBleData data) {
        return new String[]{data.getTipResistance(), data.getFriction(), data.getWaterPressure(), data.getGradient(),
                data.getConductivity(), data.getTemperature(), data.getWaveVelocity(), data.getDepth()};
    }

    /**
     * 显示下一条记录，半秒后继续，直到最后一条
     */
    private final Runnable replayTask = new Runnable() {
        // Runs must not outnumber records, because records.get(played.size()) throws once all are
        // played; the continue button checks the count before posting for this reason.
        @Override
        public void run() {
            int index = played.size();
            ProbeBleData data = records.get(index);
            played.add(data);
            String[] values = values(data);
            // A row is the time, the depth, then every non-null channel value, each joined by two
            // spaces; the first WORK row begins "10:00:00  0.50  1.2".
            StringBuilder row = new StringBuilder(times.get(index)).append("  ").append(data.getDepth());
            for (int i = 0; i < values.length; i++) {
                if (values[i] == null) {
                    continue;
                }
                if (i < DEPTH) {
                    row.append("  ").append(values[i]);
                }
                // Maxima compare as doubles but keep the record's string, so "0.50" shows as
                // written. With resistance values 1.2, 2.5 and 1.8 the maximum stays "2.5". A
                // value that does not parse as a double throws here.
                if (maxValues[i] == null || Double.parseDouble(values[i]) > Double.parseDouble(maxValues[i])) {
                    maxValues[i] = values[i];
                }
            }
            // Only the six charted channels have text views; a WAVE value reaches only the list
            // row.
            for (int i = 0; i < numTvs.length; i++) {
                numTvs[i].setText(values[i]);
                maxTvs[i].setText(maxValues[i]);
            }
            depthTv.setText(data.getDepth());
            tvMaxDepth.setText(maxValues[DEPTH]);
            timeTv.setText(times.get(index));
            rows.add(row.toString());
            adapter.notifyItemInserted(rows.size() - 1);
            refreshCharts();
            // Reposts only while records remain, so the replay stops by itself after the last one.
            if (played.size() < records.size()) {
                mHandler.postDelayed(this, 500);
            }
        }
    };

    /**
     * 曲线只显示深度在所选范围内的已回放记录
     */
    private void refreshCharts() {
        // Rebuilds every chart from all played records on each call, with depth on x and the value
        // on y, skipping records outside the inclusive window or lacking the channel. With played
        // depths 0.50, 1.00 and 1.50 and a window of 0.6 to 1.2, only the 1.00 record is plotted.
        // The data set label is the checkbox text.
        for (int c = 0; c < charts.length; c++) {
            ArrayList<Entry> entries = new ArrayList<>();
            for (ProbeBleData data : played) {
                float depth = Float.parseFloat(data.getDepth());
                String value = values(data)[c];
                if (value != null && depth >= lowDepth && depth <= highDepth) {
                    entries.add(new Entry(depth, Float.parseFloat(value)));
                }
            }
            charts[c].setData(new LineData(new LineDataSet(entries, cbs[c].getText().toString())));
        }
    }

    /**
     * 停止回放，清空曲线、数值和列表
     */
    private void stopReplay() {
        // Removing the pending tick first keeps it from adding a record after the lists are
        // cleared. records stay, so start can replay again from the first one.
        mHandler.removeCallbacks(replayTask);
        played.clear();
        rows.clear();
        adapter.notifyDataSetChanged();
        // A fresh array, so the maxima of the next replay start from its first record.
        maxValues = new String[DEPTH + 1];
        for (int i = 0; i < numTvs.length; i++) {
            numTvs[i].setText("");
            maxTvs[i].setText("");
        }
        depthTv.setText("");
        tvMaxDepth.setText("");
        timeTv.setText("");
        // With played empty, each chart gets an empty data set.
        refreshCharts();
    }

    /**
     * Finds the checkbox by identity in cbs and shows or hides the chart container at the same
     * index. A button that is not in cbs changes nothing.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (int i = 0; i < cbs.length; i++) {
            if (cbs[i] == buttonView) {
                chartLls[i].setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_work_btn:
                // Without records there is no first or last record to show, so no dialog opens.
                if (records.isEmpty()) {
                    break;
                }
                BalanceCheckDialog dialog = new BalanceCheckDialog(this, new BalanceCheckDialog.OnChickInterface() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm(ProbeBleData mEnterProbeBleData, ProbeBleData mStopProbeBleData) {
                        // Any earlier replay is cleared and the first record shows on the next
                        // looper pass. The two records passed to onConfirm are not used here.
                        stopReplay();
                        mHandler.post(replayTask);
                    }
                }, collectOptions);
                dialog.show();
                // Fills the dialog with the first and last records as its start and stop readings.
                dialog.updateData(records.get(0), records.get(records.size() - 1));
                break;
            case R.id.pause_btn:
                // Removing the pending tick pauses the replay. played is kept, so continue resumes
                // at played.size().
                mHandler.removeCallbacks(replayTask);
                break;
            case R.id.continue_btn:
                // Only a started, unfinished replay resumes. Removing first keeps a single chain
                // of ticks, and post shows the next record at once instead of after 500 ms.
                if (!played.isEmpty() && played.size() < records.size()) {
                    mHandler.removeCallbacks(replayTask);
                    mHandler.post(replayTask);
                }
                break;
            case R.id.stop_btn:
                stopReplay();
                break;
            case R.id.exit_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Keeps any tick from running after the views are unbound.
        mHandler.removeCallbacks(replayTask);
        unbinder.unbind();
        super.onDestroy();
    }
}
