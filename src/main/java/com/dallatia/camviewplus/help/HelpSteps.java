/*
 * Builds, for each help screen, a new list of HelpStep hints. Each hint gets two coordinates, a
 * string resource id and a width. Every method starts from default numbers and then overrides some
 * of them in an if/else-if chain keyed on the code returned by AppFileUtils.getLanguage(). Some
 * chains also test an application-id comparison. A few methods read ProductSelector.productConfig
 * flags to move hints or to leave one out. Nothing is cached between calls, so each call reflects
 * the current language and product configuration, and the order of the add calls fixes the order
 * of the returned list.
 */
package com.dallatia.camviewplus.help;

import android.text.Layout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.AppFileUtils;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import java.util.ArrayList;
import java.util.List;

// Positions of the help hints per screen. Some layouts differ for the partner build,
// which is detected by comparing the application id with the partner's id.
public class HelpSteps {
    /**
     * Language codes compared with AppFileUtils.getLanguage(). Because equals is called on these
     * constants, a null language matches none of them, and each method then falls to its defaults
     * or its final else branch.
     */
    private static final String languageEn = "en";
    private static final String languageDe = "de";
    private static final String languageZh = "zh";
    private static final String languageRu = "ru";
    private static final String languageFr = "fr";

    /**
     * Builds the first live-screen hints, which has seven or eight entries because step three is
     * added only when the product config uses favorite groups.
     */
    static List<HelpStep> liveFirstSteps() {
        List<HelpStep> helpSteps = new ArrayList<>();

        // These are the defaults for any language that matches no branch below. R_TOP is used by
        // both step one and step three, so those two hints share a row.
        int R_TOP = 120, R_LEFT = 540, L3_TOP = 414;
        int FC_LEFT = 550, FC_TOP = 470;
        int R2_LEFT = 352, R2_TOP = 650;
        int EDV_LEFT = 580, EDV_TOP = 882, EDV_RIGHT = 428, EDV_BOTTOM = 1040;
        int L_LEFT = 40, L2_TOP = 256, L2_WIDTH = 500;
        int GROUP_LEFT = 280;
        // Only the first matching branch runs. A German run takes this German branch even when the
        // id comparison inside it would also satisfy the English branch further down.
        if (languageZh.equals(AppFileUtils.getLanguage())) {
            L_LEFT = 50;
            EDV_LEFT = 550;
            FC_LEFT = 640;
            R_LEFT = 600;
            R2_TOP = 680;
        } else if (languageDe.equals(AppFileUtils.getLanguage())) {
            // Inside German, the id comparison picks one of two offset sets. When it matches,
            // FC_LEFT is 590 and GROUP_LEFT is 280 + 50 = 330. Otherwise R_LEFT becomes 530 and
            // FC_LEFT becomes 560.
            if ("com.example.viewer".equals("com.example.partner")) {
                FC_LEFT = 590;
                GROUP_LEFT += 50;
            } else {
                R_LEFT = 530;
                FC_LEFT = 560;
            }
        } else if ("com.example.viewer".equals("com.example.partner") && languageEn.equals(AppFileUtils.getLanguage())) {
            FC_LEFT = 630;
            R2_TOP = 680;
            // The change is relative to the default, so the group hint lands at 280 + 40 = 320.
            GROUP_LEFT += 40;
        } else if (languageFr.equals(AppFileUtils.getLanguage())) {
            EDV_LEFT = 550;
        }

        // Step two's width comes from L2_WIDTH. The other widths are literals, so resizing one of
        // those hints means editing its constructor call.
        HelpStep helpStep1 = new HelpStep(L_LEFT, R_TOP, R.string.HELP_LIVE_FIRST_ONE, 180);
        HelpStep helpStep2 = new HelpStep(GROUP_LEFT, L2_TOP, R.string.HELP_LIVE_FIRST_TWO, L2_WIDTH);
        HelpStep helpStep3 = new HelpStep(R_LEFT, R_TOP, R.string.HELP_LIVE_FIRST_THREE, 280);
        HelpStep helpStep4 = new HelpStep(40, L3_TOP, R.string.HELP_LIVE_FIRST_FOUR, 320);
        HelpStep helpStep5 = new HelpStep(FC_LEFT, FC_TOP, R.string.HELP_LIVE_FIRST_FIVE, 320);
        HelpStep helpStep6 = new HelpStep(R2_LEFT, R2_TOP, R.string.HELP_LIVE_FIRST_SIX, 320);
        HelpStep helpStep7 = new HelpStep(EDV_LEFT, EDV_TOP, R.string.HELP_LIVE_FIRST_SEVEN, 200);
        // EDV_RIGHT and EDV_BOTTOM, 428 and 1040, fill the coordinate slots of the last step.
        HelpStep helpStep8 = new HelpStep(EDV_RIGHT, EDV_BOTTOM, R.string.HELP_LIVE_FIRST_EIGHT, 280);

        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        // When favorite groups are off, steps four to eight each move one index down, so code that
        // indexes this list must not assume fixed positions.
        if (ProductSelector.productConfig.isUseFavoriteGroup()) {
            helpSteps.add(helpStep3);
        }
        helpSteps.add(helpStep4);
        helpSteps.add(helpStep5);
        helpSteps.add(helpStep6);
        helpSteps.add(helpStep7);
        helpSteps.add(helpStep8);

        // A fresh ArrayList is built on each call, so a caller can change it without affecting the
        // next call.
        return helpSteps;
    }

    /**
     * Second live screen, with exactly five steps. Only the coordinates change with language.
     */
    static List<HelpStep> liveSecondSteps() {
        int DIR_TOP = 1058, TEL_LEFT = 168, TEL_TOP = 818, TEL_WIDTH = 240;
        int DP_LEFT = 304, DP_TOP = 980, DP_WIDTH = 240;
        int TEXT_RIGHT = 500, TEXT_TOP = 738, TEXT_WIDTH = 240;
        int VOLUME_RIGHT = 560, VOLUME_TOP = 1050, VOLUME_WIDTH = 182;

        // For Chinese, the dial and phone hints move right by 20 and the volume hint by 40.
        if (languageZh.equals(AppFileUtils.getLanguage())) {
            DP_LEFT = 324;
            TEL_LEFT = 188;
            VOLUME_RIGHT = 600;
        } else if (languageDe.equals(AppFileUtils.getLanguage())) {
            VOLUME_RIGHT = 550;
            VOLUME_TOP = 1040;
        } else if ("com.example.viewer".equals("com.example.partner") && languageEn.equals(AppFileUtils.getLanguage())) {
            VOLUME_RIGHT = 590;
        }

        // Step one uses the literal left 56 and width 180 for every language. Only its top comes
        // from DIR_TOP.
        HelpStep helpStep1 = new HelpStep(56, DIR_TOP, R.string.HELP_LIVE_SECOND_ONE, 180);
        HelpStep helpStep2 = new HelpStep(TEL_LEFT, TEL_TOP, R.string.HELP_LIVE_SECOND_TWO, TEL_WIDTH);
        HelpStep helpStep3 = new HelpStep(DP_LEFT, DP_TOP, R.string.HELP_LIVE_SECOND_THREE, DP_WIDTH);
        HelpStep helpStep4 = new HelpStep(TEXT_RIGHT, TEXT_TOP, R.string.HELP_LIVE_SECOND_FOUR, TEXT_WIDTH);
        HelpStep helpStep5 = new HelpStep(VOLUME_RIGHT, VOLUME_TOP, R.string.HELP_LIVE_SECOND_FIVE, VOLUME_WIDTH);


        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        helpSteps.add(helpStep3);
        helpSteps.add(helpStep4);
        helpSteps.add(helpStep5);
        return helpSteps;
    }

