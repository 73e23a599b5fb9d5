package com.belrevel.surelive;

/**
 * What the older room screen (BaseLiveRoomActivity and its screens) has open at the moment: its panels, dialogs and
 * drawers each set their flag while shown. The room's welcome (and the enter notice) waits until nothing is open and
 * goes out once per room; init() starts a room afresh.
 */
public final class LiveRoomStatusTracker {

    private static boolean noticeOpen, noticeShowing, heibaOpen, giftOpen, detailOpen, enterDialogShowing,
            gashaponShowing, giftBannerShowing, giftDialogShown, inputOpen, leftDrawerOpen, rightDrawerOpen,
            micQueueShowing, msgListOpen, panelShowing, panelShown, queueOpen, shareShowing, smashEggShowing;
    private static boolean welcomeShown;
    private static boolean keepAlive;

    private LiveRoomStatusTracker() {
    }

    /** A room was entered: nothing is open and its welcome has not gone out yet. */
    public static void init() {
        noticeOpen = noticeShowing = heibaOpen = giftOpen = detailOpen = enterDialogShowing = false;
        gashaponShowing = giftBannerShowing = giftDialogShown = inputOpen = leftDrawerOpen = rightDrawerOpen = false;
        micQueueShowing = msgListOpen = panelShowing = panelShown = queueOpen = shareShowing = smashEggShowing = false;
        welcomeShown = false;
        keepAlive = false;
    }

    private static boolean isAnyOpen() {
        return noticeOpen || noticeShowing || heibaOpen || giftOpen || detailOpen || enterDialogShowing
                || gashaponShowing || giftBannerShowing || giftDialogShown || inputOpen || leftDrawerOpen
                || rightDrawerOpen || micQueueShowing || msgListOpen || panelShowing || panelShown || queueOpen
                || shareShowing || smashEggShowing;
    }

    /** The welcome is still to go out and nothing covers the room. */
    public static boolean isWelcomePending() {
        return !welcomeShown && !isAnyOpen();
    }

    /** The enter notice waits on the same: not sent yet, nothing open. */
    public static boolean isEnterNotifyPending() {
        return isWelcomePending();
    }

    public static void setWelcomeShown(boolean shown) { welcomeShown = shown; }

    public static boolean isKeepAlive() { return keepAlive; }

    public static void setKeepAlive(boolean value) { keepAlive = value; }

    public static void setNoticeOpen(boolean open) { noticeOpen = open; }

    public static void setNoticeShowing(boolean showing) { noticeShowing = showing; }

    public static void setHeibaOpen(boolean open) { heibaOpen = open; }

    public static void setGiftOpen(boolean open) { giftOpen = open; }

    public static void setDetailOpen(boolean open) { detailOpen = open; }

    public static void setEnterDialogShowing(boolean showing) { enterDialogShowing = showing; }

    public static void setGashaponShowing(boolean showing) { gashaponShowing = showing; }

    public static void setGiftBannerShowing(boolean showing) { giftBannerShowing = showing; }

    public static void setGiftDialogShown(boolean shown) { giftDialogShown = shown; }

    public static void setInputOpen(boolean open) { inputOpen = open; }

    public static void setLeftDrawerOpen(boolean open) { leftDrawerOpen = open; }

    public static void setRightDrawerOpen(boolean open) { rightDrawerOpen = open; }

    public static void setMicQueueShowing(boolean showing) { micQueueShowing = showing; }

    public static void setMsgListOpen(boolean open) { msgListOpen = open; }

    public static void setPanelShowing(boolean showing) { panelShowing = showing; }

    public static void setPanelShown(boolean shown) { panelShown = shown; }

    public static void setQueueOpen(boolean open) { queueOpen = open; }

    public static void setShareShowing(boolean showing) { shareShowing = showing; }

    public static void setSmashEggShowing(boolean showing) { smashEggShowing = showing; }
}
