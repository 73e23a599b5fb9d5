// Part of the backend stand-in (see Backend): the static tables the app downloads from its CDN.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /app/data/<table>?<version> answers the table as {"keys":[...],"values":[[...],...]}, every
 * value as text (the version only keeps a CDN from caching). The tables' versions go into
 * Backend.dataVersions, which the logon hands out. The data is small and computed here; the channel
 * table's versions (channelinfo: the app's version each channel's installer holds) are the state's (Channels),
 * and so are the topic table's counts (topicconfig: each topic's moments and their authors, MomentService's).
 */
public class StaticDataService implements Service {

    static final String PATH = "/app/data/";
    /** The users of the table patrolmanager (they may ban users). */
    static final java.util.Set<String> PATROL_MANAGERS = java.util.Collections.singleton("10001");

    private static final class Table {
        final List<String> keys;
        final List<List<String>> values = new ArrayList<>();

        Table(String keys) {
            this.keys = Arrays.asList(keys.split(" "));
        }

        Table row(Object... cells) {
            List<String> row = new ArrayList<>();
            for (Object cell : cells) {
                row.add(String.valueOf(cell));
            }
            values.add(row);
            return this;
        }
    }

    /** Every table is at version 1: its data does not change while the stand-in runs. */
    static final int VERSION = 1;

    /** The area's state: the app's version that the channels' installers hold (the app's own until set newer). */
    public static final class Channels {
        public volatile String version = "1.0.0";
    }

    public static Channels channels(State state) {
        return state.of(Channels.class, Channels::new);
    }

    private final Map<String, Table> tables = new LinkedHashMap<>();

