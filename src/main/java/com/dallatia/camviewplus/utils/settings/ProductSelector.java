/*
 * Chooses, once per process, which product config the app uses. initProduct compares an
 * application id with a fixed list of ids and stores a new instance of the matching config class
 * in the public static field, falling back to GenericProductConfig for any id not listed. The
 * field stays null until initProduct runs, so it must be called before anything reads
 * productConfig. Later calls return at once, so the first choice is kept.
 */
package com.dallatia.camviewplus.utils.settings;

public class ProductSelector {
    /**
     * Null until initProduct assigns it; afterwards it holds whichever config the switch chose.
     */
    public static BaseProductConfig productConfig;

    public static void initProduct() {
        // Makes initialization happen only once: after the first call sets the field, repeated
        // calls keep the same instance instead of creating a new one.
        if (productConfig != null) {
            return;
        }

        // Picks the configuration that belongs to this build's application id.
        String packageName = "com.client.smartguardian";
        // A switch on a String compares with equals, so matching is exact and case-sensitive: an
        // id that differs by one character, is only a prefix, or has its segments in another order
        // goes to the default branch. Java rejects duplicate case labels at compile time, so each
        // id maps to exactly one config.
        switch (packageName) {
            // Each case ends with break; if this case's break were removed, execution would fall
            // into the next case and the field would end up holding an OemConfig39.
            case "com.everfocus.epro":
                productConfig = new OemConfig9();
                break;
            case "com.hstviewer.client":
                productConfig = new OemConfig39();
                break;
            case "com.client.satvision":
                productConfig = new OemConfig3();
                break;
            case "com.client.frahmcftv":
                productConfig = new OemConfig77();
                break;
            case "com.cortexiq.client":
                productConfig = new OemConfig67();
                break;
            case "com.camiusview.client":
                productConfig = new OemConfig69();
                break;
            case "com.bosvision.client":
                productConfig = new OemConfig60();
                break;
            case "com.ismartvideo2.client":
                productConfig = new OemConfig58();
                break;
            case "com.xvision.ipcctv":
                productConfig = new OemConfig66();
                break;
            case "com.zipvision.client":
                productConfig = new OemConfig63();
                break;
            case "com.ivsecx.client":
                productConfig = new OemConfig68();
                break;
            case "com.mobileaiems.client":
                productConfig = new OemConfig72();
                break;
            case "com.videosmart2.client":
                productConfig = new OemConfig71();
                break;
            case "com.hilocctv.client":
                productConfig = new OemConfig62();
                break;
            // This id gets MinimalProductConfig, which keeps every base default apart from its
            // contact values and a null legacy database path.
            case "com.provue.client":
                productConfig = new MinimalProductConfig();
                break;
            case "com.xiqcms":
                productConfig = new OemConfig65();
                break;
            case "com.isiwiplus.client":
                productConfig = new OemConfig64();
                break;
            // This id and a shorter one further down share a prefix, yet they map to different
            // configs because only whole strings match.
            case "com.homeguardsafepro.client":
                productConfig = new OemConfig70();
                break;
            case "com.mobileconnect.client":
                productConfig = new OemConfig56();
                break;
            case "com.client.golmarview":
                productConfig = new OemConfig59();
                break;
            case "com.vantechpro.client":
                productConfig = new OemConfig57();
                break;
            case "com.specotech.specogray":
                productConfig = new OemConfig61();
                break;
            case "com.dallatia.qsee":
                productConfig = new OemConfig46();
                break;
            case "com.challenger.facina":
                productConfig = new OemConfig29();
                break;
            case "com.gwcamview.client":
                productConfig = new OemConfig45();
                break;
            case "com.unitedsecurity.alte":
                productConfig = new OemConfig32();
                break;
            case "com.gtc.eyegtc":
                productConfig = new OemConfig74();
                break;
            case "com.gtec.serage":
                productConfig = new OemConfig28();
                break;
            case "com.client.mtcamview":
                productConfig = new OemConfig75();
                break;
            case "com.dallatia.smeye":
                productConfig = new OemConfig4();
                break;
            // Maps to SkinAndLanguageConfig, whose skin and language pack names replace the base
            // values.
            case "com.novicamsmart.client":
                productConfig = new SkinAndLanguageConfig();
                break;
            case "com.espipview.client":
                productConfig = new OemConfig35();
                break;
            case "com.client.digitusrecorder":
                productConfig = new OemConfig37();
                break;
            case "com.dallatia.bolidenew":
                productConfig = new OemConfig19();
                break;
            // This id contains capital letters, and since matching is case-sensitive an
            // all-lowercase form of it would fall to the default.
            case "com.kguard.KViewPro":
                productConfig = new OemConfig47();
                break;
            case "com.dallatia.hiviewhd":
                productConfig = new OemConfig33();
                break;
            case "com.client.espview":
                productConfig = new OemConfig36();
                break;
            case "com.vc.viewpro":
                productConfig = new OemConfig40();
                break;
            // CustomP2pServerConfig is created only here, so this is the one id that receives its
            // JSON P2P server settings.
            case "com.optimusview.client":
                productConfig = new CustomP2pServerConfig();
                break;
            case "com.cdmsmobile.client":
                productConfig = new OemConfig49();
                break;
            case "com.livezon.client":
                productConfig = new OemConfig22();
                break;
            case "com.redlinecloud.client":
                productConfig = new OemConfig23();
                break;
            case "com.ggmview.client":
                productConfig = new OemConfig21();
                break;
            case "com.iuvspro.client":
                productConfig = new OemConfig20();
                break;
            case "com.nivianconnect.client":
                productConfig = new OemConfig18();
                break;
            case "com.client.lgipsoluteahd":
                productConfig = new OemConfig17();
                break;
            case "com.client.uhdpro":
                productConfig = new OemConfig16();
                break;
            case "com.hdpromobile.client":
                productConfig = new OemConfig15();
                break;
            case "com.maxxone.client":
                productConfig = new OemConfig14();
                break;
            case "com.raydin.client":
                productConfig = new OemConfig13();
                break;
            case "com.client.mobilecmssafe":
                productConfig = new OemConfig12();
                break;
            case "com.client.rcammonitor":
                productConfig = new OemConfig11();
                break;
            case "com.client.enives":
                productConfig = new OemConfig10();
                break;
            case "com.cd.cdqdlbs":
                productConfig = new OemConfig8();
                break;
            case "com.client.dayzip":
                productConfig = new OemConfig7();
                break;
            case "com.client.concord":
                productConfig = new OemConfig6();
                break;
            case "com.dallatia.bascom":
                productConfig = new OemConfig5();
                break;
            case "com.homeguardsafe.client":
                productConfig = new OemConfig2();
                break;
            case "com.client.balandi":
                productConfig = new OemConfig1();
                break;
            case "com.client.rxcamview":
                productConfig = new OemConfig0();
                break;
            // Gets CastAndCardDeviceConfig, which turns on cast, smart home and card devices.
            case "com.panda.client":
                productConfig = new CastAndCardDeviceConfig();
                break;
            case "com.client.impulse":
                productConfig = new OemConfig51();
                break;
            case "com.hdpro.client":
                productConfig = new OemConfig50();
                break;
            case "com.vestacloudplus.client":
                productConfig = new OemConfig53();
                break;
            // This id and the next one contain the same two words in opposite order and map to
            // different configs; swapping their bodies would silently change which config each
            // build gets.
            case "com.client.cdoublespro":
                productConfig = new OemConfig55();
                break;
            case "com.cdoublespro.client":
                productConfig = new OemConfig27();
                break;
            case "com.client.taiwanboss":
                productConfig = new OemConfig26();
                break;
            // Gets CardDeviceConfig, whose own language pack and legacy database name replace the
            // base values.
            case "com.optivamobileviewer2.client":
                productConfig = new CardDeviceConfig();
                break;
            case "com.client.hyicam":
                productConfig = new OemConfig24();
                break;
            case "com.client.wtw.view10":
                productConfig = new OemConfig44();
                break;
            case "com.luxpro.usa":
                productConfig = new OemConfig78();
                break;
            case "com.client.eyecam":
                productConfig = new OemConfig43();
                break;
            case "com.client.qrview":
                productConfig = new OemConfig41();
                break;
            case "com.client.infiviewcam":
                productConfig = new OemConfig31();
                break;
            case "com.dynosecurity.dynolive":
                productConfig = new OemConfig30();
                break;
            // This is the case the hard-coded id above matches, so it is the branch that runs and
            // the field ends up holding an OemConfig73.
            case "com.client.smartguardian":
                productConfig = new OemConfig73();
                break;
            case "com.avycon.spxmobile":
                productConfig = new OemConfig42();
                break;
            case "com.hdvision.client":
                productConfig = new OemConfig34();
                break;
            // Gets CastAndSkinConfig, the config with a replaced skin name plus cast and
            // smart-home enabled.
            case "com.client.polloconnect":
                productConfig = new CastAndSkinConfig();
                break;
            // Any id not listed, including one with different case or extra characters, gets a
            // GenericProductConfig, so the field is never left null once this switch runs.
            default:
                productConfig = new GenericProductConfig();
                break;
        }
    }
}
