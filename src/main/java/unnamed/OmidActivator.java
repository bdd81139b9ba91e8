/*
 * Runs on demand to activate the OMID SDK with the context held by OmidHolder, then reports the
 * outcome as an OM_SDK session event through the tracker from com.vungle.warren.z.b(). The event
 * JSON carries enabled set to true and success set to whether the SDK is active after activation.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.iab.omid.library.vungle.Omid;

public final class OmidActivator implements Runnable {
    public final OmidHolder holder;

    public OmidActivator(final OmidHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // A run after activation has taken effect activates nothing and records no event.
        if (Omid.isActive()) {
            return;
        }
        Omid.activate(this.holder.contextRef.get());
        final com.vungle.warren.z tracker = com.vungle.warren.z.b();
        final JsonObject jsonObject = new JsonObject();
        final SessionEvent om_SDK = SessionEvent.OM_SDK;
        jsonObject.addProperty("event", om_SDK.toString());
        jsonObject.addProperty(SessionAttribute.ENABLED.toString(), Boolean.TRUE);
        // isActive is read again after activate, so a failed activation is recorded as success
        // false rather than skipped.
        jsonObject.addProperty(SessionAttribute.SUCCESS.toString(), Boolean.valueOf(Omid.isActive()));
        if (om_SDK != null) {
            final SessionData sessionData = new SessionData();
            sessionData.event = om_SDK;
            sessionData.json = jsonObject;
            SessionEvents.recordWithTimestamp(jsonObject, SessionAttribute.TIMESTAMP.toString(), tracker, sessionData);
            return;
        }
        throw new IllegalArgumentException("SessionData must have event");
    }
}
