// Stand-in for Umeng push's Meizu channel (org.android.agoo.mezu, a push service that cannot be had
// here): the Meizu receiver the channel extends.
package org.android.agoo.mezu;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;

public class MeizuPushReceiver extends MzPushMessageReceiver {
}
