/*
 * Calls isImportantConversation on the given channel and discards the boolean it returns.
 */
package com.applovin.exoplayer2.m;

import android.app.NotificationChannel;

public final class q {
    public static void a(NotificationChannel notificationChannel) {
        notificationChannel.isImportantConversation();
    }
}