    /**
     * Third live screen, with exactly seven steps. Only F_RIGHT and REC_LEFT change with language.
     */
    static List<HelpStep> liveThirdSteps() {
        int PTZ_LEFT = 106, PTZ_TOP = 260, PTZ_WIDTH = 120;
        int G_LEFT = 340, G_TOP = 270, G_WIDTH = 200;
        int REC_LEFT = 290, REC_TOP = 428, REC_WIDTH = 360;
        int L_LEFT = 116, L_TOP = 116, L_WIDTH = 230;
        int EDV_LEFT = 430, EDV_RIGHT = 576, EDV_WIDTH = 180;
        int F_RIGHT = 602, F_TOP = 774, F_WIDTH = 282;
        int INFO_RIGHT = 592, INFO_TOP = 1024, INFO_WIDTH = 282;

        // F_RIGHT ends at 642 for Chinese, 632 for German, 580 for French and 602 for any other
        // language. German also moves REC_LEFT from 290 to 250.
        if (languageZh.equals(AppFileUtils.getLanguage())) {
            F_RIGHT = 642;
        } else if (languageDe.equals(AppFileUtils.getLanguage())) {
            F_RIGHT = 632;
            REC_LEFT = 250;
        } else if (languageFr.equals(AppFileUtils.getLanguage())) {
            F_RIGHT = 580;
        }

        HelpStep helpStep1 = new HelpStep(L_LEFT, L_TOP, R.string.HELP_LIVE_THIRD_ONE, L_WIDTH);
        HelpStep helpStep2 = new HelpStep(PTZ_LEFT, PTZ_TOP, R.string.HELP_LIVE_THIRD_TWO, PTZ_WIDTH);
        HelpStep helpStep3 = new HelpStep(G_LEFT, G_TOP, R.string.HELP_LIVE_THIRD_THREE, G_WIDTH);
        HelpStep helpStep4 = new HelpStep(REC_LEFT, REC_TOP, R.string.HELP_LIVE_THIRD_FOUR, REC_WIDTH);
        // This step receives EDV_LEFT 430 as its first coordinate and EDV_RIGHT 576 as its second.
        HelpStep helpStep5 = new HelpStep(EDV_LEFT, EDV_RIGHT, R.string.HELP_LIVE_THIRD_FIVE, EDV_WIDTH);
        HelpStep helpStep6 = new HelpStep(F_RIGHT, F_TOP, R.string.HELP_LIVE_THIRD_SIX, F_WIDTH);
        HelpStep helpStep7 = new HelpStep(INFO_RIGHT, INFO_TOP, R.string.HELP_LIVE_THIRD_SEVEN, INFO_WIDTH);

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        helpSteps.add(helpStep3);
        helpSteps.add(helpStep4);
        helpSteps.add(helpStep5);
        helpSteps.add(helpStep6);
        helpSteps.add(helpStep7);
        return helpSteps;
    }

    /**
     * PTZ zoom hints, with three fixed steps and no language or product branches. It shares the
     * string ids HELP_LIVE_THIRD_ONE and HELP_PLAYBACK_THIRD_FIVE with other screens, so editing
     * those strings changes both screens.
     */
    static List<HelpStep> livePtzZoomSteps() {
        int L_LEFT = 15, L_TOP = 260, L_WIDTH = 230;
        int ZOOM_LEFT = 330, ZOOM_TOP = 260, ZOOM_WIDTH = 230;
        int ALARM_LEFT = 320, ALARM_TOP = 425, ALARM_WIDTH = 230;

        HelpStep helpStep1 = new HelpStep(L_LEFT, L_TOP, R.string.HELP_LIVE_THIRD_ONE, L_WIDTH);
        HelpStep helpStep2 = new HelpStep(ZOOM_LEFT, ZOOM_TOP, R.string.LIVE_PTZ_ZOOM, ZOOM_WIDTH);
        HelpStep helpStep3 = new HelpStep(ALARM_LEFT, ALARM_TOP, R.string.HELP_PLAYBACK_THIRD_FIVE, ALARM_WIDTH);

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        helpSteps.add(helpStep3);
        return helpSteps;
    }

    /**
     * Fourth live screen, with exactly four steps.
     */
    static List<HelpStep> liveFourthSteps() {
        int PLAY_LEFT = 128, PLAY_BOTTOM = 838, PLAY_WIDTH = 240;
        int SNAP_LEFT = 322, SNAP_BOTTOM = 1078, SNAP_WIDTH = 240;
        int VOD_LEFT = 428, VOD_BOTTOM = 926, VOD_WIDTH = 240;
        int PLAYBACK_RIGHT = 570, PLAYBACK_BOTTOM = 758, PLAYBACK_WIDTH = 180;
        // Chinese shifts the first three left values by 30 each and moves PLAYBACK_RIGHT to 620.
        // German moves only PLAYBACK_RIGHT, to 600.
        if (languageZh.equals(AppFileUtils.getLanguage())) {
            PLAY_LEFT = 158;
            SNAP_LEFT = 352;
            VOD_LEFT = 458;
            PLAYBACK_RIGHT = 620;
        } else if (languageDe.equals(AppFileUtils.getLanguage())) {
            PLAYBACK_RIGHT = 600;
        }

        HelpStep helpStep1 = new HelpStep(PLAY_LEFT, PLAY_BOTTOM, R.string.HELP_LIVE_FOURTH_ONE, PLAY_WIDTH);
        HelpStep helpStep2 = new HelpStep(SNAP_LEFT, SNAP_BOTTOM, R.string.HELP_LIVE_FOURTH_TWO, SNAP_WIDTH);
        HelpStep helpStep3 = new HelpStep(VOD_LEFT, VOD_BOTTOM, R.string.HELP_LIVE_FOURTH_THREE, VOD_WIDTH);
        HelpStep helpStep4 = new HelpStep(PLAYBACK_RIGHT, PLAYBACK_BOTTOM, R.string.HELP_LIVE_FOURTH_FOUR, PLAYBACK_WIDTH);

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        helpSteps.add(helpStep3);
        helpSteps.add(helpStep4);
        return helpSteps;
    }

