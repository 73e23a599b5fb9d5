// Stand-in for the Vivo push SDK (com.vivo.push.model): a tapped notification (the app reads nothing of it).
package com.vivo.push.model;

public class UPSNotificationMessage {
}
