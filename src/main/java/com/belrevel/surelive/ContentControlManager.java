/*
 * Holds on/off switches keyed by config id, filled from a remote config list when the single
 * instance is first created. The constructor starts an asynchronous fetch on the io scheduler, and
 * its result goes to updateConfigs, which stores each entry in a shared static map.
 * isConfigEnabled reads that map, so until the fetch delivers or updateConfigs is called directly,
 * every lookup returns false.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.ContentControlConfig;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentControlManager {

    /**
     * 全局配置项开关
     */

    public static final String CATEGORY_1 = "1";

    public static final String CATEGORY_2 = "2";

    public static final String CATEGORY_3 = "3";

    public static final String CATEGORY_4 = "4";

    public static final String CATEGORY_5 = "5";

    public static final String CATEGORY_6 = "6";

    public static final String CATEGORY_7 = "7";

    public static final String CATEGORY_8 = "8";

    public static final String CATEGORY_9 = "9";

    public static final String CATEGORY_10 = "10";

    /**
     * Written from an io thread while callers read it, hence the synchronized wrapper; keys are
     * ids turned into strings, so CATEGORY_3 ("3") finds the config whose id is 3.
     */
    private static final Map<String, ContentControlConfig> configMap =
            Collections.synchronizedMap(new HashMap<String, ContentControlConfig>());

    private static ContentControlManager instance;

    /**
     * The first call here creates the instance, and creating it is what starts loading the
     * switches.
     */
    public static ContentControlManager getInstance() {

        if (instance == null) {
            synchronized (ContentControlManager.class) {
                if (instance == null) {
                    instance = new ContentControlManager();
                }
            }
        }

        return instance;
    }


    private ContentControlManager() {

        ConfigRepository.fetchContentControls()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResultObserver<List<ContentControlConfig>>() {

                    @Override
                    public void onResult(List<ContentControlConfig> contentControlConfigs) {
                        updateConfigs(contentControlConfigs);
                    }

                });
    }

    /**
     * Entries are added or replaced by id and never removed, so a config absent from a later list
     * keeps its earlier value; a null list throws on size().
     */
    public void updateConfigs(List<ContentControlConfig> contentControlConfigs) {

        Logger.e("updateContentControlConfig");

        for (int i = 0, len = contentControlConfigs.size(); i < len; i++) {

            ContentControlConfig contentControlConfig = contentControlConfigs.get(i);

            configMap.put(String.valueOf(contentControlConfig.getId()), contentControlConfig);
        }
    }


    public boolean isConfigEnabled(String contentControlConfigKey) {

        ContentControlConfig contentControlConfig = configMap.get(contentControlConfigKey);

        if (contentControlConfig == null) {
            return false;
        }

        Logger.e("contentControlConfig------------>" + contentControlConfig.toString());

        // Counts as enabled only when the value equals the active login-state constant; any other
        // value means off.
        return AppConstants3.LoginState.STATE_ACTIVE == contentControlConfig.getValue();
    }

}