    /**
     * Fifth live screen, with six steps. The positions of the first three depend on
     * isOnlyShowPtzAdjust.
     */
    static List<HelpStep> liveFifthSteps() {
        // PTZ_LEFT, SCREEN_LEFT, SCREEN_TOP and VIDEO_LEFT start without a value. Both branches of
        // the product test below assign all four, which Java's definite-assignment rule requires
        // before the constructors read them.
        int PTZ_LEFT, PTZ_TOP = 314, PTZ_WIDTH = 220;
        int SCREEN_LEFT, SCREEN_TOP, SCREEN_WIDTH = 240;
        int VIDEO_LEFT, VIDEO_TOP = 314, VIDEO_WIDTH = 240;
        int EDV_LEFT = 428, EDV_TOP = 156, EDV_WIDTH = 240;
        int ZOOM_LEFT = 574, ZOOM_TOP = 316, ZOOM_WIDTH = 240;
        int BACK_RIGHT = 620, BACK_TOP = 758, BACK_WIDTH = 240;
        // The language adjustments run before the product test, so that test can overwrite them.
        if (languageDe.equals(AppFileUtils.getLanguage())) {
            BACK_RIGHT = 560;
        } else if (languageRu.equals(AppFileUtils.getLanguage())) {
            VIDEO_TOP = 294;
        }

        // The else branch reassigns PTZ_TOP and VIDEO_TOP. For Russian with the flag false,
        // VIDEO_TOP goes 314, then 294, then 930. Only with the flag true does the Russian 294
        // reach the hint.
        if (ProductSelector.productConfig.isOnlyShowPtzAdjust()) {
            PTZ_LEFT = 150;
            SCREEN_LEFT = 360;
            SCREEN_TOP = 154;
            VIDEO_LEFT = 510;
        } else {
            // In this layout the PTZ hint drops from top 314 to 758, and the video hint drops to
            // 930.
            PTZ_LEFT = 10;
            PTZ_TOP = 758;
            SCREEN_LEFT = 155;
            SCREEN_TOP = 314;
            VIDEO_LEFT = 270;
            VIDEO_TOP = 930;
        }

        HelpStep helpStep1 = new HelpStep(PTZ_LEFT, PTZ_TOP, R.string.HELP_LIVE_FIFTH_PTZ_CONTROL, PTZ_WIDTH);
        HelpStep helpStep2 = new HelpStep(SCREEN_LEFT, SCREEN_TOP, R.string.HELP_LIVE_FIFTH_TWO, SCREEN_WIDTH);
        HelpStep helpStep3 = new HelpStep(VIDEO_LEFT, VIDEO_TOP, R.string.HELP_LIVE_FIFTH_THREE, VIDEO_WIDTH);
        HelpStep helpStep4 = new HelpStep(EDV_LEFT, EDV_TOP, R.string.HELP_LIVE_FIFTH_FOUR, EDV_WIDTH);
        HelpStep helpStep5 = new HelpStep(ZOOM_LEFT, ZOOM_TOP, R.string.HELP_LIVE_FIFTH_FIVE, ZOOM_WIDTH);
        HelpStep helpStep6 = new HelpStep(BACK_RIGHT, BACK_TOP, R.string.HELP_LIVE_FIFTH_SIX, BACK_WIDTH);


        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        helpSteps.add(helpStep3);
        helpSteps.add(helpStep4);
        helpSteps.add(helpStep5);
        helpSteps.add(helpStep6);
        return helpSteps;
    }

