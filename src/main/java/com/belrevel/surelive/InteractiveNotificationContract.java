package com.belrevel.surelive;

/**
 * The interactive notifications (comments and likes on the user's moments): a page of one kind,
 * deleting one, clearing a kind. The model's requests are those of MessageSettingsContract.
 */
public class InteractiveNotificationContract {

    public interface NotificationView extends BaseView {

        /** A page of notifications, or null when the request failed. */
        void onNotificationListLoaded(NotificationResponses.NotificationListResponse response);

        void onNotificationDeleted(Object data);

        void onNotificationsCleared(Object data);
    }

    public interface Model extends MessageSettingsContract.MessageSettingsModel {
    }
}
