/*
 * Runs the app's greenDAO database on Robolectric's SQLite and checks two storage rules. Saving a
 * downloaded static table through OpenRoomDao.saveAll replaces the earlier rows instead of merging
 * with them. OpenRoomDao also keeps a single invitation for each creator and inviter pair.
 */
package com.belrevel.surelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belrevel.surelive.app.greendao.gen.GiftLabelDao;
import com.belrevel.surelive.mvp.model.entity.OpenRoomEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local database under Robolectric's SQLite: static rows and invitations stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class LocalDbTest {

    /**
     * Pairs column names with values by position, so callers must give values in id, name,
     * gradient order.
     */
    private static GiftLabel label(String... keyValues) {
        GiftLabel label = new GiftLabel();
        label.parse(Arrays.asList("id", "giftlabelname", "gradientbegin"),
                Arrays.asList(keyValues));
        return label;
    }

    @Test
    public void aDownloadedTableReplacesTheStoredOne() {
        GiftLabelDao dao = (GiftLabelDao) StaticTable.GIFT_LABEL.getDao();
        OpenRoomDao.saveAll(Arrays.asList(label("1", "热门", "#FF0000"), label("2", "豪华", "#00FF00")), dao);
        // The second download shares only id 2 with the first and drops id 1.
        OpenRoomDao.saveAll(Arrays.asList(label("2", "贵族", "#0000FF"), label("3", "活动", "#FFFFFF")), dao);

        List<GiftLabel> rows = dao.queryBuilder().orderAsc(GiftLabelDao.Properties.Id).list();
        // Two rows rather than three prove id 1 is gone, so the table was replaced, not merged.
        assertEquals(2, rows.size());
        assertEquals("贵族", rows.get(0).getGiftlabelname());
        assertEquals("#0000FF", rows.get(0).getGradientbegin());
        // Ordering by id puts 2 first and 3 second, so index 1 is the newly added row.
        assertEquals(3, rows.get(1).getId());
        // queryByProperty answers through an Observable, so blockingFirst waits for its list.
        assertEquals(1, OpenRoomDao.queryByProperty(dao, GiftLabelDao.Properties.Giftlabelname, "活动")
                .blockingFirst().size());
    }

    @Test
    public void oneInvitationIsKeptPerCreatorAndInviter() {
        OpenRoomDao dao = OpenRoomDao.getInstance();
        OpenRoomEntity first = new OpenRoomEntity(null, "host", "friend", "room1", 2, "0", 1L, 0);
        dao.save(first).blockingFirst();
        OpenRoomEntity again = new OpenRoomEntity(null, "host", "friend", "room2", 2, "0", 2L, 0);
        // Saving the same creator and inviter again with room2 replaces the earlier entry.
        dao.save(again).blockingFirst();
        // A different inviter is kept as a row of its own, which is why findByUser("host") returns
        // 2.
        dao.save(new OpenRoomEntity(null, "host", "other", "room2", 2, "0", 3L, 0)).blockingFirst();

        assertEquals("room2", dao.find("host", "friend").getRoomId());
        assertEquals(2, dao.findByUser("host").size());
        // find depends on argument order; the swapped pair matches nothing.
        assertNull(dao.find("friend", "host"));
    }
}
