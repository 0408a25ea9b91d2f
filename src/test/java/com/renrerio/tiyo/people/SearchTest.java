/*
 * Tests the search screen opened from the encounter cards. Users are first registered over the
 * API: filler accounts, two with matching profiles that differ only in height, and a fan who
 * already likes the searcher. The test pages the list and walks the like and unlike relations. It
 * opens a chat and a profile from a row. Then it applies each filter in turn; every filter narrows
 * the list, until only one user is left. Each helper finds rows by userId, because paging and
 * filtering move them around.
 */
package com.renrerio.tiyo.people;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.chat.ChatActivity;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.activity.search.SearchActivity;
import com.renrerio.tiyo.activity.userinfo.UserInfoActivity;
import com.renrerio.tiyo.adapter.SearchAdapter;
import com.renrerio.tiyo.arms.utils.Global;
import com.renrerio.tiyo.dto.GetUserDTO;
import com.renrerio.tiyo.fragment.xiehou.XieHouFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import static com.renrerio.tiyo.people.People.next;
import static com.renrerio.tiyo.people.People.row;
import static com.renrerio.tiyo.people.People.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: search with each filter, paging, like / unlike by relation, chat and profile. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * A linear scan of the adapter data. It returns -1 when the user is not listed, which the
     * height filter check relies on.
     */
    static int indexOf(SearchAdapter adapter, String userId) {
        for (int i = 0; i < adapter.getData().size(); i++) if (adapter.getData().get(i).getUserId().equals(userId)) return i;
        return -1;
    }

    /**
     * The resource id the row's drawable was created from, read through the Robolectric shadow, so
     * an icon can be compared with an R.mipmap id.
     */
    static int icon(ImageView iv) {
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    /** The list after a filter changed, once the first page is back. */
    private static void expect(SearchAdapter adapter, String what, java.util.function.Predicate<GetUserDTO> each, People.User... present) {
        // Passes only when every listed user is present and every row passes the predicate. Rows
        // left over from before the filter fail it until the new first page replaces them.
        Host.until(what, () -> {
            for (People.User u : present) if (indexOf(adapter, u.userId) < 0) return false;
            for (GetUserDTO d : adapter.getData()) if (!each.test(d)) return false;
            return true;
        });
    }

    /** Ticks these rows of the multi-select dialog the filter opened, and OK. */
    static void tick(int... rows) {
        // Works on the newest dialog, which must be the one the filter just opened. It taps each
        // row, then OK.
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(R.id.rv);
        for (int r : rows) tap(row(rv, r));
        tap(d.findViewById(R.id.tvok));
    }

    @Test
    public void filtersNarrowTheListWhichPagesLikesAndOpensChatAndProfile() {
        // With these 21 filler users plus the four below, more than 20 accounts exist besides the
        // searcher, so a second page exists.
        for (int i = 0; i < 21; i++) People.user("路人");
        // Registered with the same profile as the next user except height 160 against 175, so only
        // the height filter tells them apart.
        People.User b = People.user("小兰", "gender", "1", "birthday", "1990-01-01", "height", "160", "nowProvince", "北京",
                "nowCity", "北京", "nowRegion", "海淀", "likeGames", "3", "gameLive", "5", "emotionalState", "正在热恋");
        People.User a = People.user("小红", "gender", "1", "birthday", "1990-01-01", "height", "175", "nowProvince", "北京",
                "nowCity", "北京", "nowRegion", "海淀", "likeGames", "3", "gameLive", "5", "emotionalState", "正在热恋");
        People.User fan = People.user("阿强");
        People.User me = People.user("阿明");
        // The fan likes the searcher beforehand, so the fan's row starts at relation "2".
        People.ok(People.post("api-encounter/addLikes.action", "token", fan.token, "id", me.userId));
        MainActivity main = People.start(me);
        // The cards fragment is found by its class name used as the tag.
        XieHouFragment cards = (XieHouFragment) main.getSupportFragmentManager().findFragmentByTag(XieHouFragment.class.getName());
        tap(cards.getView().findViewById(R.id.go_search));
        SearchActivity search = next(SearchActivity.class);
        SearchAdapter adapter = People.adapter(search, R.id.recyclerView);

        // page 1 holds 20, pulling up adds the next
        Host.until("the first page", () -> adapter.getData().size() == 20);
        ((SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).autoLoadMore();
        Host.until("the second page", () -> adapter.getData().size() > 20);

        // relation "0" → like → "1" → unlike → "0"; a fan's "2" → like back → "3"
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Liking shows a dialog, then relation "1" and the ilike icon. A second tap unlikes and
        // brings relation "0" back.
        tap(row(list, indexOf(adapter, a.userId)).findViewById(R.id.add_like));
        People.answer("喜欢成功", "确定");
        Host.until("liked", () -> "1".equals(adapter.getData().get(indexOf(adapter, a.userId)).getRelation()));
        assertEquals(R.mipmap.ilike, icon(row(list, indexOf(adapter, a.userId)).findViewById(R.id.add_like)));
        tap(row(list, indexOf(adapter, a.userId)).findViewById(R.id.add_like));
        Host.until("unliked", () -> "0".equals(adapter.getData().get(indexOf(adapter, a.userId)).getRelation()));
        assertEquals("2", adapter.getData().get(indexOf(adapter, fan.userId)).getRelation());
        // Liking back a user who already likes the searcher shows the mutual dialog, and relation
        // "3".
        tap(row(list, indexOf(adapter, fan.userId)).findViewById(R.id.add_like));
        People.answer("你们已互相喜欢,快去聊天吧", "确定");
        Host.until("mutual", () -> "3".equals(adapter.getData().get(indexOf(adapter, fan.userId)).getRelation()));

        // chat and profile open from a row
        tap(row(list, indexOf(adapter, a.userId)).findViewById(R.id.talk));
        ChatActivity chat = next(ChatActivity.class);
        assertEquals(a.chatUserId, chat.getIntent().getStringExtra("peer"));
        tap(row(list, indexOf(adapter, a.userId)).findViewById(R.id.ll));
        assertEquals(a.userId, next(UserInfoActivity.class).getIntent().getStringExtra("id"));

        // each filter narrows the list
        tap(search, R.id.tv1);
        OptionPicker gender = (OptionPicker) ShadowDialog.getLatestDialog();
        // Index 1 of the gender picker keeps only gender "1", the value both matching users were
        // registered with; the label then reads 女>.
        gender.setSelectedIndex(1);
        gender.submit();
        expect(adapter, "women only", d -> "1".equals(d.getGender()), a, b);
        assertEquals("女>", People.text(search, R.id.tv1));

        tap(search, R.id.tv2);
        DoublePicker age = (DoublePicker) ShadowDialog.getLatestDialog();
        // Indices come from the age list itself, so the bounds are the values 30 and 40. Both
        // matching users must stay listed.
        age.setSelectedIndex(Global.getAgeData().indexOf("30"), Global.getAgeData().indexOf("40"));
        age.submit();
        expect(adapter, "aged 30 to 40", d -> Integer.parseInt(d.getAge()) >= 30 && Integer.parseInt(d.getAge()) <= 40, a, b);

        tap(search, R.id.tv4);
        DoublePicker height = (DoublePicker) ShadowDialog.getLatestDialog();
        height.setSelectedIndex(Global.getHighData().indexOf("170"), Global.getHighData().indexOf("180"));
        height.submit();
        // The predicate checks only the lower bound. The 175 user stays and the 160 user drops
        // out, as the next line asserts.
        expect(adapter, "170 to 180 cm", d -> Integer.parseInt(d.getHeight()) >= 170, a);
        assertEquals(-1, indexOf(adapter, b.userId));

        tap(search, R.id.tv5);
        // The area picker appears after a delay, so the test waits for it before casting the
        // newest dialog.
        Host.until("the area picker", () -> ShadowDialog.getLatestDialog() instanceof AddressPicker);
        AddressPicker area = (AddressPicker) ShadowDialog.getLatestDialog();
        area.setSelectedItem("北京", "北京", "海淀");
        area.submit();
        expect(adapter, "in Haidian", d -> "海淀".equals(d.getNowRegion()), a);
        assertEquals("北京北京海淀>", People.text(search, R.id.tv5));

        tap(search, R.id.tv3);
        // Each multi-select filter ticks one row. The predicate checks the first game, or the
        // first rank, of every row.
        tick(3);
        expect(adapter, "playing 英雄联盟", d -> d.getGames().get(0).getGameName().equals("英雄联盟"), a);
        tap(search, R.id.tv6);
        tick(5);
        expect(adapter, "at 钻石", d -> d.getGamelives().get(0).getGameRankName().equals("钻石"), a);
        tap(search, R.id.htv1);
        tick(3);
        expect(adapter, "正在热恋", d -> "正在热恋".equals(d.getEmotionalState()), a);
        // All filters together leave exactly one user, and the emotional-state label starts with
        // the chosen value.
        assertEquals(1, adapter.getData().size());
        assertTrue(People.text(search, R.id.htv1).startsWith("正在热恋"));
    }
}
