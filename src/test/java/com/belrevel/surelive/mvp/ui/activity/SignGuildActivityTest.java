package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrevel.surelive.R;
import com.belrevel.surelive.WalletTestSession;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.WalletService;

/**
 * Signing anchors to a guild: its owner sees the waiting requests, agrees to one and refuses
 * another; the server holds both answers and only the agreed anchor belongs to the guild.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SignGuildActivityTest {
    @AfterClass
    public static void disconnect() throws InterruptedException {
        WalletTestSession.disconnect();
    }

    @Test
    public void ownerAgreesToOneRequestAndRefusesAnother() throws Exception {
        WalletTestSession session = new WalletTestSession();
        WalletService.Wallet wallet = WalletService.wallet(session.backend.state());
        WalletService.Guild guild = new WalletService.Guild("星光公会");
        WalletService.SignRequest first = new WalletService.SignRequest("A1", "张三", "110101199001011234", 2, 2, "10001", "2026-12-01");
        WalletService.SignRequest second = new WalletService.SignRequest("A2", "李四", "110101199202021234", 1, 1, "10002", "2026-12-02");
        guild.requests.add(first);
        guild.requests.add(second);
        wallet.ownGuilds.put(session.userId, guild);
        SignGuildActivity sign = Robolectric.buildActivity(SignGuildActivity.class).setup().get();
        RecyclerView list = sign.findViewById(R.id.recycler_view);
        WalletTestSession.await(() -> list.getChildCount() >= 2
                && "星光公会".equals(((TextView) sign.findViewById(R.id.tv_guild_name)).getText().toString()));

        list.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        WalletTestSession.await(() -> first.status == 1 && "已同意".equals(status(list, 0)));
        list.getChildAt(1).findViewById(R.id.tv_refuse).performClick();
        WalletTestSession.await(() -> second.status == 2 && "已拒绝".equals(status(list, 1)));

        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ll_wait_audit).getVisibility());
        assertEquals(session.userId, wallet.guilds.get("A1"));
        assertNull(wallet.guilds.get("A2"));
    }

    private static String status(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_status)).getText().toString();
    }
}
