/*
 * Checks the profile's feedback screen: typing updates a length counter, picked pictures fill a
 * grid that ends in an add cell, and sending stores a record in the Backend rule's feedbacks
 * array. open logs in and checks the screen class, cells returns the grid, and addPicture taps the
 * last cell and answers the image selector through Ui.pick. Pictures are therefore added one at a
 * time, each after the previous one has shown.
 */
package com.qualalix.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualalix.Backend;
import com.qualalix.R;
import com.qualalix.ui.personal.yijianfankui.YiJianFanKuiActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Feedback (意见反馈) from the profile: text of 1 to 200 characters and up to six pictures, uploaded then sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Logs in as the ordinary account 114 and opens feedback from the profile tab.
     */
    private Activity open() throws Exception {
        Activity screen = Ui.open("13800000114", R.id.main_tab_lay4, R.id.person_yjfk).get();
        assertEquals(YiJianFanKuiActivity.class, screen.getClass());
        return screen;
    }

    /**
     * The grid holds one cell per picture plus the add cell, so n pictures make n + 1 children.
     */
    private static ViewGroup cells(Activity screen) {
        return screen.findViewById(R.id.fl_image);
    }

    /** Taps the add cell (the last one) and picks a picture in the image selector. */
    private static void addPicture(Activity screen, String name) throws Exception {
        ViewGroup cells = cells(screen);
        // The add cell sits last, so tapping its image starts the selector that Ui.pick then
        // answers.
        cells.getChildAt(cells.getChildCount() - 1).findViewById(R.id.image).performClick();
        Ui.pick(screen, Ui.picture(name));
    }

    @Test
    public void feedbackWithPicturesIsUploadedAndSent() throws Exception {
        Activity screen = open();
        Ui.type(screen.getWindow().getDecorView(), R.id.shuru, "希望增加夜间模式");
        // The counter shows typed length over the limit: eight characters give (8/200).
        assertEquals("(8/200)", Ui.text(screen, R.id.zishu));
        addPicture(screen, "a.png");
        addPicture(screen, "b.png");
        // Two pictures plus the add cell.
        assertEquals(3, cells(screen).getChildCount());
        Ui.click(screen, R.id.queding);
        Ui.waitForToast("提交成功！");
        assertTrue(screen.isFinishing());
        // The record the send left in server data; its img list holds the uploaded paths, not the
        // device files.
        JSONObject sent = backend.server.data.getJSONArray("feedbacks").getJSONObject(0);
        assertEquals("希望增加夜间模式", sent.getString("content"));
        assertEquals("u114", sent.getString("uid"));
        JSONArray img = sent.getJSONArray("img");
        assertEquals(2, img.size());
        // Uploaded paths contain /upload/ and keep the file name, so the first entry is the
        // picture added first.
        assertTrue(img.getString(0).contains("/upload/") && img.getString(0).endsWith("a.png"));
    }

    @Test
    public void emptyOrTooLongTextIsRefusedAndSixPicturesAreTheMost() throws Exception {
        Activity screen = open();
        // With empty text, submitting only shows a toast.
        Ui.click(screen, R.id.queding);
        assertEquals("请输入你的意见！", ShadowToast.getTextOfLatestToast());
        StringBuilder longText = new StringBuilder();
        // 201 characters, one past the limit: the counter reads (201/200) and submit is disabled
        // until shorter text is typed.
        for (int i = 0; i < 201; i++) {
            longText.append('字');
        }
        Ui.type(screen.getWindow().getDecorView(), R.id.shuru, longText.toString());
        assertEquals("(201/200)", Ui.text(screen, R.id.zishu));
        assertFalse(screen.findViewById(R.id.queding).isEnabled());
        Ui.type(screen.getWindow().getDecorView(), R.id.shuru, "好用");
        assertTrue(screen.findViewById(R.id.queding).isEnabled());

        // Six pictures give seven cells, and the add cell at index 6 is hidden because the grid is
        // full.
        for (int i = 1; i <= 6; i++) {
            addPicture(screen, "p" + i + ".png");
        }
        assertEquals(7, cells(screen).getChildCount());
        assertEquals(View.GONE, cells(screen).getChildAt(6).getVisibility());
        // Deleting a picture (after confirming) shows the add cell again.
        Ui.click(cells(screen).getChildAt(2).findViewById(R.id.text));
        // Confirming deletes the third picture: six cells remain and the add cell at index 5 shows
        // again.
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        assertEquals(6, cells(screen).getChildCount());
        assertEquals(View.VISIBLE, cells(screen).getChildAt(5).getVisibility());
        Ui.click(screen, R.id.queding);
        Ui.waitForToast("提交成功！");
        // The sent record carries the five remaining pictures.
        assertEquals(5, backend.server.data.getJSONArray("feedbacks").getJSONObject(0).getJSONArray("img").size());
    }
}