    public StaticDataService() {
        String[] gifts = {"玫瑰", "棒棒糖", "爱心", "蛋糕", "跑车", "城堡", "火箭", "钻戒"};
        int[] prices = {1, 5, 10, 52, 520, 1314, 3344, 5200};
        Table gift = table("gift", "giftid giftname price giftlabelid gifttype id valid isvip funlevel sequenceid "
                + "showarea duration pranktype descs animationname starttime endtime alterdatetime include roomids isvoice");
        for (int i = 0; i < gifts.length; i++) {
            // showarea: where a sending is shown, the broadcast type (0 its room, 2 the whole app for the dearer gifts)
            gift.row("G" + (i + 1), gifts[i], prices[i], i < 4 ? 1 : 2, 0, i + 1, true, false, 0, i + 1,
                    i < 4 ? 0 : 2, 3, 0, gifts[i], "", "", "", "2024-01-01 00:00:00", "", "", "0");
        }
        table("giftlabel", "id giftlabelname gradientbegin gradientend weight")
                .row(1, "热门", "#FF6A88", "#FF99AC", 2).row(2, "豪华", "#7F7FD5", "#86A8E7", 1);
        table("treasurebox", "boxid boxname detail price startdate enddate updatedate")
                .row("B1", "幸运宝箱", "开启可得随机礼物", 20, "", "", "2024-01-01 00:00:00");
        table("treasureboxdisplayconfig", "id roomtype landtype landh5url description")
                .row(1, "1", 1, "", "每次开启消耗20钻石");

        Table rich = table("richlv", "level exp desc levelDesc iconLevel isSendMsg carId headFrameId showCar "
                + "showHeadFrame showIdArea enterShow enterShowFrame roomShow showSpeak");
        Table charm = table("charmlv", "level exp levelDesc isSendMsg");
        Table user = table("userlv", "level exp desc");
        for (int lv = 0; lv <= 20; lv++) {
            int perk = lv >= 5 ? 1 : 0;
            rich.row(lv, lv * lv * 100, "富豪" + lv + "级", "升级到富豪" + lv + "级", lv / 5, lv > 0 ? 1 : 0,
                    lv >= 5 ? "C" + Math.min(lv / 5, 4) : "", lv >= 10 ? "H" + Math.min(lv / 5 - 1, 4) : "",
                    perk, lv >= 10 ? 1 : 0, lv >= 15 ? 1 : 0, perk, lv >= 10 ? 1 : 0, perk, perk);
            charm.row(lv, lv * lv * 200, "魅力" + lv + "级", lv > 0 ? 1 : 0);
            user.row(lv, lv * 50, "成长" + lv + "级");
        }
        Table guardian = table("guardianlevel", "level exp iconLevel reduction roomShow");
        for (int lv = 1; lv <= 10; lv++) {
            guardian.row(lv, lv * 1000, (lv - 1) / 3 + 1, lv, lv >= 5 ? 1 : 0);
        }
        table("guardiantask", "id type desc target award addAwards addAwardsId")
                .row("T1", 1, "开通守护", "1", "100", "", "")
                .row("T2", 2, "每日签到", "1", "10", "G1,1", "G1")
                .row("T3", 2, "连续签到7天", "7", "100", "G3,1", "G3");

        String[] cars = {"单车", "摩托", "跑车", "游艇"};
        String[] frames = {"星光", "花环", "皇冠", "龙翼"};
        String[] medals = {"新人", "土豪", "守护之星", "人气王"};
        Table car = table("carlist", "carid carname coinyear gifttype pictype valid starttime endtime alterdatetime");
        Table frame = table("avatarbox", "avatarboxid name price gifttype valid starttime endtime updatetime");
        Table medal = table("medal", "medalid medalname description updatedate");
        for (int i = 0; i < 4; i++) {
            car.row("C" + (i + 1), cars[i], 100 * (i + 1) * (i + 1), 0, 1, true, "", "", "2024-01-01 00:00:00");
            frame.row("H" + (i + 1), frames[i] + "头像框", 80 * (i + 1), 0, true, "", "", "2024-01-01 00:00:00");
            medal.row("M" + (i + 1), medals[i], "获得" + medals[i] + "称号", "2024-01-01 00:00:00");
        }
        table("roomtype", "id type weight").row(1, "交友", 4).row(2, "情感", 3).row(3, "娱乐", 2).row(4, "听歌", 1);
        table("voiceroombackground", "backgroundid name type updatetime")
                .row("BG1", "星空", 1, "2024-01-01 00:00:00").row("BG2", "海边", 1, "2024-01-01 00:00:00")
                .row("BG3", "樱花", 2, "2024-01-01 00:00:00");
        table("grabhatconfig", "hatId levelId name buffHatId buffValue buffAction imTips serverSwitch")
                .row("HAT1", 1, "铜帽", "HAT1B", "G1", 1, "{0}抢到了铜帽", 0)
                .row("HAT2", 2, "银帽", "HAT2B", "G3", 1, "{0}抢到了银帽", 0)
                .row("HAT3", 3, "金帽", "HAT3B", "G5", 3, "{0}抢到了金帽", 1);
        table("cutenumbermanager", "id cutenumber cutetypeid datatype endtime istimerange operatorloginname "
                + "sociatynumber starttime type updatetime")
                .row("1", "888888", "1", "1", "", "0", "admin", "", "", "1", "2024-01-01 00:00:00");
        table("cutenumber", "id icon").row("1", "cute_gold");
        table("broadcastmessage", "id zh_cn desc")
                .row("1", "恭喜{0}在{1}送出{2}", "送礼广播").row("2", "恭喜{0}升级为{1}", "升级广播")
                .row("4", "砸{1}锤获得{2}x{3}", "砸蛋排行").row("5", "敲{1}次金壶获得{2}x{3}", "砸蛋排行");
        // the room games (a result runs from 1 to value)
        table("recreationconfig", "id name value").row(1, "骰子", "6").row(2, "猜拳", "3");
        // 63/64: the charm or contribution (those of charm / rich level 5) from which a stranger's message is no greeting
        table("publicconfig", "id value desc")
                .row(11, "10000", "大额提现门槛").row(12, "50000", "最高提现金额").row(128, "100", "最低提现金额")
                .row(100, "1", "提现配置")
                .row(44, "0", "情侣房付费")
                .row(34, "0", "开播权限检查").row(39, "G1", "免费礼物").row(47, "0.1", "提现比例")
                .row(55, "0", "首页公告开关").row(63, "5000", "私信所需魅力值").row(64, "2500", "私信所需财富值")
                .row(72, "3&1", "广场页签").row(84, "1", "动态开关").row(135, "1", "公屏发言权限").row(88, "00:00;23:59", "视频时段")
                .row(136, "0", "寻友配置一").row(137, "0", "寻友配置二");
        Table content = table("contentcontrolconfig", "id value desc");
        for (int id = 1; id <= 10; id++) {
            content.row(id, 0, "内容开关" + id);
        }
        // the patrol manager is an official account too: the report notices' row is theirs
        table("officiallist", "userid").row("10000").row(PATROL_MANAGERS.iterator().next());
        table("patrolmanager", "userId").row(PATROL_MANAGERS.iterator().next());
        table("writelist", "userid").row("10000");
        table("redenveloperule", "channelhide versionhide").row("", "");
        table("topicconfig", "topicid content description weight joinCount momentCount updatetime")
                // joinCount and momentCount: counted when the table is read (counted)
                .row("1", "今日心情", "说说你今天的心情", 3, 0, 0, "2024-01-01 00:00:00")
                .row("2", "晒晒宠物", "你家的毛孩子", 2, 0, 0, "2024-01-01 00:00:00")
                .row("3", "深夜食堂", "夜宵吃什么", 1, 0, 0, "2024-01-01 00:00:00");
        table("surelivekeywords", "key level replace").row("傻瓜", 0, "**").row("赌博", 1, "");
        table("matchsensitiveregexp", "id androidvalue iosvalue desc").row("1", "1[3-9]\\d{9}", "", "手机号");
        table("antispamconfig", "id value").row(1, "0");
        // the broker application: 1 opens the status screen after applying (its param the notice),
        // 2 the time on mic it needs (off)
        table("matchmakerconfig", "type param tvalue").row(1, "审核结果将在3个工作日内通知您", "1").row(2, "10", "0");
        table("recharge", "id desc os type goldShell price addGoldShell firstAddGoldShell carPackage giftPackage "
                + "headFrame vip activityId goods validTime")
                .row("R1", "60钻石", "1", "1", "60", "6", "", "6", "", "", "", "", "", "R1", "")
                .row("R2", "300钻石", "1", "1", "300", "30", "30", "30", "", "", "", "", "", "R2", "")
                .row("R3", "980钻石", "1", "1", "980", "98", "120", "98", "", "", "", "", "", "R3", "")
                // the guard tiers the room's guard dialog offers (os 4, type 5), validTime in days
                .row("R11", "守护30天", "4", "5", "30天", "30", "", "", "", "", "", "", "", "R11", "30")
                .row("R12", "守护90天", "4", "5", "90天", "88", "", "", "", "", "", "", "", "R12", "90");
        table("musiclist", "id musicName singerName uploaderName fileSize downloadURL")
                .row("1", "晴天", "周杰伦", "官方", "4.2M", "http://api.app.example/app/music/1.mp3")
                .row("2", "小幸运", "田馥甄", "官方", "3.9M", "http://api.app.example/app/music/2.mp3");
        table("yinxiao", "id name fileName").row("1", "鼓掌", "clap").row("2", "欢呼", "cheer");
        table("channelinfo", "channelid version desc downloadurl forceupdate").row("official", "", "", "http://api.app.example/download/surelive.apk", 0);
        table("livesetup", "id identifymode needrealname").row(1, 1, false);
        table("behavior", "jobId operAction limit").row(1, "12,15||7", 10);
        table("roombanner", "id title type targetobject sharedsubtitle sharediconurl weight state isplatfrom "
                + "channelhide versionhide startdatetime enddatetime")
                .row(1, "新人福利", 1, "http://api.app.example/h5/welcome.html", "", "", 1, 1, 0, "", "", "", "");
        table("roomfriendbanner", "id title type targetobject sharedsubtitle sharediconurl isshare weight")
                .row(1, "交友指南", 1, "http://api.app.example/h5/guide.html", "", "", 0, 1);
        table("roomfriendsmallbanner", "id title type targetobject sharedsubtitle sharediconurl isshare rechargetype weight")
                .row(1, "首充礼包", 1, "", "", "", 0, 1, 1);
        table("roomdividedratemode", "id desc").row("1", "主持人50%").row("2", "主持人70%");
        table("roomlabel", "id name alterdatetime").row(1, "官方推荐", "2024-01-01 00:00:00");
        table("roomlabelmanager", "id userid labeid").row(1, "10000", 1);
        table("roomname", "id roomName").row(1, "快乐小屋").row(2, "深夜电台").row(3, "一起聊天吧");
        table("eggdisplayconfig", "id value").row(1, "1");
        table("randomname", "id part1 part2 part3").row(1, "小", "", "可爱").row(2, "兔子", "", "勇敢");
        table("randomthesaurus", "id content").row(1, "最近看过的电影").row(2, "最想去的城市").row(3, "童年的游戏");
        table("randommatchingtip", "id tips").row(1, "你好呀，很高兴认识你").row(2, "今天过得怎么样");
        table("randomgoodhead", "id").row("1");
        table("resultstatus", "code desc").row(0, "成功").row(1, "失败").row(2, "账号或密码错误")
                .row(6, "验证码错误").row(7, "该手机号已被绑定").row(RoomService.NOT_ALLOWED, "没有权限")
                .row(RoomService.BALANCE_TOO_LOW, "余额不足");
        table("testsubject", "subjectid title h5url").row("1", "性格测试", "http://api.app.example/h5/test.html");
        table("truewrods", "id question option")
                .row("1", "你最喜欢的季节是？", "春#夏#秋#冬").row("2", "周末更想做什么？", "宅家#出门");
        table("visitormodelconfig", "id value").row(1, 3);
        for (String empty : new String[]{"avatarboxconfig", "beroomwhitelist", "cproomwhitelist",
                "friendroomwritelist", "videowhitelist", "newhandpkg", "prizerule", "resourceversion", "videoroomsalaryconfig"}) {
            table(empty, "id");
        }
    }

