/*
 * Supplies its own P2P server settings as a JSON string, plus its own link, database name,
 * language pack and OEM type.
 */
package com.dallatia.camviewplus.utils.settings;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomP2pServerConfig extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://brand-two.example/privacy_policy.html";
    }

    @Override
    public String getOldDbPath() {
        return "optimusview";
    }

    @Override
    public String getP2PServerParam() {
        JSONObject object = new JSONObject();
        try {
            object.put("vv main server addr", "203.0.113.10");
            // Ports are put as ints, so they appear unquoted in the JSON text.
            object.put("vv main server port", 8000);
            object.put("vv sub server addr", "p2p.camservice.example");
            object.put("vv sub server port", 8000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public String getLgPack() {
        return "optimusview";
    }

    @Override
    public String getOemType() {
        return "optimus";
    }
}
