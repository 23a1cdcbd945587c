/*
 * Gives one shared ActionEventBus whose post forwards each event to greenrobot's default EventBus,
 * so subscribers registered there, such as LiveFragment.onActionEvent, receive it.
 */
package com.dallatia.camviewplus.eventbus;

import com.dallatia.camviewplus.model.data.ActionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts ActionEvents to their subscribers on the default EventBus.
 */
public class ActionEventBus {
    private static final ActionEventBus INSTANCE = new ActionEventBus();

    public static ActionEventBus getInstance() {
        return INSTANCE;
    }

    public void post(ActionEvent event) {
        EventBus.getDefault().post(event);
    }
}
