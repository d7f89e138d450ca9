/*
 * Runs several library classes once under Robolectric, which supplies the Android Parcel and
 * application context, and prints what comes back. The two parcel round trips each write an
 * object, rewind the parcel and rebuild the object through its class's CREATOR. The dispatch and
 * license tasks then run directly on the test thread, and their outcomes are read from the
 * completion source and the session they were handed.
 */
package example;

import android.os.Parcel;

import app.dispatch.VariantDispatcher;
import app.runner.TaskRunner;
import app.safetynet.AttestationList;
import app.safetynet.SafetyNet;
import app.safetynet.SafetyNetResponse;
import app.safetynet.TokenResponse;
import config.Session;
import dispatch.DispatchTask;
import license.LicenseModule;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import tasks.CompletionSource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library's short example: runs the real classes on its own input and prints the results. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        System.out.println("API: " + SafetyNet.API.getName());

        Parcel parcel = Parcel.obtain();
        new TokenResponse("example-token").writeToParcel(parcel, 0);
        // Writing leaves the data position at the end of the written data, so it must go back to
        // 0, or createFromParcel would start reading past the data.
        parcel.setDataPosition(0);
        System.out.println("Token back from a parcel: " + TokenResponse.CREATOR.createFromParcel(parcel).token);

        parcel = Parcel.obtain();
        // The second entry has an empty byte array, so the round trip also covers a zero-length
        // payload.
        SafetyNetResponse[] entries = {new SafetyNetResponse(0, "nonce-1", new byte[] {1}), new SafetyNetResponse(1, "nonce-2", new byte[0])};
        new AttestationList(1234L, entries, 1, false).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AttestationList list = AttestationList.CREATOR.createFromParcel(parcel);
        System.out.println("Attestations back: " + list.attestations.length + " entries, second nonce "
                + list.attestations[1].nonce + ", index " + list.index + " (disabled)");

        CompletionSource connect = new CompletionSource();
        // run is called directly rather than scheduled, and the task's exception is read from
        // connect right after, on the same thread.
        new DispatchTask(RuntimeEnvironment.getApplication(), connect).run();
        System.out.println("SafetyNet client: " + connect.getTask().getException().getMessage());

        System.out.println("Full rows of 3 in 7 items: " + VariantDispatcher.countRows(7, 3));

        // The runner is handed this session, and the print below reads licensed and stats.attempts
        // back from it.
        Session session = new Session();
        new TaskRunner(new LicenseModule(RuntimeEnvironment.getApplication()), null, session, 5, false).run();
        System.out.println("Licensed: " + session.licensed + " after " + session.stats.attempts + " check");
    }
}
