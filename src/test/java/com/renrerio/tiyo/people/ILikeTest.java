package com.renrerio.tiyo.people;

import android.support.v7.widget.RecyclerView;

import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.ilike.ILikeActivity;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.adapter.SearchAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.renrerio.tiyo.people.People.next;
import static com.renrerio.tiyo.people.People.ok;
import static com.renrerio.tiyo.people.People.post;
import static com.renrerio.tiyo.people.People.row;
import static com.renrerio.tiyo.people.People.tap;
import static com.renrerio.tiyo.people.SearchTest.icon;
import static com.renrerio.tiyo.people.SearchTest.indexOf;
import static org.junit.Assert.assertEquals;

/** J13: the people I like and the people who like me, with the relation shown. */
@RunWith(RobolectricTestRunner.class)
public class ILikeTest {
    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Makes from like to on the server, failing if the answer is not ok.
     */
    private static void like(People.User from, People.User to) {
        ok(post("api-encounter/addLikes.action", "token", from.token, "id", to.userId));
    }

    @Test
    public void bothListsShowTheRelationAndFollowALikeOrAnUnlike() {
        // me likes liked and mutual, while mutual and fan like me; each list therefore holds two
        // people.
        People.User me = People.user("阿明"), liked = People.user("小红"), mutual = People.user("小兰"), fan = People.user("阿强");
        like(me, liked);
        like(me, mutual);
        like(mutual, me);
        like(fan, me);
        MainActivity main = People.start(me);

        People.drawer(main, R.id.i_like);
        ILikeActivity iLike = next(ILikeActivity.class);
        SearchAdapter mine = People.adapter(iLike, R.id.rv);
        RecyclerView list = iLike.findViewById(R.id.rv);
        Host.until("the people I like", () -> mine.getData().size() == 2);
        assertEquals("我喜欢的", People.text(iLike, R.id.tv_title));
        // A one-way like shows ilike, and a mutual like shows likeeachother.
        assertEquals(R.mipmap.ilike, icon(row(list, indexOf(mine, liked.userId)).findViewById(R.id.add_like)));
        assertEquals(R.mipmap.likeeachother, icon(row(list, indexOf(mine, mutual.userId)).findViewById(R.id.add_like)));
        tap(row(list, indexOf(mine, liked.userId)).findViewById(R.id.add_like));
        // Unliking from my list removes the row, and the server's relation for that person becomes
        // "0".
        Host.until("the unliked row gone", () -> indexOf(mine, liked.userId) < 0);
        assertEquals("0", relationTo(me, liked));
        iLike.finish();

        People.drawer(main, R.id.like_me);
        ILikeActivity likeMe = next(ILikeActivity.class);
        SearchAdapter fans = People.adapter(likeMe, R.id.rv);
        RecyclerView fanList = likeMe.findViewById(R.id.rv);
        Host.until("the people who like me", () -> fans.getData().size() == 2);
        assertEquals("喜欢我的", People.text(likeMe, R.id.tv_title));
        assertEquals(R.mipmap.likeme, icon(row(fanList, indexOf(fans, fan.userId)).findViewById(R.id.add_like)));
        tap(row(fanList, indexOf(fans, fan.userId)).findViewById(R.id.add_like));
        // Liking a fan back makes the like mutual, and a dialog announces it.
        People.answer("你们已互相喜欢,快去聊天吧", "确定");
        // Once the like is mutual, the list's relation field reads "1", while the profile's
        // relation field below reads "3".
        Host.until("liked back", () -> "1".equals(fans.getData().get(indexOf(fans, fan.userId)).getRelation()));
        assertEquals(R.mipmap.likeeachother, icon(row(fanList, indexOf(fans, fan.userId)).findViewById(R.id.add_like)));
        assertEquals("3", relationTo(me, fan));
    }

    /** The relation me → other as the backend tells it in other's profile. */
    static String relationTo(People.User me, People.User other) {
        // The relation is read from other's profile as me requests it.
        java.util.Map<?, ?> user = (java.util.Map<?, ?>) ok(post("api-encounter/getUser.action", "token", me.token, "id", other.userId)).get("data");
        return (String) user.get("relation");
    }
}
