/*
 * Builds the list of hint steps for a screen and shows them in a new TutorialView over the
 * activity's content view, replacing any tutorial already shown. steps picks the page lists by
 * screen name, and pages joins them, in order, into one fresh list.
 */
package com.dallatia.camviewplus.help;


import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.tutorialview.TutorialView;
import com.dallatia.camviewplus.notification.NotificationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the help hints of a screen, named by its fragment tag, over an activity: its pages one
 * after another, in HelpSteps' order; the last step of a page leads to the next page.
 */
public class HelpGuide {
    public static void show(BaseActivity activity, String screen) {
        // Removing first keeps only one tutorial over the activity; the new one is then registered
        // so it can be removed the same way.
        activity.removeTutorialView();
        TutorialView tutorialView = new TutorialView(activity);
        tutorialView.show(activity.findViewById(android.R.id.content), steps(activity, screen));
        activity.setTutorialView(tutorialView);
    }

    private static List<HelpStep> steps(BaseActivity activity, String screen) {
        // String.valueOf turns a null screen into "null", which matches no case and so falls
        // through to the live screen's pages instead of throwing.
        switch (String.valueOf(screen)) {
            case "remote_playback":
                return pages(HelpSteps.playbackFirstSteps(), HelpSteps.playbackSecondSteps(), HelpSteps.playbackThirdSteps(),
                        HelpSteps.playbackFourthSteps(), HelpSteps.playbackFifthSteps(), HelpSteps.playbackSixthSteps());
            case "Notification":
                List<HelpStep> steps = pages(HelpSteps.notificationsFirstSteps(), HelpSteps.notificationsSingleStep(),
                        HelpSteps.notificationsSecondSteps());
                // The AI tab's pages follow while that tab is shown.
                if (((NotificationFragment) activity.getSupportFragmentManager().findFragmentByTag(screen)).isAiTabShown()) {
                    // Appended after the notification pages. The fragment is looked up by the same
                    // tag, so screen must be the tag that fragment was added with.
                    steps.addAll(pages(HelpSteps.aiFirstSteps(), HelpSteps.aiSecondSteps()));
                }
                return steps;
            case "DeviceList":
                // Returned as HelpSteps gives it, without copying.
                return HelpSteps.deviceFirstSteps();
            // Any other name, including "Live", shows the live screen's pages.
            default:
                return pages(HelpSteps.liveFirstSteps(), HelpSteps.liveSecondSteps(), HelpSteps.liveThirdSteps(),
                        HelpSteps.livePtzZoomSteps(), HelpSteps.liveFourthSteps(), HelpSteps.liveFifthSteps(),
                        HelpSteps.liveSixthSteps());
        }
    }

    @SafeVarargs
    private static List<HelpStep> pages(List<HelpStep>... pages) {
        // A fresh list each time, so appending to it, as the Notification case does, leaves the
        // lists from HelpSteps unchanged.
        List<HelpStep> steps = new ArrayList<>();
        for (List<HelpStep> page : pages) {
            steps.addAll(page);
        }
        return steps;
    }
}
