package com.belrevel.surelive;

import static org.junit.Assert.assertEquals;

import com.belrevel.surelive.mvp.model.entity.DataVersion;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Static tables read through ConfigRepository: stored rows while current, the server's after a version change. */
@RunWith(RobolectricTestRunner.class)
public class StaticDataLoaderTest {

    @Before
    public void setUp() {
        UserSession.putString(AppConstants.INIT_CDN_SERVER, Backend.start().baseUrl());
        // Clears the repository's in-memory cache so an earlier test's answer cannot satisfy a
        // read.
        ConfigRepository.clearCache();
    }

    @Test
    public void aNewVersionReloadsTheTableFromTheServer() {
        OpenRoomDao.saveAll(Collections.singletonList(new RoomType(null, 9, "旧分类", 0)), StaticTable.ROOM_TYPE.getDao());
        // With both versions at 1 the table counts as current, so the next read must come from the
        // single stored row.
        OpenRoomDao.getInstance().insertDataVersion(new DataVersion(null, "roomtype", 1, 1));
        assertEquals("旧分类", ConfigRepository.getRoomTypes().blockingFirst().get(0).getType());

        // Raising the version to 2 makes the next read fetch from the server, whose table has 4
        // rows starting with "交友".
        ConfigRepository.updateTableVersion("roomtype", 2);
        List<RoomType> types = ConfigRepository.getRoomTypes().blockingFirst();

        assertEquals(4, types.size());
        assertEquals("交友", types.get(0).getType());
        // The stored table now holds the server's 4 rows; the old row 9 is gone.
        assertEquals(4, StaticTable.ROOM_TYPE.getDao().count());
        DataVersion version = OpenRoomDao.getInstance().getDataVersion("roomtype");
        assertEquals(2, version.getOldVersion());
        // Both version numbers reach 2 once the load completes.
        assertEquals(2, version.getNewVersion());

        // reads made while the next version loads all get it
        ConfigRepository.updateTableVersion("roomtype", 3);
        Observable<List<RoomType>> first = ConfigRepository.getRoomTypes();
        Observable<List<RoomType>> second = ConfigRepository.getRoomTypes();
        // Both reads are made while version 3 loads; zip adds their sizes, and 4 + 4 = 8 shows
        // each received the full table. The timeout bounds the wait.
        assertEquals(8, Observable.zip(first, second, (one, other) -> one.size() + other.size())
                .timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst().intValue());
    }
}
