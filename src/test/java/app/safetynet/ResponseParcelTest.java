/*
 * Checks that several SafetyNet response types survive being written to a Parcel and read back,
 * and that a client built on the SafetyNet API keeps the API, settings and context it was given.
 * Each parcel test goes through roundTrip, which writes a value, rewinds the parcel and rebuilds
 * the value with that type's CREATOR. Robolectric supplies Parcel, the application context and its
 * main looper.
 */
package app.safetynet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import api.ApiClientSettings;
import com.google.android.gms.common.data.DataHolder;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import plugins.ErrorMapper;

@RunWith(RobolectricTestRunner.class)
public class ResponseParcelTest {

    /**
     * Writes with flags 0 and reads back on one parcel, then returns the parcel to the pool.
     * Callers compare the rebuilt value field by field.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Reading starts where writing ended unless the position is rewound, and it would then
        // find no data.
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    @Test
    public void stringResponsesComeBack() {
        assertEquals("tok", roundTrip(new TokenResponse("tok"), TokenResponse.CREATOR).token);
        assertEquals("a.b.c", roundTrip(new JwsResponse("a.b.c"), JwsResponse.CREATOR).signature);
        // A null signature must come back as null rather than an empty string.
        assertNull(roundTrip(new JwsResponse(null), JwsResponse.CREATOR).signature);
    }

    @Test
    public void statusResponseComesBack() {
        StatusResponse back = roundTrip(new StatusResponse(7, true), StatusResponse.CREATOR);
        assertEquals(7, back.code);
        assertEquals(true, back.success);
    }

    @Test
    public void attestationListKeepsEntriesAndDropsIndexWhenDisabled() {
        SafetyNetResponse[] entries = {
                new SafetyNetResponse(1, "n1", new byte[] {1, 2}),
                new SafetyNetResponse(2, "n2", new byte[] {3})};
        // Index 3 is written with enabled false, so the read side is expected to report -1 instead
        // of 3.
        AttestationList back = roundTrip(new AttestationList(99L, entries, 3, false), AttestationList.CREATOR);
        assertEquals(99L, back.timestamp);
        assertEquals(-1, back.index);
        assertEquals(false, back.enabled);
        assertEquals(2, back.attestations.length);
        assertEquals(2, back.attestations[1].status);
        assertEquals("n2", back.attestations[1].nonce);
        assertArrayEquals(new byte[] {1, 2}, back.attestations[0].payload);
        // The same entries with enabled true keep index 3.
        assertEquals(3, roundTrip(new AttestationList(1L, entries, 3, true), AttestationList.CREATOR).index);
        // newArray must give a typed SafetyNetResponse array, not an Object array.
        assertEquals(SafetyNetResponse[].class, SafetyNetResponse.CREATOR.newArray(1).getClass());
    }

    @Test
    public void fileDataResponseComesBackAndGivesUpItsDescriptor() throws Exception {
        File file = File.createTempFile("safetynet", ".bin");
        FileDataResponse response = new FileDataResponse();
        response.packageName = "com.example";
        // The holder's status code 4 is what the read side exposes through getStatusCode.
        response.dataHolder = DataHolder.empty(4);
        // A real temp file is opened because a ParcelFileDescriptor needs an open file behind it.
        response.descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        response.timestamp = 5L;
        response.content = new byte[] {9};
        FileDataResponse back = roundTrip(response, FileDataResponse.CREATOR);
        assertEquals("com.example", back.packageName);
        assertEquals(4, back.dataHolder.getStatusCode());
        assertNotNull(back.descriptor);
        assertEquals(5L, back.timestamp);
        assertArrayEquals(new byte[] {9}, back.content);
        // Writing hands the descriptor over, so the source's field is null afterwards.
        assertNull(response.descriptor);
    }

    @Test
    public void clientIsBuiltOnTheSafetyNetApi() {
        assertEquals("SafetyNet.API", SafetyNet.API.getName());
        assertEquals(1, SafetyNet.API.builder.kind);
        // No error handling or connection arguments are given beyond these settings; the client
        // only has to keep what it was built with.
        ApiClientSettings settings = new ApiClientSettings(new ErrorMapper(), RuntimeEnvironment.getApplication().getMainLooper());
        SafetyNetClient client = new SafetyNetClient(RuntimeEnvironment.getApplication(), null, SafetyNet.API, null, settings);
        assertSame(SafetyNet.API, client.api);
        assertSame(settings, client.settings);
        assertSame(RuntimeEnvironment.getApplication(), client.context);
    }
}
