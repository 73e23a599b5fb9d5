/*
 * Four tests run the contact group flows through AppDriver against the test backend. Each test
 * starts with a signed-in user and friends made by mutual follows, drives the picker, member grid
 * and chat screens with taps, and then checks the backend's group record. The grid tests create
 * their group directly through GroupModel and launch the grid with the GroupVo read back, so only
 * the step under test goes through the screens. The driver and me fields belong to the current
 * test, and the After hook closes whichever driver exists before ending the signed-in session.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.GroupModel;
import com.belrevel.surelive.mvp.model.entity.user.GroupVo;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.ContactService;
import backend.HomeService;

/**
 * Contact groups against the backend stand-in: making one of friends through the picker, adding a friend to it
 * and removing a member through its member grid; removing the last one ends the group.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactGroupsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppDriver driver;
    private String me;

    @After
    public void end() {
        if (driver != null) {
            driver.close();
        }
        SignedIn.end();
    }

    @Test
    public void pickedFriendsMakeAGroupWhoseChatOpens() throws Exception {
        me = SignedIn.user("阿甲");
        String b = friend("阿乙");
        String c = friend("阿丙");
        driver = new AppDriver();
        // With action type 1 the picker's commit makes a new group out of the picked friends, as
        // the chat it opens shows.
        Activity picker = driver.launch(new Intent(app, SelectContactActivity.class).putExtra("INTENT_ACTION_TYPE", 1));

        pick(picker, "阿乙");
        pick(picker, "阿丙");
        // The commit label counts the picked rows, so waiting for 2 proves both taps registered
        // before committing.
        driver.runUntil("two picked", () -> "完成(2)".equals(text(picker, R.id.tv_commit)));
        driver.click(R.id.tv_commit);

        ChatActivity chat = driver.awaitFront(ChatActivity.class);
        String groupId = chat.getIntent().getStringExtra("identify");
        // The creator comes first, then the picked friends in the order they were picked.
        assertEquals(Arrays.asList(me, b, c), members(groupId));
    }

    @Test
    public void friendAddedThroughTheGridJoinsTheGroup() throws Exception {
        me = SignedIn.user("阿甲");
        String b = friend("阿乙");
        String c = friend("阿丙");
        // The group holds me and b: two member cells plus the remove and add entries make four
        // items.
        String groupId = group(b);
        Activity grid = gridOf(groupId);
        RecyclerView cells = grid.findViewById(R.id.rv_contact_management);
        // the members, the owner's remove entry, the add entry
        driver.runUntil("grid", () -> cells.getAdapter().getItemCount() == 4 && !cells.hasPendingAdapterUpdates());
        // Position 3 is the add entry, the last cell after the two members and the remove entry.
        cells.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_iv_avatar).performClick();

        Activity picker = driver.awaitFront(SelectContactActivity.class);
        pick(picker, "阿乙"); // a member already: not picked
        pick(picker, "阿丙");
        driver.runUntil("one picked", () -> "完成(1)".equals(text(picker, R.id.tv_commit)));
        driver.click(R.id.tv_commit);

        // Waits for the picker to close back to the grid and for the grid to list the new member.
        driver.runUntil("grid shows the new member", () -> driver.front() == grid
                && AppDriver.texts(grid).contains("阿丙"));
        assertEquals(Arrays.asList(me, b, c), members(groupId));
    }

    @Test
    public void memberRemovedThroughTheGridLeavesTheGroup() throws Exception {
        me = SignedIn.user("阿甲");
        String b = friend("阿乙");
        String c = friend("阿丙");
        String groupId = group(b, c);
        Activity grid = gridOf(groupId);
        RecyclerView cells = grid.findViewById(R.id.rv_contact_management);
        // Three members plus two entries make five items; position 3, just after the members at 0
        // to 2, is the remove entry.
        driver.runUntil("grid", () -> cells.getAdapter().getItemCount() == 5 && !cells.hasPendingAdapterUpdates());
        cells.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_iv_avatar).performClick();

        Activity picker = driver.awaitFront(SelectContactActivity.class);
        driver.runUntil("the other members", () -> AppDriver.texts(picker).contains("阿丙"));
        // The removal picker lists only the other members and leaves the owner out.
        assertTrue(!AppDriver.texts(picker).contains("阿甲"));
        pick(picker, "阿乙");
        driver.runUntil("one picked", () -> "移除(1)".equals(text(picker, R.id.tv_commit)));
        driver.click(R.id.tv_commit);

        driver.runUntil("grid without the member", () -> driver.front() == grid
                && !AppDriver.texts(grid).contains("阿乙"));
        assertEquals(Arrays.asList(me, c), members(groupId));
    }

    @Test
    public void removingTheLastMemberEndsTheGroupAndClosesItsGrid() throws Exception {
        me = SignedIn.user("阿甲");
        String groupId = group(friend("阿乙"));
        Activity grid = gridOf(groupId);
        RecyclerView cells = grid.findViewById(R.id.rv_contact_management);
        driver.runUntil("grid", () -> cells.getAdapter().getItemCount() == 4 && !cells.hasPendingAdapterUpdates());
        // With two members the remove entry sits at position 2 and the add entry at 3.
        cells.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_iv_avatar).performClick();

        Activity picker = driver.awaitFront(SelectContactActivity.class);
        pick(picker, "阿乙");
        driver.runUntil("one picked", () -> "移除(1)".equals(text(picker, R.id.tv_commit)));
        driver.click(R.id.tv_commit);

        // Removing the only other member ends the group: the grid finishes, and the backend no
        // longer has the group.
        driver.runUntil("grid closed", grid::isFinishing);
        assertNull(Backend.get().state().of(ContactService.Groups.class, ContactService.Groups::new).get(groupId));
    }

    /** A user who follows me and whom I follow. */
    private String friend(String nickname) {
        String userId = SignedIn.newUser(nickname);
        HomeService.Home home = HomeService.home(Backend.get().state());
        // Following in both directions is what makes the two friends, and so what puts them in the
        // picker.
        home.follow(me, userId);
        home.follow(userId, me);
        return userId;
    }

    /**
     * Creates the group as the signed-in user, blocking for up to LIMIT_MS. The creator is not
     * passed in, yet members() lists the creator first, so the server adds them.
     */
    private static String group(String... members) {
        return new GroupModel().createGroup("我的群", Arrays.asList(members)).timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS)
                .blockingFirst().getData().getGroupId();
    }

    /**
     * The GroupVo read here is the extra the grid expects. The new driver is kept in the field so
     * that the After hook closes it.
     */
    private Activity gridOf(String groupId) throws Exception {
        GroupVo group = new GroupModel().getGroupVo(groupId).timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst();
        driver = new AppDriver();
        return driver.launch(new Intent(app, ContactManagementActivity.class).putExtra("INTENT_GROUP_INFO", group));
    }

    private static List<String> members(String groupId) {
        // Reads the backend's record directly; copying the members into a list keeps their order
        // for the comparison.
        ContactService.Group group = Backend.get().state().of(ContactService.Groups.class, ContactService.Groups::new).get(groupId);
        return new ArrayList<>(group.members);
    }

    /** Taps the picker's row of the contact, once it is listed. */
    private void pick(Activity picker, String name) throws Exception {
        // The name must be listed and the list must have no pending updates, so the view found
        // belongs to a laid-out row that will take the click.
        driver.runUntil(name + " listed", () -> AppDriver.find(picker.getWindow().getDecorView(), name) != null
                && !((RecyclerView) picker.findViewById(R.id.rv_contact)).hasPendingAdapterUpdates());
        View row = AppDriver.find(picker.getWindow().getDecorView(), name);
        // Climbs from the name's text view up to the ll_content row, which is the view that
        // handles the click.
        while (row.getId() != R.id.ll_content) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
