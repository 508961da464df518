package r5;

import app.billing.ServiceFactory;
import org.json.JSONException;
import org.json.JSONObject;

/* Stand-in for Firebase Crashlytics (a Google service that cannot work here): turns the settings JSON into settings */
public interface d_2 {
    b_2 i(ServiceFactory clock, JSONObject json) throws JSONException;
}
