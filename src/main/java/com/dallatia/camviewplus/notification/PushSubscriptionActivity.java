package com.dallatia.camviewplus.notification;

/**
 * The alarm types pushed by a device of a push type other than DallaTiaPush (Baidu, GCM, TUTK):
 * the same choice, kept the same way, as NotificationSubscriptionActivity.
 */
public class PushSubscriptionActivity extends NotificationSubscriptionActivity {
}
