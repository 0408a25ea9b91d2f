/*
 * Tests reporting a user from an encounter card. The card menu leads to a list of reasons, then to
 * a details screen with text and pictures. Confirming the success dialog closes both report
 * screens. The test checks the report the server recorded: reported id, reason, text, type and
 * image paths. A second test sends a report with nothing added.
 */
package com.renrerio.tiyo.people;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.jubaoinfo.JuBaoInfoActivity;
import com.renrerio.tiyo.activity.jubaolist.JuBaoListActivity;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.tencent.imsdk.TIMCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.Map;

import static com.renrerio.tiyo.people.People.next;
import static com.renrerio.tiyo.people.People.row;
import static com.renrerio.tiyo.people.People.tap;
import static com.renrerio.tiyo.people.People.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J15: report a user from an encounter card: reason, text, pictures; the OK closes both screens. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    @After
    public void tearDown() {
        // The IM SDK is reset as well, because the login in People.start also logs in to IM.
        TIMCloud.reset();
        Host.reset();
    }

    /**
     * The report the server recorded last. If none was recorded, the index is -1 and get throws.
     */
    private static Map<String, String> lastReport() {
        List<Map<String, String>> all = Host.server().reports();
        return all.get(all.size() - 1);
    }

    /** From the card menu to the details screen, having picked the reason in row 1. */
    private static JuBaoInfoActivity openReport(MainActivity main, People.User whom) {
        // tv3 is the card-menu item that opens the list of reasons.
        BlackListTest.cardMenu(main, whom, R.id.tv3);
        JuBaoListActivity reasons = next(JuBaoListActivity.class);
        tap(row(reasons.findViewById(R.id.rv), 1));
        return next(JuBaoInfoActivity.class);
    }

    @Test
    public void aReportWithTextAndPicturesIsSentAndItsOkClosesTheReportScreens() {
        People.User me = People.user("阿明"), other = People.user("小坏");
        File a = People.picture("proof1.png", 0x336699), b = People.picture("proof2.png", 0x996633);
        MainActivity main = People.start(me);
        // The first test repeats openReport's steps inline so it can keep the reasons screen and
        // later check that it finishes too.
        BlackListTest.cardMenu(main, other, R.id.tv3);
        JuBaoListActivity reasons = next(JuBaoListActivity.class);
        tap(row(reasons.findViewById(R.id.rv), 1));
        JuBaoInfoActivity info = next(JuBaoInfoActivity.class);
        assertEquals("造谣传谣、存在欺诈骗钱等行为", text(info, R.id.tv_yuanyin));
        ((EditText) info.findViewById(R.id.et)).setText("他骗我充值");
        // The counter shows the typed text's five characters over 200.
        assertEquals("5/200", text(info, R.id.etlenth));
        RecyclerView grid = info.findViewById(R.id.rv);
        tap(row(grid, 0));
        People.pick(info, a, b);
        // Two pictures are picked, shown over 4.
        assertEquals("2/4", text(info, R.id.img_len));
        tap(info, R.id.clk);
        People.answer("举报成功,我们会尽快核实处理", "确定");
        // Confirming the success dialog must close the details screen and the reasons list
        // together.
        Host.until("both report screens closed", () -> info.isFinishing() && reasons.isFinishing());
        Map<String, String> report = lastReport();
        // The report holds the reported user's id, the reason row's text, the typed text and type
        // "0". imgs holds two comma-separated paths under files/.
        assertEquals(other.userId, report.get("id"));
        assertEquals("造谣传谣、存在欺诈骗钱等行为", report.get("reason"));
        assertEquals("他骗我充值", report.get("text"));
        assertEquals("0", report.get("type"));
        assertEquals(2, report.get("imgs").split(",").length);
        assertTrue(report.get("imgs").startsWith("files/"));
    }

    @Test
    public void aReportWithoutPicturesSendsNoImages() {
        People.User me = People.user("阿明"), other = People.user("小坏");
        MainActivity main = People.start(me);
        JuBaoInfoActivity info = openReport(main, other);
        tap(info, R.id.clk);
        People.answer("举报成功,我们会尽快核实处理", "确定");
        Host.until("closed", info::isFinishing);
        // With no pictures and no text, both fields reach the server as empty strings, not as
        // missing keys.
        assertEquals("", lastReport().get("imgs"));
        assertEquals("", lastReport().get("text"));
    }
}
