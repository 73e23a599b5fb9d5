// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.platform.message): a status the receiver ignores.
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}
