/*
 * Tests the screen for a user's encounter photos and video, opened from the drawer. Pictures and
 * clips are written to device storage and chosen through the gallery. After each step the test
 * polls the server's copy of the profile rather than the screen. It then checks two more views:
 * the encounter card another user fetches over the API, and the same screen opened again from the
 * drawer.
 */
package com.renrerio.tiyo.people;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.activity.myxiehou.MyXieHouActivity;
import com.renrerio.tiyo.adapter.AddImgAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.renrerio.tiyo.people.People.answer;
import static com.renrerio.tiyo.people.People.next;
import static com.renrerio.tiyo.people.People.ok;
import static com.renrerio.tiyo.people.People.post;
import static com.renrerio.tiyo.people.People.row;
import static com.renrerio.tiyo.people.People.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** J21: my encounter photos (add, reorder, remove) and video (add, change, delete). */
@RunWith(RobolectricTestRunner.class)
public class MyXieHouTest {
    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Writes size zero bytes to a file in the external Movies folder. Only the size matters:
     * downloading the saved video and comparing lengths tells the two clips apart.
     */
    static File clip(String name, int size) throws Exception {
        File movies = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File f = new File(movies, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    /**
     * A field of u's profile as the server stores it. Photos are under imges, as a comma-separated
     * list of paths, and the video is under videos.
     */
    private static String saved(People.User u, String key) {
        return Host.server().profile(u.userId).get(key);
    }

    @Test
    public void photosAndTheVideoAreSavedAndTheCardShowsThem() throws Exception {
        People.User me = People.user("阿明"), viewer = People.user("小红");
        File red = People.picture("x_red.png", 0xFF0000), green = People.picture("x_green.png", 0x00FF00),
                blue = People.picture("x_blue.png", 0x0000FF);
        File first = clip("first.mp4", 1024), second = clip("second.mp4", 4096);
        MainActivity main = People.start(me);
        People.drawer(main, R.id.wodexiehou);
        MyXieHouActivity x = next(MyXieHouActivity.class);
        RecyclerView grid = x.findViewById(R.id.rv);
        AddImgAdapter adapter = People.adapter(x, R.id.rv);
        // With no photos yet, the grid holds only the add cell.
        assertEquals(1, adapter.getData().size());
        assertEquals(View.VISIBLE, x.findViewById(R.id.video_defult).getVisibility());

        // The add cell opens the gallery. The three picked photos are saved as three paths, and
        // the adapter holds them plus the add cell, making four entries.
        tap(row(grid, 0));
        People.pick(x, red, green, blue);
        Host.until("three photos saved", () -> saved(me, "imges").split(",").length == 3);
        List<String> three = Arrays.asList(saved(me, "imges").split(","));
        assertEquals(4, adapter.getData().size());

        // Dragging position 2 onto position 1 swaps the last two photos. Saved p0,p1,p2 becomes
        // p0,p2,p1, which the next assertion spells out.
        WriteDynamicTest.drag(grid, 2, 1);
        Host.until("the new order saved", () -> !saved(me, "imges").equals(String.join(",", three)));
        assertEquals(String.join(",", three.get(0), three.get(2), three.get(1)), saved(me, "imges"));

        // Tapping the first photo asks whether to delete it. Confirming turns p0,p2,p1 into p2,p1.
        tap(row(grid, 0));
        answer("删除这张照片？", "确定");
        Host.until("the photo removed", () -> saved(me, "imges").split(",").length == 2);
        assertEquals(String.join(",", three.get(2), three.get(1)), saved(me, "imges"));

        // The empty video placeholder opens the picker. Waiting only for the server is not enough,
        // because video_ll becomes visible a little later.
        tap(x, R.id.video_defult);
        People.pick(x, first);
        // the screen shows the video once changeUser has answered, a moment after the server saved it
        Host.until("the video saved and shown", () -> saved(me, "videos").endsWith(".mp4")
                && x.findViewById(R.id.video_ll).getVisibility() == View.VISIBLE);
        String video = saved(me, "videos");
        assertEquals(1024, People.download(video).length);

        // Replacing the clip is detected by the saved path changing. The new download is 4096
        // bytes long.
        tap(x, R.id.change_video);
        People.pick(x, second);
        Host.until("the video changed", () -> !saved(me, "videos").equals(video));
        assertEquals(4096, People.download(saved(me, "videos")).length);

        // After the delete is confirmed, the server holds an empty videos field and the empty
        // placeholder shows again.
        tap(x, R.id.delete_video);
        answer("删除视频？", "确定");
        Host.until("the video deleted and its place shown empty", () -> saved(me, "videos").isEmpty()
                && x.findViewById(R.id.video_defult).getVisibility() == View.VISIBLE);
        x.finish();

        // the encounter card another user gets shows the two photos in order
        List<?> cards = (List<?>) ((Map<?, ?>) ok(post("api-encounter/getEncounterList.action", "token", viewer.token,
                "condition", "", "sort", "", "pageSize", "100", "pageNum", "1")).get("data")).get("userEntities");
        Map<?, ?> card = null;
        for (Object c : cards) if (me.userId.equals(((Map<?, ?>) c).get("userId"))) card = (Map<?, ?>) c;
        assertEquals(saved(me, "imges"), card.get("imges"));
        assertEquals("", card.get("videos"));
        // and the drawer, refreshed on ChangeUserEvent, opens the screen with them
        People.drawer(main, R.id.wodexiehou);
        AddImgAdapter again = People.adapter(next(MyXieHouActivity.class), R.id.rv);
        assertEquals(3, again.getData().size());
        assertNotEquals(null, again.getData().get(0).getUrl());
        assertTrue(again.getData().get(2).isIsadd());
    }
}