    private Table table(String name, String keys) {
        Table table = new Table(keys);
        tables.put(name, table);
        return table;
    }

    @Override
    public void register(Backend backend) {
        for (Map.Entry<String, Table> entry : tables.entrySet()) {
            final Table table = entry.getValue();
            backend.dataVersions.put(entry.getKey(), VERSION);
            boolean channelTable = entry.getKey().equals("channelinfo");
            boolean topicTable = entry.getKey().equals("topicconfig");
            backend.http(PATH + entry.getKey(), call -> body(channelTable ? atVersion(table, channels(call.state()).version)
                    : topicTable ? counted(table, call.state()) : table));
        }
        // The installer of the asking channel, from the channel table.
        backend.http("/Api/GetDownloadUrl.do", call -> {
            Table channels = tables.get("channelinfo");
            Map<String, Object> apk = new LinkedHashMap<>();
            for (List<String> row : channels.values) {
                if (row.get(0).equals(call.param("channelId"))) {
                    apk.put("downloadUrl", row.get(channels.keys.indexOf("downloadurl")));
                }
            }
            return apk;
        });
        // The files of the music and sound-effect tables (the room's mixer carries no sound: a file holds its name).
        for (List<String> row : tables.get("musiclist").values) {
            backend.http("/app/music/" + row.get(0) + ".mp3", call -> row.get(1).getBytes(StandardCharsets.UTF_8));
        }
        for (List<String> row : tables.get("yinxiao").values) {
            backend.http("/app/yinxiao/" + row.get(2) + ".mp3", call -> row.get(1).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The channel table with every channel's version as the state holds it. */
    private static Table atVersion(Table channels, String version) {
        Table table = new Table(String.join(" ", channels.keys));
        for (List<String> row : channels.values) {
            List<String> cells = new ArrayList<>(row);
            cells.set(channels.keys.indexOf("version"), version);
            table.values.add(cells);
        }
        return table;
    }

    /** The topic table with each topic's counts (MomentService.topicStats) from the moments the state holds. */
    private static Table counted(Table topics, State state) {
        Table table = new Table(String.join(" ", topics.keys));
        for (List<String> row : topics.values) {
            com.belrevel.surelive.MomentProto2.TopicStats stats = MomentService.topicStats(state, row.get(0));
            List<String> cells = new ArrayList<>(row);
            cells.set(topics.keys.indexOf("joinCount"), String.valueOf(stats.getJoinCount()));
            cells.set(topics.keys.indexOf("momentCount"), String.valueOf(stats.getMomentCount()));
            table.values.add(cells);
        }
        return table;
    }

    private static Map<String, Object> body(Table table) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("keys", table.keys);
        body.put("values", table.values);
        return body;
    }
}
