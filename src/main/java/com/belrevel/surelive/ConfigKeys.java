/*
 * Shared constant pool holding numbered int codes, string keys for locally saved user values, and
 * a fixed list of report reason texts. Several ints share values across groups, such as INDEX_4
 * and STATE_4 both being 4 and CATEGORY_1 and OPTION_1 both being 1. A value alone therefore does
 * not tell which constant produced it.
 */
package com.belrevel.surelive;

public interface ConfigKeys {
    int INDEX_4 = 4;
    int INDEX_5 = 5;
    int INDEX_6 = 6;
    int STATE_MINUS_1 = -1;
    int STATE_1 = 1;

    int STATE_2 = 2;
    int STATE_3 = 3;
    int STATE_4 = 4;
    int STATE_5 = 5;
    int STATE_6 = 6;
    int STATE_7 = 7;
    int STATE_8 = 8;
    int STATE_9 = 9;
    int STATE_10 = 10;
    int STATE_11 = 11;
    int STATE_12 = 12;
    int STATE_13 = 13;
    int STATE_14 = 14;
    int STATE_15 = 15;
    int STATE_16 = 16;

    int MODE_1 = 1;
    int MODE_2 = 2;

    int TYPE_21 = 21;
    int TYPE_22 = 22;
    int TYPE_23 = 23;

    int CATEGORY_1 = 1;
    int TYPE_24 = 24;
    int TYPE_25 = 25;
    int TYPE_26 = 26;
    int OPTION_1 = 1;
    int OPTION_2 = 2;
    int OPTION_3 = 3;
    int OPTION_4 = 4;
    int CATEGORY_2 = 2;
    /**
     * CODE_5 sits among the 100–110 codes but has the value 5.
     */
    int CODE_100 = 100;
    int CODE_5 = 5;
    int CODE_101 = 101;
    int CODE_102 = 102;
    int CODE_103 = 103;
    int CODE_104 = 104;
    int CODE_105 = 105;
    int CODE_106 = 106;
    int CODE_107 = 107;
    int CODE_108 = 108;
    int CODE_109 = 109;
    int CODE_110 = 110;
    String GOLD_SHELL_KEY = "save_local_GoldShell";
    String RABBIT_COIN_KEY = "save_local_RabbitCoin";
    String FRIENDS_COUNT_KEY = "save_local_FriendsCount";
    String GUARD_COUNT_KEY = "save_local_guard_count";
    String LOVERS_COUNT_KEY = "save_local_MyLoversCount";
    String USER_NAME_KEY = "save_local_UserName";
    String FAMILY_ID_KEY = "save_family_id";
    String GUARDIAN_LEVEL_KEY = "save_local_guardian_level";
    String IS_GUARDIAN_KEY = "save_local_is_guardian";

    int INDEX_1 = 1;
    int INDEX_2 = 2;
    int INDEX_3 = 3;


    /**
     * Indexes follow the listed order. The array is a single shared instance, so a write to any
     * element is seen by every reader.
     */
    String[] REPORT_REASONS = {"政治敏感内容","色情暴力违规","诈骗垃圾消息","攻击他人恶意挑衅"};
}
