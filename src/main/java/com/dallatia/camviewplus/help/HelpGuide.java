package com.dallatia.camviewplus.help;

import android.view.ViewGroup;

import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.tutorialview.TutorialView;

import java.util.List;

/**
 * Shows the help hints of a screen, named by its fragment tag, over an activity.
 */
public class HelpGuide {
    public static void show(BaseActivity activity, String screen) {
        activity.removeTutorialView();
        TutorialView tutorialView = new TutorialView(activity);
        tutorialView.show((ViewGroup) activity.findViewById(android.R.id.content), steps(screen));
        activity.setTutorialView(tutorialView);
    }

    private static List<HelpStep> steps(String screen) {
        switch (String.valueOf(screen)) {
            case "remote_playback":
                return HelpSteps.playbackFirstSteps();
            case "Notification":
                return HelpSteps.notificationsFirstSteps();
            case "DeviceList":
                return HelpSteps.deviceFirstSteps();
            default:
                return HelpSteps.liveFirstSteps();
        }
    }
}
