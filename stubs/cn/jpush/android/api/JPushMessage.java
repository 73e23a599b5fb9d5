// Stand-in for JPush (cn.jpush.android.api): a tag or alias result (the app reads nothing of it).
package cn.jpush.android.api;

public class JPushMessage {
}
