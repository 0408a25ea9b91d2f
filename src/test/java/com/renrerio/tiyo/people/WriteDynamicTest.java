/*
 * Exercises the post-writing screen through four ways in: typed text with a game chosen in a
 * picker, two gallery pictures reordered by drag, a video handed on from the crop screen, and a
 * camera photo started from the circle tab's publish menu. After each publish it asks the backend
 * for the user's newest post and checks its content, game, media paths and downloaded bytes. The
 * static helpers newest, publish and drag are shared; drag calls the ItemTouchHelper callback
 * directly instead of simulating touches. A second test checks that publishing with nothing
 * entered keeps the screen open and shows the server's message.
 */
package com.renrerio.tiyo.people;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.activity.writedynamic.WriteDynamicActivity;
import com.renrerio.tiyo.adapter.AddImgAdapter;
import com.renrerio.tiyo.arms.video.videocrop.VideoCropActivity;
import com.renrerio.tiyo.fragment.quan.QuanFragment;
import com.renrerio.tiyo.im.my.CameraActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.qqtheme.framework.picker.OptionPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static com.renrerio.tiyo.people.People.download;
import static com.renrerio.tiyo.people.People.expectToast;
import static com.renrerio.tiyo.people.People.next;
import static com.renrerio.tiyo.people.People.ok;
import static com.renrerio.tiyo.people.People.post;
import static com.renrerio.tiyo.people.People.row;
import static com.renrerio.tiyo.people.People.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: write a post with text and a game, two reordered pictures, a cropped video or a photo. */
@RunWith(RobolectricTestRunner.class)
public class WriteDynamicTest {
    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Fetches the first page of the user's posts and returns element 0, which relies on the
     * backend listing the newest post first; a user with no posts makes get(0) throw.
     */
    static Map<?, ?> newest(People.User u) {
        List<?> posts = (List<?>) ok(post("api-user/getDynamic.action", "token", u.token, "pageNum", "1", "pageSize", "20")).get("data");
        return (Map<?, ?>) posts.get(0);
    }

    static void publish(WriteDynamicActivity w) {
        // Clears earlier toasts so expectToast sees only the one this publish raises.
        ShadowToast.reset();
        // The top bar's right-hand text is the publish control.
        tap(w.getTopBar().getTv_right());
        expectToast("发布成功");
        // A successful publish finishes the writer screen.
        assertTrue(w.isFinishing());
    }

