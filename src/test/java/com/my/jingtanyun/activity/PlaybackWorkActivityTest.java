/*
 * Robolectric tests of the playback screen, driven through a temporary record file. The helpers
 * open the screen with an ACTION_VIEW intent, click views and advance the main looper clock, so
 * the 500 ms replay ticks run without real waiting. The tests cover a full replay, pause,
 * continue, stop and exit, chart toggling, the depth window, and missing or empty files.
 */
package com.my.jingtanyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.my.jingtanyun.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlaybackWorkActivityTest {
    /**
     * Three records at depths 0.50, 1.00 and 1.50 with four labelled channels. The #1 values run
     * 1.2, 2.5, 1.8, so the maximum is the middle one.
     */
    static final String WORK = "10:00:00,0.50,#1:,1.2,#2:,0.10,#3:,0.01,#4:,0.5\n"
            + "10:00:01,1.00,#1:,2.5,#2:,0.20,#3:,0.02,#4:,0.7\n"
            + "10:00:02,1.50,#1:,1.8,#2:,0.15,#3:,0.03,#4:,0.6\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the screen the way the manifest starts it: ACTION_VIEW on a text file. */
    static PlaybackWorkActivity open(TemporaryFolder folder, String content) throws Exception {
        // The resolveActivity check also proves that the manifest routes a text/plain ACTION_VIEW
        // to this screen. setup then runs the activity through create, start and resume.
        File file = folder.newFile();
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/plain");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(PlaybackWorkActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(PlaybackWorkActivity.class, intent).setup().get();
    }

    static void idle(long millis) {
        // Runs every main looper task due within the given time, such as replay ticks posted 500
        // ms apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(View view) {
        // idle(0) runs the tasks the click posted for now, such as the first replay tick after a
        // confirm.
        view.performClick();
        idle(0);
    }

    /** The dialog ignores a confirm within 500 ms of the last one, whichever test made it. */
    static void confirm(Dialog dialog) throws InterruptedException {
        Thread.sleep(500);
        click(dialog.findViewById(R.id.confirm_btn));
    }

    /** Start, then confirm the balance check: the replay shows the first record. */
    static void start(PlaybackWorkActivity activity) throws InterruptedException {
        click(activity.startWorkBtn);
        confirm(ShadowDialog.getLatestDialog());
    }

    static int points(LineChart chart) {
        // Number of entries in the chart's only data set.
        return chart.getData().getDataSets().get(0).getValues().size();
    }

    @Test
    public void replaysAWorkToTheEnd() throws Exception {
        PlaybackWorkActivity activity = open(folder, WORK);
        assertTrue(activity.resistanceCb.isChecked());
        assertEquals(View.VISIBLE, activity.gradientChartLl.getVisibility());
        assertEquals(View.GONE, activity.conductivityChartLl.getVisibility());

        // The first tick runs during the confirm click. idle(3000) covers the ticks at 500 and
        // 1000 ms, and the replay then stops after record three.
        start(activity);
        assertEquals("1.2", activity.resistanceNumTv.getText().toString());
        assertEquals("10:00:00", activity.timeTv.getText().toString());
        idle(3000);
        assertEquals("1.8", activity.resistanceNumTv.getText().toString());
        assertEquals("2.5", activity.resistanceMaxTv.getText().toString());
        assertEquals("0.7", activity.gradientMaxTv.getText().toString());
        assertEquals("1.50", activity.depthTv.getText().toString());
        assertEquals("1.50", activity.tvMaxDepth.getText().toString());
        assertEquals("10:00:02", activity.timeTv.getText().toString());
        assertEquals(3, activity.rvList.getAdapter().getItemCount());
        assertEquals(3, points(activity.resistanceChart));
        // No record has a conductivity value, so its chart stays empty.
        assertEquals(0, points(activity.conductivityChart));
    }

    @Test
    public void pauseContinueStopAndExit() throws Exception {
        PlaybackWorkActivity activity = open(folder, WORK);
        start(activity);
        // After pausing, two seconds of looper time add no row.
        click(activity.pauseBtn);
        idle(2000);
        assertEquals(1, activity.rvList.getAdapter().getItemCount());
        // Continue posts without delay, so the second record shows without idling.
        click(activity.continueBtn);
        assertEquals(2, activity.rvList.getAdapter().getItemCount());
        assertEquals("2.5", activity.resistanceNumTv.getText().toString());

        // Stop clears rows, maxima and charts, and leaves no tick to refill them.
        click(activity.stopBtn);
        idle(2000);
        assertEquals(0, activity.rvList.getAdapter().getItemCount());
        assertEquals("", activity.resistanceMaxTv.getText().toString());
        assertEquals(0, points(activity.resistanceChart));

        click(activity.exitBtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkboxesShowAndHideCharts() throws Exception {
        PlaybackWorkActivity activity = open(folder, WORK);
        // Each click toggles the box, and the chart container follows it.
        click(activity.resistanceCb);
        assertEquals(View.GONE, activity.resistanceChartLl.getVisibility());
        click(activity.resistanceCb);
        assertEquals(View.VISIBLE, activity.resistanceChartLl.getVisibility());
    }

    /** Touches the seek bar at the point of a value between 0 and the deepest record, 1.50. */
    private static void touch(View seekBar, float value) {
        // Uses the same mapping as the seek bar's toY for a range of 0 to 1.5, so the touch lands
        // on exactly that value.
        float radius = seekBar.getWidth() / 2f;
        float y = radius + value / 1.5f * (seekBar.getHeight() - 2 * radius);
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, radius, y, 0));
    }

    @Test
    public void chartsShowOnlyTheChosenDepths() throws Exception {
        PlaybackWorkActivity activity = open(folder, WORK);
        start(activity);
        idle(1000);
        assertEquals(3, points(activity.frictionChart));
        // 0.6 is nearer the upper thumb at 0 than the lower one at 1.5, so low moves. The window
        // 0.6 to 1.5 keeps depths 1.00 and 1.50.
        touch(activity.seekBar, 0.6f);
        assertEquals(2, points(activity.frictionChart));
        // 1.2 is 0.6 from low and 0.3 from high, so high moves to 1.2 and only the 1.00 record
        // remains.
        touch(activity.seekBar, 1.2f);
        assertEquals(1, points(activity.frictionChart));
        assertEquals(1.0f, activity.frictionChart.getData().getDataSets().get(0).getValues().get(0).getX(), 1e-6);
    }

    @Test
    public void aMissingOrEmptyFileHasNothingToReplay() throws Exception {
        // An empty file gives no records, so start opens no dialog.
        PlaybackWorkActivity empty = open(folder, "");
        assertEquals("记录文件没有数据", ShadowToast.getTextOfLatestToast());
        click(empty.startWorkBtn);
        assertNull(ShadowDialog.getLatestDialog());

        // A file that does not exist fails to open; the screen shows the read error and checks no
        // channel.
        Intent missing = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(folder.getRoot(), "none.txt")));
        PlaybackWorkActivity activity = Robolectric.buildActivity(PlaybackWorkActivity.class, missing).setup().get();
        assertEquals("无法读取记录文件", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.resistanceCb.isChecked());
    }
}
