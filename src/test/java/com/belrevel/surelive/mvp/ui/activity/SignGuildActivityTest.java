/*
 * Covers guild signing from both sides, through WalletService state: ownGuilds maps an owner's id
 * to a guild, and guilds maps an anchor's id to the owner's id. In the first test the owner agrees
 * to one request and refuses another, and the test checks each request's status, the row's text
 * and the guilds mapping. In the other tests an anchor opens 签约公会 from the anchor center. An
 * anchor already in a guild sees it and asks to leave. An anchor without a guild finds one by name
 * and applies. An anchor whose request waits sees it under review. A search with no match clears
 * the earlier rows. Two of the tests reach the anchor center through a fresh app start, using
 * anchorCenter.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.WalletTestSession;
import com.belrevel.surelive.mvp.ui.activity.guild.ExamineActivity;
import com.belrevel.surelive.mvp.ui.activity.guild.GuildInfoActivity;
import com.belrevel.surelive.mvp.ui.activity.guild.SearchGuildActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.State;
import backend.WalletService;

/**
 * Signing anchors to a guild: its owner sees the waiting requests, agrees to one and refuses
 * another; the server holds both answers and only the agreed anchor belongs to the guild. From the
 * anchor center an anchor sees its guild and asks its owner to leave it, and one without a guild
 * finds a guild by name and applies to it; while that request waits, the anchor center's 签约公会 shows it under
 * review; a search with no match empties the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SignGuildActivityTest {
    /**
     * Runs once after all of the class's tests.
     */
    @AfterClass
    public static void disconnect() throws InterruptedException {
        WalletTestSession.disconnect();
    }

    @Test
    public void ownerAgreesToOneRequestAndRefusesAnother() throws Exception {
        // The session's user owns the guild in this test, because the guild is put under that
        // user's id.
        WalletTestSession session = new WalletTestSession();
        WalletService.Wallet wallet = WalletService.wallet(session.backend.state());
        WalletService.Guild guild = new WalletService.Guild("星光公会");
        // The first argument is the anchor's id, and the guilds map is later checked under it (A1,
        // A2).
        WalletService.SignRequest first = new WalletService.SignRequest("A1", "张三", "110101199001011234", 2, 2, "10001", "2026-12-01");
        WalletService.SignRequest second = new WalletService.SignRequest("A2", "李四", "110101199202021234", 1, 1, "10002", "2026-12-02");
        guild.requests.add(first);
        guild.requests.add(second);
        // Both requests are in place before the activity opens, so its first load shows two rows.
        wallet.ownGuilds.put(session.userId, guild);
        SignGuildActivity sign = Robolectric.buildActivity(SignGuildActivity.class).setup().get();
        RecyclerView list = sign.findViewById(R.id.recycler_view);
        // Waits for at least two rows and the guild's name, since the list and the header can fill
        // separately.
        WalletTestSession.await(() -> list.getChildCount() >= 2
                && "星光公会".equals(((TextView) sign.findViewById(R.id.tv_guild_name)).getText().toString()));

        list.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        // The test reads status 1 as agreed. Both the server-side request and the row text are
        // awaited, because each is updated on its own.
        WalletTestSession.await(() -> first.status == 1 && "已同意".equals(status(list, 0)));
        list.getChildAt(1).findViewById(R.id.tv_refuse).performClick();
        // The test reads status 2 as refused.
        WalletTestSession.await(() -> second.status == 2 && "已拒绝".equals(status(list, 1)));

        // Once a row has an answer, its wait-for-review buttons are hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ll_wait_audit).getVisibility());
        // Only the agreed anchor maps to the owner. The refused anchor has no entry.
        assertEquals(session.userId, wallet.guilds.get("A1"));
        assertNull(wallet.guilds.get("A2"));
    }

    @Test
    public void anchorSeesItsGuildAndAsksItsOwnerToLeave() throws Exception {
        WalletTestSession session = new WalletTestSession();
        WalletService.Wallet wallet = WalletService.wallet(session.backend.state());
        State.User owner = session.backend.state().newUser();
        WalletService.Guild guild = new WalletService.Guild("星河公会");
        // Here the session's user is the anchor, already signed with status 1 and mapped to the
        // owner just below.
        WalletService.SignRequest signed = new WalletService.SignRequest(session.userId, "王五", "110101199303031234", 1, 1, "10003", "2026-11-01");
        signed.status = 1;
        guild.requests.add(signed);
        wallet.ownGuilds.put(owner.userId, guild);
        wallet.guilds.put(session.userId, owner.userId);

        AppDriver app = new AppDriver();
        // Launches the anchor center directly, without starting from the main screen.
        app.launch(new Intent(App.getContext(), AnchorCenterActivity.class));
        app.click(R.id.rl_signing_guild);
        GuildInfoActivity page = app.awaitFront(GuildInfoActivity.class);
        TextView name = page.findViewById(R.id.tv_guild_name);
        TextView id = page.findViewById(R.id.tv_guild_id);
        app.runUntil("the guild shown", () -> "星河公会".equals(name.getText().toString()));
        assertEquals("公会ID：" + owner.userId + "　成员：1人", id.getText().toString());

        app.click(R.id.btn_apply_quit);
        // the owner's list of requests shows it as 解约待审核
        app.runUntil("the request to leave with the owner", () -> signed.status == 3 && page.isFinishing());
        // The anchor stays mapped to the owner while the request to leave waits for an answer.
        assertEquals(owner.userId, wallet.guilds.get(session.userId));
        app.close();
    }

    @Test
    public void anchorWithoutAGuildFindsOneByNameAndAppliesToIt() throws Exception {
        WalletTestSession session = new WalletTestSession();
        WalletService.Wallet wallet = WalletService.wallet(session.backend.state());
        // With no guild entry, the 签约公会 tap opens the guild search instead of the guild's info
        // page.
        wallet.guilds.remove(session.userId);
        State.User owner = session.backend.state().newUser();
        WalletService.Guild guild = new WalletService.Guild("月光公会");
        wallet.ownGuilds.put(owner.userId, guild);

        AppDriver app = new AppDriver();
        app.launch(new Intent(App.getContext(), AnchorCenterActivity.class));
        app.click(R.id.rl_signing_guild);
        SearchGuildActivity search = app.awaitFront(SearchGuildActivity.class);
        search.<EditText>findViewById(R.id.et_search).setText("月光");
        app.click(R.id.tv_search);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // The partial name 月光 must match the guild 月光公会.
        app.runUntil("the guild found", () -> list.getChildCount() == 1
                && AppDriver.find(list.getChildAt(0), "月光公会") != null);

        list.getChildAt(0).performClick();
        // A tap on the row files exactly one request in the guild, from this anchor, with status
        // 0.
        app.runUntil("the request to sign with the owner", () -> guild.requests.size() == 1
                && guild.requests.get(0).anchorId.equals(session.userId) && guild.requests.get(0).status == 0);
        app.close();
    }

    @Test
    public void anAnchorWhoseRequestWaitsSeesItUnderReview() throws Exception {
        // A fresh backend state: the guild's owner and the anchor are both new users, and the
        // anchor is signed in by anchorCenter.
        State state = Backend.start().state();
        WalletService.Guild guild = new WalletService.Guild("星空公会");
        WalletService.wallet(state).ownGuilds.put(state.newUser().userId, guild);
        AppDriver app = anchorCenter(state.newUser());
        app.click(R.id.rl_signing_guild);
        SearchGuildActivity search = app.awaitFront(SearchGuildActivity.class);
        search.<EditText>findViewById(R.id.et_search).setText("星空");
        app.click(R.id.tv_search);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        app.runUntil("the guild found", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Applying returns the app to the anchor center.
        app.awaitFront(AnchorCenterActivity.class);

        app.click(R.id.rl_signing_guild);
        // With a request waiting, the same entry now opens ExamineActivity instead of the search.
        ExamineActivity review = app.awaitFront(ExamineActivity.class);
        assertEquals("签约申请审核中，请耐心等待", review.<TextView>findViewById(R.id.tv_state).getText().toString());
        app.close();
    }

    @Test
    public void aSearchWithNoMatchAfterOneThatMatchedShowsNoRows() throws Exception {
        State state = Backend.start().state();
        WalletService.wallet(state).ownGuilds.put(state.newUser().userId, new WalletService.Guild("晨曦公会"));
        AppDriver app = anchorCenter(state.newUser());
        app.click(R.id.rl_signing_guild);
        SearchGuildActivity search = app.awaitFront(SearchGuildActivity.class);
        EditText key = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        key.setText("晨曦");
        app.click(R.id.tv_search);
        app.runUntil("the guild found", () -> list.getChildCount() == 1);
        // The second search has no match, so the row from the first search must go.
        key.setText("暮色");
        app.click(R.id.tv_search);
        app.runUntil("no rows", () -> list.getChildCount() == 0);
        app.close();
    }

    /** The user starts the app with the token of an earlier sign-in and opens the anchor center from the mine tab. */
    private static AppDriver anchorCenter(State.User user) throws Exception {
        // the loader waits for the long link's status 4: this start connects it anew
        MarsServiceProxy2.disconnect();
        // The backend accepts "token-<userId>" for this user, and the session holds the same token
        // and user id for the start.
        Backend.get().state().tokens.put("token-" + user.userId, user.userId);
        UserSession.setUserId(user.userId);
        UserSession.setTickToken("token-" + user.userId);
        // Starts the app from its icon, which passes through its start-up into MainActivity.
        AppDriver app = new AppDriver().start();
        app.awaitFront(MainActivity.class);
        app.click(R.id.ll_tab_mine);
        // Waits until the mine tab's content, with the anchor entry, is laid out.
        app.runUntil("the mine tab", () -> app.front().findViewById(R.id.ll_anchor) != null);
        app.click(R.id.ll_anchor);
        app.awaitFront(AnchorCenterActivity.class);
        return app;
    }

    /**
     * Reads the status text of the given row, which must already be laid out.
     */
    private static String status(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_status)).getText().toString();
    }
}