    /** What ItemTouchHelper does as a person drags the row at from over the row at to and drops it. */
    static void drag(RecyclerView rv, int from, int to) throws Exception {
        // The helper is found among the item decorations; the last ItemTouchHelper found wins, and
        // if there is none, helper stays null and the reflective read below fails.
        ItemTouchHelper helper = null;
        for (int i = 0; i < rv.getItemDecorationCount(); i++) {
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) rv.getItemDecorationAt(i);
        }
        // mCallback is private in ItemTouchHelper, so it is read by reflection.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) f.get(helper);
        // Laying out rows up to the larger index makes both view holders exist, because
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        row(rv, Math.max(from, to));
        RecyclerView.ViewHolder dragged = rv.findViewHolderForAdapterPosition(from);
        // onMove followed by clearView is the sequence a drag and drop delivers; idling the main
        // looper then runs any work they post.
        callback.onMove(rv, dragged, rv.findViewHolderForAdapterPosition(to));
        callback.clearView(rv, dragged);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void postsWithTextAndGamePicturesAVideoAndAPhotoReachTheFeed() throws Exception {
        People.User me = People.user("阿明");
        MainActivity main = People.start(me);

        // text and a game
        WriteDynamicActivity w = People.open(WriteDynamicActivity.class, "/home/writedynamic");
        ((EditText) w.findViewById(R.id.et)).setText("今天上分了");
        tap(w, R.id.game);
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        // Index 1 in the game picker is expected to give the label checked next, shown with a
        // trailing ">".
        picker.setSelectedIndex(1);
        picker.submit();
        assertEquals("王者荣耀>", People.text(w, R.id.game));
        publish(w);
        Map<?, ?> text = newest(me);
        assertEquals("今天上分了", text.get("postContent"));
        assertEquals("王者荣耀", text.get("gameName"));
        // A text-only post has an empty media field.
        assertEquals("", text.get("imgesVideos"));

        // two pictures from the gallery, the second dragged before the first
        File red = People.picture("red.png", 0xFF0000), blue = People.picture("blue.png", 0x0000FF);
        w = People.open(WriteDynamicActivity.class, "/home/writedynamic");
        RecyclerView grid = w.findViewById(R.id.rv);
        AddImgAdapter adapter = People.adapter(w, R.id.rv);
        // Row 0 is the add tile before any picture is chosen.
        tap(row(grid, 0));
        People.pick(w, red, blue);
        // Two pictures plus the add tile make 3 entries; the add tile stays last, as checked after
        // the drag.
        assertEquals(3, adapter.getData().size());
        File first = adapter.getData().get(0).getFile(), second = adapter.getData().get(1).getFile();
        // Dragging row 1 over row 0 swaps them, so second now comes first.
        drag(grid, 1, 0);
        assertEquals(second, adapter.getData().get(0).getFile());
        assertTrue(adapter.getData().get(2).isIsadd());
        publish(w);
        Map<?, ?> pictures = newest(me);
        String[] paths = ((String) pictures.get("imgesVideos")).split(",");
        assertEquals(2, paths.length);
        // The uploaded order follows the list after the drag, so paths[0] holds the second
        // picture's bytes.
        assertArrayEquals(Files.readAllBytes(second.toPath()), download(paths[0]));
        assertArrayEquals(Files.readAllBytes(first.toPath()), download(paths[1]));
        // imageWidth comes back as a string and must parse to a positive number.
        assertTrue(Double.parseDouble((String) pictures.get("imageWidth")) > 0);

        // a video, as the crop screen hands it on
        File movies = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES);
        // Creates the movies directory so the clip can be written into it.
        movies.mkdirs();
        File clip = new File(movies, "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // 2048 zero bytes; the same size is checked after the download.
            out.write(new byte[2048]);
        }
        // The crop screen is started directly, with the clip's path in the extra it reads.
        VideoCropActivity crop = Host.start(new android.content.Intent(Host.app(), VideoCropActivity.class)
                .putExtra("mCurrentVideoPath", clip.getAbsolutePath()), VideoCropActivity.class);
        // Confirming the crop opens the writer with the video attached.
        tap(crop, R.id.ok);
        w = next(WriteDynamicActivity.class);
        // With a video attached, the video area shows and the picture grid is hidden.
        assertEquals(View.VISIBLE, w.findViewById(R.id.video_ll).getVisibility());
        assertEquals(View.GONE, w.findViewById(R.id.rv).getVisibility());
        publish(w);
        Map<?, ?> video = newest(me);
        assertTrue((String) video.get("imgesVideos"), ((String) video.get("imgesVideos")).endsWith(".mp4"));
        // The downloaded video has the same 2048 bytes that were written.
        assertEquals(2048, download((String) video.get("imgesVideos")).length);

        // a photo from the camera, through the circle tab's publish menu
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        QuanFragment quan = (QuanFragment) main.getSupportFragmentManager().findFragmentByTag(QuanFragment.class.getName());
        tap(quan.getView().findViewById(R.id.right));
        PopupWindow menu = shadowOf(Host.app()).getLatestPopupWindow();
        // tv2 in the publish menu leads to the camera screen.
        tap(menu.getContentView().findViewById(R.id.tv2));
        CameraActivity camera = next(CameraActivity.class);
        tap(camera, R.id.camera_capture);
        w = next(WriteDynamicActivity.class);
        AddImgAdapter photo = People.adapter(w, R.id.rv);
        // One photo plus the add tile.
        assertEquals(2, photo.getData().size());
        publish(w);
        // The camera post carries a single media path.
        assertEquals(1, ((String) newest(me).get("imgesVideos")).split(",").length);

        // the circle feeds load again on their own and show the new post
        Host.until("the newest post in a feed", () -> DynamicInfoTest.feedList(main, (String) newest(me).get("postId")) != null);
    }

    @Test
    public void anEmptyPostKeepsTheScreenWithTheServersMessage() {
        People.start(People.user("阿明"));
        WriteDynamicActivity w = People.open(WriteDynamicActivity.class, "/home/writedynamic");
        // Publishes with no text and no media.
        tap(w.getTopBar().getTv_right());
        expectToast("请输入内容或添加图片/视频");
        // After the refusal the writer stays open.
        assertFalse(w.isFinishing());
    }
}
