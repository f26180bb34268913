/*
 * Robolectric tests of the balance check dialog, reached through the playback screen's start
 * button or built directly. They check which channel rows show and that the first and last records
 * fill the start and stop readings. They also check that cancel leaves the replay unstarted, that
 * confirm starts it, and that a second tap straight after a confirm is ignored.
 */
package com.my.jingtanyun.activity;

import static com.my.jingtanyun.activity.PlaybackWorkActivityTest.click;
import static com.my.jingtanyun.activity.PlaybackWorkActivityTest.confirm;
import static com.my.jingtanyun.activity.PlaybackWorkActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import com.my.jingtanyun.R;
import com.my.jingtanyun.dialog.BalanceCheckDialog;
import com.my.jingtanyun.model.ProbeBleData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BalanceCheckDialogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reads the text shown by one view of the dialog.
     */
    private static String text(BalanceCheckDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCollectedRowsAndConfirmsOrCancels() throws Exception {
        // Depths 0.50 and 1.00 are the start and stop depths the dialog is expected to show.
        PlaybackWorkActivity activity = open(folder,
                "10:00:00,0.50,#1:,1.2,#5:,20\n10:00:01,1.00,#1:,2.5,#5:,30\n");
        click(activity.startWorkBtn);
        BalanceCheckDialog dialog = (BalanceCheckDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tip_resistance_ll).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.conductivity_ll).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.friction_ll).getVisibility());
        assertEquals("1.2", text(dialog, R.id.tip_resistance_tv));
        assertEquals("2.5", text(dialog, R.id.stop_tip_resistance_tv));
        assertEquals("--", text(dialog, R.id.conductivity_tv));
        assertEquals("0.50", text(dialog, R.id.depth_tv));
        assertEquals("1.00", text(dialog, R.id.stop_depth_tv));

        // Cancel closes the dialog without starting the replay, so the time stays empty.
        click(dialog.findViewById(R.id.cancel_btn));
        assertFalse(dialog.isShowing());
        assertEquals("", activity.timeTv.getText().toString());

        // A second start opens a new dialog, and confirming it shows the first record at once.
        click(activity.startWorkBtn);
        dialog = (BalanceCheckDialog) ShadowDialog.getLatestDialog();
        confirm(dialog);
        assertFalse(dialog.isShowing());
        assertEquals("10:00:00", activity.timeTv.getText().toString());
    }

    @Test
    public void confirmWithoutAStartReadingWarnsAndReportsOnceWhenTappedTwice() throws Exception {
        PlaybackWorkActivity activity = open(folder, PlaybackWorkActivityTest.WORK);
        final ArrayList<ProbeBleData> stops = new ArrayList<>();
        // Built directly with no collected channels; the callback keeps every stop reading it
        // receives.
        BalanceCheckDialog dialog = new BalanceCheckDialog(activity, new BalanceCheckDialog.OnChickInterface() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(ProbeBleData mEnterProbeBleData, ProbeBleData mStopProbeBleData) {
                assertNull(mEnterProbeBleData);
                stops.add(mStopProbeBleData);
            }
        }, null);
        dialog.setStartLabelTv("复测");
        dialog.show();
        assertEquals("复测", text(dialog, R.id.start_label_tv));
        ProbeBleData stop = new ProbeBleData();
        // With a null start reading, confirming must still report the stop reading with a null
        // start, and must warn with a toast.
        dialog.updateData(null, stop);
        confirm(dialog);
        // This tap comes straight after the confirm, within 500 ms, so the dialog ignores it and
        // stops holds one entry.
        click(dialog.findViewById(R.id.confirm_btn));
        assertEquals(1, stops.size());
        assertSame(stop, stops.get(0));
        assertEquals("零点校正数据为空", ShadowToast.getTextOfLatestToast());
    }
}