    /**
     * Sixth live screen, with exactly two steps: speech, then PTZ. The locals are named helpStep1
     * and helpStep3, but the list holds two entries.
     */
    static List<HelpStep> liveSixthSteps() {
        int SPEECH_LEFT = 400, SPEECH_TOP = 222, SPEECH_WIDTH = 320;
        int PTZ_LEFT = 234, PTZ_TOP = 770, PTZ_WIDTH = 500;
        HelpStep helpStep1 = new HelpStep(SPEECH_LEFT, SPEECH_TOP, R.string.HELP_LIVE_SIXTH_ONE, SPEECH_WIDTH);
        HelpStep helpStep3 = new HelpStep(PTZ_LEFT, PTZ_TOP, R.string.HELP_LIVE_SIXTH_THREE, PTZ_WIDTH);

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep3);
        return helpSteps;
    }

    /**
     * First playback screen, with three or four steps. Step three is added only when playback
     * thumbnails are used.
     */
    static List<HelpStep> playbackFirstSteps() {

        int R_TOP = 168, R_LEFT = 606, L2_TOP = 304, L2_WIDTH = 500;
        int L_LEFT = 24, L3_LEFT = 72, L3_TOP = 736, L3_WIDTH = 320;
        int GROUP_LEFT = 280;
        // Chinese moves R_LEFT to 646 and L3_LEFT to 72 + 20 = 92.
        if (languageZh.equals(AppFileUtils.getLanguage())) {
            R_LEFT = 646;
            L3_LEFT += 20;
        } else if (languageDe.equals(AppFileUtils.getLanguage())) {
            // For German, an id match moves GROUP_LEFT to 280 + 60 = 340. Otherwise R_LEFT drops
            // to 576.
            if ("com.example.viewer".equals("com.example.partner")) {
                GROUP_LEFT += 60;
            } else {
                R_LEFT = 576;
            }
        } else if ("com.example.viewer".equals("com.example.partner") && languageEn.equals(AppFileUtils.getLanguage())) {
            GROUP_LEFT += 50;
        }


        // Step one pairs L_LEFT 24 with R_TOP 168, so it shares its row with step three, which
        // uses R_LEFT.
        HelpStep helpStep1 = new HelpStep(L_LEFT, R_TOP, R.string.HELP_PLAYBACK_FIRST_ONE, 208);
        HelpStep helpStep2 = new HelpStep(GROUP_LEFT, L2_TOP, R.string.HELP_PLAYBACK_FIRST_TWO, L2_WIDTH);
        HelpStep helpStep3 = new HelpStep(R_LEFT, R_TOP, R.string.HELP_PLAYBACK_FIRST_THREE, 280);
        HelpStep helpStep4 = new HelpStep(L3_LEFT, L3_TOP, R.string.HELP_PLAYBACK_FIRST_FOUR, L3_WIDTH);

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        // Without thumbnails the list is steps one, two and four, so the last hint is at index 2
        // instead of 3.
        if (ProductSelector.productConfig.isUsePlaybackThumbnail()) {
            helpSteps.add(helpStep3);
        }
        helpSteps.add(helpStep4);

        return helpSteps;
    }

    /**
     * Second playback screen, with exactly five steps. Chinese moves R4_RIGHT to 494, and German
     * moves ARROW_RIGHT to 600.
     */
    static List<HelpStep> playbackSecondSteps() {
        int R_TOP = 758, L_LEFT = 40, L_WIDTH = 180;
        int R2_LEFT = 208, R2_TOP = 248, R2_WIDTH = 240;
        int R3_LEFT = 352, R3_TOP = 876, R3_WIDTH = 240;
        int R4_TOP = 364, R4_RIGHT = 484, R4_WIDTH = 240;
        int ARROW_RIGHT = 630, ARROW_TOP = 768, ARROW_WIDTH = 180;

        if (languageZh.equals(AppFileUtils.getLanguage())) {
            R4_RIGHT = 494;
        } else if (languageDe.equals(AppFileUtils.getLanguage())) {
            ARROW_RIGHT = 600;
        }

        // Step one pairs L_LEFT 40 with R_TOP 758.
        HelpStep helpStep1 = new HelpStep(L_LEFT, R_TOP, R.string.HELP_PLAYBACK_SECOND_ONE, L_WIDTH);
        HelpStep helpStep2 = new HelpStep(R2_LEFT, R2_TOP, R.string.HELP_PLAYBACK_SECOND_TWO, R2_WIDTH);
        HelpStep helpStep3 = new HelpStep(R3_LEFT, R3_TOP, R.string.HELP_PLAYBACK_SECOND_THREE, R3_WIDTH);
        HelpStep helpStep4 = new HelpStep(R4_RIGHT, R4_TOP, R.string.HELP_PLAYBACK_SECOND_FOUR, R4_WIDTH);
        HelpStep helpStep5 = new HelpStep(ARROW_RIGHT, ARROW_TOP, R.string.HELP_PLAYBACK_SECOND_FIVE, ARROW_WIDTH);

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        helpSteps.add(helpStep3);
        helpSteps.add(helpStep4);
        helpSteps.add(helpStep5);
        return helpSteps;
    }

    /**
     * Third playback screen, with five steps. Only Chinese has adjustments: CALENDAR_LEFT moves to
     * 56 and FILTER_LEFT to 334.
     */
    static List<HelpStep> playbackThirdSteps() {
        int CALENDAR_LEFT = 36, CALENDAR_TOP = 974, CALENDAR_WIDTH = 180;
        int EVENT_LEFT = 188, EVENT_TOP = 734, EVENT_WIDTH = 240;
        int FILTER_LEFT = 324, FILTER_TOP = 894, FILTER_WIDTH = 240;
        int MAP_RIGHT = 504, MAP_TOP = 654, MAP_WIDTH = 240;
        int TIMELINE_RIGHT = 624, TIMELINE_TOP = 974, TIMELINE_WIDTH = 180;
        if (languageZh.equals(AppFileUtils.getLanguage())) {
            CALENDAR_LEFT = 56;
            FILTER_LEFT = 334;
        }

        HelpStep helpStep1 = new HelpStep(CALENDAR_LEFT, CALENDAR_TOP, R.string.HELP_PLAYBACK_THIRD_ONE, CALENDAR_WIDTH);
        HelpStep helpStep2 = new HelpStep(EVENT_LEFT, EVENT_TOP, R.string.HELP_PLAYBACK_THIRD_TWO, EVENT_WIDTH);
        HelpStep helpStep3 = new HelpStep(FILTER_LEFT, FILTER_TOP, R.string.HELP_PLAYBACK_THIRD_THREE, FILTER_WIDTH);
        HelpStep helpStep4 = new HelpStep(MAP_RIGHT, MAP_TOP, R.string.HELP_PLAYBACK_THIRD_FOUR, MAP_WIDTH);
        HelpStep helpStep5 = new HelpStep(TIMELINE_RIGHT, TIMELINE_TOP, R.string.HELP_PLAYBACK_THIRD_FIVE, TIMELINE_WIDTH);

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        helpSteps.add(helpStep3);
        helpSteps.add(helpStep4);
        helpSteps.add(helpStep5);
        return helpSteps;
    }

    /**
     * Fourth playback screen, with five or six steps. The last step is added only when PIR
     * playback is enabled.
     */
    static List<HelpStep> playbackFourthSteps() {
        int TOUR_LEFT = 18, TOUR_TOP = 872, TOUR_WIDTH = 168;
        int PLAY_LEFT = 150, PLAY_TOP = 632, PLAY_WIDTH = 240;
        int PAUSE_LEFT = 266, PAUSE_TOP = 732, PAUSE_WIDTH = 182;
        int STOP_LEFT = 364, STOP_TOP = 868, STOP_WIDTH = 182;
        // EDV_TOP evaluates to 746 - 156 = 590.
        int EDV_RIGHT = 530, EDV_TOP = 746 - 156, EDV_WIDTH = 240;
        int SCREEN_RIGHT = 680, SCREEN_TOP = 872, SCREEN_WIDTH = 168;

        // Chinese shifts play, pause and stop right by 20, 20 and 40.
        if (languageZh.equals(AppFileUtils.getLanguage())) {
            PLAY_LEFT = 170;
            PAUSE_LEFT = 286;
            STOP_LEFT = 404;
        }

        HelpStep helpStep1 = new HelpStep(TOUR_LEFT, TOUR_TOP, R.string.HELP_PLAYBACK_FOURTH_ONE, TOUR_WIDTH);
        HelpStep helpStep2 = new HelpStep(PLAY_LEFT, PLAY_TOP, R.string.HELP_PLAYBACK_FOURTH_TWO, PLAY_WIDTH);
        // In this list, position and string-id suffix differ: the third entry shows
        // HELP_PLAYBACK_FOURTH_FIVE and the fifth shows HELP_PLAYBACK_FOURTH_THREE. Sorting steps
        // by id name would change what each position says.
        HelpStep helpStep3 = new HelpStep(PAUSE_LEFT, PAUSE_TOP, R.string.HELP_PLAYBACK_FOURTH_FIVE, PAUSE_WIDTH);
        HelpStep helpStep4 = new HelpStep(STOP_LEFT, STOP_TOP, R.string.HELP_PLAYBACK_FOURTH_FOUR, STOP_WIDTH);
        HelpStep helpStep5 = new HelpStep(EDV_RIGHT, EDV_TOP, R.string.HELP_PLAYBACK_FOURTH_THREE, EDV_WIDTH);
        HelpStep helpStep6 = new HelpStep(SCREEN_RIGHT, SCREEN_TOP, R.string.HELP_PLAYBACK_FOURTH_SIX, SCREEN_WIDTH);

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        helpSteps.add(helpStep3);
        helpSteps.add(helpStep4);
        helpSteps.add(helpStep5);
        // Without PIR the screen hint is dropped, and the list ends at the EDV step.
        if (ProductSelector.productConfig.isUsePlaybackPir()) {
            helpSteps.add(helpStep6);
        }
        return helpSteps;
    }

    /**
     * Fifth playback screen, with exactly five steps.
     */
    static List<HelpStep> playbackFifthSteps() {
        int SOUND_LEFT = 40, SOUND_TOP = 360, SOUND_WIDTH = 320;
        int SPEED_RIGHT = 500, SPEED_TOP = 362, SPEED_WIDTH = 320;
        int TIMELINE_LEFT = 248, TIMELINE_TOP = 688, TIMELINE_WIDTH = 368;
        int PTZ_RIGHT = 348, PTZ_TOP = 1040, PTZ_WIDTH = 360;
        // BACK_TOP evaluates to 1040 - 158 = 882.
        int BACK_RIGHT = 450, BACK_TOP = 1040 - 158, BACK_WIDTH = 320;

        // SPEED_RIGHT ends at 574 for Chinese and keeps 500 for German. Every other code,
        // including null, gets 534 through the negated German test. BACK_RIGHT changes only for
        // Chinese, to 500.
        if (languageZh.equals(AppFileUtils.getLanguage())) {
            SPEED_RIGHT = 574;
            BACK_RIGHT = 500;
        } else if (!languageDe.equals(AppFileUtils.getLanguage())) {
            SPEED_RIGHT = 534;
        }

        HelpStep helpStep1 = new HelpStep(SOUND_LEFT, SOUND_TOP, R.string.HELP_PLAYBACK_FIFTH_ONE, SOUND_WIDTH);
        HelpStep helpStep2 = new HelpStep(SPEED_RIGHT, SPEED_TOP, R.string.HELP_PLAYBACK_FIFTH_TWO, SPEED_WIDTH);
        HelpStep helpStep3 = new HelpStep(TIMELINE_LEFT, TIMELINE_TOP, R.string.HELP_PLAYBACK_FIFTH_THREE, TIMELINE_WIDTH);
        HelpStep helpStep4 = new HelpStep(BACK_RIGHT, BACK_TOP, R.string.HELP_PLAYBACK_FIFTH_FOUR, BACK_WIDTH);
        // The PTZ step is added last, even though its coordinates are declared before BACK's.
        HelpStep helpStep5 = new HelpStep(PTZ_RIGHT, PTZ_TOP, R.string.HELP_PLAYBACK_FIFTH_FIVE, PTZ_WIDTH);

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        helpSteps.add(helpStep3);
        helpSteps.add(helpStep4);
        helpSteps.add(helpStep5);
        return helpSteps;
    }

    /**
     * Sixth playback screen, with exactly five steps.
     */
    static List<HelpStep> playbackSixthSteps() {
        int PTZ_CONTROL_LEFT = 110, PTZ_CONTROL_TOP = 1134, PTZ_CONTROL_WIDTH = 320;
        int SPEED_RIGHT = 554, SPEED_TOP = 464, SPEED_WIDTH = 280;
        int EDV_RIGHT = 230, EDV_TOP = 778, EDV_WIDTH = 310;
        int ZOOM_LEFT = 40, ZOOM_TOP = 320, ZOOM_WIDTH = 380;
        int BACK_RIGHT = 446, BACK_TOP = 1044, BACK_WIDTH = 272;

        // Only one branch applies. Chinese sets SPEED_RIGHT to 624. English with the id match
        // moves only EDV_RIGHT, to 310. French sets SPEED_RIGHT to 520.
        if (languageZh.equals(AppFileUtils.getLanguage())) {
            SPEED_RIGHT = 624;
        } else if ("com.example.viewer".equals("com.example.partner") && languageEn.equals(AppFileUtils.getLanguage())) {
            EDV_RIGHT = 310;
        } else if (languageDe.equals(AppFileUtils.getLanguage())) {
            // For German, an id match sets EDV_RIGHT 300 and SPEED_RIGHT 504. Otherwise
            // SPEED_RIGHT becomes 524 and EDV_RIGHT stays 230.
            if ("com.example.viewer".equals("com.example.partner")) {
                EDV_RIGHT = 300;
                SPEED_RIGHT = 504;
            } else {
                SPEED_RIGHT = 524;
            }
        } else if (languageFr.equals(AppFileUtils.getLanguage())) {
            SPEED_RIGHT = 520;
        }

        // The list order is zoom, speed, EDV, back, PTZ. The string suffixes run ONE, TWO, FOUR,
        // FIVE, THREE, so each position depends on these constructor calls rather than on the id
        // names.
        HelpStep helpStep1 = new HelpStep(ZOOM_LEFT, ZOOM_TOP, R.string.HELP_PLAYBACK_SIXTH_ONE, ZOOM_WIDTH);
        HelpStep helpStep2 = new HelpStep(SPEED_RIGHT, SPEED_TOP, R.string.HELP_PLAYBACK_SIXTH_TWO, SPEED_WIDTH);
        HelpStep helpStep3 = new HelpStep(EDV_RIGHT, EDV_TOP, R.string.HELP_PLAYBACK_SIXTH_FOUR, EDV_WIDTH);
        HelpStep helpStep4 = new HelpStep(BACK_RIGHT, BACK_TOP, R.string.HELP_PLAYBACK_SIXTH_FIVE, BACK_WIDTH);
        HelpStep helpStep5 = new HelpStep(PTZ_CONTROL_LEFT, PTZ_CONTROL_TOP, R.string.HELP_PLAYBACK_SIXTH_THREE, PTZ_CONTROL_WIDTH);

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        helpSteps.add(helpStep3);
        helpSteps.add(helpStep4);
        helpSteps.add(helpStep5);
        return helpSteps;
    }

    /**
     * First file screen, with exactly five steps.
     */
    static List<HelpStep> fileFirstSteps() {

        int THUMB_LEFT = 82, THUMB_WIDTH = 320, THUMB_TOP = 348;
        int SELECT_RIGHT = 556, SELECT_TOP = 220, SELECT_WIDTH = 360;
        int FILE_LEFT = 140, FILE_TOP = 858, FILE_WIDTH = 240;
        int SHARE_LEFT = 334, SHARE_TOP = 1018, SHARE_WIDTH = 240;
        int DOWNLOAD_RIGHT = 504, DOWNLOAD_TOP = 778, DOWNLOAD_WIDTH = 240;

        // Chinese moves SELECT_RIGHT to 606, SHARE_LEFT to 344 and FILE_LEFT to 170.
        if (languageZh.equals(AppFileUtils.getLanguage())) {
            SELECT_RIGHT = 606;
            SHARE_LEFT = 344;
            FILE_LEFT = 170;
        }

        HelpStep helpStep1 = new HelpStep(THUMB_LEFT, THUMB_TOP, R.string.HELP_FILE_FIRST_ONE, THUMB_WIDTH);
        HelpStep helpStep2 = new HelpStep(SELECT_RIGHT, SELECT_TOP, R.string.HELP_FILE_FIRST_TWO, SELECT_WIDTH);
        HelpStep helpStep3 = new HelpStep(FILE_LEFT, FILE_TOP, R.string.HELP_FILE_FIRST_THREE, FILE_WIDTH);
        HelpStep helpStep4 = new HelpStep(SHARE_LEFT, SHARE_TOP, R.string.HELP_FILE_FIRST_FOUR, SHARE_WIDTH);
        HelpStep helpStep5 = new HelpStep(DOWNLOAD_RIGHT, DOWNLOAD_TOP, R.string.HELP_FILE_FIRST_FIVE, DOWNLOAD_WIDTH);

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        helpSteps.add(helpStep3);
        helpSteps.add(helpStep4);
        helpSteps.add(helpStep5);
        return helpSteps;
    }

    /**
     * Second file screen, with seven fixed steps and no language or product branches.
     */
    static List<HelpStep> fileSecondSteps() {
        int SELECT_ALL_LEFT = 46, SELECT_ALL_TOP = 432, SELECT_ALL_WIDTH = 180;
        int ALL_FILES_LEFT = 250, ALL_FILES_TOP = 248, ALL_FILES_WIDTH = 240;
        int FILE_LEFT = 436, FILE_TOP = 408, FILE_WIDTH = 240;
        int DELETE_RIGHT = 624, DELETE_TOP = 282, DELETE_WIDTH = 180;
        int REMOTE_LEFT = 222, REMOTE_TOP = 730, REMOTE_WIDTH = 320;
        int SHARE_LEFT = 154, SHARE_TOP = 1040, SHARE_WIDTH = 240;
        int CLOUD_RIGHT = 536, CLOUD_TOP = 1040, CLOUD_WIDTH = 240;

        HelpStep helpStep1 = new HelpStep(SELECT_ALL_LEFT, SELECT_ALL_TOP, R.string.HELP_FILE_SECOND_ONE, SELECT_ALL_WIDTH);
        HelpStep helpStep2 = new HelpStep(ALL_FILES_LEFT, ALL_FILES_TOP, R.string.HELP_FILE_SECOND_TWO, ALL_FILES_WIDTH);
        HelpStep helpStep3 = new HelpStep(FILE_LEFT, FILE_TOP, R.string.HELP_FILE_SECOND_THREE, FILE_WIDTH);
        HelpStep helpStep4 = new HelpStep(DELETE_RIGHT, DELETE_TOP, R.string.HELP_FILE_SECOND_FOUR, DELETE_WIDTH);
        HelpStep helpStep5 = new HelpStep(REMOTE_LEFT, REMOTE_TOP, R.string.HELP_FILE_SECOND_FIVE, REMOTE_WIDTH);
        // Alignment is set on the object after construction and before it is added. The other
        // steps keep whatever HelpStep uses when the field is not set.
        helpStep5.alignment = Layout.Alignment.ALIGN_CENTER;
        HelpStep helpStep6 = new HelpStep(SHARE_LEFT, SHARE_TOP, R.string.HELP_FILE_SECOND_SIX, SHARE_WIDTH);
        HelpStep helpStep7 = new HelpStep(CLOUD_RIGHT, CLOUD_TOP, R.string.HELP_FILE_SECOND_SEVEN, CLOUD_WIDTH);

        List<HelpStep> steps = new ArrayList<>();
        steps.add(helpStep1);
        steps.add(helpStep2);
        steps.add(helpStep3);
        steps.add(helpStep4);
        steps.add(helpStep5);
        steps.add(helpStep6);
        steps.add(helpStep7);

        return steps;
    }

    /**
     * Device screen, with exactly nine steps. It has the largest per-language table in this class.
     */
    static List<HelpStep> deviceFirstSteps() {
        int R1_LEFT = 24, R1_TOP = 168, R1_WIDTH = 208;
        int R2_LEFT = 450, R2_TOP = 42, R2_WIDTH = 240;
        int R3_LEFT = 486, R3_TOP = 262, R3_WIDTH = 270;
        int R4_LEFT = 343, R4_TOP = 1040, R4_WIDTH = 208;
        int R5_LEFT = 50, R5_TOP = 723, R5_WIDTH = 208;
        // R6_LEFT has no initializer. Every branch of the chain below assigns it, including the
        // final else and both German sub-branches, so a new branch that omits it fails to compile.
        int R6_LEFT, R6_TOP = 872, R6_WIDTH = 240;
        int R7_LEFT = 442, R7_TOP = 870, R7_WIDTH = 208;
        int R8_LEFT = 24, R8_TOP = 268, R8_WIDTH = 240;
        int R9_LEFT = 555, R9_TOP = 724, R9_WIDTH = 208;


        // Chinese values. R8_TOP moves down to 323, and R3_LEFT keeps its default of 486.
        if (languageZh.equals(AppFileUtils.getLanguage())) {
            R4_LEFT = 352;
            R5_LEFT = 40;
            R6_LEFT = 190;
            R8_TOP = 323;
            R2_LEFT = 454;
            R9_LEFT = 535;
            R7_LEFT = 460;
        } else if (languageDe.equals(AppFileUtils.getLanguage())) {
            // For German, an id match gives R8_TOP 260 and R3_LEFT 535. Otherwise R2_LEFT becomes
            // 454 and R7_LEFT becomes 425.
            if ("com.example.viewer".equals("com.example.partner")) {
                R8_TOP = 260;
                R6_LEFT = 205;
                R3_LEFT = 535;
                R7_LEFT = 450;
            } else {
                R6_LEFT = 145;
                R5_LEFT = 24;
                R4_LEFT = 345;
                R2_LEFT = 454;
                R7_LEFT = 425;
            }
        } else if ("com.example.viewer".equals("com.example.partner") && languageEn.equals(AppFileUtils.getLanguage())) {
            R3_LEFT = 550;
            R6_LEFT = 205;
            R2_LEFT = 535;
            R9_LEFT = 572;
            R8_TOP = 303;
            R7_LEFT = 480;
        } else if (languageRu.equals(AppFileUtils.getLanguage())) {
            R3_LEFT = 500;
            R4_LEFT = 335;
            R6_LEFT = 180;
            R5_LEFT = 24;
            R2_LEFT = 404;
            R9_LEFT = 572;
        } else if (languageFr.equals(AppFileUtils.getLanguage())) {
            R2_LEFT = 360;
            R9_LEFT = 536;
            R6_LEFT = 168;
            R5_LEFT = 24;
            R4_LEFT = 345;
            R8_TOP = 303;
            R3_LEFT = 456;
        } else {
            R6_LEFT = 168;
            R5_LEFT = 24;
            R4_LEFT = 345;
            R2_LEFT = 404;
            R9_LEFT = 572;
            R8_TOP = 303;
            R3_LEFT = 456;
        }

        HelpStep helpStep1 = new HelpStep(R1_LEFT, R1_TOP, R.string.HELP_DEVICE_FIRST_ONE, R1_WIDTH);
        HelpStep helpStep2 = new HelpStep(R2_LEFT, R2_TOP, R.string.HELP_DEVICE_FIRST_TWO, R2_WIDTH);
        HelpStep helpStep3 = new HelpStep(R3_LEFT, R3_TOP, R.string.HELP_DEVICE_FIRST_THREE, R3_WIDTH);
        HelpStep helpStep4 = new HelpStep(R4_LEFT, R4_TOP, R.string.HELP_DEVICE_FIRST_FOUR, R4_WIDTH);
        HelpStep helpStep5 = new HelpStep(R5_LEFT, R5_TOP, R.string.HELP_DEVICE_FIRST_FIVE, R5_WIDTH);
        HelpStep helpStep6 = new HelpStep(R6_LEFT, R6_TOP, R.string.HELP_DEVICE_FIRST_SIX, R6_WIDTH);
        HelpStep helpStep7 = new HelpStep(R7_LEFT, R7_TOP, R.string.HELP_DEVICE_FIRST_SEVEN, R7_WIDTH);
        HelpStep helpStep8 = new HelpStep(R8_LEFT, R8_TOP, R.string.HELP_DEVICE_FIRST_EIGHT, R8_WIDTH);
        HelpStep helpStep9 = new HelpStep(R9_LEFT, R9_TOP, R.string.HELP_DEVICE_FIRST_NINE, R9_WIDTH);

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        helpSteps.add(helpStep3);
        helpSteps.add(helpStep4);
        helpSteps.add(helpStep5);
        helpSteps.add(helpStep6);
        helpSteps.add(helpStep7);
        helpSteps.add(helpStep8);
        helpSteps.add(helpStep9);
        return helpSteps;
    }

    /**
     * First notifications screen, with exactly eleven steps.
     */
    static List<HelpStep> notificationsFirstSteps() {
        int FILTER_LEFT = 158, FILTER_TOP = 10, FILTER_WIDTH = 320;
        int DOWNLOAD_RIGHT = 460, DOWNLOAD_TOP = 128, DOWNLOAD_WIDTH = 280;
        int PHOTO_LEFT = 32, PHOTO_TOP = 600, PHOTO_WIDTH = 256;
        int DONE_RIGHT = 584, DONE_TOP = 1040, DONE_WIDTH = 240;
        int BACK_LEFT = 16, BACK_TOP = 1040, BACK_WIDTH = 280;
        int PLAY_LEFT = 138, PLAY_TOP = 858, PLAY_WIDTH = 280;
        int SINGLE_LEFT = 292, SINGLE_TOP = 998, SINGLE_WIDTH = 280;
        int MULTI_LEFT = 452, MULTI_TOP = 838, MULTI_WIDTH = 280;
        int REVIEW_RIGHT = 542, REVIEW_TOP = 315, REVIEW_WIDTH = 280;
        int REVIEW_BACK_RIGHT = 600, REVIEW_BACK_TOP = 540, REVIEW_BACK_WIDTH = 280;
        int FILE_LEFT = 56, FILE_TOP = 222, FILE_WIDTH = 280;

        // DOWNLOAD_RIGHT is 610 for Chinese, 530 for German and 580 for French. French also raises
        // the back hint to 1000 and narrows it to 200.
        if (languageZh.equals(AppFileUtils.getLanguage())) {
            DOWNLOAD_RIGHT = 610;
        } else if (languageDe.equals(AppFileUtils.getLanguage())) {
            DOWNLOAD_RIGHT = 530;
        } else if (languageFr.equals(AppFileUtils.getLanguage())) {
            BACK_TOP = 1000;
            DOWNLOAD_RIGHT = 580;
            BACK_WIDTH = 200;
        }

        HelpStep helpStep1 = new HelpStep(FILTER_LEFT, FILTER_TOP, R.string.HELP_NOTIFICATIONS_FIRST_ONE, FILTER_WIDTH);
        HelpStep helpStep2 = new HelpStep(DOWNLOAD_RIGHT, DOWNLOAD_TOP, R.string.HELP_NOTIFICATIONS_FIRST_TWO, DOWNLOAD_WIDTH);
        HelpStep helpStep3 = new HelpStep(PHOTO_LEFT, PHOTO_TOP, R.string.HELP_NOTIFICATIONS_FIRST_THREE, PHOTO_WIDTH);
        // The string suffixes skip FOUR: the fourth entry shows HELP_NOTIFICATIONS_FIRST_FIVE, and
        // the last shows ..._TWELVE.
        HelpStep helpStep4 = new HelpStep(DONE_RIGHT, DONE_TOP, R.string.HELP_NOTIFICATIONS_FIRST_FIVE, DONE_WIDTH);
        HelpStep helpStep5 = new HelpStep(BACK_LEFT, BACK_TOP, R.string.HELP_NOTIFICATIONS_FIRST_SIX, BACK_WIDTH);
        HelpStep helpStep6 = new HelpStep(PLAY_LEFT, PLAY_TOP, R.string.HELP_NOTIFICATIONS_FIRST_SEVEN, PLAY_WIDTH);
        HelpStep helpStep7 = new HelpStep(SINGLE_LEFT, SINGLE_TOP, R.string.HELP_NOTIFICATIONS_FIRST_EIGHT, SINGLE_WIDTH);
        HelpStep helpStep8 = new HelpStep(MULTI_LEFT, MULTI_TOP, R.string.HELP_NOTIFICATIONS_FIRST_NINE, MULTI_WIDTH);
        HelpStep helpStep9 = new HelpStep(REVIEW_RIGHT, REVIEW_TOP, R.string.HELP_NOTIFICATIONS_FIRST_TEN, REVIEW_WIDTH);
        HelpStep helpStep10 = new HelpStep(REVIEW_BACK_RIGHT, REVIEW_BACK_TOP, R.string.HELP_NOTIFICATIONS_FIRST_ELEVEN, REVIEW_BACK_WIDTH);
        HelpStep helpStep11 = new HelpStep(FILE_LEFT, FILE_TOP, R.string.HELP_NOTIFICATIONS_FIRST_TWELVE, FILE_WIDTH);

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        helpSteps.add(helpStep3);
        helpSteps.add(helpStep4);
        helpSteps.add(helpStep5);
        helpSteps.add(helpStep6);
        helpSteps.add(helpStep7);
        helpSteps.add(helpStep8);
        helpSteps.add(helpStep9);
        helpSteps.add(helpStep10);
        helpSteps.add(helpStep11);

        return helpSteps;
    }

    /**
     * Returns only the download hint. It reuses the HELP_NOTIFICATIONS_FIRST_TWO text at a fixed
     * 570, 168 instead of the first screen's language-dependent position.
     */
    static List<HelpStep> notificationsSingleStep() {
        int DOWNLOAD_LEFT = 570, DOWNLOAD_TOP = 168, DOWNLOAD_WIDTH = 280;

        HelpStep helpStep2 = new HelpStep(DOWNLOAD_LEFT, DOWNLOAD_TOP, R.string.HELP_NOTIFICATIONS_FIRST_TWO, DOWNLOAD_WIDTH);
        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep2);

        return helpSteps;
    }


    /**
     * Second notifications screen, with exactly three steps.
     */
    static List<HelpStep> notificationsSecondSteps() {
        int PLAYER_LEFT = 126, PLAYER_WIDTH = 400;
        int PLAYER_TOP = 38;
        int EDV_RIGHT = 386, EDV_TOP = 200, EDV_WIDTH = 240;
        int REVIEW_LEFT = 204, REVIEW_TOP = 546, REVIEW_WIDTH = 400;
        // EDV_RIGHT is 426 for Chinese and 476 for English with the id match. German gives 325
        // with the top raised to 200 - 15 = 185.
        if (languageZh.equals(AppFileUtils.getLanguage())) {
            EDV_RIGHT = 426;
        } else if (languageDe.equals(AppFileUtils.getLanguage())) {
            EDV_RIGHT = 325;
            EDV_TOP = 200 - 15;
        } else if ("com.example.viewer".equals("com.example.partner") && languageEn.equals(AppFileUtils.getLanguage())) {
            EDV_RIGHT = 476;
        }

        HelpStep helpStep1 = new HelpStep(PLAYER_LEFT, PLAYER_TOP, R.string.HELP_NOTIFICATIONS_SECOND_ONE, PLAYER_WIDTH);
        HelpStep helpStep2 = new HelpStep(EDV_RIGHT, EDV_TOP, R.string.HELP_NOTIFICATIONS_SECOND_TWO, EDV_WIDTH);
        HelpStep helpStep3 = new HelpStep(REVIEW_LEFT, REVIEW_TOP, R.string.HELP_NOTIFICATIONS_SECOND_THREE, REVIEW_WIDTH);
        // Only this step gets the opposite alignment, set after construction.
        helpStep3.alignment = Layout.Alignment.ALIGN_OPPOSITE;

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        helpSteps.add(helpStep3);
        return helpSteps;
    }

    /**
     * First AI screen, with a single fixed hint.
     */
    static List<HelpStep> aiFirstSteps() {
        int TEXT_LEFT = 340, TEXT_TOP = 450, TEXT_WIDTH = 400;

        HelpStep helpStep1 = new HelpStep(TEXT_LEFT, TEXT_TOP, R.string.HELP_AI_FIRST_ONE, TEXT_WIDTH);

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        return helpSteps;
    }

    /**
     * Second AI screen, with exactly seven steps.
     */
    static List<HelpStep> aiSecondSteps() {
        int SMART_LEFT = 18, SMART_TOP = 696, SMART_WIDTH = 240;
        int TIMELINE_LEFT = 94, TIMELINE_TOP = 312, TIMELINE_WIDTH = 240;
        int STOP_LEFT = 236, STOP_TOP = 868, STOP_WIDTH = 180;
        int REC_LEFT = 352, REC_TOP = 152, REC_WIDTH = 180;
        int SNAPSHOT_LEFT = 470, SNAPSHOT_TOP = 1002, SNAPSHOT_WIDTH = 180;
        int ZOOM_RIGHT = 590, ZOOM_TOP = 312, ZOOM_WIDTH = 240;
        int V7_RIGHT = 620, V7_TOP = 696, V7_WIDTH = 180;
        // Only French adjusts this screen: ZOOM_RIGHT becomes 560 and ZOOM_TOP becomes 312 - 12 =
        // 300.
        if (languageFr.equals(AppFileUtils.getLanguage())) {
            ZOOM_RIGHT = 560;
            ZOOM_TOP -= 12;
        }

        HelpStep helpStep1 = new HelpStep(SMART_LEFT, SMART_TOP, R.string.HELP_AI_SECOND_ONE, SMART_WIDTH);
        HelpStep helpStep2 = new HelpStep(TIMELINE_LEFT, TIMELINE_TOP, R.string.HELP_AI_SECOND_TWO, TIMELINE_WIDTH);
        HelpStep helpStep3 = new HelpStep(STOP_LEFT, STOP_TOP, R.string.HELP_AI_SECOND_THREE, STOP_WIDTH);
        HelpStep helpStep4 = new HelpStep(REC_LEFT, REC_TOP, R.string.HELP_AI_SECOND_FOUR, REC_WIDTH);
        HelpStep helpStep5 = new HelpStep(SNAPSHOT_LEFT, SNAPSHOT_TOP, R.string.HELP_AI_SECOND_FIVE, SNAPSHOT_WIDTH);
        HelpStep helpStep6 = new HelpStep(ZOOM_RIGHT, ZOOM_TOP, R.string.HELP_AI_SECOND_SIX, ZOOM_WIDTH);
        HelpStep helpStep7 = new HelpStep(V7_RIGHT, V7_TOP, R.string.HELP_AI_SECOND_SEVEN, V7_WIDTH);

        List<HelpStep> helpSteps = new ArrayList<>();
        helpSteps.add(helpStep1);
        helpSteps.add(helpStep2);
        helpSteps.add(helpStep3);
        helpSteps.add(helpStep4);
        helpSteps.add(helpStep5);
        helpSteps.add(helpStep6);
        helpSteps.add(helpStep7);
        return helpSteps;
    }

}
